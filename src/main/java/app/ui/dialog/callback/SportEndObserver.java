/*
 * Drives the end-of-sport progress bar of a CustomEndView from a stream of Long ticks. Each tick
 * raises the bar. Completion resets the view and shows a toast, and if a listener is set it ends
 * the sport and closes that activity. Errors are ignored, and the subscription is stored in
 * view.disposable.
 */
package app.ui.dialog.callback;

import android.view.View;
import android.widget.Toast;

import com.ralvalor.travel.common.widget.CustomEndView;
import com.ralvalor.travel.ui.activity.sport.SportBeginActivity;

import app.sport.listeners.SportBeginCustomEndListener;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 运动结束过渡按钮倒计时(进度条以及"运动结束"字样)
 */
public class SportEndObserver implements Observer<Long> {
    public final CustomEndView view;

    public SportEndObserver(CustomEndView view) {
        this.view = view;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Long l) {
        // Tick n sets progress to (n+1)*10, so tick 0 gives 10 and tick 9 gives 100.
        view.progressBar.setProgress((l.intValue() + 1) * 10);
    }

    @Override
    public void onComplete() {
        view.progressBar.setProgress(0.0F);
        // The view shrinks back to NORMAL_SIZE in both dimensions before the bar is hidden.
        view.resizeEndView(CustomEndView.NORMAL_SIZE, CustomEndView.NORMAL_SIZE);
        Toast.makeText(view.getContext(), "\u8fd0\u52a8\u7ed3\u675f", Toast.LENGTH_SHORT).show();
        view.progressBar.setVisibility(View.GONE);
        if (view.listener != null) {
            // The view's listener must be a SportBeginCustomEndListener for this cast to work, and
            // finishSport runs before the activity is finished.
            SportBeginActivity activity = ((SportBeginCustomEndListener) view.listener).activity;
            activity.finishSport();
            activity.finish();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        view.disposable = d;
    }
}

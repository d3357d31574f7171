/*
 * Shows a verification code countdown on a CommonEditLayout button. Each Long tick writes the
 * remaining seconds, and completion re-enables the button and restores its label. The subscription
 * is kept in layout.countdown, and errors are ignored.
 */
package app.ui.dialog.callback;

import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.CommonEditLayout;

import java.util.Locale;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 验证码的获取倒计时回调者
 */
public class VerificationCountdownObserver implements Observer<Long> {
    public final CommonEditLayout layout;

    /**
     * 构造函数;传入对应的组件
     *
     * @param commonEditLayout 包含验证码倒计时的组件实例
     */
    public VerificationCountdownObserver(CommonEditLayout commonEditLayout) {
        this.layout = commonEditLayout;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Long second) {
        // 将倒计时的剩余秒数填充到按钮组件中
        int displaySecond = 59 - second.intValue();
        // The countdown starts at 59, so tick 0 shows "59 s" and tick 59 shows "0 s", while a tick
        // above 59 would show a negative number.
        layout.btVerificationCode.setText(String.format(Locale.getDefault(), "%d s", displaySecond));
    }

    @Override
    public void onComplete() {
        // Completion is the only path in this observer that enables the button.
        layout.btVerificationCode.setEnabled(true);
        layout.btVerificationCode.setText(R.string.obtain_verification_code);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // 保存到组件中
        layout.countdown = d;
    }
}

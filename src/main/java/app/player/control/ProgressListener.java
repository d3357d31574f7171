/*
 * Ticks from an observable drive the player's progress UI. Each tick changes nothing while the
 * user scrolls, while the player kit is not playing or while the loading view shows. Errors and
 * completion are ignored.
 */
package app.player.control;

import android.view.View;

import com.ralvalor.playkit.MCPlayerView;
import com.ralvalor.playkit.ScrollState;

import app.picture.media.TimeFormatter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Locale;

/**
 * Periodic progress tick. onSubscribe keeps the handle in progressTimer, and onNext refreshes both
 * seek bars and the time label.
 */
public class ProgressListener implements Observer {
    public final MCPlayerView player;
    public ProgressListener(MCPlayerView player){
        this.player=player;
    }
    @Override
    public void onSubscribe(Disposable d) {
        // A video prepared again ends the ticks of its earlier prepare.
        if (player.progressTimer != null) {
            player.progressTimer.dispose();
        }
        player.progressTimer=d;
    }

    @Override
    public void onNext(Object aLong) {

        boolean isVideoPlay = player.mYfPlayerKit.isPlaying();

        ScrollState scrollState = player.scrollState;
        boolean isScrolling = scrollState != ScrollState.SCROLL_IDLE;

        if (!isScrolling && isVideoPlay && player.getLoadingViewVisibility() != View.VISIBLE) {
            int position = player.getCurrentPosition();
            // A duration of 0 is skipped to avoid dividing by zero, and a position of 0 leaves the
            // bars and label unchanged.
            if (0 != player.duration) {
                if (0 != position) {
                    // Integer percent with the multiply done first; for example, 45000 ms of
                    // 180000 gives 25.
                    player.sbBottom.setProgress(100 * position / player.duration);
                    player.sbVideoProgress.setProgress(100 * position / player.duration);

                    // The total comes from getDuration(), not from the duration field used for the
                    // percentage.
                    player.tvPlayTime.setText(String.format(Locale.getDefault(), "%s/%s",
                            TimeFormatter.formatTime(position), TimeFormatter.formatTime(player.getDuration())));
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}

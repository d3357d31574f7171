/*
 * Keeps the Disposable handed to this consumer in the begin activity's disposable field.
 */
package app.sport.listeners;

import com.ralvalor.travel.ui.activity.sport.SportBeginActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SportBeginSubscriptionListener implements Consumer<Disposable> {
    public final SportBeginActivity activity;

    public SportBeginSubscriptionListener(SportBeginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Disposable disposable) {
        // Each call replaces whatever Disposable the field held before.
        activity.disposable = disposable;
    }
}

package app.sport.listeners;

import com.ralvalor.travel.ui.activity.sport.SportBeginActivity;

import e.b.k.b_2;
import e.b.l.c_2;

public final class SportBeginSubscriptionListener implements c_2 {
    public final SportBeginActivity activity;

    public SportBeginSubscriptionListener(SportBeginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        // Stores the received object on the activity, replacing any value held there before.
        activity.disposable = (b_2) obj;
    }
}

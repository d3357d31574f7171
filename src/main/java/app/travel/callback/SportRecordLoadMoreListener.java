package app.travel.callback;

import com.ralvalor.travel.ui.activity.SportRecordActivity;

public final class SportRecordLoadMoreListener implements d.i.a.b.g.b_2 {
    public final SportRecordActivity activity;

    public SportRecordLoadMoreListener(SportRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d.i.a.b.c.i_2 it) {
        // Each load-more request calls loadRecords with false.
        activity.loadRecords(false);
    }
}

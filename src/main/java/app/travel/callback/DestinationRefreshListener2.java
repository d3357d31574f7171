package app.travel.callback;

import com.ralvalor.travel.ui.activity.DestinationActivity;

import d.i.a.b.c.i_2;
import d.i.a.b.g.b_2;

public final class DestinationRefreshListener2 implements b_2 {
    public final DestinationActivity activity;

    public DestinationRefreshListener2(DestinationActivity activity) {
        this.activity = activity;
    }

    /**
     * Each refresh callback reloads the destination content through loadContent(false).
     */
    @Override
    public final void a(i_2 layout) {
        this.activity.loadContent(false);
    }
}

package app.ui.callbacks.match;

import com.ralvalor.travel.ui.activity.match.MatchActivity;

public final class MatchRefreshListener implements d.i.a.b.g.b_2 {

    public final MatchActivity activity;

    @Override
    public final void a(d.i.a.b.c.i_2 layout) {
        activity.loadMatches(false);
    }

    public MatchRefreshListener(MatchActivity activity) {
        this.activity = activity;
    }
}

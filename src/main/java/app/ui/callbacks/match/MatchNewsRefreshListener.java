package app.ui.callbacks.match;

import com.ralvalor.travel.ui.activity.match.MatchNewsActivity;

public final class MatchNewsRefreshListener implements d.i.a.b.g.b_2 {

    public final MatchNewsActivity activity;

    @Override
    public final void a(d.i.a.b.c.i_2 layout) {
        activity.loadNews(false);
    }

    public MatchNewsRefreshListener(MatchNewsActivity activity) {
        this.activity = activity;
    }
}

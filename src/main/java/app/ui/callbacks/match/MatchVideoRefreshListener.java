package app.ui.callbacks.match;

import com.ralvalor.travel.ui.activity.match.MatchVideoActivity;

public final class MatchVideoRefreshListener implements d.i.a.b.g.b_2 {

    public final MatchVideoActivity activity;

    @Override
    public final void a(d.i.a.b.c.i_2 layout) {
        activity.loadVideos(false);
    }

    public MatchVideoRefreshListener(MatchVideoActivity activity) {
        this.activity = activity;
    }
}

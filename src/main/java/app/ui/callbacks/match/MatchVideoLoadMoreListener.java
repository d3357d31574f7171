package app.ui.callbacks.match;

import com.ralvalor.travel.ui.activity.match.MatchVideoActivity;

public final class MatchVideoLoadMoreListener implements d.i.a.b.g.c_2 {

    public final MatchVideoActivity activity;

    @Override
    public final void a(d.i.a.b.c.i_2 layout) {
        activity.loadVideos(true);
    }

    public MatchVideoLoadMoreListener(MatchVideoActivity activity) {
        this.activity = activity;
    }
}

package app.travel.callback;

import com.ralvalor.travel.ui.activity.SportsDetailActivity;

/**
 * 声明运动详情下滑加载更多监听器
 */
public final class SportsLoadMoreListener implements d.i.a.b.g.b_2 {
    public final SportsDetailActivity activity;

    public SportsLoadMoreListener(SportsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Loading more passes false, where the first load passes true.
     */
    @Override
    public final void a(d.i.a.b.c.i_2 refreshLayout) {
        activity.loadComments(false);
    }
}

package app.travel.callback;

import com.ralvalor.travel.ui.activity.SportsDetailActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * 声明运动详情下滑加载更多监听器
 */
public final class SportsLoadMoreListener implements OnLoadMoreListener {
    public final SportsDetailActivity activity;

    public SportsLoadMoreListener(SportsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Loading more passes false, where the first load passes true.
     */
    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        activity.loadComments(false);
    }
}

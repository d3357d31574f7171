/*
 * Opens the news detail screen for one news item when its list row is tapped. It uses the row's
 * context and the item's id; the holder and bean are fixed at construction, so each bound row
 * needs its own listener.
 */
package app.match.listener;

import android.view.View;

import com.ralvalor.travel.adapter.viewbinder.match.MatchNewsViewBinder;
import com.ralvalor.travel.bean.NewsBean;
import com.ralvalor.travel.ui.activity.match.NewsDetailActivity;

/**
 * 精彩赛事 - 赛事快讯点击事件监听器
 */
public final class MatchNewsClickListener implements View.OnClickListener {
    public final MatchNewsViewBinder.MatchNewsViewHolder viewHolder;

    public final NewsBean newsBean;

    public MatchNewsClickListener(MatchNewsViewBinder.MatchNewsViewHolder viewHolder, NewsBean newsBean) {
        this.viewHolder = viewHolder;
        this.newsBean = newsBean;
    }

    @Override
    public final void onClick(View v) {

        NewsDetailActivity.launch(viewHolder.itemView.getContext(), newsBean.getId());
    }

}

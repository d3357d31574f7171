/*
 * Opens the news detail screen when a news item is tapped. It delegates to
 * NewsDetailActivity.launch with the tapped view's context and the item's id, exactly as the
 * detail click listener does.
 */
package app.ui.binding;

import android.view.View;

import com.ralvalor.travel.bean.NewsBean;
import com.ralvalor.travel.ui.activity.match.NewsDetailActivity;

public final class NewsItemClickListener implements View.OnClickListener {

    public final NewsBean news;

    public NewsItemClickListener(NewsBean news) {
        this.news = news;
    }

    @Override
    public final void onClick(View v) {
        NewsDetailActivity.launch(v.getContext(),news.getId());
    }
}

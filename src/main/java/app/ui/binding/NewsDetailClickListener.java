/*
 * Opens the news detail screen for a tapped news item by handing the view's context and the news
 * id to NewsDetailActivity.launch, which builds and starts the intent itself.
 */
package app.ui.binding;

import android.view.View;

import com.ralvalor.travel.bean.NewsBean;
import com.ralvalor.travel.ui.activity.match.NewsDetailActivity;

public final class NewsDetailClickListener implements View.OnClickListener {

    public final NewsBean news;

    public NewsDetailClickListener(NewsBean news) {
        this.news = news;
    }

    @Override
    public final void onClick(View v) {
        NewsDetailActivity.launch(v.getContext(), news.getId());
    }
}

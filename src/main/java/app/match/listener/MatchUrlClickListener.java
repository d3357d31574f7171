/*
 * Opens a match's web page in WebViewActivity when tapped. The bean's match URL goes in the "url"
 * extra, and the activity is started from the tapped view's context.
 */
package app.match.listener;

import android.content.Intent;
import android.view.View;

import com.ralvalor.travel.bean.MatchBean;
import com.ralvalor.travel.ui.activity.WebViewActivity;

/**
 * 精彩赛事 - 跳转URL点击事件监听器
 */
public final class MatchUrlClickListener implements View.OnClickListener {
    public final MatchBean match;

    public MatchUrlClickListener(MatchBean match) {
        this.match = match;
    }

    @Override
    public final void onClick(View v) {

        Intent intent = new Intent();
        intent.putExtra("url", match.getMatchUrl());
        intent.setClass(v.getContext(), WebViewActivity.class);
        v.getContext().startActivity(intent);
    }

}

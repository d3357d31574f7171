/*
 * Opens the web view on a match's url when its item is tapped, using the tapped view's context.
 * Unlike the banner listener, it passes only a "url" extra and no "title".
 */
package app.ui.binding;

import android.content.Intent;
import android.view.View;

import com.ralvalor.travel.bean.MatchBean;
import com.ralvalor.travel.ui.activity.WebViewActivity;

public final class MatchWebClickListener implements View.OnClickListener {

    public final MatchBean match;

    public MatchWebClickListener(MatchBean match) {
        this.match = match;
    }

    @Override
    public final void onClick(View v) {
        MatchBean match = this.match;

        Intent intent = new Intent();
        intent.putExtra("url",match.getMatchUrl());
        intent.setClass(v.getContext(),WebViewActivity.class);
        v.getContext().startActivity(intent);
    }
}

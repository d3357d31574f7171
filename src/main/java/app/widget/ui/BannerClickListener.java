/*
 * Opens the screen a banner points to when its view is clicked. Type 1 banners go to the sports
 * detail screen with the jump value parsed as an integer id. Every other type opens the web view
 * with the banner's title and the jump value as the url.
 */
package app.widget.ui;

import android.content.Intent;
import android.view.View;

import com.ralvalor.travel.bean.OutdoorBannerBean;
import com.ralvalor.travel.ui.activity.SportsDetailActivity;
import com.ralvalor.travel.ui.activity.WebViewActivity;

public final class BannerClickListener implements View.OnClickListener {
    public final OutdoorBannerBean banner;

    public BannerClickListener(OutdoorBannerBean outdoorBannerBean) {
        banner = outdoorBannerBean;
    }

    @Override
    public final void onClick(View view) {
        OutdoorBannerBean banner = this.banner;
        Intent intent = new Intent();
        if (banner.getType() != 1) {
            intent.setClass(view.getContext(), WebViewActivity.class);
            intent.putExtra("title", banner.getTitle());
            intent.putExtra("url", banner.getJumpValue());
        } else {
            intent.setClass(view.getContext(), SportsDetailActivity.class);
            try {
                // A jump value that isn't a decimal integer ends the click without starting
                // anything.
                intent.putExtra("id", Integer.valueOf(Integer.parseInt(banner.getJumpValue())));
            } catch (NumberFormatException e) {
                return;
            }
        }
        view.getContext().startActivity(intent);
    }
}

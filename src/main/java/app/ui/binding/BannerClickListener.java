/*
 * Turns a tap on a banner into navigation to one of two screens, chosen by the banner's type, and
 * starts that screen from the tapped view's context. The banner's jump value does double duty: it
 * is the web address for web banners and the numeric detail id for type 1 banners.
 */
package app.ui.binding;

import android.content.Intent;
import android.view.View;

import com.ralvalor.travel.bean.OutdoorBannerBean;
import com.ralvalor.travel.ui.activity.SportsDetailActivity;
import com.ralvalor.travel.ui.activity.WebViewActivity;

public final class BannerClickListener implements View.OnClickListener {

    public final OutdoorBannerBean banner;

    public BannerClickListener(OutdoorBannerBean banner) {
        this.banner = banner;
    }

    @Override
    public final void onClick(View v) {
        OutdoorBannerBean banner = this.banner;

        Intent intent = new Intent();
        // Type 1 opens the sports detail page; any other type, such as 0 or 2, opens the web view
        // with the banner's title and its jump value as the url.
        if (banner.getType() != 1) {
            intent.setClass(v.getContext(), WebViewActivity.class);
            intent.putExtra("title", banner.getTitle());
            intent.putExtra("url", banner.getJumpValue());
        } else {
            intent.setClass(v.getContext(), SportsDetailActivity.class);
            try {
                // A jump value of "42" is stored under "id" as 42.
                intent.putExtra("id", Integer.valueOf(banner.getJumpValue()));

            } catch (NumberFormatException e) {
                // non-numeric jump value: the detail page is opened without an id
            }

        }
        v.getContext().startActivity(intent);
    }
}

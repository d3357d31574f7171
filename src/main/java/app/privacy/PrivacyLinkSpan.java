/*
 * Clickable span for the agreement links in the privacy text. A tap opens WebViewActivity with
 * sharing turned off, loading either the user agreement page or the privacy policy page with its
 * localized title. The span text is drawn in the accent colour.
 */
package app.privacy;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralvalor.travel.R;
import com.ralvalor.travel.ui.activity.WebViewActivity;

/**
 * 隐私协议 - 跳转链接
 */
public class PrivacyLinkSpan extends ClickableSpan {

    /**
     * Chooses the page to open: true means the user agreement, false the privacy policy. The
     * constructor always overwrites this initial value.
     */
    public boolean isUserRule = true;

    /**
     * Used to start the activity and to resolve both the title string and the link colour, so it
     * must stay usable while the span can be drawn or clicked.
     */
    public Context context;

    public PrivacyLinkSpan(boolean isUserRule, Context context) {
        this.isUserRule = isUserRule;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        intent.putExtra("showShare", false);
        if (isUserRule) {
            intent.putExtra("url", new StringBuilder().append("http://app.example/h5").append("/agreement/index.html").toString());
            intent.putExtra("title", context.getString(R.string.user_rule));
        } else {
            intent.putExtra("url", new StringBuilder().append("http://app.example/h5").append("/agreement/privacy.html ").toString());
            intent.putExtra("title", context.getString(R.string.privacy_rule));
        }

        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The parent call applies ClickableSpan's default link styling, such as the underline,
        // before the colour is replaced with the accent colour.
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

}

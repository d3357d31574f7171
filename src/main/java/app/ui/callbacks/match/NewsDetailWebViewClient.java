package app.ui.callbacks.match;

import android.content.Intent;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralvalor.travel.ui.activity.WebViewActivity;
import com.ralvalor.travel.ui.activity.match.NewsDetailActivity;

import app.ui.listeners.ImageViewerDialogFragment;
import app.helper.CommonUtils;

import java.util.ArrayList;

public class NewsDetailWebViewClient extends WebViewClient {

    public final NewsDetailActivity activity;

    public NewsDetailWebViewClient(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // From here on, NewsImageLoadCallback runs setImage directly instead of adding to
        // urlCache.
        activity.contentLoaded = true;
        // apply the images that finished downloading before the page did
        for (int index = 0; index < activity.urlCache.size(); index++) {
            String script = CommonUtils.newStringStringBuilder("javascript:setImage(")
                    .append(activity.urlCache.keyAt(index)).append(",'")
                    .append(activity.urlCache.valueAt(index)).append("');").toString();
            try {
                activity.wvContent.evaluateJavascript(script, null);
            } catch (Exception e) {
                // If evaluateJavascript throws an Exception, loading the same javascript: URL runs
                // the script instead.
                activity.wvContent.loadUrl(script);
            }
        }

        // The visibility check means the header is filled only on the first finished load.
        if (activity.ctlUpInfo.getVisibility() != View.VISIBLE) {
            activity.ctlUpInfo.setVisibility(View.VISIBLE);

            activity.tvUpName.setText(activity.news.getPublisherName());
            activity.upAvatar.setImageURI(activity.news.getPublishAvatar());

            activity.tvCreateTime.setText(activity.news.getPublishTime());
            activity.tvNewsTitle.setText(activity.news.getTitle());
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load instead of proceeding.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String lowerCaseUrl = url.toLowerCase();
        if (lowerCaseUrl.startsWith("travelapp://viewimage/")) {
            String index = url.substring("travelapp://viewimage/".length());
            ImageViewerDialogFragment.newInstance((ArrayList) activity.information.getImages(),
                    Integer.valueOf(index)).show(activity.getSupportFragmentManager(), "ZQImageViewer");
        } else if (!super.shouldOverrideUrlLoading(view, url)) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "网页");
            activity.startActivity(intent);
        }
        // Returning true keeps this WebView from navigating away from the article.
        return true;
    }
}

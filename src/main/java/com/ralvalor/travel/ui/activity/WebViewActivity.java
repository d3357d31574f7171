/*
 * Shows one web page in a CustomWebView, taking the title, url, caller tag and share-button
 * visibility from the intent. onCreate sets up zoom, JavaScript and a script bridge object. It
 * also installs a WebViewClient that logs navigation and refuses pages with certificate errors.
 * WebJsInterface exposes methods to page script. Back presses walk the web history first, and
 * onDestroy tears the view down and empties the cookie store.
 */
package com.ralvalor.travel.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.framework.widgets.CustomWebView;
import com.ralvalor.travel.R;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity implements CustomWebView.JSToNativeHandler {
    @BindView(R.id.web_view)
    public CustomWebView mWebView;
    @BindView(R.id.top_title)
    public TextView mTitleText;
    /**
     * Caller tag from the from extra; only the value Launch changes behaviour, in onBackPressed.
     */
    public String fromSource;

    @OnClick(R.id.ib_back)
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this, getWindow().getDecorView());
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        fromSource = getIntent().getStringExtra("from");
        boolean showShare = getIntent().getBooleanExtra("showShare", false);
        mTitleText.setText(title);
        // The share button stays hidden unless showShare is true, and a missing extra counts as
        // false.
        findViewById(R.id.ib_top_share).setVisibility(showShare ? View.VISIBLE : View.GONE);
        mWebView.loadUrl(url);
        mWebView.requestFocusFromTouch();
        mWebView.getSettings().setSupportZoom(true); //支持缩放
        mWebView.getSettings().setBuiltInZoomControls(true); //设置内置的缩放控件,若为false,则该WebView不可缩放
        // Built-in pinch zoom stays on while the on-screen zoom buttons are hidden.
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        //1.设置是否支持JS交互
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Registers the bridge under the name AndroidOBJ, the name page script uses to reach its
        // methods.
        mWebView.setJSInterface("AndroidOBJ", new WebJsInterface(mWebView));
        //2.注册JS交互接口
        mWebView.setJSToNativeHandler(this);
        // Pages loaded over HTTPS are not allowed to load HTTP subresources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        mWebView.setWebViewClient(new WebViewClient() {
            //当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载，如果应用程序接管，
            //则返回true,不接管则返回false(表示把url在webviiew内加载)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("setWebViewClient", "shouldOverrideUrlLoading" + url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            //当有新的历史记录(比如打开了一个新网页)更新的时候就会回到这个函数，我们应用程序可以摒弃之前的历史记录（
            // 比如记录了很多hash值，一旦操作这个historyList历史栈就多了）
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            //接收到SSL认证错误,是否接受该证书,handler.proceed()表示接受证书 ,handler.cancel();表示不接受证书
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error stops the page from loading, and the user is given no way
                // to continue.
                handler.cancel();
            }

            //在请求网络之前开始回调
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d("setWebViewClient", "onPageStarted" + url);

                super.onPageStarted(view, url, favicon);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清除cookie
        mWebView.destroy();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // CookieManager is process-wide, so this removes session and persistent cookies for every
        // WebView in the app, not just this one. The sync then persists the removal.
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void onBackPressed() {
        // Back moves through the page history while there is any; the activity closes only once
        // the history is used up.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            // When the screen was opened from Launch, MainActivity is started before finishing, so
            // leaving the page lands on the main screen. The null check covers a missing from
            // extra.
            if (fromSource != null && fromSource.equals("Launch")) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }
    }

    public class WebJsInterface extends CustomWebView.JSInterface {

        public WebJsInterface(CustomWebView webview) {
            super(webview);
        }

        @JavascriptInterface
        public void getShareInfo(String shareInfo) {
            // Invalid JSON from the page is caught here and only printed.
            try {
                JSONObject json = new JSONObject(shareInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void js_to_native(String params) {
            callNative("", params, null);
        }
    }
}

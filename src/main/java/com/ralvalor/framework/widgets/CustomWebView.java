package com.ralvalor.framework.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A WebView with a bridge for page scripts: the page calls methods of a {@link JSInterface}
 * registered under a name, and the interface forwards calls for the app to a
 * {@link JSToNativeHandler}. A thin bar along its top shows how far the page has loaded.
 */
public class CustomWebView extends WebView {

    /**
     * The loading progress (0 to 100) of the page; shown while a page loads, gone once loaded.
     */
    public ProgressBar progressBar;

    /**
     * Receives the calls a page makes through its JSInterface. Null until setJSToNativeHandler.
     */
    public JSToNativeHandler jsToNativeHandler;

    public CustomWebView(Context context) {
        super(context);
        addProgressBar(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addProgressBar(context);
    }

    private void addProgressBar(Context context) {
        // As a device's WebView does, this allows CookieSyncManager.getInstance() (screens call it
        // when they close); the host's WebView doesn't.
        CookieSyncManager.createInstance(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(GONE);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? VISIBLE : GONE);
            }
        });
    }

    /**
     * Makes the interface reachable from the page's scripts as window.name.
     */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void setJSInterface(String name, JSInterface jsInterface) {
        addJavascriptInterface(jsInterface, name);
    }

    public void setJSToNativeHandler(JSToNativeHandler handler) {
        this.jsToNativeHandler = handler;
    }

    /**
     * Handles a call from a page. A screen implements the methods it supports.
     */
    public interface JSToNativeHandler {

        /**
         * The page asked for method with its params (usually JSON); callback names the script
         * function to answer, or is null. Does nothing unless overridden.
         */
        default void onJSCall(String method, String params, String callback) {
        }
    }

    /**
     * Base of the objects registered with setJSInterface. Subclasses add the methods the page
     * calls, annotated with JavascriptInterface.
     */
    public static class JSInterface {

        public final CustomWebView webView;

        public JSInterface(CustomWebView webView) {
            this.webView = webView;
        }

        /**
         * Passes a call on to the web view's handler on the main thread. Page scripts call in on
         * a background thread.
         */
        public void callNative(final String method, final String params, final String callback) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    JSToNativeHandler handler = webView.jsToNativeHandler;
                    if (handler != null) {
                        handler.onJSCall(method, params, callback);
                    }
                }
            });
        }
    }
}

package com.ralvalor.framework.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView with a bridge for page scripts: the page calls methods of a {@link JSInterface}
 * registered under a name, and the interface forwards calls for the app to a
 * {@link JSToNativeHandler}.
 */
public class CustomWebView extends WebView {

    /**
     * Receives the calls a page makes through its JSInterface. Null until setJSToNativeHandler.
     */
    public JSToNativeHandler jsToNativeHandler;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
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

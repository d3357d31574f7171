/*
 * Runs the account cancellation screen. A web view shows the cancellation terms, a checkbox
 * records agreement, and the logout button asks for confirmation before handing off to
 * DeleteAccountClickListener. onCreate binds views, sets the title, starts the page load and sets
 * zoom options and a WebViewClient that cancels pages with SSL errors. The other methods respond
 * to the back and logout taps.
 */
package com.ralvalor.travel.ui.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.framework.widgets.CustomWebView;
import com.ralvalor.travel.R;

import app.travel.callback.DeleteAccountClickListener;
import app.travel.callback.DismissClickListener;

/**
 * 账户注销界面
 */
public class AccountLogoutActivity extends BaseActivity {

    @BindView(R.id.tv_page_title)
    public TextView tvTitle;

    @BindView(R.id.cb_agree)
    public CheckBox cbAgree;

    @BindView(R.id.web_view)
    public CustomWebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_logout);
        // Binding must come before the field uses below, which would otherwise be null.
        ButterKnife.bind(this);

        tvTitle.setText(getString(R.string.logout_account));

        mWebView.loadUrl("http://sports.example/h5" + "/cancellation");
        // Takes focus, entering touch mode if needed, so inputs on the page can receive keys.
        mWebView.requestFocusFromTouch();
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays on through the built-in controls, while the on-screen zoom buttons are
        // hidden.
        mWebView.getSettings().setDisplayZoomControls(false);
        // The wide viewport makes the page use the width from its viewport meta tag.
        mWebView.getSettings().setUseWideViewPort(true);
        //允许加载混合内容
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        //设置监听
        mWebView.setWebViewClient(new WebViewClient() {

            //链接跳转都会走这个方法
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Defers to the default, which lets the link load inside this web view.
                return super.shouldOverrideUrlLoading(view, url);
            }

            /**
             * 第一次加载链接和webView加载完成后的任意一次点击进行页面跳转走这个方法
             *
             * @param view     视图
             * @param url      地址
             * @param isReload 是否重新跳转
             */
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // Adds nothing beyond the default history handling.
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops loading any page whose certificate fails, so that page is not
                // shown.
                handler.cancel();
            }

        });

    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    @OnClick(R.id.bt_logout)
    public void onLogoutClick(View view) {
        // The confirmation dialog appears only when the agreement box is ticked; otherwise a toast
        // says the terms were not accepted.
        if (cbAgree.isChecked()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("注销后你的账户数据将不再被保留\n是否确认注销?");
            builder.setPositiveButton(R.string.sure, new DeleteAccountClickListener(this));
            // Cancel uses the shared INSTANCE, while confirm gets a listener built around this
            // activity.
            builder.setNegativeButton(R.string.cancel, DismissClickListener.INSTANCE);
            builder.create().show();
        } else {
            showToast("未同意注销条件");
        }
    }
}

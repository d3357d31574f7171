/*
 * Shows the detail of one news item, identified by id, with text views and a WebView for the
 * content. launch is the entry point and puts the id into the intent. onCreate closes the screen
 * when the id is absent; otherwise it requests the detail and hands the result to
 * NewsDetailDataCallback. It then configures the WebView and installs NewsDetailWebViewClient.
 * onDestroy tears the WebView down before the base class runs.
 */
package com.ralvalor.travel.ui.activity.match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.NewsBean;
import com.ralvalor.travel.bean.information.Information;

import app.network.ApiClient;
import app.ui.callbacks.match.NewsDetailDataCallback;
import app.ui.callbacks.match.NewsDetailWebViewClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class NewsDetailActivity extends BaseActivity {

    @BindView(R.id.ctl_up_info)
    public ConstraintLayout ctlUpInfo;
    @BindView(R.id.tv_news_title)
    public TextView tvNewsTitle;
    @BindView(R.id.wv_content)
    public WebView wvContent;
    @BindView(R.id.up_avatar)
    public CustomImageView upAvatar;
    @BindView(R.id.tv_up_name)
    public TextView tvUpName;
    @BindView(R.id.tv_create_time)
    public TextView tvCreateTime;
    public Information information;
    public NewsBean news;

    public boolean contentLoaded;

    public SparseArray<String> urlCache = new SparseArray<>();

    /**
     * The id travels as an int extra under the key "id", which onCreate checks with hasExtra.
     */
    public static void launch(Context context, int id) {
        Intent intent = new Intent();
        intent.setClass(context, NewsDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this, getWindow().getDecorView());

        // Without the id there is nothing to fetch. finish only schedules the close, so the
        // WebView setup below still runs in that case.
        if (getIntent().hasExtra("id")) {
            // The default -1 is returned only if an "id" extra exists but is not an int.
            int id = getIntent().getIntExtra("id", -1);
            ApiClient.getCommonService()
                .fetchNewsDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new NewsDetailDataCallback(this));
        } else {
            finish();
        }

        // Pinch zoom is allowed, but the on-screen zoom buttons are hidden.
        wvContent.getSettings().setSupportZoom(true);
        wvContent.getSettings().setBuiltInZoomControls(true);
        wvContent.getSettings().setDisplayZoomControls(false);
        wvContent.getSettings().setAllowFileAccess(true);
        // Scripts, script-opened windows, DOM storage and the database API are all turned on for
        // the loaded page.
        wvContent.getSettings().setJavaScriptEnabled(true);
        wvContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wvContent.getSettings().setDomStorageEnabled(true);
        wvContent.getSettings().setDatabaseEnabled(true);
        // Appends a fixed marker to the device's default user agent instead of replacing it.
        wvContent.getSettings().setUserAgentString(wvContent.getSettings().getUserAgentString() + "ZQAndroid");

        wvContent.setWebViewClient(new NewsDetailWebViewClient(this));
    }

    @OnClick
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onDestroy() {
        // The WebView is emptied and destroyed before super.onDestroy, then set to null; the null
        // check skips this block when the field is already null.
        if (wvContent != null) {
            wvContent.removeAllViews();
            wvContent.destroy();
            wvContent = null;
        }
        super.onDestroy();
    }
}

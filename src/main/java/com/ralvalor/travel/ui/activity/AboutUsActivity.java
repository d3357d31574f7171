/*
 * Shows the about page. It displays the app's version name under a fixed title, opens the user
 * agreement or the privacy policy in WebViewActivity from two items, and closes on the back icon.
 */
package com.ralvalor.travel.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.travel.R;

import java.util.Locale;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_versionCode)
    public TextView tvVersionCode;

    @BindView(R.id.tv_page_title)
    public TextView tvPageTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_us);
        // Binds after setContentView because the lookups search the window's views; the title and
        // version fields stay null until then.
        ButterKnife.bind(this);

        tvPageTitle.setText(R.string.about_us);
        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // When the lookup fails, the %s below renders the null value as the text "null".
            versionName = null;
        }
        tvVersionCode.setText(String.format(Locale.getDefault(), "当前版本：%s", versionName));
    }

    @OnClick({R.id.item_user_rule, R.id.item_privacy_rule})
    public void onViewClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this, WebViewActivity.class);
        // Sharing is off for both items; only the url and title extras differ between them.
        intent.putExtra("showShare", false);

        if (view.getId() == R.id.item_user_rule) {
            intent.putExtra("url", "http://sports.example/h5" + "/agreement/index.html");
            intent.putExtra("title", getString(R.string.user_rule));
        } else {
            intent.putExtra("url", "http://sports.example/h5" + "/agreement/privacy.html");
            intent.putExtra("title", getString(R.string.privacy_rule));
        }

        startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View view){
        finish();
    }
}

/*
 * Runs the settings page: it refreshes login-dependent items on each resume, opens the screens for
 * mobile binding, feedback, about, privacy settings and AccountLogoutActivity, and logs the user
 * out through the server. onResume caches the session's user and whether a mobile number is bound;
 * onBindMobile reads that cache, so it reflects the state at the last resume. Click methods carry
 * no ids here; SettingsActivity_ViewBinding attaches them.
 */
package com.ralvalor.travel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.UserInfo;
import com.ralvalor.travel.common.widget.CustomItemLayout;
import com.ralvalor.travel.event.UserInfoChangedEvent;

import app.framework.network.ApiObserver;

import app.network.ApiClient;
import app.user.store.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SettingsActivity extends BaseActivity {
    /**
     * Snapshot of UserSession's user, taken in onResume.
     */
    public UserInfo userInfo;

    /**
     * True when the session user had a non-empty mobile number at the last onResume.
     */
    public boolean isMobileBound = false;

    @BindView(R.id.tv_page_title)
    public TextView tvPageTitle;

    @BindView(R.id.tv_logout)
    public TextView tvLogout;

    @BindView(R.id.cil_account_bind)
    public CustomItemLayout cilAccountBind;

    @BindView(R.id.cil_logout_account)
    public CustomItemLayout cilLogoutAccount;

    @OnClick
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 将布局文件设置给Activity
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this, getWindow().getDecorView());

        tvPageTitle.setText(R.string.settings);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reading in onResume instead of onCreate picks up changes made on screens opened from
        // here, such as a newly bound number.
        userInfo = UserSession.getInstance().userInfo;
        isMobileBound = !TextUtils.isEmpty(UserSession.getInstance().userInfo.getMobile());
        
        // Logged out, the logout button and both account items are hidden; logged in they are
        // shown, and the bind item shows the number through getProguardMobile, or a bind prompt
        // when there is no number.
        if (UserSession.getInstance().isLoggedIn()) {
            tvLogout.setVisibility(View.VISIBLE);
            cilAccountBind.setVisibility(View.VISIBLE);
            cilLogoutAccount.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(userInfo.getMobile())) {
                cilAccountBind.setContent(userInfo.getProguardMobile());
            } else {
                cilAccountBind.setContent(getString(R.string.bind_mobile));
            }
            
        } else {
            tvLogout.setVisibility(View.GONE);
            cilAccountBind.setVisibility(View.GONE);
            cilLogoutAccount.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void onBindMobile(View view) {
        Intent intent = new Intent();
        intent.setClass(this, VerifyMobileActivity.class);

        // mobileNum is sent only when a number is bound; isMobileBound is always sent, and
        // showJump is always false from this screen.
        if (isMobileBound) {
            intent.putExtra("mobileNum", UserSession.getInstance().userInfo.getProguardMobile());
        }

        intent.putExtra("isMobileBound", isMobileBound);

        intent.putExtra("showJump", false);
        
        startActivity(intent);
    }

    @OnClick
    public void onFeedbackClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this, FeedbackActivity.class);
        startActivity(intent);
    }

    @OnClick
    public void onAboutUsClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this, AboutUsActivity.class);
        startActivity(intent);
    }

    @OnClick
    public void onLogoutClick(View view) {
        // Session state is cleared only after the server accepts the logout; on failure the user
        // stays logged in and sees the error message as a toast.
        ApiClient.getCommonService().logout()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        UserSession.getInstance().clear();
                        // The event is posted after the session is cleared, so subscribers see the
                        // logged-out state.
                        EventBus.getDefault().post(new UserInfoChangedEvent(true));

                        Intent intent = new Intent();
                        intent.setClass(SettingsActivity.this, MainActivity.class);
                        SettingsActivity.this.startActivity(intent);
                        SettingsActivity.this.finish();
                    }
                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        showToast(error.getMessage());
                    }
                });
    }

    @OnClick
    public void onPrivacySettingsClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this, PrivacySettingsActivity.class);
        startActivity(intent);
    }

    @OnClick
    public void onLogoutAccountClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this, AccountLogoutActivity.class);
        startActivity(intent);
    }
}

/*
 * Runs the login screen, which offers phone-number login with an SMS code and login through three
 * social platforms, both gated on the agreement checkbox. validateInput is shared by the
 * code-request listener and the phone login, so one length rule and its toasts govern both.
 * Network calls go through ApiClient services on the io scheduler, and their results are observed
 * on the main thread and handed to callback classes. onLoginSuccess and dismissLoadingDialog are
 * static helpers that take the activity explicitly. Views are bound in onCreate, which must finish
 * before any click handler runs.
 */
package com.ralvalor.travel.ui.activity.account;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.UserInfo;
import com.ralvalor.travel.common.widget.CommonEditLayout;
import com.ralvalor.travel.event.UserInfoChangedEvent;
import com.ralvalor.travel.ui.activity.SettingsProfileActivity;
import com.ralvalor.travel.ui.activity.WebViewActivity;

import app.framework.network.JsonParser;
import app.network.ApiClient;
import app.user.store.UserSession;
import app.ui.callbacks.login.LoginCodeErrorCallback;
import app.ui.callbacks.login.LoginCompletionCallback;
import app.ui.callbacks.login.LoginProgressListener;
import app.ui.callbacks.login.PhoneLoginProgressListener;
import app.ui.callbacks.login.LoginResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_page_title)
    public TextView tvPageTitle;

    @BindView(R.id.cel_mobile_num)
    public CommonEditLayout celMobileNum;

    @BindView(R.id.cel_verification_code)
    public CommonEditLayout celVerificationCode;

    @BindView(R.id.cb_agree)
    public CheckBox cbAgree;

    /**
     * Read through dismissLoadingDialog, which checks for null and for a visible dialog before
     * dismissing.
     */
    public ProgressDialog loadingDialog;

    /**
     * Sent as third_id: 1, 2 or 3 for the weixin, qq or sina button, with qq also used for unknown
     * ids. It is set before authorization starts and read later inside onComplete.
     */
    public int thirdPartyType;

    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    @OnClick({R.id.tv_user_rule, R.id.tv_privacy_rule})
    public void onClickText(View view) {
        Intent intent = new Intent();
        intent.setClass(LoginActivity.this, WebViewActivity.class);
        intent.putExtra("showShare", false);

        // Any id other than the user-rule view, including the privacy view, falls to the default
        // branch and opens the privacy page.
        switch (view.getId()) {
            case R.id.tv_user_rule:
                intent.putExtra("url", "http://api.example/h5" + "/agreement/index.html");
                intent.putExtra("title", getString(R.string.user_rule));
                break;
            default:
                intent.putExtra("url", "http://api.example/h5" + "/agreement/privacy.html");
                intent.putExtra("title", getString(R.string.privacy_rule));
                break;
        }
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding against the decor view fills the @BindView fields through
        // LoginActivity_ViewBinding. It must run after setContentView and before tvPageTitle is
        // used on the next line.
        ButterKnife.bind(this, getWindow().getDecorView());
        tvPageTitle.setText(R.string.login);

        celVerificationCode.setOnCaptchaClickListener(new CommonEditLayout.CaptchaListener() {
            @Override
            public boolean isCaptchaAllowed() {
                // Answers with the phone check, so the widget gets false, along with a toast, for
                // an empty number or one that is not 11 characters long.
                return validateInput();
            }

            @Override
            public void onCaptchaRequested() {
                // Moves input focus to the code field while the SMS request is sent for the number
                // currently typed.
                celVerificationCode.etContent.requestFocus();
                // The request runs on the io scheduler and is observed on the main thread, where
                // LoginCodeErrorCallback receives it.
                ApiClient.getCommonService().sendSMS(celMobileNum.getContent(), 1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .subscribe(new LoginCodeErrorCallback(LoginActivity.this));
            }
        });
    }

    @OnClick(R.id.bt_login)
    public void onLogin() {
        //用户协议和隐私协议判断
        if (!cbAgree.isChecked()) {
            showToast("还没同意用户协议和隐私协议");
            return;
        }

        //验证手机号码
        if (validateInput()) {
            // Phone errors are reported first. With a valid number, an empty code shows its own
            // toast and clears flag, so no request is made; for example, an 11-character number
            // with an empty code gives only the code toast.
            boolean flag = true;
            if (TextUtils.isEmpty(celVerificationCode.getContent())) {
                flag = false;
                Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
            }
            if (flag) {
                // PhoneLoginProgressListener runs when the login request is subscribed, before any
                // network work. The response reaches LoginResponseCallback on the main thread.
                ApiClient.getCommonService().login(2, celMobileNum.getContent(), celVerificationCode.getContent())
                        .doOnSubscribe(new PhoneLoginProgressListener(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .subscribe(new LoginResponseCallback(this));
            }
        }
    }

    @OnClick({R.id.tv_login_weixin, R.id.tv_login_qq, R.id.tv_login_sina})
    public void onThirdPartyLogin(View view) {
        //用户协议和隐私协议判断
        if (!cbAgree.isChecked()) {
            showToast("还没同意用户协议和隐私协议");
            return;
        }

        Platform platform;
        // Each button picks its platform and the matching thirdPartyType; an unexpected id falls
        // back to qq with type 2.
        switch (view.getId()) {
            case R.id.tv_login_qq:
                platform = ShareSDK.getPlatform(QQ.NAME);
                thirdPartyType = 2;
                break;
            case R.id.tv_login_sina:
                platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                thirdPartyType = 3;
                break;
            case R.id.tv_login_weixin:
                platform = ShareSDK.getPlatform(Wechat.NAME);
                thirdPartyType = 1;
                break;
            default:
                platform = ShareSDK.getPlatform(QQ.NAME);
                thirdPartyType = 2;
                break;
        }
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Adds the platform name, thirdPartyType, and the token and user id from the
                // platform's stored record to the returned map, which is then sent as the
                // third-party login body.
                hashMap.put("third", platform.getDb().getPlatformNname());
                hashMap.put("third_id", thirdPartyType);
                hashMap.put("access_token", platform.getDb().getToken());
                hashMap.put("open_id", platform.getDb().getUserId());

                ApiClient.getCommonService().thirdLogin(hashMap)
                        .doOnSubscribe(new LoginProgressListener(LoginActivity.this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .subscribe(new LoginCompletionCallback(LoginActivity.this));
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // Starts the platform request for the current user. Its result reaches the listener set
        // above, so the listener must be installed first.
        platform.showUser(null);
    }

    /**
     * 手机号码验证
     */
    public final boolean validateInput() {
        String mobileNum = celMobileNum.getContent();
        if (TextUtils.isEmpty(mobileNum)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (mobileNum.length() != 11) {
            Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Parses the response into UserInfo, and a null result does nothing and leaves the screen
     * open. Otherwise the user is saved and UserInfoChangedEvent(true) is posted before any
     * navigation. A first login (flag 1) also opens SettingsProfileActivity with showJump set to
     * true, and the login screen finishes in every non-null case.
     */
    public static void onLoginSuccess(LoginActivity activity, JSONObject resp) {
        UserInfo userInfo = JsonParser.fromJson(resp, UserInfo.class);
        if (userInfo != null) {
            UserSession.getInstance().saveUser(userInfo);
            EventBus.getDefault().post(new UserInfoChangedEvent(true));

            if (userInfo.getIsFirstLogin() == 1) {
                Intent intent = new Intent();
                intent.putExtra("showJump",true);
                intent.setClass(activity, SettingsProfileActivity.class);
                activity.startActivity(intent);
            }
            activity.finish();
        }
    }

    public static void dismissLoadingDialog(LoginActivity activity) {
        // Dismisses only when a dialog exists and is showing, so repeated calls are harmless.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}

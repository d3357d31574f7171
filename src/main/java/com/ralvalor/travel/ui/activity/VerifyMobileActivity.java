/*
 * Runs a phone-number step in one of two modes, chosen by the isMobileBound intent extra:
 * verifying the number already on the account, or binding a new one. onCreate decides which views
 * show and wires the captcha button, whose request goes to sendSMS. onBtnClick then checks the
 * input and calls verifySms in bound mode, using the session's mobile, or bindMobile with the
 * intent's token. Both mode flags are read once in onCreate and used afterwards by the captcha
 * listener and the click handler. Results are handled by the callback objects passed to subscribe.
 */
package com.ralvalor.travel.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.CommonEditLayout;

import app.network.ApiClient;
import app.user.store.UserSession;
import app.travel.callback.MobileBindCallback;
import app.travel.callback.VerifyMobileErrorCallback;
import app.travel.callback.VerifyTokenCallback;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class VerifyMobileActivity extends BaseActivity {
    @BindView(R.id.tv_page_title)
    public TextView tvPageTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.cel_mobile_num)
    public CommonEditLayout celMobileNum;
    @BindView(R.id.tv_mobile_num)
    public TextView tvMobileNum;
    @BindView(R.id.ctl_cur_mobile)
    public ConstraintLayout ctlCurMobile;
    @BindView(R.id.cel_verification_code)
    public CommonEditLayout celVerificationCode;
    @BindView(R.id.bt_next)
    public Button btNext;

    /**
     * Set from the intent in onCreate. When true, the session user's own mobile is used for SMS
     * and verification, so the entry field is hidden and never validated.
     */
    public boolean isMobileBound = false;
    public boolean showJump = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_mobile);
        ButterKnife.bind(this, getWindow().getDecorView());
        tvPageTitle.setText(R.string.verify_mobile_num);
        isMobileBound = getIntent().getBooleanExtra("isMobileBound", false);
        if (isMobileBound) {
            ctlCurMobile.setVisibility(View.VISIBLE);
            celMobileNum.setVisibility(View.GONE);
            // The number shown comes from the mobileNum extra, but the SMS and verification
            // requests read the session's mobile instead.
            tvMobileNum.setText(getIntent().getStringExtra("mobileNum"));
            btNext.setText(R.string.next);
        } else {
            ctlCurMobile.setVisibility(View.GONE);
            celMobileNum.setVisibility(View.VISIBLE);
            btNext.setText(R.string.submit);
        }
        showJump = getIntent().getBooleanExtra("showJump", false);
        // Checked after the mode branch, so its button label overrides both the next and the
        // submit text.
        if (showJump) {
            tvRight.setText(R.string.jump);
            btNext.setText(R.string.binding);
        }
        celVerificationCode.setOnCaptchaClickListener(new CommonEditLayout.CaptchaListener() {
            @Override
            public void onCaptchaRequested() {
                // Moves focus to the code field so the user can type the SMS code as soon as it is
                // requested.
                celVerificationCode.etContent.requestFocus();
                String mobileNum = isMobileBound ? UserSession.getInstance().userInfo.getMobile() : celMobileNum.getContent();
                // The SMS type is 2 when verifying the bound number and 3 when binding a new one.
                ApiClient.getCommonService().sendSMS(mobileNum, isMobileBound ? 2 : 3)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .subscribe(new VerifyMobileErrorCallback(VerifyMobileActivity.this));
            }

            @Override
            public boolean isCaptchaAllowed() {
                // Gates the captcha request. In bound mode it always passes; otherwise the typed
                // number must pass validateMobile, which also toasts the reason it failed.
                return isMobileBound || validateMobile();
            }
        });
    }

    /**
     * Rejects an empty number, one not exactly 11 characters long, or one equal to the session
     * user's current mobile, with a toast for each. The empty check runs first, so the length
     * check never sees empty input. For example, a 10-digit entry fails the length check and
     * returns false.
     */
    public final boolean validateMobile() {
        if (TextUtils.isEmpty(celMobileNum.getContent())) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (celMobileNum.getContent().length() != 11) {
            Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (celMobileNum.getContent().equals(UserSession.getInstance().userInfo.getMobile())) {
            showToast("该手机号您已经绑定!");
            return false;
        }
        return true;
    }

    @OnClick(R.id.bt_next)
    public void onBtnClick() {
        // Bound mode skips number validation because the number comes from the session, not from
        // the entry field.
        if (isMobileBound || validateMobile()) {
            boolean verifyPass = true;
            if (TextUtils.isEmpty(celVerificationCode.getContent())) {
                verifyPass = false;
                Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();

            }
            if (verifyPass) {
                String mobileNum = isMobileBound ? UserSession.getInstance().userInfo.getMobile() : celMobileNum.getContent();
                if (isMobileBound) {
                    ApiClient.getCommonService().verifySms(mobileNum, celVerificationCode.getContent())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(bindToLifecycle())
                            .subscribe(new VerifyTokenCallback(this));
                } else {
                    // Only the binding request carries the token extra; if the extra is missing,
                    // getStringExtra gives null.
                    String token = getIntent().getStringExtra("token");
                    ApiClient.getCommonService().bindMobile(mobileNum, celVerificationCode.getContent(), token)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(bindToLifecycle())
                            .subscribe(new MobileBindCallback(this));
                }
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }
}

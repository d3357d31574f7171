/*
 * Runs the personal center: a header with the signed-in user's name and avatar, and two tabs,
 * sport records and collections. The tabs are fragments in one container, switched by hiding one
 * and showing the other. The header and counts come from UserSession's userInfo, read by initView.
 * Each tab switch rewrites both tab labels so the chosen one is bold and each shows its count
 * after a space in smaller text. Each onResume, when signed in, fetches user info off the main
 * thread and hands it to PersonalCenterUserInfoCallback on the main thread. Clicks on the avatar,
 * name or edit label open profile editing or login.
 */
package com.ralvalor.travel.ui.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import a.w.y;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.apiservice.CommonService;
import com.ralvalor.travel.bean.UserInfo;
import com.ralvalor.travel.ui.activity.account.LoginActivity;
import com.ralvalor.travel.ui.fragment.CollectFragment;
import com.ralvalor.travel.ui.fragment.SportRecordFragment;

import app.network.ApiClient;
import app.travel.callback.PersonalCenterUserInfoCallback;
import app.user.store.UserSession;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PersonalCenterActivity extends BaseActivity {
    @BindView(R.id.tv_page_title)
    public TextView tvPageTitle;
    @BindView(R.id.civ_user_avatar)
    public CustomImageView civUserAvatar; //用户头像
    @BindView(R.id.tv_user_nickname)
    public TextView tvUserNickname; //用户昵称
    @BindView(R.id.tv_sport)
    public TextView tvSport;
    @BindView(R.id.tv_collect)
    public TextView tvCollect;
    @BindView(R.id.tv_edit_info)
    public TextView tvEditInfo;

    public SportRecordFragment sportRecordFragment;
    public CollectFragment collectFragment;
    /**
     * True while the sport tab is selected. showSportCount and showCollectCount both write it, and
     * the later call wins.
     */
    public boolean sportSelected = false;
    /**
     * Snapshot of the sign-in state taken by initView; onEditInfoClick uses it rather than asking
     * the session again.
     */
    public boolean loggedIn;
    public UserInfo userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        ButterKnife.bind(this, getWindow().getDecorView());

        tvPageTitle.setText(R.string.personal_center);
        // Recreated, the activity finds its fragments restored and adds none again.
        collectFragment = (CollectFragment) getSupportFragmentManager().findFragmentByTag("collect");
        sportRecordFragment = (SportRecordFragment) getSupportFragmentManager().findFragmentByTag("SportRecord");
        // Both fragments are created together, so a missing collect fragment is taken to mean
        // neither was restored.
        if (collectFragment == null) {
            collectFragment = new CollectFragment();
            sportRecordFragment = new SportRecordFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fl_container, collectFragment, "collect");
            transaction.add(R.id.fl_container, sportRecordFragment, "SportRecord");
            transaction.commit();
        }
        // initView must run before onSportRecordClick, which reads the counts from userInfo.
        initView();
        // Starts on the sport tab; this is a direct call, not a trip through the click listener.
        onSportRecordClick(tvSport);
    }

    /**
     * The header reflects the session at the moment of this call.
     */
    public final void initView() {
        userInfo = UserSession.getInstance().userInfo;
        loggedIn = UserSession.getInstance().isLoggedIn();
        if (loggedIn) {
            tvUserNickname.setText(userInfo.getUserName());
            civUserAvatar.setImageURI(userInfo.getAvatar());
            tvEditInfo.setText(R.string.edit_personal_info);
            tvEditInfo.setVisibility(View.VISIBLE);
        } else {
            tvUserNickname.setText("");
            civUserAvatar.setImageURI("");
            tvEditInfo.setVisibility(View.GONE);
            tvUserNickname.setText(R.string.no_login);
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View v) {
        finish();
    }

    @OnClick(R.id.iv_settings)
    public void onSettingsClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this, SettingsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_sport)
    public void onSportRecordClick(View v) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(collectFragment);
        transaction.show(sportRecordFragment);
        transaction.commit();
        // The sport call comes first, then collect with false, which leaves sportSelected true.
        showSportCount(userInfo.getSportNum(), true);
        showCollectCount(userInfo.getCollectNum(), false);
    }

    @OnClick(R.id.tv_collect)
    public void onCollectClick(View v) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(sportRecordFragment);
        transaction.show(collectFragment);
        transaction.commit();
        // Here showCollectCount runs last with true, leaving sportSelected false.
        showSportCount(userInfo.getSportNum(), false);
        showCollectCount(userInfo.getCollectNum(), true);
    }

    @OnClick({R.id.civ_user_avatar, R.id.tv_user_nickname, R.id.tv_edit_info})
    public void onEditInfoClick(View v) {
        Intent intent = new Intent();
        if (loggedIn) {
            intent.setClass(this, EditProfileActivity.class);
        } else {
            intent.setClass(this, LoginActivity.class);
        }
        startActivity(intent);
    }

    public void showSportCount(int sportCount, boolean isSelected) {
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.sport));
        if (isSelected) {
            // Bolds or unbolds the first two characters, so the label string must be at least two
            // characters long or setSpan throws.
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            builder.setSpan(new StyleSpan(Typeface.NORMAL), 0, 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        sportSelected = isSelected;
        // tvSport keeps the raw count as its tag beside the styled text.
        tvSport.setTag(sportCount);
        builder.append(" ");
        builder.append(String.valueOf(sportCount));
        // Sizes only the digits. With a two-character label and a count of 12, the text is label,
        // space, "12", length 5, and the span covers 3 to 5.
        builder.setSpan(new AbsoluteSizeSpan(y.sp2px(12)), builder.length() - String.valueOf(sportCount).length(), builder.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        tvSport.setText(builder);
    }

    public void showCollectCount(int collectCount, boolean isSelected) {
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.collect));
        if (isSelected) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            builder.setSpan(new StyleSpan(Typeface.NORMAL), 0, 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Selecting the collect tab clears sportSelected, and the reverse holds.
        sportSelected = !isSelected;
        tvCollect.setTag(collectCount);
        builder.append(" ");
        builder.append(String.valueOf(collectCount));
        builder.setSpan(new AbsoluteSizeSpan(y.sp2px(12)), builder.length() - String.valueOf(collectCount).length(), builder.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        tvCollect.setText(builder);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example back from profile editing, so the
        // server's latest user info reaches the callback.
        if (UserSession.getInstance().isLoggedIn()) {
            ApiClient.newService(CommonService.class)
                    .fetchUserInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PersonalCenterUserInfoCallback(this));
        }
    }
}

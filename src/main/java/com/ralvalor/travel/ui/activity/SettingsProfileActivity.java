/*
 * Builds the profile form, then fills in the avatar through a dialog that offers a gallery pick or
 * the camera. The camera path checks the CAMERA permission first; when it is missing, the grant
 * comes back through onRequestPermissionsResult and EasyPermissions to onPermissionsGranted.
 * Results of started activities go on to the CameraCropHelper presenter, whose callback is a
 * ProfileImageUploadListener built around this activity. onSubmit sends nothing until avatarUrl
 * and the nickname field both hold text.
 */
package com.ralvalor.travel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.UserInfo;
import com.ralvalor.travel.common.widget.CommonEditLayout;
import com.ralvalor.travel.ui.dialog.UploadImageDialog;

import app.network.ApiClient;
import app.picture.media.CameraCropHelper;
import app.travel.callback.ProfileImageUploadListener;
import app.travel.callback.ProfileUpdateCallback;
import app.travel.callback.SettingsCloseClickListener;
import app.user.store.UserSession;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.HashMap;
import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Profile setup screen: the user sets an avatar and a nickname, and both are sent together through
 * updateProfile. It implements PermissionCallbacks, and this activity is passed as the receiver in
 * onRequestPermissionsResult.
 */
public class SettingsProfileActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tv_page_title)
    public TextView tvPageTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.sdv_avatar)
    public CustomImageView sdvAvatar;
    @BindView(R.id.cel_nickname)
    public CommonEditLayout celNickname;

    /**
     * Holds whatever object the session had when onCreate ran; if the session later points at
     * another object, this field keeps the old one.
     */
    public UserInfo userInfo;

    /**
     * onSubmit refuses to send while this is null or empty, and this class only reads it.
     */
    public String avatarUrl;

    /**
     * Launches the camera and takes every activity result; its activity field is also used to
     * start the gallery picker.
     */
    public CameraCropHelper presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_profile);
        // Must come after setContentView, because the binding looks up each annotated view by id
        // in the inflated layout and fails on any required view that is absent.
        ButterKnife.bind(this, getWindow().getDecorView());
        userInfo = UserSession.getInstance().userInfo;
        initTitle();
        // The helper has to exist before any click can reach onEditAvatar or onPermissionsGranted, because
        // both call it.
        presenter = new CameraCropHelper(this);
        presenter.callback = new ProfileImageUploadListener(this);
    }

    private void initTitle() {
        tvPageTitle.setText(R.string.settings_profile);
        tvRight.setText(R.string.jump);
        tvRight.setVisibility(View.VISIBLE);
        // The right-hand title button is made visible, and its clicks go to a
        // SettingsCloseClickListener built with this activity.
        tvRight.setOnClickListener(new SettingsCloseClickListener(this));
    }

    @OnClick
    public void onBackClick(View view) {
        finish();
    }

    @OnClick
    public void onEditAvatar(View view) {
        UploadImageDialog dialog = new UploadImageDialog(this);
        dialog.listener = new UploadImageDialog.ImageSourceListener() {
            @Override
            public void onAlbumSelected() {
                // The pick action is aimed at external image storage, and setType then limits it
                // to image MIME types.
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // 2003: request code for picking an image from the gallery
                presenter.activity.startActivityForResult(intent, 2003);
            }

            @Override
            public void onTakePhotoSelected() {
                String[] perms = { "android.permission.CAMERA" };
                // The camera opens at once only when this check passes. Otherwise a request is
                // made with code 1002, and onPermissionsGranted below also opens the camera.
                if (EasyPermissions.hasPermissions(SettingsProfileActivity.this, perms)) {
                    presenter.launchCamera();
                } else
                    EasyPermissions.requestPermissions(SettingsProfileActivity.this, "拍照需要摄像头权限",
                            1002, perms);
            }

            @Override
            public void onCancelSelected() { }
        };
        dialog.show();
    }

    @OnClick
    public void onSubmit() {
        // The checks run in order, so with both fields empty only the avatar prompt shows and no
        // request is made.
        if (TextUtils.isEmpty(avatarUrl)) {
            showMessage("请上传头像");
            return;
        }
        if (TextUtils.isEmpty(celNickname.getContent())) {
            showMessage("请输入昵称");
            return;
        }
        // Both entries are read at click time, e.g. a nickname "Ann" sends {nickname=Ann,
        // avatar=avatarUrl}.
        HashMap<String, String> map = new HashMap<>();
        map.put("nickname", celNickname.getContent());
        map.put("avatar", avatarUrl);
        // The request runs on the io scheduler and the observer runs on the main thread.
        // ProfileUpdateCallback receives the same map that was sent.
        ApiClient.getCommonService().updateProfile(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ProfileUpdateCallback(this, map));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code, including the gallery's 2003 and the camera's, is handed on
        // unfiltered; the presenter decides which ones it handles.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the results and calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Any grant launches the camera whatever requestCode is; 1002 is the only permission
        // request this class makes.
        presenter.launchCamera();
    }
}

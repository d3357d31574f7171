/*
 * Profile editing screen that starts from the session's UserInfo, fills the views with it, and
 * opens a dialog or picker for each row the user taps. Pickers are built on the first tap and
 * reused after that. Gender and weight choices call updateProfile directly. Nickname, height,
 * birthday and avatar results go to listener classes that are given this activity. Avatar images
 * come from the gallery or camera through CameraCropHelper, which gets every activity result
 * forwarded to it; camera use is gated by EasyPermissions with request code 1002.
 */
package com.ralvalor.travel.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.UserInfo;
import com.ralvalor.travel.common.widget.CustomItemLayout;
import com.ralvalor.travel.common.widget.EditTextDialogFragment;
import com.ralvalor.travel.event.UserInfoChangedEvent;
import com.ralvalor.travel.ui.dialog.UploadImageDialog;

import app.picture.media.CameraCropHelper;
import app.travel.callback.AvatarUploadListener;
import app.travel.callback.BirthdayPickListener;
import app.travel.callback.EditProfileTextListener;
import app.travel.callback.HeightPickListener;
import app.network.ApiClient;
import app.user.store.UserSession;
import app.framework.network.ApiObserver;
import app.core.framework.util.format.DateFormatUtils;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.core.content.ContextCompat;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Profile editor. Each picker or dialog changes one field and sends only that key through
 * updateProfile, which then writes the new value into userInfo, posts UserInfoChangedEvent and
 * saves the user.
 */
public class EditProfileActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_page_title)
    public TextView tvPageTitle;
    @BindView(R.id.sdv_user_avatar)
    public CustomImageView sdvUserAvatar;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;

    @BindView(R.id.ctl_gender)
    public CustomItemLayout ctlGender;
    @BindView(R.id.ctl_height)
    public CustomItemLayout ctlHeight;
    @BindView(R.id.ctl_body_weight)
    public CustomItemLayout ctlBodyWeight;
    @BindView(R.id.ctl_birthday)
    public CustomItemLayout ctlBirthday;

    /**
     * This is the same object UserSession holds, not a copy, so the setters in updateProfile
     * change the session's user before saveUser is called with it.
     */
    public UserInfo userInfo;
    // camera
    public CameraCropHelper imageHelper;

    /**
     * Each picker and its option list stay null until the first tap on that row and are then kept
     * for the activity's lifetime; the list is needed later to turn a picked index back into a
     * value.
     */
    public OptionsPickerView<String> genderPicker;
    public List<String> genderOptions;

    public OptionsPickerView<Integer> heightPicker;
    public List<Integer> heightOptions;

    public OptionsPickerView<Integer> weightPicker;
    public List<Integer> weightOptions;

    public TimePickerView birthdayPicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this, getWindow().getDecorView());

        // This must run before the view setup below, because every line after it reads from
        // userInfo; a null session user would throw at the first getter.
        userInfo = UserSession.getInstance().userInfo;
        tvPageTitle.setText(R.string.personal_profile);

        sdvUserAvatar.setImageURI(userInfo.getAvatar());
        tvNickname.setText(userInfo.getUserName());

        // Height and weight are shown as whole numbers in the device locale, so a stored 175 is
        // shown as "175 cm".
        ctlHeight.setContent(String.format(Locale.getDefault(), "%d cm", userInfo.getHeight()));
        ctlBodyWeight.setContent(String.format(Locale.getDefault(), "%d kg", userInfo.getBodyWeight()));
        // The birthday is stored in seconds since the epoch and Date needs milliseconds; the long
        // literal keeps the product in long arithmetic, so 631152000 becomes 631152000000.
        ctlBirthday.setContent(DateFormatUtils.dateFormat.format(new Date(userInfo.getBirthday() * 1000L)));

        // Gender 1 gets the first label of the gender picker; any other value, including 0, gets
        // the second label.
        String genderContent = userInfo.getGender() == 1 ? "男" : "女";
        ctlGender.setContent(genderContent);

        // image helper
        imageHelper = new CameraCropHelper(this);
        // The helper's callback is set here, before any dialog can start a capture.
        imageHelper.callback = new AvatarUploadListener(this);
    }


    @OnClick
    public void onBackClick(View view) {
        finish();
    }


    @OnClick
    public void onEditAvatar(View view) {
        // A new dialog is created on each tap; its listener decides whether the image comes from
        // the gallery or the camera.
        UploadImageDialog dialog = new UploadImageDialog(this);
        dialog.listener = new UploadImageDialog.ImageSourceListener() {
            @Override
            public void onAlbumSelected() {
                // 从相册选择
                CameraCropHelper helper = imageHelper;
                // This opens the system image picker. Its result returns with code 2003 through
                // onActivityResult, which passes it on to imageHelper.
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                helper.activity.startActivityForResult(intent, 2003);
            }

            @Override
            public void onTakePhotoSelected() {
                // 去拍照
                String[] perms = {Manifest.permission.CAMERA};
                // When this call returns true the camera opens at once. Otherwise a request with
                // code 1002 is made, and the camera is opened later from onPermissionsGranted.
                if (EasyPermissions.hasPermissions(EditProfileActivity.this, perms)) {
                    imageHelper.launchCamera();
                } else {
                    EasyPermissions.requestPermissions(EditProfileActivity.this, "拍照需要摄像头权限", 1002, perms
                    );
                }
            }

            @Override
            public void onCancelSelected() {

            }
        };
        dialog.show();
    }

    @OnClick
    public void onEditNickname(View view) {
        EditTextDialogFragment dialogFragment = new EditTextDialogFragment();
        // The dialog starts with the current user name, and the entered text goes to
        // EditProfileTextListener.
        dialogFragment.defaultText = userInfo.getUserName();
        dialogFragment.callback = new EditProfileTextListener(this);
        dialogFragment.show(getSupportFragmentManager(), "editNickname");
    }

    @OnClick
    public void onEditGender(View view) {
        // The picker is built only on the first tap. Later taps reuse it, so the start index set
        // below comes from userInfo as it was at that first tap.
        if (genderPicker == null) {
            OnOptionsSelectListener listener = new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The row text changes at once, before the server answers.
                    ctlGender.setContent(genderOptions.get(options1));
                    // update server data
                    HashMap<String, String> params = new HashMap<>();
                    // The server code is index plus one: the first label is sent as "1" and the
                    // second as "2", which matches the gender == 1 check in onCreate.
                    params.put("sex", String.valueOf(options1+1));
                    updateProfile(params);
                }
            };
            PickerOptions pickerBuilder = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
            pickerBuilder.context = this;
            pickerBuilder.optionsSelectListener = listener;
            // This turns the stored code back into an index, so gender 1 selects index 0 and
            // gender 2 selects index 1.
            pickerBuilder.option1 = userInfo.getGender() - 1;
            genderPicker = new OptionsPickerView<String>(pickerBuilder);
            genderOptions = new ArrayList<>();
            genderOptions.add("男");
            genderOptions.add("女");
            genderPicker.setPicker(genderOptions);
        }
        // show
        genderPicker.show();
    }

    @OnClick
    public void onEditHeight(View view) {
        if (heightPicker == null) {
            HeightPickListener listener = new HeightPickListener(this);
            PickerOptions pickerBuilder = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
            pickerBuilder.context = this;
            pickerBuilder.optionsSelectListener = listener;
            // Options run from 150 to 249 cm, so the index is height minus 150; a stored 175
            // selects index 25.
            pickerBuilder.option1 = userInfo.getHeight() - 150;
            heightPicker = new OptionsPickerView<Integer>(pickerBuilder);
            heightOptions = new ArrayList<>();
            // This adds 100 entries, from 150 inclusive to 250 exclusive, matching the offset used
            // above.
            for (int i=150; i<250; ++i) {
                heightOptions.add(i);
            }
            heightPicker.setPicker(heightOptions);
        }
        // show
        heightPicker.show();
    }

    @OnClick
    public void onEditBodyWeight(View view) {
        if (weightPicker == null) {
            OnOptionsSelectListener listener = new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The index maps back through weightOptions, so index 25 shows and sends 65.
                    ctlBodyWeight.setContent(String.format(Locale.getDefault(), "%d kg", weightOptions.get(options1)));
                    // update server data
                    HashMap<String, String> params = new HashMap<>();
                    params.put("weight", String.valueOf(weightOptions.get(options1)));
                    updateProfile(params);
                }
            };
            PickerOptions pickerBuilder = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
            pickerBuilder.context = this;
            pickerBuilder.optionsSelectListener = listener;
            // Options run from 40 to 99 kg, so a stored 65 selects index 25.
            pickerBuilder.option1 = userInfo.getBodyWeight() - 40;
            weightPicker = new OptionsPickerView<Integer>(pickerBuilder);
            weightOptions = new ArrayList<>();
            for (int i=40; i<100; ++i) {
                weightOptions.add(i);
            }
            weightPicker.setPicker(weightOptions);
        }
        // show
        weightPicker.show();
    }

    @OnClick
    public void onEditBirthday(View view) {
        if (birthdayPicker == null) {
            Calendar startDate = Calendar.getInstance();
            // The picker opens on the stored birthday, converted from seconds to milliseconds.
            long today = userInfo.getBirthday()*1000L;
            startDate.setTimeInMillis(today);
            BirthdayPickListener listener = new BirthdayPickListener(this);
            PickerOptions pickerBuilder = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
            pickerBuilder.context = this;
            pickerBuilder.timeSelectListener = listener;
            pickerBuilder.textColorCancel = ContextCompat.getColor(this, R.color.colorAccent);
            pickerBuilder.textColorConfirm = ContextCompat.getColor(this, R.color.colorAccent);
            pickerBuilder.date = startDate;
            birthdayPicker = new TimePickerView(pickerBuilder);
        }
        // show
        birthdayPicker.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions needs the raw result so it can call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The only permission request on this screen is the camera request with code 1002, and the
        // code is not checked here, so a grant opens the camera.
        imageHelper.launchCamera();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to imageHelper whatever its request code, including the gallery
        // pick started with 2003.
        imageHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the given keys to the server. On success it applies just one field locally: the first
     * key found in the order nickname, avatar, sex, weight, height, birthday. A map with several
     * keys would therefore update only that first field. The request runs on the io scheduler, the
     * callbacks run on the main thread, and bindToLifecycle ties the subscription to this
     * activity.
     */
    public void updateProfile(Map<String, String> params) {
        ApiClient.getCommonService()
                .updateProfile(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        if (params.containsKey("nickname")) {
                            // The nickname is taken from the sent params, while the other fields
                            // below are read from the server's response.
                            tvNickname.setText(params.get("nickname"));
                            userInfo.setUserName(params.get("nickname"));
                        } else if (params.containsKey("avatar")) {
                            // The avatar URL comes from the response, so the view shows the
                            // address the server returns rather than what was sent.
                            sdvUserAvatar.setImageURI(result.optString("avatar"));
                            userInfo.setAvatar(result.optString("avatar"));
                        } else if (params.containsKey("sex")) {
                            // optInt returns 0 when the response has no "sex" key, and onCreate
                            // would show 0 with the second gender label.
                            userInfo.setGender(result.optInt("sex"));
                        } else if (params.containsKey("weight")) {
                            userInfo.setBodyWeight(result.optInt("weight"));
                        } else if (params.containsKey("height")) {
                            userInfo.setHeight(result.optInt("height"));
                        } else if (params.containsKey("birthday")) {
                            userInfo.setBirthday(result.optLong("birthday"));
                        }
                        // update user manager data
                        UserInfoChangedEvent changedEvent = new UserInfoChangedEvent(true);
                        // The event is posted for every success, even when none of the keys
                        // matched, and it is posted before the user is saved.
                        EventBus.getDefault().post(changedEvent);
                        UserSession.getInstance().saveUser(userInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On error, userInfo and the saved user stay unchanged and only the
                        // message is shown.
                        showToast(e.getMessage());
                    }
                });
    }
}

/*
 * Drives the profile setup screen the way the login screen opens it after a first login, with
 * showJump set. It reuses EditProfileActivityTest's helpers for clicks, writing files, finishing
 * the crop and fetching uploaded bytes. An avatar is taken with the camera or from the album, then
 * cropped and uploaded, and avatarUrl is set once the upload is done. Submit then sends the
 * nickname with that url, and the local session takes both. Submit checks the avatar first and the
 * nickname second.
 */
package com.ralvalor.travel.ui.activity;

import static com.ralvalor.travel.ui.activity.EditProfileActivityTest.click;
import static com.ralvalor.travel.ui.activity.EditProfileActivityTest.fetch;
import static com.ralvalor.travel.ui.activity.EditProfileActivityTest.finishCrop;
import static com.ralvalor.travel.ui.activity.EditProfileActivityTest.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.ralvalor.travel.AppTestCase;
import com.ralvalor.travel.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.user.store.UserSession;

/** Setting up the profile after a first login: an avatar and a nickname, sent together. */
public class SettingsProfileActivityTest extends AppTestCase {
    /**
     * openAfterFirstLogin asserts that this number logs in for the first time.
     */
    static final String MOBILE = "13900000002";

    /** Opened as the login screen opens it after a first login. */
    static SettingsProfileActivity openAfterFirstLogin() {
        assertEquals(1, logIn(MOBILE).getIsFirstLogin());
        Intent intent = new Intent().putExtra("showJump", true);
        return Robolectric.buildActivity(SettingsProfileActivity.class, intent).setup().get();
    }

    @Test
    public void photoFromCameraAndNicknameSetUpTheProfile() throws Exception {
        SettingsProfileActivity activity = openAfterFirstLogin();
        click(activity.sdvAvatar);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo));
        // The camera is opened once its permission is granted.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The permission request is itself recorded as an activity started for result with code
        // 1002, the code answered below. Nothing else has been started, so the camera hasn't
        // opened yet.
        assertEquals(1002, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric doesn't answer permission requests itself, so the permission is granted and
        // the result is delivered by hand.
        activity.onRequestPermissionsResult(1002, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The uri the camera is told to write the photo to, later handed to finishCrop.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is written before the OK result is delivered, so it exists when the screen
        // handles that result.
        write(new File(activity.getFilesDir(), "cover.jpg"), new byte[] {4, 5, 6});
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // finishCrop returns the cropped bytes, and the uploaded avatar must match them.
        byte[] cropped = finishCrop(activity, photo);
        // The upload runs asynchronously, and avatarUrl stays null until it is done.
        waitFor(() -> activity.avatarUrl != null);
        assertArrayEquals(cropped, fetch(activity.avatarUrl));

        activity.celNickname.etContent.setText("林间小鹿");
        click(activity.findViewById(R.id.bt_submit));
        waitFor(activity::isFinishing);
        // The server's user row and the local session both get the nickname and the avatar url.
        JSONObject user = server.store.findBy("users", "mobile", MOBILE);
        assertEquals("林间小鹿", user.getString("nickname"));
        assertEquals(activity.avatarUrl, user.getString("avatar"));
        assertEquals("林间小鹿", UserSession.getInstance().userInfo.getUserName());
        assertEquals(activity.avatarUrl, UserSession.getInstance().userInfo.getAvatar());
    }

    @Test
    public void avatarThenNicknameAreRequiredBeforeSending() throws Exception {
        SettingsProfileActivity activity = openAfterFirstLogin();
        activity.celNickname.etContent.setText("林间小鹿");
        click(activity.findViewById(R.id.bt_submit));
        // With a nickname but no avatar, the avatar toast comes first.
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());

        click(activity.sdvAvatar);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_album));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        File picture = new File(activity.getCacheDir(), "picked.jpg");
        write(picture, new byte[] {1, 2, 3});
        // The album result carries the picked file's uri as its data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        finishCrop(activity, Uri.fromFile(picture));
        waitFor(() -> activity.avatarUrl != null);

        activity.celNickname.etContent.setText("");
        click(activity.findViewById(R.id.bt_submit));
        // Once the avatar is there, an empty nickname is refused. The server row still has an
        // empty nickname and avatar, so an uploaded avatar alone doesn't change the profile.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        JSONObject user = server.store.findBy("users", "mobile", MOBILE);
        assertEquals("", user.getString("nickname"));
        assertEquals("", user.getString("avatar"));
        assertTrue(UserSession.getInstance().userInfo.getUserName().isEmpty());
    }
}

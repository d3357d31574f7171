/*
 * Drives EditProfileActivity under Robolectric as a logged-in user and checks each edit in four
 * places: the row on screen, the UserSession user, the user record in the test server's store, and
 * the UserInfoChangedEvents collected by Events on the default EventBus. Each test logs in,
 * registers the collector and then builds the activity, in that order, so the screen opens with a
 * session and any event it posts is caught; the collector is unregistered after every test. Dialog
 * buttons are found by their label, picker wheels by a walk of the dialog's view tree, and the
 * crop screen is played by finishCrop.
 */
package com.ralvalor.travel.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ralvalor.travel.AppTestCase;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.UserInfo;
import com.ralvalor.travel.common.widget.EditTextDialogFragment;
import com.ralvalor.travel.event.UserInfoChangedEvent;
import com.yalantis.ucrop.UCrop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.framework.util.DateUtils;
import app.picture.media.ObjectBoxStore;
import app.user.store.UserSession;

/** Editing the profile from the personal center: one field a row, each sent alone. */
public class EditProfileActivityTest extends AppTestCase {
    /**
     * This number is both the login used in setup and the key user() looks the server record up
     * by, so the two always name the same user.
     */
    static final String MOBILE = "13800000001";

    /** Collects the UserInfoChangedEvents the screen posts. */
    public static class Events {
        /**
         * Tests poll this list's size to know a save has finished its round trip, since an event
         * is posted only after a successful update.
         */
        public final List<UserInfoChangedEvent> received = new ArrayList<>();

        /**
         * EventBus finds subscriber methods by this annotation, and they must be public for it to
         * call them.
         */
        @Subscribe
        public void onUserInfoChanged(UserInfoChangedEvent event) {
            received.add(event);
        }
    }

    /**
     * JUnit builds a new test object for each test, so every test starts with an empty list.
     */
    final Events events = new Events();
    EditProfileActivity activity;

    @Before
    public void openAsLoggedInUser() {
        // Logging in before the build lets the activity read the session as it is created.
        logIn(MOBILE);
        // Registered before the activity exists, so an event posted during its setup is not
        // missed.
        EventBus.getDefault().register(events);
        activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
    }

    @After
    public void stopListening() {
        // The default bus is shared by all tests; without this it would keep delivering to the
        // collector of a finished test.
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void nicknameAndBirthdayChangedAreShownSavedAndStored() throws Exception {
        assertEquals("山野行者", activity.tvNickname.getText().toString());
        click(activity.findViewById(R.id.ctl_edit_nickname));
        // The nickname dialog is a fragment found by its tag, not a plain Dialog, so ShadowDialog
        // would not see it.
        EditTextDialogFragment dialog = (EditTextDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("editNickname");
        assertEquals("山野行者", dialog.etNickname.getText().toString());
        dialog.etNickname.setText("云端漫步");
        click(buttonWithText(dialog.getView(), "确定"));
        // The first event means the nickname save has come back; screen, session and server record
        // are then compared.
        waitFor(() -> events.received.size() == 1);
        assertEquals("云端漫步", activity.tvNickname.getText().toString());
        assertEquals("云端漫步", UserSession.getInstance().userInfo.getUserName());
        assertEquals("云端漫步", user().getString("nickname"));

        click(activity.ctlBirthday);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Wheels are collected depth-first in layout order, which this test takes to be year,
        // month and day.
        List<NumberPicker> wheels = wheels(picker.getWindow().getDecorView(), new ArrayList<>());
        wheels.get(0).setValue(1992);
        wheels.get(1).setValue(5);
        wheels.get(2).setValue(20);
        click(picker.getWindow().getDecorView().findViewWithTag("btnSubmit"));
        waitFor(() -> events.received.size() == 2);
        assertEquals("1992-05-20", activity.ctlBirthday.tvContent.getText().toString());
        // The birthday is kept in seconds; it is multiplied by 1000 to make the millisecond Date
        // that is formatted back to "1992-05-20".
        long birthday = UserSession.getInstance().userInfo.getBirthday();
        assertEquals("1992-05-20", DateUtils.DATE_FORMAT.format(new Date(birthday * 1000L)));
        assertEquals(birthday, user().getLong("birthday"));
        // The nickname still holds after the birthday save, so sending one field did not reset the
        // one changed before it.
        assertEquals("云端漫步", user().getString("nickname"));

        // The user is saved as changed, and each change was announced.
        UserInfo saved = ObjectBoxStore.store.boxFor(UserInfo.class).query().build().findFirst();
        assertEquals("云端漫步", saved.getUserName());
        assertEquals(birthday, saved.getBirthday());
        assertTrue(events.received.get(0).isNeedLoaded);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarFromAlbumIsCroppedUploadedAndServed() throws Exception {
        click(activity.findViewById(R.id.ctl_edit_avatar));
        Dialog sources = ShadowDialog.getLatestDialog();
        // Cancel closes the source dialog and starts no activity for a result.
        click(sources.findViewById(R.id.tv_cancel));
        assertFalse(sources.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        click(activity.findViewById(R.id.ctl_edit_avatar));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_album));
        // The album choice starts a pick for a result, which the test answers below.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        // The album hands back a picture; the crop screen then writes its square JPEG.
        File picture = new File(activity.getCacheDir(), "picked.jpg");
        // The picked file only has to exist; finishCrop checks that its URI reaches the crop
        // screen as the input.
        write(picture, new byte[] {1, 2, 3});
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        byte[] cropped = finishCrop(activity, Uri.fromFile(picture));

        waitFor(() -> events.received.size() == 1);
        String url = UserSession.getInstance().userInfo.getAvatar();
        // The URL is also the failure message, so a wrong prefix shows the URL that came back.
        assertTrue(url, url.startsWith(server.url() + "files/"));
        assertEquals(url, user().getString("avatar"));
        // The bytes served are exactly the JPEG finishCrop wrote, so the upload passed the cropped
        // file through unchanged.
        assertArrayEquals(cropped, fetch(url));
        // the avatar view shows the uploaded JPEG
        waitFor(() -> {
            // The bitmap matches the view's laid-out size so the centre pixel is the centre of the
            // avatar.
            Bitmap shown = Bitmap.createBitmap(activity.sdvUserAvatar.getWidth(), activity.sdvUserAvatar.getHeight(), Bitmap.Config.ARGB_8888);
            activity.sdvUserAvatar.draw(new Canvas(shown));
            int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
            // JPEG loss shifts pure red slightly, so the check takes a range rather than an exact
            // colour.
            return Color.red(pixel) > 200 && Color.green(pixel) < 60;
        });
    }

    @Test
    public void emptyNicknameIsRefusedWithoutARequest() throws Exception {
        click(activity.findViewById(R.id.ctl_edit_nickname));
        EditTextDialogFragment dialog = (EditTextDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("editNickname");
        dialog.etNickname.setText("");
        click(buttonWithText(dialog.getView(), "确定"));
        // The toast text is compared as written.
        assertEquals("\u6635\u79f0\u4e0d\u80fd\u4e3a\u7a7a", ShadowToast.getTextOfLatestToast());
        // the dialog stays open for the name to be typed
        assertTrue(dialog.isVisible());
        assertEquals("山野行者", activity.tvNickname.getText().toString());
        assertEquals("山野行者", user().getString("nickname"));
        // No event means no save was made, matching the unchanged nickname on screen and on the
        // server.
        assertTrue(events.received.isEmpty());
    }

    @Test
    public void genderPickerSendsOneBasedSexAlone() throws Exception {
        click(activity.ctlGender);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = wheels(picker.getWindow().getDecorView(), new ArrayList<>()).get(0);
        // The wheel starts on index 0, the first option.
        assertEquals(0, wheel.getValue());
        // Index 1 is sent as sex 2: the server's sex is one-based, so the value is the index plus
        // one.
        wheel.setValue(1);
        click(picker.getWindow().getDecorView().findViewWithTag("btnSubmit"));
        waitFor(() -> events.received.size() == 1);
        assertEquals("女", activity.ctlGender.tvContent.getText().toString());
        assertEquals(2, UserSession.getInstance().userInfo.getGender());
        JSONObject user = user();
        assertEquals(2, user.getInt("sex"));
        // Height and weight keep their seeded 172 and 65, so only the sex was sent.
        assertEquals(172, user.getInt("height"));
        assertEquals(65, user.getInt("weight"));
    }

    @Test
    public void failedUpdateShowsTheServerMessageAndKeepsTheUser() throws Exception {
        // Clearing the server's sessions makes the logged-in token unknown, so the next update is
        // refused.
        server.store.sessions.clear();
        click(activity.ctlHeight);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = wheels(picker.getWindow().getDecorView(), new ArrayList<>()).get(0);
        // The wheel holds text values; its current index points at "172".
        assertEquals("172", wheel.getDisplayedValues()[wheel.getValue()]);
        // Index 30 picks some other height; which one does not matter because the request fails.
        wheel.setValue(30);
        click(picker.getWindow().getDecorView().findViewWithTag("btnSubmit"));
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure session, server record and event list all keep the old state.
        assertEquals(172, UserSession.getInstance().userInfo.getHeight());
        assertEquals(172, user().getInt("height"));
        assertTrue(events.received.isEmpty());
    }

    /** Plays the crop screen the helper started: writes the cropped image and hands back its URI. */
    static byte[] finishCrop(Activity activity, Uri source) throws Exception {
        // The crop was started for a result with UCrop's request code, from the picked file's URI.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(source, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // The output URI is chosen by the screen; the fake crop writes its JPEG there, where the
        // screen will read it.
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        assertNotNull(output);
        // A 16 by 16 red square at quality 90 gives the bytes that are returned for comparison
        // with the served file.
        Bitmap square = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        byte[] jpeg = out.toByteArray();
        write(new File(output.getPath()), jpeg);
        // The result carries the output URI under UCrop's extra, as the crop screen would hand it
        // back.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        return jpeg;
    }

    static JSONObject user() {
        return server.store.findBy("users", "mobile", MOBILE);
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search returning the first TextView, buttons included, whose text equals the
     * label; null if none matches.
     */
    static View buttonWithText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = buttonWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Adds every NumberPicker under root to found and returns that same list; a picker's own
     * children are not searched.
     */
    static List<NumberPicker> wheels(View root, List<NumberPicker> found) {
        if (root instanceof NumberPicker) {
            found.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                wheels(((ViewGroup) root).getChildAt(i), found);
            }
        }
        return found;
    }

    static void write(File file, byte[] data) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    static byte[] fetch(String url) throws Exception {
        // read on a non-empty buffer returns at least one byte or -1 at the end, so the loop stops
        // only at the end of the stream.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}

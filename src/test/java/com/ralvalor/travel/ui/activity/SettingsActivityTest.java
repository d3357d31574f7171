/*
 * Exercises the settings screen and the screens it leads to. Each screen is built with Robolectric
 * from the intent the one before it started, and runs against the test server. The local click
 * idles the main looper after performClick, so that work the click posts runs before the next
 * assertion. clickAndGetStarted pairs that click with taking the intent it started. Steps that
 * wait on the server poll with waitFor instead. Outcomes are checked on both sides: the server's
 * tables and sessions, and locally UserSession, the ObjectBox store, the cookie jar and the
 * ShareSDK authorization.
 */
package com.ralvalor.travel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.ralvalor.travel.AppTestCase;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.UserInfo;
import com.ralvalor.travel.ui.activity.sport.SystemPermissionSettingsActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import a.w.y;
import app.network.ApiClient;
import app.picture.media.ObjectBoxStore;
import app.user.store.UserSession;
import common.util.AppHelper;

/** The settings: logging out, feedback, privacy and permission rows, about us, deleting the account. */
public class SettingsActivityTest extends AppTestCase {

    /**
     * Runs whatever a test left queued on the main looper before the next test starts.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent clickAndGetStarted(android.app.Activity activity, View view) {
        click(view);
        // Takes the next started intent off the activity's shadow queue. The result is null if the
        // click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void logOutClearsUserCookiesAndAccountsAndShowsHome() {
        UserInfo user = logIn("13800000001");
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // WeChat is authorized so that logging out can be seen to clear it. Authorizing completes
        // asynchronously, hence the waitFor.
        wechat.authorize();
        waitFor(wechat::isAuthValid);
        // The session the login above created, kept so the test can check the server drops it.
        String sid = server.store.sessions.keySet().iterator().next();

        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        // the center's own profile answer, saved as a new user, lands before the taps, as at a user's pace
        waitFor(() -> center.userInfo != user);
        Intent intent = clickAndGetStarted(center, center.findViewById(R.id.iv_settings));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // Logged in, the logout row shows. After logout, a settings screen built afresh hides it
        // along with the account binding row.
        assertEquals(View.VISIBLE, settings.tvLogout.getVisibility());
        click(settings.tvLogout);
        // Logging out waits on the server, so the test polls until the screen finishes.
        waitFor(settings::isFinishing);

        // Logging out clears the local session, the stored UserInfo rows, the WeChat
        // authorization, the server's session and every cookie.
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertTrue(ObjectBoxStore.store.boxFor(UserInfo.class).getAll().isEmpty());
        assertFalse(wechat.isAuthValid());
        assertFalse(server.store.sessions.containsKey(sid));
        assertTrue(AppHelper.cookieJar.cookies.isEmpty());
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        // Built with no intent, after the logout.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.GONE, again.tvLogout.getVisibility());
        assertEquals(View.GONE, again.cilAccountBind.getVisibility());
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        logIn("13800000001");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Intent intent = clickAndGetStarted(settings, settings.findViewById(R.id.cil_feedback));
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        feedback.etFeedback.setText("轨迹记录时偶尔丢失定位");
        click(feedback.findViewById(R.id.bt_submit));
        waitFor(feedback::isFinishing);

        assertTrue(ShadowToast.showedToast("反馈成功"));
        JSONObject received = server.store.table("feedback").getJSONObject(0);
        assertEquals("轨迹记录时偶尔丢失定位", received.getString("content"));
        // User id 1 is the id of this number's row, the same row the account deletion test expects
        // to be removed.
        assertEquals(1, received.getInt("user_id"));
    }

    @Test
    public void emptyFeedbackIsRefusedBeforeAnyRequest() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        click(feedback.findViewById(R.id.bt_submit));
        // The toast is read right after the click with no waitFor, because this refusal needs no
        // answer from the server.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // Spaces pass the screen's check; the server refuses them and the text stays.
        feedback.etFeedback.setText("   ");
        click(feedback.findViewById(R.id.bt_submit));
        // The server's refusal arrives asynchronously, so the test polls for its toast.
        waitFor(() -> ShadowToast.showedToast("反馈内容不能为空"));
        assertFalse(feedback.isFinishing());
        assertEquals(0, server.store.table("feedback").length());
    }

    @Test
    public void accountDeletedAfterAgreeingAndConfirming() throws Exception {
        logIn("13800000001");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Intent intent = clickAndGetStarted(settings, settings.cilLogoutAccount);
        AccountLogoutActivity cancel = Robolectric.buildActivity(AccountLogoutActivity.class, intent).setup().get();
        // The deletion screen loads the cancellation page from the configured h5 address.
        assertEquals("http://sports.example/h5/cancellation", shadowOf(cancel.mWebView).getLastLoadedUrl());

        click(cancel.findViewById(R.id.bt_logout));
        // Without the agreement box checked, the tap only shows a toast and opens no dialog.
        assertEquals("未同意注销条件", ShadowToast.getTextOfLatestToast());
        cancel.cbAgree.setChecked(true);
        click(cancel.findViewById(R.id.bt_logout));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // Deletion ends by starting the next screen after the server answers, so the test polls
        // for that.
        waitFor(() -> shadowOf(cancel).peekNextStartedActivity() != null);

        // The server has dropped user row 1 and every session, and the local session is logged
        // out.
        assertNull(server.store.find("users", 1));
        assertTrue(server.store.sessions.isEmpty());
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertTrue(ShadowToast.showedToast("注销成功"));
        assertEquals(MainActivity.class.getName(), shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
        // The number starts over as a new user.
        UserInfo fresh = logIn("13800000001");
        // getIsFirstLogin being 1 on the next login shows the number was registered anew.
        assertEquals(1, fresh.getIsFirstLogin());
    }

    @Test
    public void privacyAndAboutRowsOpenTheirPages() {
        // recommend is stored as false before the screens open, so the privacy switch can be seen
        // reading it.
        y.getPreferences().preferences.edit().putBoolean("recommend", false).commit();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PrivacySettingsActivity privacy = Robolectric.buildActivity(PrivacySettingsActivity.class,
                clickAndGetStarted(settings, settings.findViewById(R.id.cil_privacy_settings))).setup().get();
        assertFalse(privacy.btRecommend.isChecked());
        // Each privacy row passes its page address in the "url" extra.
        assertEquals("http://sports.example/h5/privacy/temple?name=xinxilist",
                clickAndGetStarted(privacy, privacy.findViewById(R.id.cil_xinxi_List)).getStringExtra("url"));
        assertEquals("http://sports.example/h5/privacy/temple?name=copyrightinfo",
                clickAndGetStarted(privacy, privacy.findViewById(R.id.cil_copyright_info)).getStringExtra("url"));

        Intent permissions = clickAndGetStarted(privacy, privacy.findViewById(R.id.cil_system_permission));
        SystemPermissionSettingsActivity system = Robolectric.buildActivity(SystemPermissionSettingsActivity.class, permissions).setup().get();
        // No permission is granted in this test, and the camera row shows its "去设置" text.
        assertEquals("去设置", system.cilCamera.tvContent.getText().toString());
        Intent details = clickAndGetStarted(system, system.findViewById(R.id.cil_storage));
        // The storage row opens the system app details screen for this package, through a
        // "package:" uri.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + system.getPackageName(), details.getDataString());

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class,
                clickAndGetStarted(settings, settings.findViewById(R.id.cil_about_us))).setup().get();
        // Only the prefix is checked, leaving the version itself free.
        assertTrue(about.tvVersionCode.getText().toString().startsWith("当前版本："));
        Intent rule = clickAndGetStarted(about, about.findViewById(R.id.item_privacy_rule));
        assertEquals(WebViewActivity.class.getName(), rule.getComponent().getClassName());
        assertEquals("http://sports.example/h5/agreement/privacy.html", rule.getStringExtra("url"));
    }
}

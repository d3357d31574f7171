/*
 * Runs LoginActivity against the AppTestCase server in several cases: a phone and SMS-code login
 * reached from the home screen, a QQ login that first creates a user and then finds the same one,
 * and two refusals. The refusals are an unticked agreement and an empty or wrong code. Each
 * outcome is checked in several places: the ObjectBox UserInfo box, UserSession, the server's
 * store tables, the next started activity and the latest toast. Events is registered on the
 * default EventBus to count UserInfoChangedEvent posts. The asynchronous steps are awaited with
 * waitFor conditions.
 */
package com.ralvalor.travel.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.ralvalor.travel.AppTestCase;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.UserInfo;
import com.ralvalor.travel.event.UserInfoChangedEvent;
import com.ralvalor.travel.ui.activity.MainActivity;
import com.ralvalor.travel.ui.activity.PersonalCenterActivity;
import com.ralvalor.travel.ui.activity.SettingsProfileActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.picture.media.ObjectBoxStore;
import app.user.store.UserSession;

/** Logging in by phone number and SMS code, or by a third-party account. */
public class LoginActivityTest extends AppTestCase {

    /** Collects the events the login posts. */
    public static class Events {
        /**
         * Filled as events arrive and read only after the login screen has finished, when the post
         * has happened.
         */
        public final List<UserInfoChangedEvent> received = new ArrayList<>();

        /**
         * With no thread mode given, EventBus delivers on the thread that posts the event.
         */
        @Subscribe
        public void onUserInfoChanged(UserInfoChangedEvent event) {
            received.add(event);
        }
    }

    /** Runs what the main looper holds: also ButterKnife's re-enabling of clicks after each click. */
    @After
    public void idle() {
        // Also called between clicks inside the tests, so the next click on the same screen is
        // accepted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The login screen, reached as a logged-out user does: home, the person icon, the name. */
    private static LoginActivity openFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each hop asserts the class of the started activity before building it, so a broken step
        // fails where it breaks.
        main.outdoorCircleFragment.civAvatar.performClick();
        Intent center = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), center.getComponent().getClassName());
        PersonalCenterActivity personal = Robolectric.buildActivity(PersonalCenterActivity.class, center).setup().get();
        personal.tvUserNickname.performClick();
        Intent login = shadowOf(personal).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent from PersonalCenterActivity is passed on, so any extras it set reach
        // LoginActivity.
        return Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    }

    @Test
    public void codeRequestedTypedAndKnownUserLoggedIn() throws Exception {
        Events events = new Events();
        // Unregistering in finally keeps this subscriber off the default bus for later tests, even
        // when an assertion fails.
        EventBus.getDefault().register(events);
        try {
            LoginActivity login = openFromHome();
            login.celMobileNum.etContent.setText("13800000001");
            login.celVerificationCode.btVerificationCode.performClick();
            // smsCode stays null until the code request has reached the test server.
            waitFor(() -> smsCode("13800000001") != null);
            // Once a code is sent, the button is disabled and its text turns into a countdown of
            // digits followed by " s".
            assertFalse(login.celVerificationCode.btVerificationCode.isEnabled());
            waitFor(() -> login.celVerificationCode.btVerificationCode.getText().toString().matches("\\d+ s"));

            // Typing the code the server issued for this number makes verification pass.
            login.celVerificationCode.etContent.setText(smsCode("13800000001"));
            login.cbAgree.setChecked(true);
            login.findViewById(R.id.bt_login).performClick();
            waitFor(login::isFinishing);

            // The first stored UserInfo is expected to be the user the login saved.
            UserInfo user = ObjectBoxStore.store.boxFor(UserInfo.class).query().build().findFirst();
            assertEquals("山野行者", user.getUserName());
            assertTrue(UserSession.getInstance().isLoggedIn());
            // A single login posts exactly one UserInfoChangedEvent.
            assertEquals(1, events.received.size());
            // A known user goes straight back, without the profile page.
            assertNull(shadowOf(login).getNextStartedActivity());
            // An API call made after login answers for user 1.
            JSONObject me = app.network.ApiClient.getCommonService().fetchUserInfo().blockingFirst();
            assertEquals(1, me.getInt("id"));
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /** The nickname of the signed-in account, as the platform's user profile gives it. */
    private static String nicknameOf(Platform platform) {
        // A one-element array lets the anonymous listener hand the nickname back. Only onComplete
        // fills it, so an error or a cancel leaves the result null.
        String[] nickname = new String[1];
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> profile) {
                nickname[0] = (String) profile.get("nickname");
            }

            @Override
            public void onError(Platform p, int action, Throwable t) {
            }

            @Override
            public void onCancel(Platform p, int action) {
            }
        });
        // The main looper is idled before nickname[0] is read, so queued callbacks have run.
        platform.showUser(null);
        shadowOf(Looper.getMainLooper()).idle();
        return nickname[0];
    }

    @Test
    public void qqAccountLogsInAsNewUserThenAsTheSameUser() throws Exception {
        // Built without an intent, straight onto the login screen rather than through home.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.cbAgree.setChecked(true);
        login.findViewById(R.id.tv_login_qq).performClick();
        waitFor(login::isFinishing);

        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        // The server's third-party account row is looked up by the user id ShareSDK stored for QQ,
        // and its third_id is expected to be "2".
        JSONObject account = server.store.findBy("third_accounts", "open_id", qq.getDb().getUserId());
        assertEquals("2", account.optString("third_id"));
        JSONObject user = server.store.find("users", account.getInt("user_id"));
        String nickname = nicknameOf(qq);
        // The nickname the platform reports must match both the server's new user and the
        // session's user name.
        assertEquals(nickname, user.getString("nickname"));
        assertEquals(nickname, UserSession.getInstance().userInfo.getUserName());
        assertTrue(UserSession.getInstance().isLoggedIn());
        // A first login goes on to the profile page.
        Intent profile = shadowOf(login).getNextStartedActivity();
        assertEquals(SettingsProfileActivity.class.getName(), profile.getComponent().getClassName());
        // A first login passes showJump as true to the profile page.
        assertTrue(profile.getBooleanExtra("showJump", false));

        // Clearing the session logs out. The second QQ login must then resolve to the same server
        // user and start no profile page.
        UserSession.getInstance().clear();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.cbAgree.setChecked(true);
        again.findViewById(R.id.tv_login_qq).performClick();
        waitFor(again::isFinishing);
        assertEquals(user.getInt("id"), UserSession.getInstance().userInfo.getId());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void untickedAgreementStopsBothWaysOfLoggingIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.celMobileNum.etContent.setText("13800000001");
        login.celVerificationCode.etContent.setText("123456");
        // Both the phone button and the WeChat button check the agreement first. Neither finishes
        // the screen, logs in, or adds a third_accounts row.
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("还没同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        // The toast record is reset and the looper idled, so the second toast is checked on its
        // own and the second click is accepted.
        ShadowToast.reset();
        idle();
        login.findViewById(R.id.tv_login_weixin).performClick();
        assertEquals("还没同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        idle();
        assertFalse(login.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals(0, server.store.table("third_accounts").length());
    }

    @Test
    public void emptyOrWrongCodeKeepsTheScreenOpen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.cbAgree.setChecked(true);
        login.celMobileNum.etContent.setText("13800000001");
        login.findViewById(R.id.bt_login).performClick();
        // With a number but no code, the login is refused with a toast.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        idle();

        login.celVerificationCode.btVerificationCode.performClick();
        waitFor(() -> smsCode("13800000001") != null);
        // Picks a code that surely differs from the one issued: 222222 if the server issued
        // 111111, otherwise 111111.
        String wrong = smsCode("13800000001").equals("111111") ? "222222" : "111111";
        login.celVerificationCode.etContent.setText(wrong);
        login.findViewById(R.id.bt_login).performClick();
        waitFor(() -> ShadowToast.showedToast("验证码错误或已过期"));
        assertFalse(login.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }
}

package com.ralvalor.travel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.WindowManagerGlobal;

import com.ralvalor.travel.apiservice.CommonService;
import com.ralvalor.travel.bean.UserInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;

import java.util.function.BooleanSupplier;

import app.framework.network.JsonParser;
import butterknife.internal.Clicks;
import app.network.ApiClient;
import app.picture.media.ObjectBoxStore;
import app.user.store.UserSession;
import common.util.AppHelper;
import server.Accounts;
import server.ApiServer;
import server.Files;

/**
 * Base of the app's tests: one API server stand-in per test sandbox, whose URL is the app's
 * {@code api.url} setting; each test starts from the seed data, logged out.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestCase {
    public static final ApiServer server;

    static {
        try {
            server = ApiServer.start();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("api.url", server.url());
        // The OSS SDK puts the bucket into the endpoint's host name (and drops its port and path):
        // the OSS hosts are routed to the server.
        System.setProperty("oss.endpoint", "http://oss-cn-hangzhou.aliyuncs.com");
        Files.routeOssHosts(server);
        System.setProperty("oss.sts.url", server.url() + "api/oss/get");
    }

    @Before
    public void resetState() throws Exception {
        server.store.reset();
        ObjectBoxStore.store.boxFor(UserInfo.class).removeAll();
        UserSession.instance = null;
        AppHelper.preferences = null;
        Clicks.takeAgain();
        if (AppHelper.cookieJar != null) {
            AppHelper.cookieJar.clear();
        }
    }

    /**
     * Lets the requests the test started end and runs what they and the test left queued on the
     * main looper, so that nothing of this test reaches the next one's screens.
     */
    @After
    public void drainMainLooper() {
        settle();
        // Windows the test left open are closed, so a late answer can't lay them out again
        // while the next test starts.
        WindowManagerGlobal.getInstance().closeAll(null, null, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting");
    }

    /**
     * Waits until the app's requests are answered and their answers handled: the server has been
     * idle for a while and the main looper has run what arrived.
     */
    public static void settle() {
        int quiet = 0;
        long end = System.currentTimeMillis() + 15000;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = server.inFlight.get() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The SMS code the server logged for the mobile number. */
    public static String smsCode(String mobile) {
        return Accounts.lastCode(server, mobile);
    }

    /**
     * Logs in through the API as the login screen does (code requested, then sent back), and
     * stores the user as the app does after a login; the session cookie stays with the client.
     */
    public static UserInfo logIn(String mobile) {
        CommonService api = ApiClient.getCommonService();
        api.sendSMS(mobile, 1).blockingFirst();
        JSONObject user = api.login(2, mobile, smsCode(mobile)).blockingFirst();
        UserInfo info = JsonParser.fromJson(user, UserInfo.class);
        UserSession.getInstance().saveUser(info);
        return info;
    }
}

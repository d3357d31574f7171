/*
 * Tests drive the app's network layer against the test API server that AppTestCase starts,
 * checking the data object a request yields, the ApiException a failed request ends in, and the
 * user session that login leaves behind. Before each test AppTestCase resets the server's store,
 * the stored users, the session and the cookies, so every test starts from the seed data and
 * logged out. Most calls block on blockingFirst, while the wrong-code test subscribes an
 * ApiObserver and waits on a latch, so that the failure takes the asynchronous path the app's
 * screens use.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvalor.framework.network.ApiException;
import com.ralvalor.travel.AppTestCase;
import com.ralvalor.travel.apiservice.CommonService;
import com.ralvalor.travel.bean.OutdoorBannerBean;
import com.ralvalor.travel.bean.UserInfo;

import org.json.JSONObject;
import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;
import app.user.store.UserSession;

/** The network layer as the app joins it: ApiClient's service, the envelope, the session. */
public class ApiClientTest extends AppTestCase {

    @Test
    public void launcherBannerArrivesParsed() {
        // The service call already yields the data object, which JsonParser maps onto the bean;
        // the expected id, type and cover file name come from the server's seed data.
        JSONObject data = ApiClient.getCommonService().fetchLauncherAD().blockingFirst();
        OutdoorBannerBean banner = JsonParser.parseObject(data, OutdoorBannerBean.class);
        assertEquals(1, banner.getId());
        assertEquals(OutdoorBannerBean.AD_TYPE_WEB_LINK, banner.getType());
        assertTrue(banner.getCover().endsWith("banner_launcher.png"));
    }

    @Test
    public void loginWithTheLoggedCodeStartsASessionThatLaterRequestsCarry() {
        // logIn requests a code, reads it back from the server's log through smsCode, logs in and
        // saves the user to UserSession; a first-login flag of 1 expects this number to be new to
        // the server.
        UserInfo user = logIn("13900000002");
        assertNotNull(user.getToken());
        assertEquals(1, user.getIsFirstLogin());

        // No token is passed by hand here: the request succeeds only because the session that
        // logIn started goes with it, and its id must be the logged-in user's.
        JSONObject info = ApiClient.getCommonService().fetchUserInfo().blockingFirst();
        assertEquals(user.getId(), info.optInt("id"));
        // The token the client holds must equal the one the server wrote on the user's record.
        assertEquals(user.getToken(), server.store.find("users", user.getId()).optString("token"));
    }

    @Test
    public void wrongCodeEndsInOnErrorWithTheServersMessage() throws Exception {
        CommonService api = ApiClient.getCommonService();
        // sendSMS has to run first so that the server logs a code that smsCode can read.
        api.sendSMS("13900000003", 1).blockingFirst();
        // Picks whichever of the two codes differs from the logged one, so the login surely fails:
        // with 111111 logged, 222222 is sent.
        String wrong = smsCode("13900000003").equals("111111") ? "222222" : "111111";
        AtomicReference<Throwable> error = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // Subscribes instead of blocking so that the failure reaches ApiObserver.onError;
        // onSuccess also counts down, so an unexpected success fails on the assertions instead of
        // hanging.
        api.login(2, "13900000003", wrong).subscribe(new ApiObserver<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                done.countDown();
            }

            @Override
            public void onError(Throwable e) {
                error.set(e);
                done.countDown();
            }
        });
        // await returns false if neither callback came within 10 seconds, failing the test.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(error.get() instanceof ApiException);
        // The exception's message is the server's message text itself.
        assertEquals("验证码错误或已过期", error.get().getMessage());
    }

    @Test
    public void requestWithoutSessionGets10199() {
        // With no session the server answers with code 10199, which arrives here as an
        // ApiException thrown from blockingFirst.
        try {
            ApiClient.getCommonService().fetchUserInfo().blockingFirst();
        } catch (ApiException e) {
            assertEquals(10199, e.code);
            return;
        }
        // Reached only when the request succeeded.
        throw new AssertionError("no error");
    }

    @Test
    public void savedUserSurvivesANewSessionAndClearForgetsIt() {
        UserInfo user = new UserInfo();
        user.setToken("token-1");
        user.setUserName("walker");
        // saveUser persists the user, so a UserSession built afterwards reads the same user back.
        UserSession.getInstance().saveUser(user);

        UserSession reopened = new UserSession();
        assertTrue(reopened.isLoggedIn());
        assertEquals("walker", reopened.userInfo.getUserName());

        ApiClient.getCommonService();
        reopened.clear();
        assertFalse(reopened.isLoggedIn());
        // After clear, even a newly built session finds no token.
        assertNull(new UserSession().userInfo.getToken());
    }
}

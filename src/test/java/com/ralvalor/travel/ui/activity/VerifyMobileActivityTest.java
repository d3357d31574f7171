/*
 * Robolectric tests cover changing the account's mobile number, starting from SettingsActivity.
 * The first VerifyMobileActivity confirms the bound number and, on success, starts a second one
 * carrying a token that binds a new number. verify requests a code, waits until the test server
 * has issued one for that number and types it in. Failures appear as the server's message in a
 * toast while the screen stays open.
 */
package com.ralvalor.travel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralvalor.travel.AppTestCase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.user.store.UserSession;

/** Verifying the bound mobile number and binding another one, from the settings. */
public class VerifyMobileActivityTest extends AppTestCase {

    @After
    public void idle() {
        // Runs whatever is still posted on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Requests a code on the screen, types it and taps the button. */
    private static void verify(VerifyMobileActivity screen, String mobile) {
        click(screen.celVerificationCode.btVerificationCode);
        // smsCode returns null until the server has sent a code to that number.
        waitFor(() -> smsCode(mobile) != null);
        screen.celVerificationCode.etContent.setText(smsCode(mobile));
        click(screen.btNext);
    }

    @Test
    public void boundNumberVerifiedThenNewNumberBound() {
        logIn("13800000001");
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = controller.get();
        assertEquals("138****0001", settings.cilAccountBind.tvContent.getText().toString());
        click(settings.cilAccountBind);
        Intent verifyIntent = shadowOf(settings).getNextStartedActivity();
        // With a number already bound, the screen is started in verify-current-number mode.
        assertTrue(verifyIntent.getBooleanExtra("isMobileBound", false));

        VerifyMobileActivity current = Robolectric.buildActivity(VerifyMobileActivity.class, verifyIntent).setup().get();
        assertEquals("138****0001", current.tvMobileNum.getText().toString());
        verify(current, "13800000001");
        waitFor(current::isFinishing);
        Intent bindIntent = shadowOf(current).getNextStartedActivity();
        // The bind screen is started with the token from the successful verification.
        assertFalse(bindIntent.getStringExtra("token").isEmpty());

        VerifyMobileActivity next = Robolectric.buildActivity(VerifyMobileActivity.class, bindIntent).setup().get();
        // The new-number field is visible on the bind screen.
        assertEquals(View.VISIBLE, next.celMobileNum.getVisibility());
        next.celMobileNum.etContent.setText("13900000002");
        verify(next, "13900000002");
        waitFor(next::isFinishing);
        assertEquals("13900000002", UserSession.getInstance().userInfo.getMobile());
        // User 1 on the server now carries the new number.
        assertEquals("13900000002", server.store.find("users", 1).optString("mobile"));

        // Pausing and resuming settings makes it show the new masked number.
        controller.pause().resume();
        assertEquals("139****0002", settings.cilAccountBind.tvContent.getText().toString());
    }

    @Test
    public void wrongCodeAndTakenNumberShowTheServersMessage() {
        logIn("13800000001");
        // The later login, 13700000003, is the account the screen acts for.
        logIn("13700000003");
        Intent intent = new Intent().putExtra("isMobileBound", false);
        VerifyMobileActivity screen = Robolectric.buildActivity(VerifyMobileActivity.class, intent).setup().get();
        // 13800000001 already belongs to another account.
        screen.celMobileNum.etContent.setText("13800000001");
        click(screen.celVerificationCode.btVerificationCode);
        waitFor(() -> smsCode("13800000001") != null);
        // Picks whichever of 000000 or 000001 differs from the issued code, so the typed code is
        // always wrong.
        screen.celVerificationCode.etContent.setText("000000".equals(smsCode("13800000001")) ? "000001" : "000000");
        click(screen.btNext);
        // Even with a wrong code, the message reports the number as taken.
        waitFor(() -> ShadowToast.showedToast("该手机号已绑定其他账号"));

        screen.celMobileNum.etContent.setText("13900000009");
        click(screen.celVerificationCode.btVerificationCode);
        waitFor(() -> smsCode("13900000009") != null);
        // The same wrong-code choice for a free number, so this time the code itself is rejected.
        screen.celVerificationCode.etContent.setText("000000".equals(smsCode("13900000009")) ? "000001" : "000000");
        click(screen.btNext);
        waitFor(() -> ShadowToast.showedToast("验证码错误或已过期"));
        assertFalse(screen.isFinishing());
        // The account keeps its old number after both failures.
        assertEquals("13700000003", server.store.findBy("users", "mobile", "13700000003").optString("mobile"));
    }
}

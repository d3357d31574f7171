/*
 * Drives LauncherActivity through its three outcomes: with the server's banner it shows the ad and
 * a ticking countdown, and the jump control opens MainActivity and finishes; left by back before
 * the countdown ends it starts nothing; with no banner it goes straight to MainActivity.
 */
package com.ralvalor.travel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralvalor.travel.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The splash: the launcher banner, its countdown and the way into the home screen. */
public class LauncherActivityTest extends AppTestCase {

    @Test
    public void bannerShowsWithCountdownAndEnterOpensHomeOnOutdoorCircle() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitFor(() -> launcher.civLaunchAd.getVisibility() == View.VISIBLE);
        // Banner 1 is the one in the server store, the same one the last test removes.
        assertEquals(1, launcher.bannerAd.getId());
        assertEquals(View.VISIBLE, launcher.ctlJump.getVisibility());
        String first = launcher.tvCountdown.getText().toString();
        // A change of the countdown text shows it is ticking.
        waitFor(() -> !launcher.tvCountdown.getText().toString().equals(first));

        launcher.ctlJump.performClick();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // The countdown's subscription is disposed on leaving, so no later tick can open the home
        // screen again.
        assertTrue(launcher.disposable.isDisposed());

        // MainActivity is built from the intent the splash started, so the tab it opens on comes
        // from that launch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.tvOutdoorCircle.isSelected());
        assertFalse(main.tvDiscovery.isSelected());
        assertTrue(main.outdoorCircleFragment.isVisible());
        assertTrue(main.discoveryFragment.isHidden());
    }

    @Test
    public void splashLeftBeforeItsCountdownEndsOpensNothing() throws Exception {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity launcher = controller.get();
        launcher.onBackPressed();
        assertTrue(launcher.isFinishing());
        // The splash is taken through pause, stop and destroy before waiting, as a user leaving it
        // would.
        controller.pause().stop().destroy();
        // past the end of the first countdown (two ticks, a second apart)
        Thread.sleep(2500);
        // Idling runs whatever the countdown posted; nothing may have started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void withoutBannerSplashGoesStraightHome() throws Exception {
        // With banner 1 removed the server has no banner to show.
        server.store.remove("banners", 1);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Finishing is the sign the splash has moved on.
        waitFor(launcher::isFinishing);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(View.GONE, launcher.civLaunchAd.getVisibility());
    }
}

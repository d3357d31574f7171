/*
 * Drives WebViewActivity through Robolectric with the intent from page(), which carries a title
 * and URL. The test checks the title bar, the URL the WebView loaded, the hidden share button, and
 * the progress bar fed through the WebChromeClient. The back button walks the WebView's history,
 * counted by the shadow's go-back invocations, before it finishes the activity. The close button
 * finishes the activity whatever the history holds.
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
import com.ralvalor.travel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** The web page screen: a page with its title, its loading progress, back and close. */
public class WebViewActivityTest extends AppTestCase {
    static final String URL = "https://travel.example/match/12";

    @Test
    public void showsThePageAndItsProgressAndGoesBackThroughItsHistoryBeforeClosing() {
        // setup() takes the activity through create, start and resume, so the extras have been
        // read and the URL loaded before anything is asserted.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, page()).setup().get();
        ShadowWebView web = shadowOf(activity.mWebView);
        assertEquals("仙居神仙居攀岩赛", activity.mTitleText.getText().toString());
        assertEquals(URL, web.getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.ib_top_share).getVisibility());

        // The page reports how far it has loaded: the bar shows it until the page is loaded.
        web.getWebChromeClient().onProgressChanged(activity.mWebView, 40);
        assertEquals(View.VISIBLE, activity.mWebView.progressBar.getVisibility());
        assertEquals(40, activity.mWebView.progressBar.getProgress());
        // A report of 100 hides the bar, while the earlier report of 40 left it shown with that
        // value.
        web.getWebChromeClient().onProgressChanged(activity.mWebView, 100);
        assertEquals(View.GONE, activity.mWebView.progressBar.getVisibility());

        // A link followed in the page: back returns to the first page, then closes the screen.
        web.pushEntryToHistory(URL);
        // With two entries the shadow can go back once, so the first back click calls goBack, the
        // count becomes 1, and the screen stays open.
        web.pushEntryToHistory(URL + "/signup");
        activity.findViewById(R.id.ib_back).performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // Running the main looper lets the second click be taken. That click finds no earlier
        // entry, so the count stays at 1 and the activity finishes instead.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ib_back).performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeLeavesTheScreenWhateverItsHistory() {
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, page()).setup();
        WebViewActivity activity = controller.get();
        shadowOf(activity.mWebView).pushEntryToHistory(URL);
        shadowOf(activity.mWebView).pushEntryToHistory(URL + "/signup");
        activity.findViewById(R.id.tv_title_close).performClick();
        assertTrue(activity.isFinishing());
        // The controller is driven through pause, stop and destroy so the activity and its WebView
        // are torn down after the check.
        controller.pause().stop().destroy();
    }

    static Intent page() {
        return new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "仙居神仙居攀岩赛").putExtra("url", URL);
    }
}

/*
 * Tests MatchVideoActivity's two-column grid against the test server: twelve videos over two pages
 * of ten. A status view covers a failed first load, and Faults fails or delays a single request.
 * Tapping the status view loads page 1 again. A refresh empties the visible rows while its answer
 * is pending, and a failed load-more keeps the list so the next pull asks for the same page.
 */
package com.ralvalor.travel.ui.activity.match;

import static com.ralvalor.travel.Lists.item;
import static com.ralvalor.travel.Lists.pullUp;
import static com.ralvalor.travel.Lists.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;


import com.ralvalor.travel.AppTestCase;
import com.ralvalor.travel.R;
import com.ralvalor.travel.ui.activity.PlayVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Faults;

/** All match videos: a two-column grid, 10 a page, with a status view over the first load. */
public class MatchVideoActivityTest extends AppTestCase {

    @Test
    public void gridFillsPagesAndAVideoOpensThePlayer() {
        MatchVideoActivity activity = Robolectric.buildActivity(MatchVideoActivity.class).setup().get();
        // The status view is hidden after a successful first load.
        waitFor(() -> activity.videoList.size() == 10);
        assertEquals(View.GONE, activity.statusView.getVisibility());
        assertEquals(2, ((GridLayoutManager) activity.rcvMatchVideo.getLayoutManager()).getSpanCount());
        assertEquals("神仙居攀岩赛预告", text(item(activity.rcvMatchVideo, 0), R.id.tv_video_title));
        pullUp(activity.refreshLayout);
        waitFor(() -> activity.videoList.size() == 12);
        assertEquals("西湖徒步大会精彩集锦", activity.videoList.get(11).getTitle());

        item(activity.rcvMatchVideo, 11).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        // The twelfth video, at grid index 11, opens the player with id 1.
        assertEquals(1, play.getIntExtra("id", 0));
    }

    @Test
    public void failedFirstLoadLeavesTheStatusViewWhoseTapLoadsAgain() {
        Faults.failOnce(server, "api/1.0/competition/video", 10001, "服务繁忙");
        MatchVideoActivity activity = Robolectric.buildActivity(MatchVideoActivity.class).setup().get();
        waitFor(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.statusView.getVisibility());
        assertTrue(activity.videoList.isEmpty());
        // After the failure, any loading animation on the status view has stopped, whether it
        // never started (null) or is not running.
        assertFalse(activity.statusView.animator != null && activity.statusView.animator.isRunning());

        // The tap retries, and page is 1 afterwards, so the failed attempt did not advance it.
        activity.statusView.performClick();
        waitFor(() -> activity.videoList.size() == 10);
        assertEquals(View.GONE, activity.statusView.getVisibility());
        assertEquals(1, activity.page);
    }

    @Test
    public void aRefreshEmptiesTheGridAtOnceAndAFailedLoadMoreIsAskedForAgain() {
        MatchVideoActivity activity = Robolectric.buildActivity(MatchVideoActivity.class).setup().get();
        waitFor(() -> activity.videoList.size() == 10);

        // while a refresh waits for its answer, the grid shows none of the videos it dropped
        Faults.slowOnce(server, "api/1.0/competition/video", 1000);
        activity.refreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        // No rows are laid out, meaning the old videos were dropped before the new answer came.
        assertEquals(0, activity.rcvMatchVideo.getChildCount());
        waitFor(() -> activity.videoList.size() == 10);

        // the second page fails; pulling up again gets it
        Faults.failOnce(server, "api/1.0/competition/video", 10001, "服务繁忙");
        pullUp(activity.refreshLayout);
        // The failed second page shows the server's message, and the grid keeps its 10 videos.
        waitFor(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, activity.videoList.size());
        pullUp(activity.refreshLayout);
        settle();
        assertEquals(12, activity.videoList.size());
        assertEquals("西湖徒步大会精彩集锦", activity.videoList.get(11).getTitle());
    }
}

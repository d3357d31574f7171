/*
 * Checks MatchActivity's three lists as filled from the test server: five video previews, five
 * news previews, and a match list paged ten at a time with twelve matches over two pages. Pulling
 * up on refreshLayout asks for the next page, and page tracks each answered request. The empty
 * third page switches the footer to "No more data" and stops further loading. A one-off fault from
 * Faults shows that a failed page leaves the list as it was and is fetched again on the next pull.
 * Clicks on "more" links and rows are checked through the intent the application starts next.
 */
package com.ralvalor.travel.ui.activity.match;

import static com.ralvalor.travel.Lists.item;
import static com.ralvalor.travel.Lists.pullUp;
import static com.ralvalor.travel.Lists.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;


import com.ralvalor.travel.AppTestCase;
import com.ralvalor.travel.R;
import com.ralvalor.travel.ui.activity.PlayVideoActivity;
import com.ralvalor.travel.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Faults;

/** The match screen: video and news previews above the match list, which pages 10 at a time. */
public class MatchActivityTest extends AppTestCase {

    @Test
    public void previewsAndMatchListFillAndTheListLoadsMoreUntilTheLastPage() {
        MatchActivity activity = Robolectric.buildActivity(MatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchActivity.class)).setup().get();
        // Rows are read only after all three first loads have landed.
        waitFor(() -> activity.videoList.size() == 5 && activity.newsList.size() == 5 && activity.matchList.size() == 10);
        assertEquals("赛事", activity.tvPageTitle.getText().toString());
        assertEquals("神仙居攀岩赛预告", text(item(activity.rcvMatchVideo, 0), R.id.tv_video_title));
        assertEquals("神仙居攀岩赛赛程发布", text(item(activity.rcvMatchNews, 0), R.id.tv_news_title));
        View latest = item(activity.rcvMatch, 0);
        assertEquals("仙居神仙居攀岩赛", text(latest, R.id.tv_match_title));
        assertEquals("台州·仙居", text(latest, R.id.tv_match_location));
        assertEquals("2030-06-15", text(latest, R.id.tv_start_time));
        assertEquals("报名", text(latest, R.id.tv_sign_up_status));
        assertEquals("报名结束", text(item(activity.rcvMatch, 9), R.id.tv_sign_up_status));

        // Pulling up loads the next page; the page after the last one is empty and ends loading.
        pullUp(activity.refreshLayout);
        waitFor(() -> activity.matchList.size() == 12);
        // The second page adds 2 to the first 10, so the list holds 12 and the last match is at
        // index 11.
        assertEquals(2, activity.page);
        assertEquals("杭州西湖国际徒步大会", activity.matchList.get(11).getTitle());
        pullUp(activity.refreshLayout);
        // The third request answers empty: page becomes 3, the list stays at 12, and the footer
        // reads "No more data".
        waitFor(() -> activity.page == 3 && noMoreData(activity));
        assertEquals(12, activity.matchList.size());
        // A pull after the end leaves page at 3.
        pullUp(activity.refreshLayout);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.page);
    }

    @Test
    public void aFailedLoadMoreEndsAndTheNextPullAsksForThatPageAgain() {
        MatchActivity activity = Robolectric.buildActivity(MatchActivity.class).setup().get();
        waitFor(() -> activity.matchList.size() == 10);

        // the second page fails: the footer stops loading, the list keeps its first page
        Faults.failOnce(server, "api/1.0/competition/list", 10001, "服务繁忙");
        pullUp(activity.refreshLayout);
        settle();
        // The footer going back to its idle text shows that loading ended rather than staying in
        // progress.
        assertEquals("Pull up to load more", footer(activity));
        assertEquals(10, activity.matchList.size());

        // pulling up again gets the second page
        pullUp(activity.refreshLayout);
        settle();
        // The retry brings the second page, so the failed request did not skip it.
        assertEquals(12, activity.matchList.size());
        assertEquals("杭州西湖国际徒步大会", activity.matchList.get(11).getTitle());
    }

    @Test
    public void moreLinksAndItemsOpenTheirScreens() {
        MatchActivity activity = Robolectric.buildActivity(MatchActivity.class).setup().get();
        waitFor(() -> activity.videoList.size() == 5 && activity.newsList.size() == 5 && activity.matchList.size() == 10);

        activity.findViewById(R.id.tv_match_news_more).performClick();
        assertEquals(MatchNewsActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.findViewById(R.id.tv_match_video_more).performClick();
        assertEquals(MatchVideoActivity.class.getName(), nextStarted().getComponent().getClassName());

        item(activity.rcvMatchVideo, 1).performClick();
        Intent video = nextStarted();
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        // The second video preview carries id 11, and isSportMedia is false.
        assertEquals(11, video.getIntExtra("id", 0));
        assertFalse(video.getBooleanExtra("isSportMedia", false));

        item(activity.rcvMatchNews, 1).performClick();
        Intent news = nextStarted();
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(11, news.getIntExtra("id", 0));

        item(activity.rcvMatch, 2).performClick();
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The third match row hands its own URL to WebViewActivity.
        assertEquals("https://travel.example/match/10", page.getStringExtra("url"));
    }

    /**
     * Idles first so the footer shows the latest answer. Returns false when the last child is not
     * a TextView.
     */
    static boolean noMoreData(MatchActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View footer = activity.refreshLayout.getChildAt(activity.refreshLayout.getChildCount() - 1);
        return footer instanceof android.widget.TextView
                && "No more data".contentEquals(((android.widget.TextView) footer).getText());
    }

    /** The text of the list's footer, below its last row. */
    static String footer(MatchActivity activity) {
        // The footer is taken to be refreshLayout's last child, and it is cast to TextView without
        // a check.
        View footer = activity.refreshLayout.getChildAt(activity.refreshLayout.getChildCount() - 1);
        return ((android.widget.TextView) footer).getText().toString();
    }

    /** The screen the last click opened (clicks are taken again once the main looper ran). */
    static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}

/*
 * Drives MainActivity's outdoor circle, OutdoorCircleFragment, against the test server: the
 * privacy dialog, the banner pager, the tab row and the ChannelFragment list under each tab. Most
 * tests open the home and agree to the privacy dialog first, since it shows on a first launch.
 * Helpers tap, touch, scroll or advance time and then idle the main looper, so posted and delayed
 * work has run before anything is checked. Faults make one request fail or arrive late, and one
 * test points the shared Retrofit at a closed port to reach the retry views.
 */
package com.ralvalor.travel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvalor.framework.widgets.LoopViewPager.LoopViewPager;
import com.ralvalor.travel.AppTestCase;
import com.ralvalor.travel.Lists;
import com.ralvalor.travel.R;
import com.ralvalor.travel.ui.activity.sport.SportBeginActivity;
import com.ralvalor.travel.ui.fragment.ChannelFragment;
import com.ralvalor.travel.ui.fragment.OutdoorCircleFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;

import app.helper.CommonUtils;
import app.network.ApiClient;
import retrofit2.Retrofit;
import server.Faults;

/** The home screen's outdoor circle: privacy agreement, banners, channel tabs and their lists. */
public class MainActivityTest extends AppTestCase {

    static MainActivity openHome() {
        // Waits until both the channel pages and the banner adapter exist, that is until both the
        // channel and banner loads have answered.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OutdoorCircleFragment home = main.outdoorCircleFragment;
        waitFor(() -> home.fragments.size() > 0 && home.bannerAdapter != null);
        return main;
    }

    static void agreeToPrivacy() {
        // The latest dialog is taken to be the privacy dialog shown at launch.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ChannelFragment tab(OutdoorCircleFragment home, int position) {
        home.tlHomepage.getTabAt(position).select();
        ChannelFragment page = (ChannelFragment) home.fragments.get(position);
        // && binds tighter than ||: the wait ends on any rows, or on a visible status view whose
        // message is not empty.
        waitFor(() -> page.sports.size() > 0 || page.statusView.getVisibility() == View.VISIBLE
                && page.statusView.tvError.getText().length() > 0);
        return page;
    }

    /** Scrolls the list to its end, as a user does to load more. */
    static void scrollToEnd(ChannelFragment page) {
        // Idling first lets the list lay out, so the large scroll reaches its real end and
        // triggers loading more.
        shadowOf(Looper.getMainLooper()).idle();
        page.mRecyclerView.scrollBy(0, 100000);
    }

    /** A tap; the main looper then runs what it posted (ButterKnife's click debouncing). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static TextView footer(ChannelFragment page) {
        // The footer is taken to be the refresh layout's last child.
        return (TextView) page.refreshLayout.getChildAt(page.refreshLayout.getChildCount() - 1);
    }

    /**
     * Returns the first direct child holding a view with this id and text, or null if none.
     */
    static View child(ViewGroup group, int id, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            TextView label = view.findViewById(id);
            if (label != null && label.getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    /** A finger at the middle of the view: put down, lifted or taken away (cancelled). */
    static void touch(View view, int action) {
        long time = SystemClock.uptimeMillis();
        // Down and lift events share one timestamp at the view's centre; only the action differs.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitSeconds(int seconds) {
        // idleFor moves the looper's clock on and runs delayed tasks, such as the 3 s banner turn,
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** How many of the container's children the user sees. */
    static int shown(ViewGroup container) {
        // Only VISIBLE children count; INVISIBLE and GONE ones do not.
        int shown = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            shown += container.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }

    @Test
    public void homeShowsBannersAndTheHotListThatLoadsMoreAndOpensWhatIsTapped() {
        MainActivity main = openHome();
        agreeToPrivacy();
        OutdoorCircleFragment home = main.outdoorCircleFragment;

        // two banners, turning by themselves; a tap on the trail banner opens its detail
        assertEquals(2, home.lvpBanner.getAdapter().getCount());
        assertTrue(home.lvpBanner.getAutoScroll());
        // The banner is found by its title, not by its place in the pager.
        View banner = child(home.lvpBanner, R.id.tv_banner_title, "西湖环线徒步");
        banner.findViewById(R.id.banner_cover).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(SportsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", -1));

        // the hot tab first, then the channels
        assertEquals(6, home.tlHomepage.getTabCount());
        assertEquals("热门", home.tlHomepage.getTabAt(0).getText().toString());
        assertEquals("徒步", home.tlHomepage.getTabAt(1).getText().toString());

        // the hot list: the most liked first, 10 a page; the end loads the next page
        ChannelFragment hot = (ChannelFragment) home.fragments.get(0);
        waitFor(() -> hot.sports.size() == 10);
        // Most liked first: the first row is the trail named above.
        assertEquals("西湖环线徒步", hot.sports.get(0).getSportsName());
        scrollToEnd(hot);
        // 10 from the first page plus 9 from the second gives 19.
        waitFor(() -> hot.sports.size() == 19);
        assertEquals(19, hot.mRecyclerView.getAdapter().getItemCount());
        // an empty page ends loading: no further page is asked for
        scrollToEnd(hot);
        // The third page comes back empty: page becomes 3 and the footer says there is no more.
        waitFor(() -> hot.page == 3 && footer(hot).getText().toString().equals("No more data"));
        scrollToEnd(hot);
        shadowOf(Looper.getMainLooper()).idle();
        // A further scroll asks for nothing, so page and size stay at 3 and 19.
        assertEquals(3, hot.page);
        assertEquals(19, hot.sports.size());

        // an item tap opens its detail
        shadowOf(Looper.getMainLooper()).idle();
        View item = hot.mRecyclerView.getChildAt(0);
        item.performClick();
        detail = shadowOf(main).getNextStartedActivity();
        assertEquals(SportsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The expected id is taken from the row's adapter position, so it matches the tapped row
        // whatever the scroll.
        int position = hot.mRecyclerView.getChildAdapterPosition(item);
        assertEquals(hot.sports.get(position).getId(), detail.getIntExtra("id", -1));

        // the avatar opens the personal center, the search box the destinations on the map
        click(home.civAvatar);
        assertEquals(PersonalCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(home.searchLayout);
        assertEquals(DestinationMapModeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSingleBannerStaysStill() {
        // Removing banner 3 leaves one banner.
        server.store.remove("banners", 3);
        MainActivity main = openHome();
        assertEquals(1, main.outdoorCircleFragment.lvpBanner.getAdapter().getCount());
        assertFalse(main.outdoorCircleFragment.lvpBanner.getAutoScroll());
    }

    @Test
    public void theBannerTurnsOnAfterAFingerCatchesItAsItTurns() {
        MainActivity main = openHome();
        agreeToPrivacy();
        LoopViewPager banner = main.outdoorCircleFragment.lvpBanner;

        // every 3 s the banner turns; a finger lands as it turns, catches it and lifts: no tap, nothing opens
        waitSeconds(3);
        // After 3 s the banner has moved from item 0 to item 1.
        assertEquals(1, banner.getCurrentItem());
        touch(banner, MotionEvent.ACTION_DOWN);
        touch(banner, MotionEvent.ACTION_UP);
        // Down and up without moving counted as no tap: no activity started.
        assertNull(shadowOf(main).getNextStartedActivity());
        int caught = banner.getCurrentItem();
        // 3 s after the finger lifts, the banner turns again
        waitSeconds(3);
        // Compared with the item the finger left it on, not with a fixed index.
        assertNotEquals("the banner turns", caught, banner.getCurrentItem());

        // caught again, and the touch taken away from it (cancelled): it turns on all the same
        touch(banner, MotionEvent.ACTION_DOWN);
        touch(banner, MotionEvent.ACTION_CANCEL);
        caught = banner.getCurrentItem();
        waitSeconds(3);
        assertNotEquals("the banner turns", caught, banner.getCurrentItem());
    }

    @Test
    public void aRotatedHomeKeepsItsTwoTabs() {
        // The controller is kept so recreate can rebuild the activity from its saved state.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        agreeToPrivacy();
        settle();

        // rotated: the screen is built again from its saved state; one tab shows, not two on top of each other
        screen.recreate();
        settle();
        MainActivity main = screen.get();
        ViewGroup container = main.findViewById(R.id.fl_container);
        // The container holds exactly the two tab fragments, and only one is visible.
        assertEquals(2, container.getChildCount());
        assertEquals(1, shown(container));
        assertTrue(main.outdoorCircleFragment.isVisible());

        // the discovery tab shows discovery alone
        click(main.tvDiscovery);
        assertEquals(1, shown(container));
        assertTrue(main.discoveryFragment.isVisible());
        assertTrue(main.outdoorCircleFragment.isHidden());
    }

    @Test
    public void aFailedPageOfTheHotListIsAskedAgainAndARefreshDropsTheOldRowsAtOnce() {
        MainActivity main = openHome();
        agreeToPrivacy();
        ChannelFragment hot = (ChannelFragment) main.outdoorCircleFragment.fragments.get(0);
        waitFor(() -> hot.sports.size() == 10);

        // the second page fails: a toast says so, and the next pull asks for that page again
        Faults.failOnce(server, "api/1.0/content/hot", 10001, "服务繁忙");
        Lists.pullUp(hot.refreshLayout);
        waitFor(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        Lists.pullUp(hot.refreshLayout);
        settle();
        assertEquals(19, hot.sports.size());
        // The second pull asks for page 2 again: page is 2 and the rows reach 19, not 29.
        assertEquals(2, hot.page);

        // while a refresh is on its way, the list shows none of the old rows; a scroll then does no harm
        Faults.slowOnce(server, "api/1.0/content/hot", 2000);
        hot.refreshLayout.autoRefresh();
        // 100 ms is well inside the delay, so the refresh is still pending when the rows are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, hot.mRecyclerView.getChildCount());
        // A scroll on the emptied list must not load a stale next page: the refresh ends at page 1
        // with 10 rows.
        hot.mRecyclerView.scrollBy(0, 300);
        waitFor(() -> hot.sports.size() == 10);
        assertEquals(1, hot.page);
    }

    @Test
    public void channelTabsListTheirChannelAndAnEmptyChannelSaysSo() {
        MainActivity main = openHome();
        agreeToPrivacy();
        OutdoorCircleFragment home = main.outdoorCircleFragment;

        ChannelFragment hiking = tab(home, 1);
        // The hiking channel has 7 rows, each of that channel.
        waitFor(() -> hiking.sports.size() == 7);
        for (int i = 0; i < hiking.sports.size(); i++) {
            assertEquals("徒步", hiking.sports.get(i).getChannelName());
        }

        // Tab 5 is a channel with no content; it shows the empty message instead of rows.
        ChannelFragment skiing = tab(home, 5);
        assertEquals(View.VISIBLE, skiing.statusView.getVisibility());
        assertEquals("暂无数据", skiing.statusView.tvError.getText().toString());
        assertEquals(0, skiing.sports.size());
    }

    @Test
    public void connectionFailureShowsTheRetryViewAndRetryLoadsAgain() throws Exception {
        Retrofit real = ApiClient.retrofit;
        int closedPort;
        // Binding port 0 takes a free port; closing the socket leaves nothing listening there, so
        // connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // newBuilder keeps the real client and converters and changes only the base URL.
        Retrofit unreachable = real.newBuilder().baseUrl("http://127.0.0.1:" + closedPort + "/").build();
        MainActivity main;
        OutdoorCircleFragment home;
        // ApiClient.retrofit is a static field shared with later tests, so finally puts the real
        // one back even if a check fails.
        try {
            ApiClient.retrofit = unreachable;
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            agreeToPrivacy();
            home = main.outdoorCircleFragment;
            OutdoorCircleFragment failed = home;
            waitFor(() -> failed.statusView.getVisibility() == View.VISIBLE
                    && failed.statusView.tvError.getText().toString().equals("网络出错请重试"));
            // With the channel load failed, no tabs are built.
            assertEquals(0, home.tlHomepage.getTabCount());
        } finally {
            ApiClient.retrofit = real;
        }
        // Tapping the status view retries the load with the real Retrofit: six pages appear and
        // the status view hides.
        home.statusView.performClick();
        OutdoorCircleFragment retried = home;
        waitFor(() -> retried.fragments.size() == 6);
        assertEquals(View.GONE, home.statusView.getVisibility());
        ChannelFragment hot = (ChannelFragment) home.fragments.get(0);
        waitFor(() -> hot.sports.size() == 10);

        // a channel page that fails to refresh shows its own retry view
        try {
            ApiClient.retrofit = unreachable;
            // A refresh through the closed port empties the page and shows the page's own retry
            // view.
            hot.refreshLayout.autoRefresh();
            waitFor(() -> hot.statusView.getVisibility() == View.VISIBLE
                    && hot.statusView.tvError.getText().toString().equals("网络出错请重试"));
            assertEquals(0, hot.sports.size());
        } finally {
            ApiClient.retrofit = real;
        }
        // The page's retry view reloads its first 10 rows once the real Retrofit is back.
        hot.statusView.performClick();
        waitFor(() -> hot.sports.size() == 10);
        assertEquals(View.GONE, hot.statusView.getVisibility());
    }

    @Test
    public void privacyDialogShowsOnceAndItsLinksOpenTheAgreements() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.onBackPressed();
        // Back does not dismiss the dialog; only agreeing closes it.
        assertTrue(dialog.isShowing());

        TextView content = dialog.findViewById(R.id.tv_privacy_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Spans are sorted by start offset because getSpans gives no order; the first link is then
        // the user agreement, the second the privacy policy.
        java.util.Arrays.sort(links, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        links[0].onClick(content);
        Intent agreement = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertTrue(agreement.getStringExtra("url").endsWith("/agreement/index.html"));
        links[1].onClick(content);
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        assertTrue(privacy.getStringExtra("url").contains("/agreement/privacy.html"));

        agreeToPrivacy();
        assertFalse(dialog.isShowing());
        // Agreeing stores "policy" as true; the next launch reads it and adds no fragment tagged
        // "privacy".
        assertTrue(CommonUtils.getPreferenceHelper().preferences.getBoolean("policy", false));

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(again.outdoorCircleFragment.getChildFragmentManager().findFragmentByTag("privacy"));
    }

    @Test
    public void mapButtonAsksForLocationAndOpensTheSportScreenOnlyWhenGranted() {
        MainActivity main = openHome();
        agreeToPrivacy();
        View map = main.findViewById(R.id.iv_map);

        click(map);
        // With no location permission yet, the click opens the system's permission request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1001, request.requestCode);
        // Both denied: nothing starts. Both granted: the sport screen starts.
        main.onRequestPermissionsResult(1001, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(main).getNextStartedActivity());
        main.onRequestPermissionsResult(1001, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(SportBeginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Once the app holds both permissions, the click opens the sport screen with no request in
        // between.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        click(map);
        assertEquals(SportBeginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Robolectric tests drive the personal center as a user does: from the home screen's avatar,
 * against a test server whose store and sessions the tests change directly. Each test logs in or
 * not, opens the center through openFromHome, and then waits on the two fragments' loaded lists,
 * their status views, toasts and the activities the center starts. Every controller built goes
 * into opened, and closeScreens tears the controllers down after each test. The helpers click,
 * started and bold read state only after the main looper has run the work a click queued.
 */
package com.ralvalor.travel.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvalor.travel.AppTestCase;
import com.ralvalor.travel.Lists;
import com.ralvalor.travel.R;
import com.ralvalor.travel.SportTesting;
import com.ralvalor.travel.bean.UserInfo;
import com.ralvalor.travel.event.UserInfoChangedEvent;
import com.ralvalor.travel.ui.activity.account.LoginActivity;
import com.ralvalor.travel.ui.fragment.CollectFragment;
import com.ralvalor.travel.ui.fragment.SportRecordFragment;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Faults;

import java.util.ArrayList;
import java.util.List;

import app.picture.media.ObjectBoxStore;
import app.user.store.UserSession;

/** The personal center: the profile, the sport-record and collection tabs and where they lead. */
public class PersonalCenterActivityTest extends AppTestCase {

    /** The screens a test opened, closed after it so that none stays subscribed to the app's events. */
    final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // Pending main-thread work runs first, so answers still queued land on screens that are
        // still alive rather than on destroyed ones.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> screen : opened) {
            // Pause, stop and destroy follow the order the platform uses when a screen goes away.
            screen.pause().stop().destroy();
        }
    }

    static void click(View view) {
        // Idling after the click lets handlers it posted, such as fragment transactions and
        // activity starts, run before the caller asserts.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String started(android.app.Activity activity) {
        // The shadow hands out each started intent once, so a second call sees the next start or
        // null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Whether the tab label's name is drawn bold (the selected tab). */
    static boolean bold(TextView tab) {
        // Only the first character's spans are read, and the cast needs the label text set as a
        // Spanned. A label counts as selected when exactly one StyleSpan covers it and that span
        // is BOLD.
        StyleSpan[] spans = ((Spanned) tab.getText()).getSpans(0, 1, StyleSpan.class);
        return spans.length == 1 && spans[0].getStyle() == Typeface.BOLD;
    }

    /** The personal center reached as the user reaches it: the person icon of the home screen. */
    PersonalCenterActivity openFromHome() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(home);
        MainActivity main = home.get();
        // The center is opened from the intent this click produced, not built directly, so the
        // extras the home screen passes are part of the test.
        main.outdoorCircleFragment.civAvatar.performClick();
        Intent center = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), center.getComponent().getClassName());
        // setup takes the new screen through create, start, resume and visible before any
        // assertion.
        ActivityController<PersonalCenterActivity> personal = Robolectric.buildActivity(PersonalCenterActivity.class, center).setup();
        opened.add(personal);
        return personal.get();
    }

    static TextView text(View row, int id) {
        return row.findViewById(id);
    }

    @Test
    public void personIconOpensProfileWithRecordsAndCollectionsAndTheirScreens() throws Exception {
        logIn("13800000001");
        // the records' first answer lands after the reload that the profile starts
        Faults.slowOnce(server, "api/1.0/user/myTraceList", 1000);
        PersonalCenterActivity center = openFromHome();
        SportRecordFragment sports = center.sportRecordFragment;
        CollectFragment collects = center.collectFragment;
        // as the screen opens them: each tab holds its first page once
        settle();
        // Ids 12 down to 3 are this user's ten newest of twelve records, newest first: one page of
        // ten.
        assertArrayEquals(new int[] {12, 11, 10, 9, 8, 7, 6, 5, 4, 3},
                sports.records.stream().mapToInt(record -> record.getId()).toArray());
        // Ten distinct ids show that the delayed first answer did not add a second copy of the
        // page on top of the reload.
        assertEquals(10, collects.collects.stream().mapToInt(sport -> sport.getId()).distinct().count());

        // The expected count is read from the server's users row, so the label check follows
        // whatever star_cnt the seed holds.
        int stars = server.store.find("users", 1).getInt("star_cnt");
        assertEquals("个人中心", center.tvPageTitle.getText().toString());
        assertEquals("山野行者", center.tvUserNickname.getText().toString());
        assertEquals(View.VISIBLE, center.tvEditInfo.getVisibility());
        // The label counts all twelve records, though only ten are loaded.
        assertEquals("运动 12", center.tvSport.getText().toString());
        assertEquals("收藏 " + stars, center.tvCollect.getText().toString());
        assertTrue(bold(center.tvSport));
        assertFalse(bold(center.tvCollect));
        assertTrue(sports.isVisible());
        assertTrue(collects.isHidden());

        // the newest record first; the tab shows one page, a record leads to the record list
        SportTesting.layOut(sports.rcvList, 1080);
        View first = sports.rcvList.getChildAt(0);
        assertEquals("21.10 公里", text(first, R.id.tv_sport_distance).getText().toString());
        assertEquals("跑步", text(first, R.id.tv_sport_category).getText().toString());
        // 2h6m40s is 2*3600 + 6*60 + 40 = 7600 seconds.
        assertEquals("2h6m40s", text(first, R.id.tv_sport_cost_time).getText().toString());
        assertEquals(View.GONE, sports.statusView.getVisibility());
        click(first);
        assertEquals(SportRecordActivity.class.getName(), started(center));

        // the collection tab: the latest collected first, 10 a page, the end loads the rest
        click(center.tvCollect);
        assertTrue(collects.isVisible());
        assertTrue(sports.isHidden());
        assertTrue(bold(center.tvCollect));
        assertFalse(bold(center.tvSport));
        assertEquals("北高峰登山", collects.collects.get(0).getSportsName());
        // A scroll far past the end reaches the last item and asks for the next page: 10 + 2 = 12.
        collects.rcvList.scrollBy(0, 100000);
        waitFor(() -> collects.collects.size() == 12);
        assertEquals("西湖环线徒步", collects.collects.get(11).getSportsName());
        // an empty page ends loading: no further page is asked for
        collects.rcvList.scrollBy(0, 100000);
        // Page 3 is the request that came back empty.
        waitFor(() -> collects.page == 3);
        collects.rcvList.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        // After a further scroll, page and size are unchanged, so no fourth request was made.
        assertEquals(3, collects.page);
        assertEquals(12, collects.collects.size());
        SportTesting.layOut(collects.rcvList, 1080);
        View collected = collects.rcvList.getChildAt(0);
        assertEquals("杭州·西湖", text(collected, R.id.tv_sport_location).getText().toString());
        click(collected);
        Intent detail = shadowOf(center).getNextStartedActivity();
        assertEquals(SportsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // 18 is the id of the first item in the list, the latest collected.
        assertEquals(18, detail.getIntExtra("id", 0));

        // a changed user reloads both tabs from their first page
        server.store.insert("stars", new JSONObject().put("user_id", 1).put("content_id", 19));
        EventBus.getDefault().post(new UserInfoChangedEvent(true));
        waitFor(() -> collects.collects.size() == 10 && "湘湖露营".equals(collects.collects.get(0).getSportsName())
                && sports.records.size() == 10);

        // settings and profile editing
        click(center.findViewById(R.id.iv_settings));
        assertEquals(SettingsActivity.class.getName(), started(center));
        click(center.tvEditInfo);
        assertEquals(EditProfileActivity.class.getName(), started(center));
        click(center.civUserAvatar);
        assertEquals(EditProfileActivity.class.getName(), started(center));
    }

    @Test
    public void expiredSessionClearsTheUserAndLeadsToLoginAndLoggedOutTabsAskNothing() throws Exception {
        logIn("13800000001");
        // With the server's sessions cleared, the stored token is unknown and the center's
        // requests are refused as expired.
        server.store.sessions.clear();
        PersonalCenterActivity center = openFromHome();
        waitFor(() -> !UserSession.getInstance().isLoggedIn());

        // Logging out also empties the local UserInfo box.
        assertTrue(ObjectBoxStore.store.boxFor(UserInfo.class).getAll().isEmpty());
        assertEquals("未登录，点击登录", center.tvUserNickname.getText().toString());
        assertEquals(View.GONE, center.tvEditInfo.getVisibility());
        assertEquals("运动 0", center.tvSport.getText().toString());
        assertEquals("收藏 0", center.tvCollect.getText().toString());
        assertTrue(bold(center.tvSport));
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        click(center.tvUserNickname);
        assertEquals(LoginActivity.class.getName(), started(center));

        // logged out: both tabs empty at once, without a request (which would be refused)
        settle(); // the first center's other refused answer has landed and shown its message
        // Resetting the toasts means the null check below sees only toasts from the second center.
        ShadowToast.reset();
        PersonalCenterActivity again = openFromHome();
        click(again.tvCollect);
        // The real-time pause gives any background request time to answer before the looper runs;
        // a toast would then mean a request was sent.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("暂无数据", again.sportRecordFragment.statusView.tvError.getText().toString());
        assertEquals("暂无数据", again.collectFragment.statusView.tvError.getText().toString());
        assertTrue(again.collectFragment.collects.isEmpty());
        click(again.civUserAvatar);
        assertEquals(LoginActivity.class.getName(), started(again));
    }

    @Test
    public void emptyTabsShowTheirEmptyStateAndRetryLoadsTheRecordsMadeSince() throws Exception {
        // This user starts with no records and no collections, so both tabs show their empty
        // state.
        UserInfo me = logIn("13800000002");
        PersonalCenterActivity center = openFromHome();
        SportRecordFragment sports = center.sportRecordFragment;
        CollectFragment collects = center.collectFragment;
        waitFor(() -> "暂无数据".equals(collects.statusView.tvError.getText().toString())
                && "暂无数据".equals(sports.statusView.tvError.getText().toString()));
        settle();
        assertTrue(sports.records.isEmpty());

        long now = System.currentTimeMillis();
        // The stored run ends now and started 1800_000 ms, that is 30 minutes, earlier.
        SportTesting.storedRun(me, 0, now - 1800_000, now, 1);
        // Tapping the status view asks for the first page again, which now holds the new run.
        click(sports.statusView);
        waitFor(() -> sports.records.size() == 1);
        assertEquals(View.GONE, sports.statusView.getVisibility());
    }

    @Test
    public void aFailedPageOfCollectionsIsAskedAgain() throws Exception {
        logIn("13800000001");
        PersonalCenterActivity center = openFromHome();
        CollectFragment collects = center.collectFragment;
        click(center.tvCollect);
        waitFor(() -> collects.collects.size() == 10);
        settle();

        // the second page fails: a toast says so, and the next pull asks for that page again
        Faults.failOnce(server, "api/1.0/user/myStar", 10001, "服务繁忙");
        Lists.pullUp(collects.refreshLayout);
        waitFor(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // The second pull asks again for page 2, which appends items 11 and 12.
        Lists.pullUp(collects.refreshLayout);
        settle();
        assertEquals(12, collects.collects.size());
        assertEquals("西湖环线徒步", collects.collects.get(11).getSportsName());
    }

    @Test
    public void aRotatedCenterKeepsOneOfEachTab() {
        // No intent and no login: the screen must still build both tabs.
        ActivityController<PersonalCenterActivity> screen = Robolectric.buildActivity(PersonalCenterActivity.class).setup();
        opened.add(screen);

        // rotated: the screen is built again from its saved state; the sport tab shows, alone
        screen.recreate();
        PersonalCenterActivity center = screen.get();
        ViewGroup container = center.findViewById(R.id.fl_container);
        // Exactly two children means the restored fragments were reused instead of being added
        // again beside new ones.
        assertEquals(2, container.getChildCount());
        assertTrue(center.sportRecordFragment.isVisible());
        assertTrue(center.collectFragment.isHidden());

        // the collection tab shows the collections alone
        click(center.tvCollect);
        assertTrue(center.collectFragment.isVisible());
        assertTrue(center.sportRecordFragment.isHidden());
    }
}

package com.ralvalor.travel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ralvalor.travel.AppTestCase;
import com.ralvalor.travel.Lists;
import com.ralvalor.travel.bean.SportsBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.Faults;

/** The destinations list: channel tabs and city tabs filter it; it pages and opens details. */
public class DestinationActivityTest extends AppTestCase {

    static DestinationActivity open() {
        Intent intent = new Intent().setClass(org.robolectric.RuntimeEnvironment.getApplication(), DestinationActivity.class);
        DestinationActivity activity = Robolectric.buildActivity(DestinationActivity.class, intent).setup().get();
        waitFor(() -> activity.tlLocation.getChildCount() > 0 && activity.sportsList.size() > 0);
        return activity;
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View city(DestinationActivity activity, int position) {
        return ((ViewGroup) activity.tlLocation.getChildAt(0)).getChildAt(position);
    }

    @Test
    public void channelAndCityTabsChangeTheListThatPagesAndOpensDetails() {
        DestinationActivity activity = open();
        assertEquals(6, activity.tlCategory.getTabCount());
        assertEquals("全部", activity.tlCategory.getTabAt(0).getText().toString());
        assertEquals(6, ((ViewGroup) activity.tlLocation.getChildAt(0)).getChildCount());

        // every channel in the first city, Hangzhou: a page of 10, the end loads the 11th
        assertEquals(10, activity.sportsList.size());
        shadowOf(Looper.getMainLooper()).idle();
        activity.rcvList.scrollBy(0, 100000);
        waitFor(() -> activity.sportsList.size() == 11);
        for (SportsBean sport : activity.sportsList) {
            assertTrue(server.store.find("contents", sport.getId()).optInt("city_code") == 330100);
        }

        // the hiking tab: Hangzhou's hikes
        activity.tlCategory.getTabAt(1).select();
        waitFor(() -> activity.sportsList.size() == 4 && activity.page == 1);
        for (SportsBean sport : activity.sportsList) {
            assertEquals("徒步", sport.getChannelName());
        }

        // Ningbo: its one hike, the channel kept
        click(city(activity, 1));
        waitFor(() -> activity.sportsList.size() == 1);
        assertEquals("四明山徒步", activity.sportsList.get(0).getSportsName());

        shadowOf(Looper.getMainLooper()).idle();
        click(activity.rcvList.getChildAt(0));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SportsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(9, detail.getIntExtra("id", -1));

        // Lishui has nothing: the list says so
        click(city(activity, 5));
        waitFor(() -> activity.statusView.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", activity.statusView.tvError.getText().toString());
        assertEquals(0, activity.rcvList.getAdapter().getItemCount());

        // the title button swaps the list for the map
        click(activity.tvRight);
        assertEquals(DestinationMapModeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedPageIsAskedForAgainAndOfTwoQuickTabChangesOnlyTheLaterStands() {
        DestinationActivity activity = open();
        assertEquals(10, activity.sportsList.size());

        // the second page fails; pulling up again gets it
        Faults.failOnce(server, "api/1.0/content/list", 10001, "服务繁忙");
        Lists.pullUp(activity.refreshLayout);
        settle();
        assertEquals(10, activity.sportsList.size());
        Lists.pullUp(activity.refreshLayout);
        settle();
        assertEquals(11, activity.sportsList.size());

        // the hiking tab: while its answer is on the way, the list shows none of the rows it dropped
        Faults.slowOnce(server, "api/1.0/content/list", 1000);
        activity.tlCategory.getTabAt(1).select();
        waitFor(() -> server.inFlight.get() > 0);
        assertEquals(0, activity.rcvList.getChildCount());
        // Ningbo is picked before the hikes' answer lands, and answered after it: Ningbo's alone stand
        Faults.slowOnce(server, "api/1.0/content/list", 2000);
        click(city(activity, 1));
        settle();
        assertEquals(1, activity.sportsList.size());
        assertEquals("四明山徒步", activity.sportsList.get(0).getSportsName());
    }
}

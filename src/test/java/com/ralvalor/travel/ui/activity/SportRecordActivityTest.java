/*
 * Robolectric tests drive the sport record list against the test server: after logging in they
 * build SportRecordActivity, wait for its first page, then scroll or pull up to page and pick
 * categories from the popup under tvCategory. The helpers click, pick, header and allOfType all
 * idle the main looper or read the activity's fields directly, so every assertion sees the state
 * after queued UI work has run. Totals are checked per category: hiking's 60.55 km, 887 min, 6 d
 * and 7 x plus running's 48.60 km, 296 min, 5 d and 5 x add up to the full list's header.
 */
package com.ralvalor.travel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.ralvalor.travel.AppTestCase;
import com.ralvalor.travel.Lists;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.SportRecordBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Faults;

/** The sport record list: its totals, paging and the category filter. */
public class SportRecordActivityTest extends AppTestCase {

    @After
    public void idle() {
        // Runs whatever the test left posted on the main looper, so no queued callback runs into
        // the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        // performClick only starts work that may be posted to the main looper; idling runs it
        // before the caller asserts.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a category from the filter popup under the category label. */
    static void pick(SportRecordActivity records, int item) {
        click(records.tvCategory);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Asserting the popup shows after the label tap and is gone after the item tap catches a
        // pick that never closed the filter.
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(item));
        assertFalse(popup.isShowing());
    }

    static String header(SportRecordActivity records) {
        // All four totals in one string with units, so one assertEquals checks them together and a
        // failure shows which one differs.
        return records.tvMileage.getText() + " km " + records.tvTotalTime.getText() + " min "
                + records.tvTotalDay.getText() + " d " + records.tvTotalFrequency.getText() + " x";
    }

    static boolean allOfType(SportRecordActivity records, int type) {
        // An empty list returns true, so callers pair this with a size check.
        for (SportRecordBean record : records.records) {
            if (record.getType() != type) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void recordsFilteredByCategoryWithTheirTotalsAndPaged() {
        logIn("13800000001");
        SportRecordActivity records = Robolectric.buildActivity(SportRecordActivity.class).setup().get();
        assertEquals("全部运动", records.tvCategory.getText().toString());
        // The first page holds 10 of the user's 12 records.
        waitFor(() -> records.records.size() == 10);
        assertEquals("109.15 km 1183 min 11 d 12 x", header(records));

        // the end of the list loads the last two; the next, empty page ends loading
        records.recyclerView.scrollBy(0, 100000);
        // 10 from page one plus the remaining 2 from page two.
        waitFor(() -> records.records.size() == 12);
        records.recyclerView.scrollBy(0, 100000);
        // The next scroll asks for page three, which comes back empty.
        waitFor(() -> records.pageNumber == 3);
        records.recyclerView.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        // A further scroll after the empty page leaves both the page number and the list
        // unchanged, showing loading has stopped.
        assertEquals(3, records.pageNumber);
        assertEquals(12, records.records.size());

        // hiking only: its seven records and totals
        pick(records, R.id.tv_foot);
        assertEquals("徒步", records.tvCategory.getText().toString());
        assertEquals(1, records.category);
        waitFor(() -> records.records.size() == 7);
        assertTrue(allOfType(records, 1));
        assertEquals("60.55 km 887 min 6 d 7 x", header(records));

        // running only
        pick(records, R.id.tv_running);
        assertEquals("跑步", records.tvCategory.getText().toString());
        // Both conditions are waited on because running's 5 records replace hiking's 7 only once
        // its answer has arrived.
        waitFor(() -> records.records.size() == 5 && allOfType(records, 2));
        assertEquals("48.60 km 296 min 5 d 5 x", header(records));

        // and every sport again
        pick(records, R.id.tv_all);
        assertEquals("全部运动", records.tvCategory.getText().toString());
        waitFor(() -> records.records.size() == 10);
        assertEquals("109.15 km 1183 min 11 d 12 x", header(records));
    }

    @Test
    public void aFailedPageIsAskedForAgainAndOfTwoQuickCategoryChangesOnlyTheLaterStands() {
        logIn("13800000001");
        SportRecordActivity records = Robolectric.buildActivity(SportRecordActivity.class).setup().get();
        waitFor(() -> records.records.size() == 10);

        // the second page fails; pulling up again gets it
        Faults.failOnce(server, "api/1.0/user/tracerecord", 10001, "服务繁忙");
        records.recyclerView.scrollBy(0, 100000);
        waitFor(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // The failed page adds nothing to the list.
        assertEquals(10, records.records.size());
        // A pull-up asks for the same second page again, this time answered normally.
        Lists.pullUp(records.refreshLayout);
        settle();
        assertEquals(12, records.records.size());

        // hiking is picked; while its answer is on the way the list keeps its records
        Faults.slowOnce(server, "api/1.0/user/tracerecord", 1000);
        pick(records, R.id.tv_foot);
        // Waiting until the request is in flight makes the next assertion check the list while
        // hiking's answer is still pending.
        waitFor(() -> server.inFlight.get() > 0);
        assertEquals(12, records.records.size());
        // running is picked before hiking's answer lands, and answered after it: running's alone stand
        Faults.slowOnce(server, "api/1.0/user/tracerecord", 2000);
        pick(records, R.id.tv_running);
        settle();
        assertEquals(5, records.records.size());
        assertTrue(allOfType(records, 2));
        assertEquals("48.60 km 296 min 5 d 5 x", header(records));
    }
}

/*
 * Checks InSportActivity's top sheet, a TopSheetBehavior on nsvInSport over the map. The sheet is
 * collapsed at start and collapsed again after pause and resume, whether it was left expanded or
 * in the middle of a drag. ivExpandOrCollapsed shows ic_expand when the sheet is collapsed and
 * ic_collapsed when it is expanded. The sheet's position is read as nsvInSport's top compared with
 * collapsedOffset, which lies above expandedOffset, so dragging down moves the sheet toward
 * expanded. Touches go to the sheet's parent as MotionEvents.
 */
package com.ralvalor.travel.ui.activity.sport;

import static com.ralvalor.travel.SportTesting.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.ralvalor.travel.AppTestCase;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.TopSheetBehavior;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The in-sport map with its top sheet, which each return to the screen collapses. */
public class InSportActivityTest extends AppTestCase {

    @Test
    public void mapWithTopSheetCollapsedOnEveryReturn() {
        ActivityController<InSportActivity> controller = Robolectric.buildActivity(InSportActivity.class).setup();
        InSportActivity screen = controller.get();
        TopSheetBehavior sheet = screen.sheetBehavior;
        // Waits for layout, until the sheet sits at its collapsed offset with a height above zero.
        waitFor(() -> screen.nsvInSport.getTop() == sheet.collapsedOffset && screen.nsvInSport.getHeight() > 0);
        assertEquals(TopSheetBehavior.STATE_COLLAPSED, sheet.state);
        assertTrue(sheet.collapsedOffset < sheet.expandedOffset);

        sheet.setState(TopSheetBehavior.STATE_EXPANDED);
        waitFor(() -> sheet.state == TopSheetBehavior.STATE_EXPANDED);
        assertEquals(R.drawable.ic_collapsed, shadowOf(screen.ivExpandOrCollapsed.getDrawable()).getCreatedFromResId());
        // Pausing and resuming stands for leaving the screen and coming back to it.
        controller.pause().resume();
        waitFor(() -> sheet.state == TopSheetBehavior.STATE_COLLAPSED);
        assertEquals(R.drawable.ic_expand, shadowOf(screen.ivExpandOrCollapsed.getDrawable()).getCreatedFromResId());
        assertEquals(sheet.collapsedOffset, screen.nsvInSport.getTop());

        // the sheet is dragged down and back up (the finger starts within its visible strip), and
        // the screen is left with the finger still on it: on the return, it is collapsed again
        ViewGroup parent = (ViewGroup) screen.nsvInSport.getParent();
        float x = parent.getWidth() / 2f;
        // The finger goes down at y 5, and moves to 45 and then 75 drag the sheet down, so its
        // state becomes DRAGGING and its top sits below collapsedOffset.
        parent.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x, 45, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_MOVE, x, 75, 0));
        assertEquals(TopSheetBehavior.STATE_DRAGGING, sheet.state);
        assertTrue(screen.nsvInSport.getTop() > sheet.collapsedOffset);
        // Moving back to y 5 returns the top to collapsedOffset. No ACTION_UP is sent, so the drag
        // is still open when the screen pauses.
        parent.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_MOVE, x, 5, 0));
        assertEquals(sheet.collapsedOffset, screen.nsvInSport.getTop());
        controller.pause().resume();
        // Idling lets the collapse queued by the return run before the state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TopSheetBehavior.STATE_COLLAPSED, sheet.state);
        assertEquals(R.drawable.ic_expand, shadowOf(screen.ivExpandOrCollapsed.getDrawable()).getCreatedFromResId());

        // click comes from SportTesting, and pressing back finishes the screen.
        click(screen.findViewById(R.id.iv_back));
        assertTrue(screen.isFinishing());
    }
}

/*
 * Helpers that act on the app's lists as a user would, running the main looper between steps so
 * that scrolling and layout have happened before anything is read. item scrolls a RecyclerView to
 * a row and hands back the row's view, and text reads a TextView in it. pullUp brings a refresh
 * layout's content to its end, then sends a drag upward as touch events and runs what the release
 * queued.
 */
package com.ralvalor.travel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

/** What a user does with the app's lists: look at a row, pull a list up to load more. */
public final class Lists {
    private Lists() {
    }

    /** The view of the list's row at the position, scrolled into sight. */
    public static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Advancing the looper's clock by 100 ms lets the scroll's layout pass run before the
        // holder is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // The holder is null when no row is laid out at the position, e.g. one past the end; the
        // message gives the item count.
        if (holder == null) {
            throw new AssertionError("no row at " + position + " of " + list.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    public static String text(View item, int id) {
        // The id must name a TextView inside the row.
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** Scrolls the refresh layout's content to its end and pulls it further up, past the footer. */
    public static void pullUp(SmartRefreshLayout layout) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The content is brought to its end first, so the drag works on the refresh layout instead
        // of scrolling the content.
        scrollToEnd(layout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long time = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // The finger goes down 10 px above the layout's bottom edge, in its middle.
        float y = layout.getHeight() - 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 40 px each, 16 ms apart: with a height of 1280 the finger goes from 1270 up
        // to 870 by 160 ms, and the release at 200 ms is at that same point.
        for (int step = 1; step <= 10; step++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16, MotionEvent.ACTION_MOVE, x, y - step * 40, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, y - 400, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the whole view tree, so each NestedScrollView and RecyclerView inside is scrolled, not
     * just the first one found.
     */
    private static void scrollToEnd(View view) {
        if (view instanceof NestedScrollView) {
            NestedScrollView scroll = (NestedScrollView) view;
            // NestedScrollView clamps scrollTo to its range, so the child's full height reaches
            // the end.
            scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollToEnd(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

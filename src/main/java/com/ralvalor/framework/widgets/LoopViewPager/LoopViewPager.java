/*
 * Wraps the caller's adapter in a LoopPagerAdapter whose first and last base positions act as
 * boundary pages, so paging can run on past either end. Positions are mapped both ways:
 * setCurrentItem adds one, and getCurrentItem maps back through toRealPosition. An internal
 * listener is registered with the base pager at construction. It jumps silently off a boundary
 * page and forwards mapped events to the caller's listener. A Handler tick posted 3000 ms ahead
 * smooth-scrolls one page forward while autoScroll is set, and touches, window detach and
 * setAdapter cancel or repost it.
 */
package com.ralvalor.framework.widgets.LoopViewPager;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralvalor.framework.widgets.NestedViewPager;

import lib.view.widget.pager.adapter.LoopPagerAdapter;

public class LoopViewPager extends NestedViewPager {
    private final String TAG = getClass().getName();
    public LoopPagerAdapter loopAdapter;
    public OnPageChangeListener pageChangeListener;
    /**
     * Copied into each wrapper made by setAdapter and into the current one by setBoundaryCaching,
     * so it may be set before or after the adapter.
     */
    public boolean boundaryCaching = false;
    /**
     * Registered through super.setOnPageChangeListener, because this class's own setter only
     * stores the caller's listener.
     */
    public OnPageChangeListener internalPageListener;
    public Handler handler;
    public boolean autoScroll = false;
    /**
     * Each tick moves one mapped page forward and posts the next, so the chain runs until
     * autoScroll is cleared or the callback is removed.
     */
    public Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (autoScroll) {
                setCurrentItem(getCurrentItem() + 1, true);
                // 不断循环
                restartAutoScroll();
            }
        }
    };

    /**
     * Stores the boundary caching flag and hands it to the current adapter, if any.
     */
    public void setBoundaryCaching(boolean flag) {
        boundaryCaching = flag;
        if (loopAdapter != null) {
            loopAdapter.boundaryCaching = flag;
        }
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        internalPageListener = new OnPageChangeListenerImpl();
        super.setOnPageChangeListener(internalPageListener);
        // Handler() binds to the looper of the thread that builds the view.
        handler = new Handler();
    }

    public LoopViewPager(Context context) {
        super(context);
        internalPageListener = new OnPageChangeListenerImpl();
        super.setOnPageChangeListener(internalPageListener);
        handler = new Handler();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        loopAdapter = new LoopPagerAdapter(adapter);
        loopAdapter.boundaryCaching = boundaryCaching;
        super.setAdapter(loopAdapter);
        // Mapped index 0 becomes base index 1, so the first real page shows without animation
        // before the timer restarts.
        setCurrentItem(0, false);
        setAutoScroll(autoScroll);
        restartAutoScroll();
    }

    @Override
    public int getCurrentItem() {
        return loopAdapter != null ? loopAdapter.toRealPosition(super.getCurrentItem()) : 0;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (loopAdapter == null)
            return;
        // Skip the leading boundary page.
        item = item + 1;
        // An empty wrapped adapter leaves the pager where it is; otherwise, for example,
        // setCurrentItem(2, true) scrolls the base pager to index 3.
        if (loopAdapter.getRealCount() <= 0) {
            return;
        }
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Compares mapped positions and skips the move when already there.
        if (getCurrentItem() != item) {
            setCurrentItem(item, true);
        }
    }

    /**
     * Sets the ViewPager Listener, Move the Listener from the superView to LoopViewPager
     */
    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Called later by OnPageChangeListenerImpl with mapped positions rather than being set on
        // the base pager.
        pageChangeListener = listener;
    }

    private class OnPageChangeListenerImpl implements OnPageChangeListener {

        private float lastPosition = -1;
        /**
         * Starts at -1 so the very first zero offset cannot count as the second of two in a row.
         */
        private float lastOffset = -1;

        @Override
        public void onPageScrollStateChanged(int state) {
            if (loopAdapter != null) {
                int position = LoopViewPager.super.getCurrentItem();
                int realPosition = loopAdapter.toRealPosition(position);
                // When scrolling goes idle on base position 0 or getCount() - 1, the pager jumps
                // without animation to that page's mapped position. The caller still receives the
                // state change afterwards.
                if ((state == ViewPager.SCROLL_STATE_IDLE)
                        && (position == 0 || position == (loopAdapter.getCount() - 1))) {
                    setCurrentItem(realPosition, false);
                }
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int realPosition = position;

            if (loopAdapter != null) {
                realPosition = loopAdapter.toRealPosition(position);
                // 移动到第一个虚拟poisition时，瞬时移动到最后一个真实poisition
                if ((positionOffset == 0) && (lastOffset == 0)
                        && (position == 0 || position == (loopAdapter.getCount() - 1))) {
                    realPosition = loopAdapter.toRealPosition(position);
                    setCurrentItem(realPosition, false);
                }
            }
            // The jump above needs two zero-offset calls in a row, so a single zero-offset frame
            // does not trigger it.
            lastOffset = positionOffset;
            if (pageChangeListener != null) {
                // On the last real page the offset is not passed on: past halfway the caller is
                // told page 0, otherwise the last page, both with zero offset. For example, with 4
                // real pages, realPosition 3 and offset 0.7 report onPageScrolled(0, 0, 0).
                if (realPosition != (loopAdapter.getRealCount() - 1)) {
                    pageChangeListener.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
                } else {
                    if (positionOffset > .5) {
                        pageChangeListener.onPageScrolled(0, 0, 0);
                    } else {
                        pageChangeListener.onPageScrolled(realPosition, 0, 0);
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            int realPosition = loopAdapter.toRealPosition(position);

            // Repeats of the same mapped position are dropped, so a silent jump landing on an
            // already reported page stays invisible to the caller.
            if (lastPosition != realPosition) {
                lastPosition = realPosition;
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(realPosition);
                }
            }
        }
    }

    /**
     * 滚动时取消滚动处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The pending tick is dropped; the flag stays, so lifting the finger resumes it.
            handler.removeCallbacks(autoScrollRunnable);
        }
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            setAutoScroll(autoScroll);
            restartAutoScroll();
        }

        return super.onTouchEvent(ev);
    }

    /**
     * 设置自动滚动，防止手指按住时，自动滚动仍然在继续
     */
    public void setAutoScroll(boolean as) {
        autoScroll = as;
    }

    /**
     * 当前是否自动滚动
     */
    public boolean getAutoScroll() {
        return autoScroll;
    }

    @Override
    public PagerAdapter getAdapter() {
        // Callers get back the adapter they passed in, not the wrapper, and null before any
        // adapter is set.
        return loopAdapter != null ? loopAdapter.realAdapter : loopAdapter;
    }

    /**
     * 重新开始自动滚动
     */
    public void restartAutoScroll() {
        // Removing first keeps this method from stacking a second pending tick.
        handler.removeCallbacks(autoScrollRunnable);
        if (loopAdapter == null) {
            return;
        }
        if (loopAdapter.getCount() < 1) {
            // 无数据或任务数据不做处理
            return;
        }
        handler.postDelayed(autoScrollRunnable, 3000);
    }

    /**
     * A pager taken off the window stops its ticks, so they don't hold it; put back, it ticks again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoScrollRunnable);
        super.onDetachedFromWindow();
    }
}

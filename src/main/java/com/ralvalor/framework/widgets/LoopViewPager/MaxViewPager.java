/*
 * Wraps the caller's adapter in an InfinitePagerAdapter and starts at a base index a hundred times
 * the wrapped count. getCurrentItem is not overridden, so positions here are base positions and
 * each 3000 ms tick raises the raw index by one. Touches and window focus switch the autoScroll
 * flag. A tick that runs while the flag is false neither scrolls nor reposts, which ends the chain
 * until restartAutoScroll is called again.
 */
package com.ralvalor.framework.widgets.LoopViewPager;

import androidx.viewpager.widget.PagerAdapter;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ralvalor.framework.widgets.NestedViewPager;

import lib.view.widget.pager.adapter.InfinitePagerAdapter;

public class MaxViewPager extends NestedViewPager {
    private final String TAG = getClass().getName();
    public InfinitePagerAdapter infiniteAdapter;
    public OnPageChangeListener pageChangeListener;
    public Handler handler;
    public boolean autoScroll = false;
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

    public MaxViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();
    }

    public MaxViewPager(Context context) {
        super(context);
        handler = new Handler();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        infiniteAdapter = new InfinitePagerAdapter(adapter);
        super.setAdapter(infiniteAdapter);
        // For example, a wrapped adapter with 5 pages starts at base index 500; setting an adapter
        // always turns auto-scroll on.
        setCurrentItem(adapter.getCount() * 100, false);
        setAutoScroll(true);
        restartAutoScroll();
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Calls are ignored until an adapter with at least one real page is set.
        if (infiniteAdapter != null && infiniteAdapter.getRealCount() > 0) {
            super.setCurrentItem(item, smoothScroll);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        if (getCurrentItem() != item) {
            setCurrentItem(item, true);
        }
    }

    /**
     * Sets the ViewPager Listener, Move the Listener from the superView to MaxViewPager
     */
    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * 滚动时取消滚动处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Pressing clears the flag instead of removing the tick, so the pending tick still fires
        // but does nothing and does not repost.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            setAutoScroll(false);
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            setAutoScroll(true);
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
        return infiniteAdapter != null ? infiniteAdapter.realAdapter : infiniteAdapter;
    }

    /**
     * 重新开始自动滚动
     */
    public void restartAutoScroll() {
        // Only a missing adapter blocks the post here; the wrapped count is not checked.
        handler.removeCallbacks(autoScrollRunnable);
        if (infiniteAdapter == null) {
            return;
        }
        handler.postDelayed(autoScrollRunnable, 3000);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Losing focus only clears the flag, and the chain stops at its next tick.
        if (hasWindowFocus) {
            setAutoScroll(true);
            restartAutoScroll();
        } else {
            setAutoScroll(false);
        }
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
        // Pending ticks are removed before the base class detaches.
        handler.removeCallbacks(autoScrollRunnable);
        super.onDetachedFromWindow();
    }
}

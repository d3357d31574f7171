package com.ralvalor.travel.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;

/**
 * Behaviour of a sheet at the top of a CoordinatorLayout, which the user drags down to expand and
 * up to collapse. Collapsed, only its bottom app:behavior_peekHeight stays on screen. Set it on
 * the sheet with app:layout_behavior and get it with {@link #from(View)}.
 */
public class TopSheetBehavior extends CoordinatorLayout.Behavior<View> {

    public static final int STATE_DRAGGING = 1;

    public static final int STATE_SETTLING = 2;

    public static final int STATE_EXPANDED = 3;

    public static final int STATE_COLLAPSED = 4;

    /**
     * Peek height used when the layout gives none, in dp.
     */
    public static final int DEFAULT_PEEK_HEIGHT = 60;

    /**
     * Told when the sheet moves and when its state changes.
     */
    public abstract static class SheetCallback {
        public abstract void onStateChanged(View sheet, int newState);

        /**
         * @param slideOffset 0 when collapsed, 1 when expanded
         */
        public abstract void onSlide(View sheet, float slideOffset);
    }

    /**
     * One of the STATE_ constants; the sheet starts expanded.
     */
    public int state = STATE_EXPANDED;

    public int peekHeight;

    /**
     * Top of the sheet when expanded: where its parent laid it out.
     */
    public int expandedOffset;

    /**
     * Top of the sheet when collapsed (negative: the sheet is pushed up).
     */
    public int collapsedOffset;

    public SheetCallback callback;

    /**
     * The sheet; null until the parent first lays it out.
     */
    public WeakReference<View> viewRef;

    public ViewDragHelper viewDragHelper;

    /**
     * True while the current gesture started outside the sheet.
     */
    public boolean ignoreEvents;

    public TopSheetBehavior() {
        peekHeight = 0;
    }

    public TopSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, com.google.android.material.R.styleable.BottomSheetBehavior_Layout);
        int defaultPeek = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_PEEK_HEIGHT,
                context.getResources().getDisplayMetrics());
        peekHeight = a.getDimensionPixelSize(com.google.android.material.R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight, defaultPeek);
        a.recycle();
    }

    /**
     * The behaviour of a view laid out in a CoordinatorLayout with this behaviour.
     */
    public static TopSheetBehavior from(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof TopSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with TopSheetBehavior");
        }
        return (TopSheetBehavior) behavior;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // A layout pass while the sheet moves (its content changes often) keeps it where it is.
        int savedTop = child.getTop();
        boolean moving = viewRef != null && (state == STATE_DRAGGING || state == STATE_SETTLING);
        parent.onLayoutChild(child, layoutDirection);
        expandedOffset = child.getTop();
        collapsedOffset = expandedOffset - Math.max(0, child.getHeight() - peekHeight);
        if (state == STATE_COLLAPSED) {
            ViewCompat.offsetTopAndBottom(child, collapsedOffset - child.getTop());
        } else if (moving) {
            ViewCompat.offsetTopAndBottom(child, savedTop - child.getTop());
        }
        if (viewDragHelper == null) {
            viewDragHelper = ViewDragHelper.create(parent, dragCallback);
        }
        viewRef = new WeakReference<>(child);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        if (!child.isShown() || viewDragHelper == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            ignoreEvents = !parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY());
        }
        if (ignoreEvents) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                ignoreEvents = false;
            }
            return false;
        }
        return viewDragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        if (!child.isShown() || viewDragHelper == null || ignoreEvents) {
            return false;
        }
        viewDragHelper.processTouchEvent(event);
        return true;
    }

    /**
     * Moves the sheet to STATE_EXPANDED or STATE_COLLAPSED, sliding it when it is on screen.
     */
    public void setState(int newState) {
        if (newState == state) {
            return;
        }
        View child = viewRef != null ? viewRef.get() : null;
        if (child == null) {
            // Not laid out yet: the next layout puts it there.
            state = newState;
            return;
        }
        int top = newState == STATE_COLLAPSED ? collapsedOffset : expandedOffset;
        setStateInternal(STATE_SETTLING);
        if (viewDragHelper.smoothSlideViewTo(child, child.getLeft(), top)) {
            ViewCompat.postOnAnimation(child, new SettleRunnable(child, newState));
        } else {
            setStateInternal(newState);
        }
    }

    /**
     * Records the state and tells the callback.
     */
    public void setStateInternal(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        View sheet = viewRef != null ? viewRef.get() : null;
        if (sheet != null && callback != null) {
            callback.onStateChanged(sheet, newState);
        }
    }

    public void dispatchOnSlide(int top) {
        View sheet = viewRef != null ? viewRef.get() : null;
        if (sheet != null && callback != null) {
            int range = expandedOffset - collapsedOffset;
            float offset = range > 0 ? (float) (top - collapsedOffset) / range : 1f;
            callback.onSlide(sheet, offset);
        }
    }

    public final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return state != STATE_SETTLING && viewRef != null && viewRef.get() == child;
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                setStateInternal(STATE_DRAGGING);
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            dispatchOnSlide(top);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int targetState;
            if (yvel > 0) {
                // A fling down opens the sheet, a fling up closes it.
                targetState = STATE_EXPANDED;
            } else if (yvel < 0) {
                targetState = STATE_COLLAPSED;
            } else {
                int top = releasedChild.getTop();
                targetState = Math.abs(top - expandedOffset) < Math.abs(top - collapsedOffset)
                        ? STATE_EXPANDED : STATE_COLLAPSED;
            }
            int top = targetState == STATE_EXPANDED ? expandedOffset : collapsedOffset;
            if (viewDragHelper.settleCapturedViewAt(releasedChild.getLeft(), top)) {
                setStateInternal(STATE_SETTLING);
                ViewCompat.postOnAnimation(releasedChild, new SettleRunnable(releasedChild, targetState));
            } else {
                setStateInternal(targetState);
            }
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return Math.max(collapsedOffset, Math.min(top, expandedOffset));
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return expandedOffset - collapsedOffset;
        }
    };

    /**
     * Runs on each animation frame while the sheet slides, then records the target state.
     */
    public class SettleRunnable implements Runnable {

        public final View view;

        public final int targetState;

        public SettleRunnable(View view, int targetState) {
            this.view = view;
            this.targetState = targetState;
        }

        @Override
        public void run() {
            if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(view, this);
            } else {
                setStateInternal(targetState);
            }
        }
    }
}

// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry: only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A pull-to-refresh container around one content child. The header sits above the content and
 * shows while pulling down and refreshing; the footer sits below it and shows while pulling up
 * and loading more. A pull past the header (footer) height starts a refresh (load-more); so does
 * autoRefresh(), and, for a RecyclerView content, scrolling it to its end starts a load-more.
 * Load-more is off until a load-more listener is set or setEnableLoadMore(true) is called.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final String TEXT_PULL_DOWN = "Pull to refresh";
    private static final String TEXT_RELEASE_TO_REFRESH = "Release to refresh";
    private static final String TEXT_REFRESHING = "Refreshing…";
    private static final String TEXT_PULL_UP = "Pull up to load more";
    private static final String TEXT_RELEASE_TO_LOAD = "Release to load more";
    private static final String TEXT_LOADING = "Loading…";
    private static final String TEXT_NO_MORE_DATA = "No more data";

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private RecyclerView watchedList;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean noMoreData;
    private int state = STATE_NONE;
    private int drag = DRAG_NONE;
    private int dragOffset;
    private float downY;

    private final RecyclerView.OnScrollListener endListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && drag == DRAG_NONE && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // The AttributeSet reaches only the ViewGroup constructor. Unlike the library, this stub
        // reads none of its own srl attributes from XML, so switches such as refresh or load-more
        // must be set in code.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!manualLoadMore) {
            enableLoadMore = listener != null;
        }
        return this;
    }

    /**
     * Shows the header as refreshing and calls the refresh listener (posted, as after the
     * library's opening animation). False when refresh is off or a refresh or load-more runs.
     */
    public boolean autoRefresh() {
        if (state != STATE_NONE || !enableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    /**
     * Unlike the library, which plays a closing animation, this stub hides the header at the next
     * layout. A call while no refresh runs does nothing.
     */
    public RefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
            updateViews();
        }
        return this;
    }

    public RefreshLayout finishLoadMore() {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
            updateViews();
        }
        return this;
    }

    /**
     * Ends the load-more; no further load-more starts until the next refresh.
     */
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
        updateViews();
        return this;
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        noMoreData = false;
        updateViews();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == STATE_REFRESHING && refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    // no listener takes it: the refresh ends by itself
                    finishRefresh();
                }
            }
        });
    }

    private void startLoadMore() {
        if (state != STATE_NONE || !enableLoadMore || noMoreData) {
            return;
        }
        state = STATE_LOADING;
        updateViews();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == STATE_LOADING && loadMoreListener != null) {
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                } else {
                    finishLoadMore();
                }
            }
        });
    }

    // ---- children

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
        ensureHeaderAndFooter();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeaderAndFooter();
        if (content == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView() && child != footerView()) {
                    content = child;
                    break;
                }
            }
        }
        watchedList = findList(content);
        if (watchedList != null) {
            watchedList.addOnScrollListener(endListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (watchedList != null) {
            watchedList.removeOnScrollListener(endListener);
            watchedList = null;
        }
        super.onDetachedFromWindow();
    }

    private void ensureHeaderAndFooter() {
        Context context = getContext();
        if (header == null) {
            header = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(context, this) : null;
            if (header == null) {
                header = new ClassicsHeader(context);
            }
            addView(header.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null) {
            footer = sFooterCreator != null ? sFooterCreator.createRefreshFooter(context, this) : null;
            if (footer == null) {
                footer = new ClassicsFooter(context);
            }
            addView(footer.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        updateViews();
    }

    private View headerView() {
        return header == null ? null : header.getView();
    }

    private View footerView() {
        return footer == null ? null : footer.getView();
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Header and footer visibility and text for the current state and drag. */
    private void updateViews() {
        // Texts reach a header or footer only when its view is itself a TextView. In the library,
        // each header and footer updates its own texts through its state callbacks, so a custom
        // header that is not a TextView keeps whatever it shows here.
        View headerView = headerView();
        if (headerView != null) {
            boolean overHeader = drag == DRAG_DOWN && dragOffset >= headerView.getMeasuredHeight();
            headerView.setVisibility(state == STATE_REFRESHING || (drag == DRAG_DOWN && dragOffset > 0) ? VISIBLE : INVISIBLE);
            setText(headerView, state == STATE_REFRESHING ? TEXT_REFRESHING
                    : overHeader ? TEXT_RELEASE_TO_REFRESH : TEXT_PULL_DOWN);
        }
        View footerView = footerView();
        if (footerView != null) {
            boolean overFooter = drag == DRAG_UP && -dragOffset >= footerView.getMeasuredHeight();
            footerView.setVisibility(state == STATE_LOADING || (drag == DRAG_UP && dragOffset < 0) ? VISIBLE : INVISIBLE);
            setText(footerView, noMoreData ? TEXT_NO_MORE_DATA : state == STATE_LOADING ? TEXT_LOADING
                    : overFooter ? TEXT_RELEASE_TO_LOAD : TEXT_PULL_UP);
        }
        requestLayout();
        invalidate();
    }

    private static void setText(View view, String text) {
        if (view instanceof TextView && !text.contentEquals(((TextView) view).getText())) {
            ((TextView) view).setText(text);
        }
    }

    /** How far the content is moved down (header showing) or up (footer showing). */
    private int contentOffset() {
        if (drag != DRAG_NONE) {
            return dragOffset;
        }
        if (state == STATE_REFRESHING && headerView() != null) {
            return headerView().getMeasuredHeight();
        }
        if (state == STATE_LOADING && footerView() != null) {
            return -footerView().getMeasuredHeight();
        }
        return 0;
    }

    // ---- measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            boolean edge = child == headerView() || child == footerView();
            measureChildWithMargins(child, widthMeasureSpec, 0, edge ? unspecified : heightMeasureSpec, 0);
            if (child == content) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    /**
     * The content, header and footer are placed again at every layout from contentOffset(). There
     * is none of the library's spring-back animation: a release jumps the content straight to zero
     * or to the header or footer height.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        int offset = contentOffset();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin + offset;
            content.layout(childLeft, childTop, childLeft + content.getMeasuredWidth(), childTop + content.getMeasuredHeight());
        }
        View headerView = headerView();
        if (headerView != null) {
            headerView.layout(left, top + offset - headerView.getMeasuredHeight(), left + headerView.getMeasuredWidth(), top + offset);
        }
        View footerView = footerView();
        if (footerView != null) {
            footerView.layout(left, bottom + offset, left + footerView.getMeasuredWidth(), bottom + offset + footerView.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    // ---- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (drag == DRAG_NONE) {
                    startDrag(ev.getY() - downY);
                }
                break;
            default:
                break;
        }
        return drag != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drag == DRAG_NONE) {
                    startDrag(ev.getY() - downY);
                }
                if (drag == DRAG_DOWN) {
                    dragOffset = Math.max(0, (int) ((ev.getY() - downY) * DRAG_RATE));
                    updateViews();
                } else if (drag == DRAG_UP) {
                    dragOffset = Math.min(0, (int) ((ev.getY() - downY) * DRAG_RATE));
                    updateViews();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                int draggedWay = drag;
                int offset = dragOffset;
                drag = DRAG_NONE;
                dragOffset = 0;
                View headerView = headerView();
                View footerView = footerView();
                // A release below the header or footer height starts nothing, and the content
                // returns at once. The library instead animates this rebound.
                if (released && draggedWay == DRAG_DOWN && headerView != null && offset >= headerView.getMeasuredHeight()) {
                    startRefresh();
                } else if (released && draggedWay == DRAG_UP && footerView != null && -offset >= footerView.getMeasuredHeight()) {
                    startLoadMore();
                }
                updateViews();
                return true;
            default:
                return true;
        }
    }

    /** Starts a drag once the finger has moved past the touch slop in a direction that applies. */
    private void startDrag(float dy) {
        if (state != STATE_NONE || Math.abs(dy) <= touchSlop) {
            return;
        }
        if (dy > 0 && enableRefresh && !canScroll(content, -1)) {
            drag = DRAG_DOWN;
            downY += touchSlop;
        } else if (dy < 0 && enableLoadMore && !canScroll(content, 1)) {
            drag = DRAG_UP;
            downY -= touchSlop;
        }
        if (drag != DRAG_NONE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }
}

package com.ralvalor.travel.common.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The state a list screen shows in place of its list: loading (a turning icon), empty, or an
 * error. Tapping it while it shows empty or an error starts loading again through the
 * {@link OnLoadingListener}. Screens hide it (GONE) once data arrives.
 */
public class StatusView extends LinearLayout {

    /**
     * Called to load the data again.
     */
    public interface OnLoadingListener {
        /**
         * @param fromUser true when the user tapped the status view, false when the screen starts
         *                 the first load itself
         */
        void onRetry(boolean fromUser);
    }

    public ImageView ivStatus;

    public TextView tvError;

    public OnLoadingListener loadingListener;

    /**
     * Turns ivStatus while loading. Screens may set their own; cancelAnimator stops it.
     */
    public ObjectAnimator animator;

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);

        ivStatus = new ImageView(context);
        ivStatus.setImageResource(android.R.drawable.ic_popup_sync);
        int size = dp2px(64);
        addView(ivStatus, new LayoutParams(size, size));

        tvError = new TextView(context);
        tvError.setTextColor(Color.parseColor("#999999"));
        tvError.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvError.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp2px(12);
        addView(tvError, textParams);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while loading is ignored.
                if (animator != null && animator.isRunning()) {
                    return;
                }
                showLoading();
                if (loadingListener != null) {
                    loadingListener.onRetry(true);
                }
            }
        });
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        this.loadingListener = listener;
    }

    /**
     * Shows the loading state: the turning icon and no message.
     */
    public void showLoading() {
        setVisibility(VISIBLE);
        ivStatus.setVisibility(VISIBLE);
        ivStatus.setImageResource(android.R.drawable.ic_popup_sync);
        tvError.setText("");
        cancelAnimator();
        animator = ObjectAnimator.ofFloat(ivStatus, "rotation", 0, 360);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setDuration(800);
        animator.start();
    }

    /**
     * Shows a message with no icon, e.g. "暂无数据" for an empty list.
     */
    public void showError(String message) {
        cancelAnimator();
        setVisibility(VISIBLE);
        ivStatus.setVisibility(GONE);
        tvError.setVisibility(VISIBLE);
        tvError.setText(message);
    }

    /**
     * Shows the error layout, icon and message; the caller then sets the icon and the text.
     */
    public void showErrorView() {
        cancelAnimator();
        setVisibility(VISIBLE);
        ivStatus.setVisibility(VISIBLE);
        tvError.setVisibility(VISIBLE);
    }

    /**
     * Same as {@link #showErrorView()}.
     */
    public void showStatusLayout() {
        showErrorView();
    }

    /**
     * Stops the loading animation and turns the icon back upright.
     */
    public void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        ivStatus.setRotation(0);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimator();
    }

    public int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}

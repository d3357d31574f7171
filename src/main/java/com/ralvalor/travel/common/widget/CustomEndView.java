package com.ralvalor.travel.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.dialog.callback.SportEndObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * The round "finish" button of a paused sport. It must be held: while the finger stays down the
 * button grows and a ring fills in one second; a full ring ends the sport (see
 * {@link SportEndObserver}), letting go earlier cancels.
 */
public class CustomEndView extends FrameLayout {

    /**
     * Marks who ends the sport when the ring is full; SportEndObserver reads its activity.
     */
    public interface EndListener {
    }

    /**
     * Normal size of the button in dp.
     */
    public static final int NORMAL_SIZE = 82;

    /**
     * Size in dp while it is held.
     */
    public static final int PRESSED_SIZE = 100;

    public RingProgressView progressBar;

    public TextView tvEnd;

    public EndListener listener;

    /**
     * The running one-second hold, set by SportEndObserver.
     */
    public Disposable disposable;

    public CustomEndView(Context context) {
        this(context, null);
    }

    public CustomEndView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.parseColor("#FF5A5A"));

        tvEnd = new TextView(context);
        tvEnd.setBackground(background);
        tvEnd.setGravity(Gravity.CENTER);
        tvEnd.setTextColor(Color.WHITE);
        tvEnd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvEnd.setText("结束");
        addView(tvEnd, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        progressBar = new RingProgressView(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setListener(EndListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startHold();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancelHold();
                return true;
            default:
                return true;
        }
    }

    /**
     * Grows the button and fills the ring in ten steps of 100 ms.
     */
    public void startHold() {
        cancelHold();
        resizeEndView(PRESSED_SIZE, PRESSED_SIZE);
        progressBar.setProgress(0f);
        progressBar.setVisibility(VISIBLE);
        Observable.intervalRange(0, 10, 0, 100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SportEndObserver(this));
    }

    /**
     * Stops a hold that has not finished and puts the button back.
     */
    public void cancelHold() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            progressBar.setProgress(0f);
            progressBar.setVisibility(GONE);
            resizeEndView(NORMAL_SIZE, NORMAL_SIZE);
        }
    }

    /**
     * Sets the button's size in dp.
     */
    public void resizeEndView(int widthDp, int heightDp) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = dp2px(widthDp);
        params.height = dp2px(heightDp);
        setLayoutParams(params);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * A ring along the edge that fills clockwise from the top, 0 to 100.
     */
    public static class RingProgressView extends View {

        public float progress;

        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public final RectF bounds = new RectF();

        public RingProgressView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics()));
        }

        public void setProgress(float progress) {
            this.progress = Math.max(0f, Math.min(100f, progress));
            invalidate();
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float inset = paint.getStrokeWidth() / 2;
            bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
            canvas.drawArc(bounds, -90, progress * 360 / 100, false, paint);
        }
    }
}

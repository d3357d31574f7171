// Stand-in for SimpleRatingBar 1.5.x (com.willy.ratingbar), not served by any registry: only the members this app calls.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of five stars filled up to the rating (parts of a star for fractions). A tap on a star
 * sets the rating to that star's number.
 */
public class BaseRatingBar extends LinearLayout {
    private static final int NUM_STARS = 5;
    private static final int STAR_SIZE_DP = 24;
    private static final int STAR_PADDING_DP = 2;
    private static final int COLOR_FILLED = 0xFFFFC107;
    private static final int COLOR_EMPTY = 0xFFE0E0E0;

    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        // The attributes reach only LinearLayout, so star count, size, step size and drawables set
        // in XML are ignored here, unlike SimpleRatingBar, which reads them; this stub always
        // shows five drawn stars.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (STAR_SIZE_DP * density);
        int padding = (int) (STAR_PADDING_DP * density);
        for (int i = 0; i < NUM_STARS; i++) {
            final int number = i + 1;
            Star star = new Star(context);
            star.setPadding(padding, padding, padding, padding);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap gives only a whole-star rating, and dragging across the stars does
                    // nothing here, unlike SimpleRatingBar, which also rates by touch movement.
                    changeRating(number, true);
                }
            });
            addView(star, new LayoutParams(size + 2 * padding, size + 2 * padding));
        }
    }

    public void setRating(float rating) {
        changeRating(rating, false);
    }

    public float getRating() {
        return rating;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private void changeRating(float newRating, boolean fromUser) {
        newRating = Math.max(0f, Math.min(NUM_STARS, newRating));
        if (newRating == rating) {
            return;
        }
        rating = newRating;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    /** How much of the star at index is filled, 0 to 1. */
    private float fillOf(int index) {
        return Math.max(0f, Math.min(1f, rating - index));
    }

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    /** One five-pointed star, drawn with a path. */
    private final class Star extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        Star(Context context) {
            super(context);
            setClickable(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float left = getPaddingLeft();
            float top = getPaddingTop();
            float w = getWidth() - left - getPaddingRight();
            float h = getHeight() - top - getPaddingBottom();
            float cx = left + w / 2f;
            float cy = top + h / 2f;
            float outer = Math.min(w, h) / 2f;
            float inner = outer * 0.4f;
            path.reset();
            for (int i = 0; i < 10; i++) {
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float r = i % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            paint.setColor(COLOR_EMPTY);
            canvas.drawPath(path, paint);
            float fill = fillOf(indexOfChild(this));
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + w * fill, top + h);
                paint.setColor(COLOR_FILLED);
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }
    }
}

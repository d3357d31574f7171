package com.ralvalor.travel.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings or profile row: the title on the left, its value on the right and an arrow. From the
 * layout it reads android:title and android:text (the first value).
 */
public class CustomItemLayout extends LinearLayout {

    /**
     * Sorted by attribute id, as obtainStyledAttributes needs.
     */
    public static final int[] ATTRS = {android.R.attr.text, android.R.attr.title};

    public TextView tvTitle;

    public TextView tvContent;

    public CustomItemLayout(Context context) {
        this(context, null);
    }

    public CustomItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence content = a.getText(0);
        CharSequence title = a.getText(1);
        a.recycle();

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvTitle.setText(title);
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tvContent = new TextView(context);
        tvContent.setTextColor(Color.parseColor("#999999"));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvContent.setText(content);
        addView(tvContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView tvArrow = new TextView(context);
        tvArrow.setTextColor(Color.parseColor("#999999"));
        tvArrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvArrow.setText("›");
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        addView(tvArrow, arrowParams);
    }

    /**
     * The value shown on the right, e.g. "170 cm" or "已开启".
     */
    public void setContent(String content) {
        tvContent.setText(content);
    }
}

package com.ralvalor.travel.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalor.travel.R;

import app.ui.dialog.callback.VerificationCountdownObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * One input row: an optional label, the text field and, once a {@link CaptchaListener} is set, a
 * button that asks for an SMS code and then counts down 60 seconds before it can be used again.
 * From the layout it reads android:title (label), android:hint, android:inputType and
 * android:maxLength.
 */
public class CommonEditLayout extends LinearLayout {

    /**
     * Asked when the code button is tapped.
     */
    public interface CaptchaListener {
        /**
         * False stops the request, e.g. when the phone number is not valid yet.
         */
        boolean isCaptchaAllowed();

        /**
         * Sends the code request; the countdown has already started.
         */
        void onCaptchaRequested();
    }

    /**
     * Sorted by attribute id, as obtainStyledAttributes needs.
     */
    public static final int[] ATTRS = {android.R.attr.hint, android.R.attr.maxLength,
            android.R.attr.title, android.R.attr.inputType};

    public TextView tvTitle;

    public EditText etContent;

    public Button btVerificationCode;

    public CaptchaListener captchaListener;

    /**
     * The running countdown, set by VerificationCountdownObserver; null before the first request.
     */
    public Disposable countdown;

    public CommonEditLayout(Context context) {
        this(context, null);
    }

    public CommonEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence hint = a.getText(0);
        int maxLength = a.getInt(1, -1);
        CharSequence title = a.getText(2);
        int inputType = a.getInt(3, InputType.TYPE_CLASS_TEXT);
        a.recycle();

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.rightMargin = dp2px(12);
        addView(tvTitle, titleParams);

        etContent = new EditText(context);
        etContent.setBackground(null);
        etContent.setSingleLine(true);
        etContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        etContent.setHint(hint);
        etContent.setInputType(inputType);
        if (maxLength > 0) {
            etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        addView(etContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        btVerificationCode = new Button(context);
        btVerificationCode.setText(R.string.obtain_verification_code);
        btVerificationCode.setVisibility(GONE);
        btVerificationCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCaptcha();
            }
        });
        addView(btVerificationCode, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The text typed so far.
     */
    public String getContent() {
        return etContent.getText().toString();
    }

    /**
     * Shows the code button and sets who is asked when it is tapped.
     */
    public void setOnCaptchaClickListener(CaptchaListener listener) {
        this.captchaListener = listener;
        btVerificationCode.setVisibility(listener != null ? VISIBLE : GONE);
    }

    /**
     * Disables the button, starts the 60 s countdown on it and lets the listener send the request.
     */
    public void requestCaptcha() {
        if (captchaListener == null || !captchaListener.isCaptchaAllowed()) {
            return;
        }
        btVerificationCode.setEnabled(false);
        // Ticks 0..59 show "59 s" .. "0 s"; completion re-enables the button.
        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerificationCountdownObserver(this));
        captchaListener.onCaptchaRequested();
    }

    /**
     * Stops the countdown and makes the button usable again, e.g. after the request failed.
     */
    public void resetCountdown() {
        if (countdown != null && !countdown.isDisposed()) {
            countdown.dispose();
        }
        btVerificationCode.setEnabled(true);
        btVerificationCode.setText(R.string.obtain_verification_code);
    }

    /**
     * Same as {@link #resetCountdown()}.
     */
    public void reset() {
        resetCountdown();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countdown != null) {
            countdown.dispose();
        }
    }

    public int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}

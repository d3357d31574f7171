// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview, com.contrarywind), not served by any registry: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Year, month and day wheels (years 1900 to 2100) opening at PickerOptions.date or today;
 * confirm reports the chosen day, at the time of day of the starting date, to the time listener.
 */
public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private Calendar start;
    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    @Override
    protected View createContentView(Context context) {
        start = mPickerOptions.date != null ? (Calendar) mPickerOptions.date.clone() : Calendar.getInstance();
        // Platform NumberPicker wheels stand in for the library's own WheelView. Unlike the
        // library, no hour, minute or second wheel can be turned on: the picker always shows just
        // year, month and day.
        year = wheel(context, START_YEAR, END_YEAR,
                Math.max(START_YEAR, Math.min(END_YEAR, start.get(Calendar.YEAR))));
        month = wheel(context, 1, 12, start.get(Calendar.MONTH) + 1);
        day = wheel(context, 1, 31, start.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        year.setOnValueChangedListener(fitDays);
        month.setOnValueChangedListener(fitDays);
        fitDays();

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (NumberPicker picker : new NumberPicker[] {year, month, day}) {
            row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }

    private static NumberPicker wheel(Context context, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }

    /** Keeps the day wheel within the length of the chosen month. */
    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onConfirm(View button) {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar chosen = (Calendar) start.clone();
            chosen.set(Calendar.DAY_OF_MONTH, 1);
            chosen.set(Calendar.YEAR, year.getValue());
            chosen.set(Calendar.MONTH, month.getValue() - 1);
            chosen.set(Calendar.DAY_OF_MONTH, day.getValue());
            mPickerOptions.timeSelectListener.onTimeSelect(chosen.getTime(), button);
        }
    }
}

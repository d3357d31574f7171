// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview, com.contrarywind), not served by any registry: only the members this app calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * The settings a picker view is built from; the caller fills in the public fields.
 */
public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    private static final int BUTTON_COLOR = 0xFF057DFF;

    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    /** Index first selected in the options wheel. */
    public int option1;
    /** Date first shown by the time picker; today when null. */
    public Calendar date;
    public Context context;
    public int textColorConfirm = BUTTON_COLOR;
    public int textColorCancel = BUTTON_COLOR;

    public PickerOptions(int buildType) {
        // Both picker types share these fields; the view class decides what is shown.
    }
}

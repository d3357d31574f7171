// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview, com.contrarywind), not served by any registry: only the members this app calls.
package com.contrarywind.view;

import android.content.Context;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

/**
 * A wheel the app never shows: nothing is drawn.
 */
public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }

    public final void setAdapter(WheelAdapter adapter) {
    }
}

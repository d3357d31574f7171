// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview, com.contrarywind), not served by any registry: only the members this app calls.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

/**
 * The whole numbers from minValue to maxValue, both included.
 */
public class NumericWheelAdapter implements WheelAdapter<Integer> {

    /** Nothing reads the numbers back: no wheel is ever drawn. */
    public NumericWheelAdapter(int minValue, int maxValue) {
    }
}

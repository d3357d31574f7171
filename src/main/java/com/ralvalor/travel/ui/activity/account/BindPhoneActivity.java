/*
 * Shows the bind-phone layout and adds no behaviour beyond what BaseActivity supplies.
 */
package com.ralvalor.travel.ui.activity.account;

import android.os.Bundle;

import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.travel.R;

public class BindPhoneActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
    }
}

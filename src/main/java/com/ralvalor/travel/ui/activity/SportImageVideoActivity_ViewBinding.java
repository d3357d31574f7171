/*
 * Wires SportImageVideoActivity's tab layout and pager fields by looking up their ids in the
 * source view and casting them. It also routes back-button clicks to onBackClick through a
 * debouncing listener. The lookups fail if a required id is absent, and unbind leaves the fields
 * set.
 */
package com.ralvalor.travel.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralvalor.travel.R;

public class SportImageVideoActivity_ViewBinding implements Unbinder {

    public SportImageVideoActivity_ViewBinding(final SportImageVideoActivity target, View source) {

        target.tlChannel = Utils.castView(Utils.findRequiredView(source, R.id.tl_channel, "field 'tlChannel'"), R.id.tl_channel, "field 'tlChannel'", TabLayout.class);
        target.vpContainer = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'vpContainer'"), R.id.container, "field 'vpContainer'", ViewPager.class);
        // iv_back has no field; it is looked up only to attach the listener, which calls the
        // argument-less onBackClick.
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onBackClick();
            }
        });
    }

    public View backView;

    @Override
    public void unbind() {}
}

/*
 * Connects SystemPermissionSettingsActivity to its layout. The constructor looks up the location,
 * camera and storage rows and the back icon and attaches debouncing click listeners: every row
 * forwards to onItemClick and the back icon forwards to onBackClick. It also fills the activity's
 * two row fields and its title field. The four clickable views are kept here so unbind can detach
 * their listeners afterwards.
 */
package com.ralvalor.travel.ui.activity.sport;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.CustomItemLayout;

public class SystemPermissionSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Each findRequiredView throws with the quoted description when the id is missing under
     * source, and each castView throws when the view has another class. So the layout must contain
     * all five ids.
     */
    public SystemPermissionSettingsActivity_ViewBinding(SystemPermissionSettingsActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.cil_location, "field 'cilLocation' and method 'onItemClick'");
        target.cilLocation = Utils.castView(view, R.id.cil_location, "field 'cilLocation'", CustomItemLayout.class);
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onItemClick(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.cil_camera, "field 'cilCamera' and method 'onItemClick'");
        target.cilCamera = Utils.castView(view, R.id.cil_camera, "field 'cilCamera'", CustomItemLayout.class);
        cameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onItemClick(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.cil_storage, "field 'cilStorage' and method 'onItemClick'");
        // The cast result is discarded: this only checks that cil_storage is a CustomItemLayout,
        // since the activity has no field for it.
        Utils.castView(view, R.id.cil_storage, "field 'cilStorage'", CustomItemLayout.class);
        storageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onItemClick(source);
            }
        });
        // The title is only assigned, not clicked, so it is not stored for unbind.
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvTitle'"), R.id.tv_page_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onBackClick(source);
            }
        });
    }

    /**
     * Clears the four listeners and this binder's references. A second call would throw
     * NullPointerException. The activity's fields keep their views.
     */
    public void unbind() {
        locationView.setOnClickListener(null);
        locationView = null;
        cameraView.setOnClickListener(null);
        cameraView = null;
        storageView.setOnClickListener(null);
        storageView = null;
        backView.setOnClickListener(null);
        backView = null;
    }

    /**
     * Views with listeners attached, held solely for unbind and null once it has run.
     */
    public View locationView;
    public View cameraView;
    public View storageView;
    public View backView;
}

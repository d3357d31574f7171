/*
 * Wires the upload dialog's three buttons to its single onClick method, which tells them apart by
 * view id. Each lookup throws if its id is absent from source, and the found views are kept in the
 * fields.
 */
package com.ralvalor.travel.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvalor.travel.R;

public class UploadImageDialog_ViewBinding implements Unbinder {
    public View takePhotoView;
    public View selectAlbumView;
    public View cancelView;

    public UploadImageDialog_ViewBinding(final UploadImageDialog target, View source) {
        View view;
        // Each button gets its own debouncing listener, and each passes the clicked view on so
        // onClick can branch on its id.
        view = Utils.findRequiredView(source, R.id.tv_take_photo, "method 'onClick'");
        takePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_album, "method 'onClick'");
        selectAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Does nothing; the three listeners remain set on their views.
     */
    @Override
    public void unbind() {
    }
}

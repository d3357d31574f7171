/*
 * Bottom dialog offering three choices, take photo, pick from album or cancel, each reported
 * through the optional ImageSourceListener. onCreate sets the transparent background, the layout
 * and the height, then binds the click handler. Every click closes the dialog.
 */
package com.ralvalor.travel.ui.dialog;

import a.w.y;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvalor.travel.R;

import app.ui.dialog.callback.BottomDialog;

public class UploadImageDialog extends BottomDialog {
    public interface ImageSourceListener {
        void onTakePhotoSelected();

        void onAlbumSelected();

        void onCancelSelected();
    }

    /**
     * May stay null; clicks then only close the dialog.
     */
    public ImageSourceListener listener;

    public UploadImageDialog(Context context) {
        super(context);
    }

    @OnClick({R.id.tv_take_photo, R.id.tv_select_album, R.id.tv_cancel})
    public void onClick(View view) {
        if (listener != null) {
            if (view.getId() == R.id.tv_take_photo) {
                listener.onTakePhotoSelected();
            } else if (view.getId() == R.id.tv_select_album) {
                listener.onAlbumSelected();
            } else if (view.getId() == R.id.tv_cancel) {
                listener.onCancelSelected();
            }
        }
        // Runs for every click, whether or not a listener is set or the id matched one of the
        // three.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setContentView(R.layout.dialog_upload_image);
        height = y.dp2px(getContext(), 194f);

        // Binding must follow setContentView, because the bound views exist only once the layout
        // is on the window.
        ButterKnife.bind(this, getWindow().getDecorView());
    }
}

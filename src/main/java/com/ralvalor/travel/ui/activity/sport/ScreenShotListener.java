/*
 * Turns an AMap screenshot into one shareable image. When the map delivers the captured bitmap
 * through the two-argument callback, the code paints it onto a new bitmap sized to the activity's
 * container, at the map view's offset. It then layers the result panel's rendered pixels over it
 * at that panel's offset and opens a share dialog that holds the combined image.
 */
package com.ralvalor.travel.ui.activity.sport;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.ShareDialog;

import app.sport.listeners.ShareDialogCallback;

public class ScreenShotListener implements AMap.OnMapScreenShotListener {

    public final SportShareActivity activity;

    public ScreenShotListener(SportShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {

    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int i) {
        ViewGroup container = activity.findViewById(R.id.container);
        View[] views = {
                activity.findViewById(R.id.result_layout)};
        // draw the map screenshot and the result overlay into one bitmap
        Bitmap bmp = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawBitmap(bitmap, activity.mapView.getLeft(), activity.mapView.getTop(), null);

        for (int index = 0; index < views.length; index++) {
            View view = views[index];
            // getDrawingCache returns the view's rendered pixels only after the drawing cache is
            // enabled. getLeft and getTop are offsets within the view's own parent.
            view.setDrawingCacheEnabled(true);
            Bitmap bitmap1 = view.getDrawingCache();
            canvas.drawBitmap(bitmap1, view.getLeft(), view.getTop(), null);
        }

        ShareDialog shareDialog = new ShareDialog(activity);
        // The callback gets this listener, the dialog and the composite bitmap, so the share
        // action works on the image built above rather than on the raw map capture.
        shareDialog.callback = new ShareDialogCallback(this, shareDialog, bmp);
        shareDialog.show();
    }

}

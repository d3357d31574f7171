// Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptor: an icon given as a bitmap or as a drawable resource.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {

    private final int resourceId;
    private Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /**
     * Stand-in internal: the icon bitmap, decoding a resource icon with the given (map's) context
     * on first use. Returns null if the resource can't be turned into a bitmap.
     */
    public Bitmap getBitmap(Context context) {
        if (bitmap == null && resourceId != 0 && context != null) {
            try {
                Drawable drawable = context.getResources().getDrawable(resourceId, context.getTheme());
                if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else if (drawable != null) {
                    int w = Math.max(1, drawable.getIntrinsicWidth());
                    int h = Math.max(1, drawable.getIntrinsicHeight());
                    Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    drawable.setBounds(0, 0, w, h);
                    drawable.draw(new Canvas(b));
                    bitmap = b;
                }
            } catch (RuntimeException e) {
                return null;
            }
        }
        return bitmap;
    }
}

// Stand-in for AMap's com.amap.api.maps.CameraUpdate: a camera change made by CameraUpdateFactory.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Change {
        CameraPosition apply(CameraPosition current, int viewWidth, int viewHeight, float tileSize);
    }

    final Change change;
    /** True when the result depends on the view's size (bounds fitting). */
    final boolean needsViewSize;

    CameraUpdate(Change change, boolean needsViewSize) {
        this.change = change;
        this.needsViewSize = needsViewSize;
    }
}

/*
 * Handles taps on map markers of the detail page whose attached object is a ClickPointBean. Points
 * of type 1 show their content text in a plain dialog, and any other type opens the image viewer
 * on the point's pictures with the content as its title. Markers carrying any other object are
 * ignored.
 */
package app.travel.callback;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.ralvalor.travel.bean.ClickPointBean;
import com.ralvalor.travel.bean.information.Image;
import com.ralvalor.travel.ui.activity.BuDaoDetailActivity;

import app.ui.listeners.ImageViewerDialogFragment;

import java.util.ArrayList;

/**
 * 地图标记点击:显示文字内容或图片
 */
public final class MarkerClickListener implements AMap.OnMarkerClickListener {

    public final BuDaoDetailActivity activity;

    public MarkerClickListener(BuDaoDetailActivity buDaoDetailActivity) {
        this.activity = buDaoDetailActivity;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        if (marker.getObject() instanceof ClickPointBean) {
            ClickPointBean point = (ClickPointBean) marker.getObject();
            // Only the value 1 selects the text dialog, and every other type, including 0, goes to
            // the image branch.
            if (point.getType() == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(point.getContent());
                builder.show();
            } else {
                ArrayList<Image> images = new ArrayList<>();
                // A null image list is treated as empty, so the viewer opens with no pictures
                // instead of failing.
                if (point.getImageList() != null) {
                    for (String src : point.getImageList()) {
                        Image image = new Image();
                        image.setSrc(src);
                        images.add(image);
                    }
                }
                // The viewer arguments are built by hand under the keys "imageList", "position"
                // and "title", where position 0 opens the first picture.
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("imageList", images);
                bundle.putInt("position", 0);
                bundle.putString("title", point.getContent());
                ImageViewerDialogFragment viewer = new ImageViewerDialogFragment();
                viewer.setArguments(bundle);
                viewer.show(activity.getSupportFragmentManager(), "ZQImageViewer");
            }
        }
        // Returning false leaves the click unconsumed, so the map's default marker handling still
        // runs.
        return false;
    }
}

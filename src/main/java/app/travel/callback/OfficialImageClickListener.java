/*
 * Opens the image viewer for the tapped gallery item.
 */
package app.travel.callback;

import com.ralvalor.travel.bean.information.Image;
import com.ralvalor.travel.ui.activity.OfficialImageActivity;

import java.util.ArrayList;
import java.util.Objects;

import app.widget.ui.PageSelectListener;
import app.ui.listeners.ImageViewerDialogFragment;

public final class OfficialImageClickListener implements PageSelectListener {
    public final OfficialImageActivity activity;

    public OfficialImageClickListener(OfficialImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {

        //点击查看详情
        Objects.requireNonNull(activity);
        // The viewer gets a one-element list built from imageUrls at position, so it opens at
        // index 0 and shows only that image. position must be a valid index into imageUrls.
        ArrayList<Image> images = new ArrayList<>();
        Image image = new Image();
        image.setSrc(activity.imageUrls.get(position));
        images.add(image);
        ImageViewerDialogFragment.newInstance(images, 0).show(activity.getSupportFragmentManager(), "ZQImageViewer");
    }
}

/*
 * Opens a one-image viewer for the picture tapped in the official image block. It reads the URL at
 * position from the OfficialImageData held as the first entry of the fragment's items. It wraps
 * that URL in a single Image and shows ImageViewerDialogFragment from index 0.
 */
package app.ui.listeners;

import com.ralvalor.travel.bean.OfficialImageData;
import com.ralvalor.travel.bean.information.Image;
import com.ralvalor.travel.ui.fragment.SportImageListFragment;

import app.widget.ui.PageSelectListener;

import java.util.ArrayList;

public final class OfficialImagePreviewListener implements PageSelectListener {
    public final SportImageListFragment fragment;

    public OfficialImagePreviewListener(SportImageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        ArrayList<Image> images = new ArrayList<>();
        Image image = new Image();
        // Relies on items[0] being the OfficialImageData that SportImageCombiner places first, and
        // on position being an index into its image list.
        image.setSrc((String) ((OfficialImageData) fragment.items.get(0)).getImageList().get(position));
        images.add(image);
        ImageViewerDialogFragment imageViewer = ImageViewerDialogFragment.newInstance(images, 0);
        imageViewer.show(fragment.getChildFragmentManager(), "ZQImageViewer");
    }
}

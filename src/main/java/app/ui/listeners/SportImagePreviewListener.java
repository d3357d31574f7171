/*
 * Opens the image viewer on a tapped user image. It takes the item at position in the fragment's
 * items as a URL string, wraps it in one Image and shows ImageViewerDialogFragment from index 0.
 */
package app.ui.listeners;

import com.ralvalor.travel.bean.information.Image;
import com.ralvalor.travel.ui.fragment.SportImageListFragment;

import app.widget.ui.PageSelectListener;

import java.util.ArrayList;

public final class SportImagePreviewListener implements PageSelectListener {
    public final SportImageListFragment fragment;

    public SportImagePreviewListener(SportImageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        // position must point at a URL row. The official block and title row that
        // SportImageCombiner puts at the head of items are not Strings and would fail this cast.
        String src = (String) fragment.items.get(position);
        ArrayList<Image> images = new ArrayList<>();
        Image image = new Image();
        image.setSrc(src);
        images.add(image);
        ImageViewerDialogFragment imageViewer = ImageViewerDialogFragment.newInstance(images, 0);
        imageViewer.show(fragment.getChildFragmentManager(), "ZQImageViewer");
    }
}

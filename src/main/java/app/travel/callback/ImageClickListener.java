/*
 * Opens the full-screen image viewer for a comment's pictures on the sports detail page. The
 * chosen comment's image addresses are wrapped into Image objects, which only have their src set,
 * and handed to ImageViewerDialogFragment.
 */
package app.travel.callback;

import com.ralvalor.travel.bean.CommentBean;
import com.ralvalor.travel.bean.information.Image;
import com.ralvalor.travel.ui.activity.SportsDetailActivity;

import app.widget.ui.PageSelectListener;
import app.ui.listeners.ImageViewerDialogFragment;

import java.util.ArrayList;

/**
 * 评论区图片的点击事件(展示大图)
 */
public final class ImageClickListener implements PageSelectListener {
    public final SportsDetailActivity activity;

    public ImageClickListener(SportsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The index selects a comment in activity.commentList, whose images open starting at the first.
     * getImages must not return null.
     */
    @Override
    public final void onPageSelected(int position) {
        CommentBean comment = activity.commentList.get(position);
        // A fresh list is built on each click, so images from one comment never carry over to
        // another.
        ArrayList<Image> images = new ArrayList<>();
        for (String imageUrl : comment.getImages()) {
            Image image = new Image();
            image.setSrc(imageUrl);
            images.add(image);
        }
        // The viewer starts at index 0 and uses the tag "ZQImageViewer", the same tag the map
        // marker viewer uses.
        ImageViewerDialogFragment.newInstance(
                images, 0)
                .show(activity.getSupportFragmentManager(), "ZQImageViewer");
    }
}

/*
 * Routes a tap on an image to the image binder's action callback as an image click, passing the
 * holder's current adapter position.
 */
package app.ui.binding;

import android.view.View;

public final class ImageItemClickListener implements View.OnClickListener {

    public final ImageViewBinder binder;
    public final ImageViewBinder.ImageViewHolder holder;

    public ImageItemClickListener(ImageViewBinder binder, ImageViewBinder.ImageViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ImageViewBinder binder = this.binder;
        ImageViewBinder.ImageViewHolder holder = this.holder;

        // The callback is looked up on the binder at tap time, and no callback means no action;
        // the position is -1 if the holder is unbound.
        ImageViewBinder.ImageActionListener imageActionListener = binder.listener;
        if (imageActionListener != null)
            imageActionListener.onImageClick(holder.getAdapterPosition());
    }
}

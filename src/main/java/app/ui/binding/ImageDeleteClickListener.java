/*
 * Routes a tap on an image's delete button to the image binder's action callback, passing the
 * holder's current adapter position.
 */
package app.ui.binding;

import android.view.View;

public final class ImageDeleteClickListener implements View.OnClickListener {

    public final ImageViewBinder binder;
    public final ImageViewBinder.ImageViewHolder holder;

    public ImageDeleteClickListener(ImageViewBinder binder, ImageViewBinder.ImageViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ImageViewBinder binder = this.binder;
        ImageViewBinder.ImageViewHolder holder = this.holder;

        // The callback is read at click time, and with none set the tap does nothing. The position
        // is also read now, so it reflects any moves made since binding.
        ImageViewBinder.ImageActionListener imageActionListener = binder.listener;
        if (imageActionListener != null)
            imageActionListener.onImageDelete(holder.getAdapterPosition());
    }
}

/*
 * Shows image items in a multi-type list, each with a delete badge, and routes taps on the image
 * and on the badge to an ImageActionListener. Types 0 and 2 load the item's url or local path
 * through Fresco's image pipeline, and type 2 also hides the badge. Any other type shows the app's
 * default drawable with no badge. The click listeners created here read the listener back from
 * this binder when they are tapped.
 */
package app.ui.binding;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.ImageBean;

import java.io.File;

public class ImageViewBinder extends ItemViewBinder<ImageBean, ImageViewBinder.ImageViewHolder> {

    /**
     * Public and read by both click listener classes on each tap; when it is null, no click
     * handlers are attached at bind time.
     */
    public ImageActionListener listener;

    public ImageViewBinder(ImageActionListener imageActionListener) {
        this.listener = imageActionListener;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, ImageBean item) {

        // Types 0 and 2 carry a real image, and every other type is shown as a placeholder.
        if (item.getType() == 0 || item.getType() == 2) {
            String path;
            if (item.getImageUrl().startsWith("http")) {
                path = item.getImageUrl();
            } else {
                path = "file:" + File.separator + File.separator + item.getImageUrl();
            }

            // resize to 200x200 and load through a fresh pipeline controller
            ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(path));
            requestBuilder.setResizeOptions(new ResizeOptions(200, 200));
            ImageRequest request = requestBuilder.build();
            // Tap-to-retry lets the user reload an image that failed to load, and animated images
            // start playing on their own.
            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder().setImageRequest(request).setTapToRetryEnabled(true).setAutoPlayAnimations(true).build();
            holder.image.setController(draweeController);

            // Visibility is set on every bind because a recycled holder keeps its last state. The
            // badge is shown first and then hidden for type 2, so a type 2 image offers no delete
            // button.
            holder.deleteButton.setVisibility(View.VISIBLE);
            if (item.getType() == 2)
                holder.deleteButton.setVisibility(View.GONE);
        } else {
            holder.deleteButton.setVisibility(View.GONE);
            // Points the image view at the default drawable through a res-scheme URI whose path is
            // the resource id.
            Uri local = new Uri.Builder().scheme("res")
                    .path(String.valueOf(R.drawable.ic_dynamic_default))
                    .build();
            holder.image.setImageURI(local);
        }
        // With no listener, this bind sets no click handlers.
        if (listener != null) {
            holder.image.setOnClickListener(new ImageItemClickListener(this, holder));
            holder.deleteButton.setOnClickListener(new ImageDeleteClickListener(this, holder));
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ImageViewHolder(inflater.inflate(R.layout.item_image_layout, parent, false));
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public CustomImageView image;
        public ImageView deleteButton;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.dynamic_image);
            deleteButton = itemView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Both callbacks receive the holder's adapter position at tap time, which is
     * RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
     */
    public interface ImageActionListener {

        void onImageClick(int position);

        void onImageDelete(int position);
    }

}

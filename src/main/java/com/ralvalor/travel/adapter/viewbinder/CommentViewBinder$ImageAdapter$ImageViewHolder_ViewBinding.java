/*
 * Fills and clears the single image field of a comment-grid cell holder. ButterKnife.bind in
 * ImageViewHolder's constructor reaches this constructor through the holder's binary name plus
 * _ViewBinding. unbind clears the field once and throws on any later call.
 */
package com.ralvalor.travel.adapter.viewbinder;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;

public class CommentViewBinder$ImageAdapter$ImageViewHolder_ViewBinding implements Unbinder {
    private CommentViewBinder.ImageAdapter.ImageViewHolder target;

    public CommentViewBinder$ImageAdapter$ImageViewHolder_ViewBinding(CommentViewBinder.ImageAdapter.ImageViewHolder target,View view){
        this.target = target;

        // Throws if the cell layout lacks news_image or if that view is not a CustomImageView.
        target.newsImage= Utils.castView(Utils.findRequiredView(view,R.id.news_image,"field 'newsImage'"),R.id.news_image,"field 'newsImage'", CustomImageView.class);
    }

    @Override
    public void unbind() {
        CommentViewBinder.ImageAdapter.ImageViewHolder target = this.target;
        if (target == null) {
            // The target was already set to null by an earlier unbind.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.newsImage = null;
    }
}

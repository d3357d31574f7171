/*
 * Fills and clears the eight view fields of a comment row holder: avatar, user name, time, badge
 * image, rating bar, expandable text, nested image grid and image-count label. ButterKnife.bind in
 * CommentViewHolder's constructor reaches this constructor through the holder's binary name plus
 * _ViewBinding. unbind works once: it drops the target and nulls each field, and any later call
 * throws.
 */
package com.ralvalor.travel.adapter.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.willy.ratingbar.BaseRatingBar;
import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;

public class CommentViewBinder$CommentViewHolder_ViewBinding implements Unbinder {
    private CommentViewBinder.CommentViewHolder target;

    public CommentViewBinder$CommentViewHolder_ViewBinding(CommentViewBinder.CommentViewHolder target,View view){
        this.target = target;

        // Every view is required: findRequiredView throws when the id is absent from the row, and
        // castView throws when the view is not of the given class. The quoted field name appears
        // in the error.
        target.civAvatar= Utils.castView(Utils.findRequiredView(view,R.id.civ_avatar,"field 'civAvatar'"),R.id.civ_avatar,"field 'civAvatar'", CustomImageView.class);
        target.tvUserName=Utils.castView(Utils.findRequiredView(view,R.id.tv_user_name,"field 'tvUserName'"),R.id.tv_user_name,"field 'tvUserName'", TextView.class);
        target.tvTime=Utils.castView(Utils.findRequiredView(view,R.id.tv_time,"field 'tvTime'"),R.id.tv_time,"field 'tvTime'", TextView.class);
        target.ivWonderful=Utils.castView(Utils.findRequiredView(view,R.id.iv_wonderful,"field 'ivWonderful'"),R.id.iv_wonderful,"field 'ivWonderful'", ImageView.class);
        target.brbScore=Utils.castView(Utils.findRequiredView(view,R.id.rb_score,"field 'brbScore'"),R.id.rb_score,"field 'brbScore'", BaseRatingBar.class);
        // The ExpandableTextView is looked up under the tv_video_introduction id, not an id named
        // after the field.
        target.tvContent=Utils.castView(Utils.findRequiredView(view,R.id.tv_video_introduction,"field 'tvContent'"),R.id.tv_video_introduction,"field 'tvContent'", ExpandableTextView.class);
        // The nested grid RecyclerView is fetched here; CommentViewBinder later gives it a layout
        // manager, adapter, decoration and touch listener.
        target.mRecyclerView=Utils.castView(Utils.findRequiredView(view,R.id.recycler_view,"field 'mRecyclerView'"),R.id.recycler_view,"field 'mRecyclerView'", RecyclerView.class);
        target.tvImageCount=Utils.castView(Utils.findRequiredView(view,R.id.tv_image_count,"field 'tvImageCount'"),R.id.tv_image_count,"field 'tvImageCount'", TextView.class);
    }

    @Override
    public void unbind() {
        CommentViewBinder.CommentViewHolder target = this.target;
        if (target == null) {
            // Reached when unbind is called after the target has already been cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // touchListener is not one of the bound fields, so it is left as it was.
        target.civAvatar = null;
        target.tvUserName = null;
        target.tvTime = null;
        target.ivWonderful = null;
        target.brbScore = null;
        target.tvContent = null;
        target.mRecyclerView = null;
        target.tvImageCount = null;
    }
}

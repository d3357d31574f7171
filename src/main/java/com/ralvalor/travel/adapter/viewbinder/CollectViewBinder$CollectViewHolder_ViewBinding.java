/*
 * Fills and clears the cover, name and location fields of a collected-sport row holder.
 * ButterKnife.bind in the holder's constructor reaches this constructor through the holder's
 * binary name plus _ViewBinding. unbind nulls the fields and drops the target, so it works only
 * once.
 */
package com.ralvalor.travel.adapter.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;

public class CollectViewBinder$CollectViewHolder_ViewBinding implements Unbinder {
    private CollectViewBinder.CollectViewHolder target;

    public CollectViewBinder$CollectViewHolder_ViewBinding(CollectViewBinder.CollectViewHolder target,View view){
        this.target = target;

        // Each lookup throws if the id is absent from the row or the found view has a different
        // class. The quoted name labels the error.
        target.cover= Utils.castView(Utils.findRequiredView(view,R.id.civ_collect_cover,"field 'cover'"),R.id.civ_collect_cover,"field 'cover'", CustomImageView.class);
        target.tvName=Utils.castView(Utils.findRequiredView(view,R.id.tv_sport_name,"field 'tvName'"),R.id.tv_sport_name,"field 'tvName'", TextView.class);
        target.tvLocation=Utils.castView(Utils.findRequiredView(view,R.id.tv_sport_location,"field 'tvLocation'"),R.id.tv_sport_location,"field 'tvLocation'", TextView.class);
    }

    @Override
    public void unbind() {
        CollectViewBinder.CollectViewHolder target = this.target;
        if (target == null) {
            // A second call finds the target already nulled below and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cover = null;
        target.tvName = null;
        target.tvLocation = null;
    }
}

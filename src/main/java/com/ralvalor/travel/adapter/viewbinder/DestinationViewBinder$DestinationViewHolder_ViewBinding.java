/*
 * Fills and clears the view fields of a destination row holder. ButterKnife.bind in the holder's
 * constructor reaches this constructor through the holder's binary name plus _ViewBinding. unbind
 * clears the two kept fields and works only once.
 */
package com.ralvalor.travel.adapter.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;

public class DestinationViewBinder$DestinationViewHolder_ViewBinding implements Unbinder {
    private DestinationViewBinder.DestinationViewHolder target;

    public DestinationViewBinder$DestinationViewHolder_ViewBinding(DestinationViewBinder.DestinationViewHolder target,View view){
        this.target = target;

        // Each lookup throws when its id is missing from the row or the view has a different
        // class. The quoted field name labels the error.
        target.cover= Utils.castView(Utils.findRequiredView(view,R.id.civ_cover,"field 'cover'"),R.id.civ_cover,"field 'cover'", CustomImageView.class);
        target.tvTitle=Utils.castView(Utils.findRequiredView(view,R.id.tv_title,"field 'tvTitle'"),R.id.tv_title,"field 'tvTitle'", TextView.class);
        // looked up and checked, but not kept by the holder
        TextView tvTitlePinYin= Utils.castView(Utils.findRequiredView(view,R.id.tv_title_pinyin,"field 'tvTitlePinYin'"),R.id.tv_title_pinyin,"field 'tvTitlePinYin'", TextView.class);
    }

    @Override
    public void unbind() {
        DestinationViewBinder.DestinationViewHolder target = this.target;
        if (target == null) {
            // A second unbind finds the target nulled and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the two fields assigned in the constructor exist on the holder, so only they are
        // cleared.
        target.cover = null;
        target.tvTitle = null;
    }
}

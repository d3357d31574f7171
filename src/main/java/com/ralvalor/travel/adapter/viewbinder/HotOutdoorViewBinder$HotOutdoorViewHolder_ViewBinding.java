/*
 * Fills and clears the cover and title fields of a recommended outdoor banner row holder.
 * ButterKnife.bind in the holder's constructor reaches this constructor through the holder's
 * binary name plus _ViewBinding. unbind clears both fields once and throws on any later call.
 */
package com.ralvalor.travel.adapter.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;

public class HotOutdoorViewBinder$HotOutdoorViewHolder_ViewBinding implements Unbinder {
    private HotOutdoorViewBinder.HotOutdoorViewHolder target;

    public HotOutdoorViewBinder$HotOutdoorViewHolder_ViewBinding(HotOutdoorViewBinder.HotOutdoorViewHolder target,View view){
        this.target = target;

        // Each lookup throws if its id is absent from the row or the view is of another class.
        target.civCover= Utils.castView(Utils.findRequiredView(view,R.id.civ_recommend_cover,"field 'civCover'"),R.id.civ_recommend_cover,"field 'civCover'", CustomImageView.class);
        target.tvTitle=Utils.castView(Utils.findRequiredView(view,R.id.tv_recommend_title,"field 'tvTitle'"),R.id.tv_recommend_title,"field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        HotOutdoorViewBinder.HotOutdoorViewHolder target = this.target;
        if (target == null) {
            // The target was already cleared by an earlier unbind.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.civCover = null;
        target.tvTitle = null;
    }
}

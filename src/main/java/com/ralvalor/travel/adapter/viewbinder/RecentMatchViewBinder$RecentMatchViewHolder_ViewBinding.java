/*
 * Populates the cover image and the title and time text fields of
 * RecentMatchViewBinder.RecentMatchViewHolder by finding each child of the item view by id and
 * casting it. A missing id or a wrong view type makes findRequiredView or castView throw.
 */
package com.ralvalor.travel.adapter.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;

@SuppressWarnings("ALL")
public class RecentMatchViewBinder$RecentMatchViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public RecentMatchViewBinder$RecentMatchViewHolder_ViewBinding(RecentMatchViewBinder.RecentMatchViewHolder target,
                                                                   View source) {
        target.civCover = Utils.castView(Utils.findRequiredView(source, R.id.civ_match_cover, "field 'civCover'"), R.id.civ_match_cover, "field 'civCover'", CustomImageView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_match_title, "field 'tvTitle'"), R.id.tv_match_title, "field 'tvTitle'", TextView.class);
        target.tvMatchTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_match_time, "field 'tvMatchTime'"), R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    }

    /**
     * Nothing is cleared here, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
        // 无需解绑
    }

}

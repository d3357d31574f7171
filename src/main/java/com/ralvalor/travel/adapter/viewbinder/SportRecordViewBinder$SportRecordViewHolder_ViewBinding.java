/*
 * Populates the five view fields of SportRecordViewBinder.SportRecordViewHolder: the track image
 * and the distance, duration, start time and category texts. Each child of the item view is found
 * by id and cast to its declared type.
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
public class SportRecordViewBinder$SportRecordViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SportRecordViewBinder$SportRecordViewHolder_ViewBinding(SportRecordViewBinder.SportRecordViewHolder target,
                                                                   View source) {
        // An id missing from list_item_sport_record makes findRequiredView throw, and a view of
        // another class makes castView throw. The quoted field text appears only in those
        // messages.
        target.cover = Utils.castView(Utils.findRequiredView(source, R.id.civ_sport_track, "field 'cover'"), R.id.civ_sport_track, "field 'cover'", CustomImageView.class);
        target.tvSportDistance = Utils.castView(Utils.findRequiredView(source, R.id.tv_sport_distance, "field 'tvSportDistance'"), R.id.tv_sport_distance, "field 'tvSportDistance'", TextView.class);
        target.tvCostTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_sport_cost_time, "field 'tvCostTime'"), R.id.tv_sport_cost_time, "field 'tvCostTime'", TextView.class);
        target.tvStartTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'"), R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvSportCategory = Utils.castView(Utils.findRequiredView(source, R.id.tv_sport_category, "field 'tvSportCategory'"), R.id.tv_sport_category, "field 'tvSportCategory'", TextView.class);
    }

    @Override
    public void unbind() {
        // 无需解绑
    }

}

/*
 * Populates the cover image and the location, introduction and collect-count text fields of
 * SportViewBinder.SportViewHolder. Each child of the item view is found by id and cast to its
 * declared type.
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
public class SportViewBinder$SportViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SportViewBinder$SportViewHolder_ViewBinding(SportViewBinder.SportViewHolder target,
                                                       View source) {
        target.cover = Utils.castView(Utils.findRequiredView(source, R.id.civ_sport_cover, "field 'cover'"), R.id.civ_sport_cover, "field 'cover'", CustomImageView.class);
        target.tvLocation = Utils.castView(Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation'"), R.id.tv_location, "field 'tvLocation'", TextView.class);
        // tvIntroduce is read from R.id.tv_sport_introduction. findRequiredView throws if the
        // layout lacks that id, and castView throws if the view is not a TextView.
        target.tvIntroduce = Utils.castView(Utils.findRequiredView(source, R.id.tv_sport_introduction, "field 'tvIntroduce'"), R.id.tv_sport_introduction, "field 'tvIntroduce'", TextView.class);
        target.tvCollectCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_collect_count, "field 'tvCollectCount'"), R.id.tv_collect_count, "field 'tvCollectCount'", TextView.class);
    }

    @Override
    public void unbind() {
        // 无需解绑
    }

}

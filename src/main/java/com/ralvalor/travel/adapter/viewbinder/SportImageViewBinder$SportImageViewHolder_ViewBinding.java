/*
 * Populates the single cover field of SportImageViewBinder.SportImageViewHolder by finding
 * R.id.civ_cover in the item view and casting it to CustomImageView. It throws if that view is
 * absent or of another type.
 */
package com.ralvalor.travel.adapter.viewbinder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;

@SuppressWarnings("ALL")
public class SportImageViewBinder$SportImageViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SportImageViewBinder$SportImageViewHolder_ViewBinding(SportImageViewBinder.SportImageViewHolder target,
                                                                 View source) {
        target.civCover = Utils.castView(Utils.findRequiredView(source, R.id.civ_cover, "field 'civCover'"), R.id.civ_cover, "field 'civCover'", CustomImageView.class);
    }

    @Override
    public void unbind() {
        // 无需解绑
    }

}

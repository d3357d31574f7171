/*
 * Populates the cover image, title and publisher fields of SmallNewsViewBinder.NewsViewHolder by
 * finding each child of the item view by id and casting it to its declared type.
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
public class SmallNewsViewBinder$NewsViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SmallNewsViewBinder$NewsViewHolder_ViewBinding(SmallNewsViewBinder.NewsViewHolder target,
                                                          View source) {
        target.civCover = Utils.castView(Utils.findRequiredView(source, R.id.civ_news_cover, "field 'civCover'"), R.id.civ_news_cover, "field 'civCover'", CustomImageView.class);
        // The title is looked up under R.id.tv_match_title, the same id the recent-match binding
        // uses. The small-cover news layout must declare that id, or findRequiredView throws.
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_match_title, "field 'tvTitle'"), R.id.tv_match_title, "field 'tvTitle'", TextView.class);
        target.tvPublisher = Utils.castView(Utils.findRequiredView(source, R.id.tv_publisher, "field 'tvPublisher'"), R.id.tv_publisher, "field 'tvPublisher'", TextView.class);
    }

    @Override
    public void unbind() {
        // 无需解绑
    }

}

/*
 * Populates the two public view fields of OfficialImageViewBinder.OfficialImageViewHolder from the
 * holder's item view. Each child is looked up by resource id and cast to its declared type.
 */
package com.ralvalor.travel.adapter.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ralvalor.travel.R;

@SuppressWarnings("ALL")
public class OfficialImageViewBinder$OfficialImageViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public OfficialImageViewBinder$OfficialImageViewHolder_ViewBinding(OfficialImageViewBinder.OfficialImageViewHolder target,
                                                                       View source) {
        // findRequiredView throws when the id is absent from the inflated layout, and castView
        // throws on a wrong view type. The quoted field text only feeds those error messages.
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.tvOfficialCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_official_count, "field \'tvOfficialCount\'"), R.id.tv_official_count, "field \'tvOfficialCount\'", TextView.class);
    }

    @Override
    public void unbind() {
        // 无需解绑
    }

}

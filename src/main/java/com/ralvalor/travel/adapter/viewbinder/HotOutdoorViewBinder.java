/*
 * Shows an outdoor banner as a row with a cover image and a title. onCreateViewHolder inflates the
 * row and builds a HotOutdoorViewHolder, which binds its views through ButterKnife.
 * onBindViewHolder fills the views from an OutdoorBannerBean and makes only the cover image
 * clickable.
 */
package com.ralvalor.travel.adapter.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BannerClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.OutdoorBannerBean;

import me.drakeet.multitype.ItemViewBinder;

public class HotOutdoorViewBinder extends ItemViewBinder {
    // binds an outdoor banner to its view holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        // The holder must come from this binder and the item must be an OutdoorBannerBean, or the
        // casts throw.
        HotOutdoorViewHolder holder = (HotOutdoorViewHolder) viewHolder;
        OutdoorBannerBean outdoorBannerBean = (OutdoorBannerBean) item;
        holder.civCover.setImageURI(outdoorBannerBean.getCover());
        // The listener set below goes on the cover view, not on itemView, so taps on the title do
        // not reach it.
        holder.tvTitle.setText(outdoorBannerBean.getTitle());
        //banner click
        holder.civCover.setOnClickListener(new BannerClickListener(outdoorBannerBean));
    }

    // creates the view holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated without attaching; RecyclerView adds the row to the parent itself.
        return new HotOutdoorViewHolder(
                layoutInflater.inflate(R.layout.list_item_discovery_recommend, viewGroup, false)
        );
    }

    public static class HotOutdoorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_recommend_cover)
        public CustomImageView civCover;
        @BindView(R.id.tv_recommend_title)
        public TextView tvTitle;

        public HotOutdoorViewHolder(View itemView) {
            super(itemView);
            // Binds civCover and tvTitle by id; a missing or mistyped view throws at row creation.
            ButterKnife.bind(this, itemView);
        }
    }
}

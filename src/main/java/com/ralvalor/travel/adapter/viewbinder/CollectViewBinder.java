/*
 * Shows a collected sport as a list row with cover, name and location. onCreateViewHolder inflates
 * the row and builds a CollectViewHolder, which binds its views through ButterKnife.
 * onBindViewHolder fills them from a SportsBean and sets a row click handler that gets both the
 * holder and the bean.
 */
package com.ralvalor.travel.adapter.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CollectSportClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.SportsBean;

import me.drakeet.multitype.ItemViewBinder;

public class CollectViewBinder extends ItemViewBinder {
    // binds a collected sport to its view holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        // The holder must come from this binder's onCreateViewHolder and the item must be a
        // SportsBean, or the casts throw.
        CollectViewHolder holder = (CollectViewHolder) viewHolder;
        SportsBean sportsBean = (SportsBean) item;
        holder.cover.setImageURI(sportsBean.getCover());
        holder.tvLocation.setText(sportsBean.getLocation());
        holder.tvName.setText(sportsBean.getSportsName());

        // Each bind installs a fresh listener over the old one, so a recycled row carries the
        // current bean and holder.
        holder.itemView.setOnClickListener(new CollectSportClickListener(holder,sportsBean));
    }

    // creates the view holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated without attaching, since RecyclerView adds the row to the parent itself.
        return new CollectViewHolder(
                layoutInflater.inflate(R.layout.list_item_collect, viewGroup, false)
        );
    }

    public static class CollectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_collect_cover)
        public CustomImageView cover;
        @BindView(R.id.tv_sport_name)
        public TextView tvName;
        @BindView(R.id.tv_sport_location)
        public TextView tvLocation;
        public CollectViewHolder(View itemView) {
            super(itemView);
            // Binds the three annotated fields by id; a missing or wrong-typed view fails here
            // when the row is created.
            ButterKnife.bind(this, itemView);
        }
    }
}

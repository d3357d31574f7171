/*
 * Shows a sport as a destination row with a cover and a title. onCreateViewHolder inflates the row
 * and builds a DestinationViewHolder, which binds its views through ButterKnife. onBindViewHolder
 * fills the views from a SportsBean and sets a click handler built from the bean and the holder.
 */
package com.ralvalor.travel.adapter.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DestinationSportClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.SportsBean;

import me.drakeet.multitype.ItemViewBinder;

public class DestinationViewBinder extends ItemViewBinder {
    // binds a destination to its view holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        // The holder must come from this binder's onCreateViewHolder and the item must be a
        // SportsBean, or the casts throw.
        DestinationViewHolder holder = (DestinationViewHolder) viewHolder;
        SportsBean bean = (SportsBean) item;
        holder.cover.setImageURI(bean.getCover());
        holder.tvTitle.setText(bean.getSportsName());
        // A fresh listener replaces the old one on each bind, so recycled rows act on their
        // current bean.
        holder.itemView.setOnClickListener(new DestinationSportClickListener(bean,holder));
    }

    // creates the view holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated with attachToRoot false, since RecyclerView attaches the row itself.
        return new DestinationViewHolder(
                layoutInflater.inflate(R.layout.list_item_destination, viewGroup, false)
        );
    }

    public static class DestinationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_cover)
        public CustomImageView cover;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        public DestinationViewHolder(View itemView) {
            super(itemView);
            // Binds cover and tvTitle by id; failures throw at row creation.
            ButterKnife.bind(this, itemView);
        }
    }
}

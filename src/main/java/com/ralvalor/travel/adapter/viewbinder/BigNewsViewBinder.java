/*
 * Shows a news item as a row with a large cover. onCreateViewHolder inflates the row layout and
 * builds a NewsViewHolder, whose constructor binds its views through ButterKnife. onBindViewHolder
 * then fills those views from a NewsBean and attaches the click handler.
 */
package com.ralvalor.travel.adapter.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NewsItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.NewsBean;

import me.drakeet.multitype.ItemViewBinder;

public class BigNewsViewBinder extends ItemViewBinder {
    // binds a news item to its view holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        // Both casts throw ClassCastException unless the holder came from onCreateViewHolder here
        // and the item is a NewsBean.
        NewsViewHolder holder = (NewsViewHolder) viewHolder;
        NewsBean newsBean = (NewsBean) item;
        holder.civCover.setImageURI(newsBean.getCover());
        holder.tvTitle.setText(newsBean.getTitle());
        holder.tvPublisher.setText(newsBean.getPublisherName());
        // A new listener replaces the previous one on each bind, so a recycled row always acts on
        // the item it now shows.
        holder.itemView.setOnClickListener(new NewsItemClickListener(newsBean));
    }

    // creates the view holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so layout params resolve.
        return new NewsViewHolder(
                layoutInflater.inflate(R.layout.list_item_news_big_cover, viewGroup, false)
        );
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_news_cover)
        public CustomImageView civCover;
        @BindView(R.id.tv_news_title)
        public TextView tvTitle;
        @BindView(R.id.tv_publisher)
        public TextView tvPublisher;
        public NewsViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below by id; a missing or mistyped view throws here, at
            // row creation.
            ButterKnife.bind(this, itemView);
        }
    }
}

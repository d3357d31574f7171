/*
 * Shows a news item as a list row with a cover image and a title. onCreateViewHolder inflates the
 * row, and the holder's constructor fills its fields through ButterKnife. onBindViewHolder then
 * copies the item's cover and title into those fields and attaches a click listener built from the
 * holder and the item.
 */
package com.ralvalor.travel.adapter.viewbinder.match;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.NewsBean;

import app.match.listener.MatchNewsClickListener;

import me.drakeet.multitype.ItemViewBinder;

public class MatchNewsViewBinder extends ItemViewBinder<NewsBean, MatchNewsViewBinder.MatchNewsViewHolder> {

    @NonNull
    @Override
    public MatchNewsViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new MatchNewsViewHolder(inflater.inflate(R.layout.list_item_match_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchNewsViewHolder holder, @NonNull NewsBean item) {
        // Each bind replaces the previous listener, so a recycled row never keeps the click of the
        // item it showed before.
        holder.itemView.setOnClickListener(new MatchNewsClickListener(holder, item));
        holder.cover.setImageURI(item.getCover());
        holder.title.setText(item.getTitle());
    }

    public static class MatchNewsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_news_cover)
        public CustomImageView cover;
        @BindView(R.id.tv_news_title)
        public TextView title;

        public MatchNewsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

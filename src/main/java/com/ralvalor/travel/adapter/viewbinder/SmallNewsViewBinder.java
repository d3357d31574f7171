/*
 * Shows a NewsBean as a news row with a small cover: the cover image URI, the title, the publisher
 * name, and a row click handled by NewsDetailClickListener for that bean. ButterKnife binds the
 * holder's three views once per created holder. Each bind only overwrites their contents and the
 * click listener.
 */
package com.ralvalor.travel.adapter.viewbinder;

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

import app.ui.binding.NewsDetailClickListener;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 小图新闻项视图绑定
 */
public class SmallNewsViewBinder extends ItemViewBinder<NewsBean, SmallNewsViewBinder.NewsViewHolder>{



    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.list_item_news_small_cover, parent, false);
        return new NewsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, @NonNull NewsBean newsBean) {
        holder.civCover.setImageURI(newsBean.getCover());
        holder.tvTitle.setText(newsBean.getTitle());
        holder.tvPublisher.setText(newsBean.getPublisherName());
        // Set on every bind so a recycled row always opens the bean it currently shows.
        holder.itemView.setOnClickListener(new NewsDetailClickListener(newsBean));
    }


    public static class NewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_news_cover)
        public CustomImageView civCover;
        /**
         * Bound through the tv_match_title id, which list_item_news_small_cover must therefore
         * contain.
         */
        @BindView(R.id.tv_match_title)
        public TextView tvTitle;
        @BindView(R.id.tv_publisher)
        public TextView tvPublisher;

        public NewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


}

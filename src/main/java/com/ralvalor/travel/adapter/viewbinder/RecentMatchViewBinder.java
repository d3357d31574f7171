/*
 * Shows a MatchBean as a recent-match row: a cover image from a URI, the title, the leading part
 * of the start time, and a row click handled by MatchWebClickListener with that bean. ButterKnife
 * binds the holder's views once when it is created, and each bind only overwrites their contents.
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
import com.ralvalor.travel.bean.MatchBean;

import app.ui.binding.MatchWebClickListener;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 近期赛事视图绑定
 */
public class RecentMatchViewBinder extends ItemViewBinder<MatchBean, RecentMatchViewBinder.RecentMatchViewHolder> {

    @NonNull
    @Override
    public RecentMatchViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.list_item_recent_match, parent, false);
        return new RecentMatchViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull RecentMatchViewHolder holder, @NonNull MatchBean matchBean) {
        holder.civCover.setImageURI(matchBean.getCover());
        holder.tvTitle.setText(matchBean.getTitle());
        // Keeps the first ten characters of getStartTime. A shorter string throws
        // StringIndexOutOfBoundsException, and a null one throws NullPointerException.
        holder.tvMatchTime.setText(matchBean.getStartTime().substring(0,10));
        // A new listener on every bind, so a recycled row never opens the previous match.
        holder.itemView.setOnClickListener(new MatchWebClickListener(matchBean));
    }


    public static class RecentMatchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_match_cover)
        public CustomImageView civCover;
        @BindView(R.id.tv_match_title)
        public TextView tvTitle;
        @BindView(R.id.tv_match_time)
        public TextView tvMatchTime;
        public RecentMatchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


}

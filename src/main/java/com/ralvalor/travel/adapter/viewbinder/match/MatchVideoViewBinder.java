/*
 * Shows a match video as a list row with a cover image and title, and can draw rows in a compact
 * size. The listener and compactLayout are set once per binder, so every row it binds gets the
 * same layout. Each bind sets the cover and title and gives a click listener this binder and the
 * holder. Only in compact mode does it then resize the cover and the row.
 */
package com.ralvalor.travel.adapter.viewbinder.match;

import support.display.SizeUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.MatchVideoBean;

import app.widget.ui.PageSelectListener;
import app.match.listener.MatchVideoClickListener;

import me.drakeet.multitype.ItemViewBinder;

public class MatchVideoViewBinder extends ItemViewBinder<MatchVideoBean, MatchVideoViewBinder.MatchVideoViewHolder> {

    /**
     * Kept on the binder, which is handed to each row's click listener.
     */
    public PageSelectListener listener;

    /**
     * compact 表示紧凑的
     */
    public boolean compactLayout;

    public MatchVideoViewBinder(PageSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Passing false here gives the same result as the one-argument constructor, where
     * compactLayout keeps its default of false.
     */
    public MatchVideoViewBinder(PageSelectListener listener, boolean compactLayout) {
        this.listener = listener;
        this.compactLayout = compactLayout;
    }

    @NonNull
    @Override
    public MatchVideoViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new MatchVideoViewHolder(inflater.inflate(R.layout.list_item_match_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchVideoViewHolder holder, @NonNull MatchVideoBean item) {
        holder.cover.setImageURI(item.getCover());
        holder.tvTitle.setText(item.getTitle());
        holder.itemView.setOnClickListener(new MatchVideoClickListener(this, holder));

        if (compactLayout) {
            // The cast needs the cover's parent to be a ConstraintLayout; a different params type
            // throws ClassCastException.
            ConstraintLayout.LayoutParams coverLp = (ConstraintLayout.LayoutParams) holder.cover.getLayoutParams();
            coverLp.height = SizeUtils.dp(147);
            // In a ConstraintLayout, a width of 0 means match constraints, so the width follows
            // the cover's constraints while the height stays at 147 dp.
            coverLp.width = 0;
            holder.cover.setLayoutParams(coverLp);

            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    public static class MatchVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_video_cover)
        public CustomImageView cover;
        @BindView(R.id.tv_video_title)
        public TextView tvTitle;

        public MatchVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

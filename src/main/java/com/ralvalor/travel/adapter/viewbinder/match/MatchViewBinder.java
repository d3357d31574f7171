/*
 * Shows a match as a list row with a cover, title, location, start date and sign-up status. On
 * bind, the status is chosen by comparing the current time with the sign-up deadline. A click
 * listener built from the item is then attached.
 */
package com.ralvalor.travel.adapter.viewbinder.match;

import android.graphics.Color;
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

import app.match.listener.MatchUrlClickListener;

import me.drakeet.multitype.ItemViewBinder;

public class MatchViewBinder extends ItemViewBinder<MatchBean, MatchViewBinder.MatchViewHolder> {

    @NonNull
    @Override
    public MatchViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new MatchViewHolder(inflater.inflate(R.layout.list_item_match, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchViewHolder holder, @NonNull MatchBean item) {
        holder.civCover.setImageURI(item.getCover());
        holder.tvLocation.setText(item.getLocation());
        holder.tvMatchName.setText(item.getTitle());

        // Keeps the first ten characters of the start time. A string shorter than ten throws
        // StringIndexOutOfBoundsException, and a null one throws NullPointerException.
        holder.tvStartTime.setText(item.getStartTime().substring(0, 10));
        // The deadline is multiplied by 1000 so it can be compared in milliseconds, which means it
        // is read as seconds. For example, a deadline of 5000 becomes 5,000,000 ms, and once the
        // clock passes that value the row shows the closed state.
        if (System.currentTimeMillis() > item.getSignDeadLine()*1000) {
            // Both branches set the text, text color and background, so a recycled row never keeps
            // the look of the other state.
            holder.tvSignUpStatus.setText("报名结束");
            holder.tvSignUpStatus.setTextColor(Color.parseColor("#999999"));
            holder.tvSignUpStatus.setBackgroundColor(holder.itemView.getResources().getColor(R.color.white));
        } else {
            holder.tvSignUpStatus.setText("报名");
            holder.tvSignUpStatus.setBackgroundResource(R.drawable.match_sign_up_shape);
            holder.tvSignUpStatus.setTextColor(Color.parseColor("#333333"));
        }

        holder.itemView.setOnClickListener(new MatchUrlClickListener(item));
    }

    public static class MatchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_match_cover)
        public CustomImageView civCover;
        @BindView(R.id.tv_match_title)
        public TextView tvMatchName;
        @BindView(R.id.tv_match_location)
        public TextView tvLocation;
        @BindView(R.id.tv_start_time)
        public TextView tvStartTime;
        @BindView(R.id.tv_sign_up_status)
        public TextView tvSignUpStatus;

        public MatchViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

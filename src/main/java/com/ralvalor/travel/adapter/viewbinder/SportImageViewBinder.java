/*
 * Draws one image URL string per item into a cover view and attaches a SportImageClickListener
 * that receives both this binder and the holder. It serves as the inner grid binder of
 * OfficialImageViewBinder, which builds it with the no-argument constructor.
 */
package com.ralvalor.travel.adapter.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;

import app.widget.ui.PageSelectListener;
import app.ui.binding.SportImageClickListener;

import me.drakeet.multitype.ItemViewBinder;

public class SportImageViewBinder extends ItemViewBinder<String, SportImageViewBinder.SportImageViewHolder> {

    /**
     * Null when the no-argument constructor is used. The click listener gets this binder and can
     * read the field from it.
     */
    public PageSelectListener listener;

    public SportImageViewBinder(PageSelectListener listener) {
        this.listener = listener;
    }

    public SportImageViewBinder() {
    }

    @NonNull
    @Override
    public SportImageViewBinder.SportImageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.list_item_sport_image_layout, parent, false);
        return new SportImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SportImageViewHolder holder, @NonNull String data) {
        holder.civCover.setImageURI(data);
        // A new listener on each bind ties the click to the holder that currently shows this URL.
        holder.civCover.setOnClickListener(new SportImageClickListener(this,holder));

    }

    public static class SportImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_cover)
        public CustomImageView civCover;

        public SportImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


}

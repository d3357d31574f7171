/*
 * Binds OfficialImageData rows that show a count above a nested two-column grid of image URL
 * strings, each drawn by SportImageViewBinder. onCreateViewHolder inflates the row layout, and
 * ButterKnife fills the holder's fields. onBindViewHolder then rebuilds the inner adapter for the
 * row's image list on every bind. The grid decoration and the touch listener are added once per
 * holder and kept across recycling, while the count's click listener is replaced on each bind.
 */
package com.ralvalor.travel.adapter.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.OfficialImageData;

import app.core.framework.base.decoration.GridSpaceDecoration;
import app.widget.ui.PageSelectListener;
import app.ui.binding.OfficialImageClickListener;
import app.ui.binding.OfficialImageTouchListener;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 官方图片列表项视图绑定
 */
public class OfficialImageViewBinder extends ItemViewBinder<OfficialImageData, OfficialImageViewBinder.OfficialImageViewHolder> {

    /**
     * Set only through the constructor. The binder passes itself to OfficialImageTouchListener,
     * which can reach this field from there.
     */
    public PageSelectListener listener;

    public OfficialImageViewBinder(PageSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public OfficialImageViewBinder.OfficialImageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.list_item_official_image_layout, parent, false);
        return new OfficialImageViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull OfficialImageViewHolder holder, @NonNull OfficialImageData data) {
        holder.tvOfficialCount.setText(String.valueOf(data.getCount()));
        // A new adapter on each bind means a recycled holder never keeps the previous row's
        // images. String items map to a SportImageViewBinder built with no listener.
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(String.class,new SportImageViewBinder());
        adapter.setItems(data.getImageList());
        holder.mRecyclerView.setAdapter(adapter);
        holder.mRecyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(),2));
        int itemCount = holder.mRecyclerView.getItemDecorationCount();
        // Decorations survive recycling, so adding one on every bind would stack spacing; the
        // count check adds it only when the grid has none yet.
        if(itemCount==0){
            holder.mRecyclerView.addItemDecoration(new GridSpaceDecoration(holder.itemView.getContext(),8,2));
        }
        adapter.notifyDataSetChanged();

        // Replaced on each bind so a click always carries the data the holder currently shows.
        holder.tvOfficialCount.setOnClickListener(new OfficialImageClickListener(holder,data));
        // Added once per holder, so a recycled holder doesn't stack them.
        if (holder.touchListener == null) {
            holder.touchListener = new OfficialImageTouchListener(this,holder);
            holder.mRecyclerView.addOnItemTouchListener(holder.touchListener);
        }

    }

    public static class OfficialImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        public RecyclerView mRecyclerView;
        @BindView(R.id.tv_official_count)
        public TextView tvOfficialCount;
        public OfficialImageTouchListener touchListener;


        public OfficialImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


}

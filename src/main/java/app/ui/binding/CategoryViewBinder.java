/*
 * Binds plain strings into category rows of a multi-type list. Each row inflates a layout holding
 * one text view, shows the string in it, and gets a click listener that reports the row's position
 * through the callback held by this binder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;

import com.ralvalor.travel.R;

import app.widget.ui.PageSelectListener;

public class CategoryViewBinder extends ItemViewBinder<String, CategoryViewBinder.CategoryViewHolder> {

    /**
     * Shared by every row's click listener and read only when a tap happens; when it is null, taps
     * are ignored.
     */
    public PageSelectListener itemClickListener;

    public CategoryViewBinder(PageSelectListener pageSelectListener) {
        this.itemClickListener = pageSelectListener;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, String item) {

        holder.categoryText.setText(item);
        // A new listener is made on every bind, so a recycled holder drops the listener from its
        // previous item.
        holder.categoryText.setOnClickListener(new CategoryClickListener(this, holder));
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new CategoryViewHolder(inflater.inflate(R.layout.list_item_category_layout, parent,false));
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView categoryText;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so that binding only has to set text.
            categoryText = itemView.findViewById(R.id.tv_category);
        }
    }
}

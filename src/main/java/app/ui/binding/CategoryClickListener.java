/*
 * Forwards a tap on a category label to the binder's page-select callback, reporting the adapter
 * position of the row's holder.
 */
package app.ui.binding;

import android.view.View;

import app.widget.ui.PageSelectListener;

public final class CategoryClickListener implements View.OnClickListener {

    public final CategoryViewBinder binder;
    public final CategoryViewBinder.CategoryViewHolder holder;

    public CategoryClickListener(CategoryViewBinder binder, CategoryViewBinder.CategoryViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        CategoryViewBinder binder = this.binder;
        CategoryViewBinder.CategoryViewHolder holder = this.holder;

        // The callback is read from the binder on each click rather than captured at bind time.
        // Reassigning the binder's public field therefore redirects clicks from rows that are
        // already bound, and a null field makes the tap do nothing.
        PageSelectListener pageSelectListener = binder.itemClickListener;
        if (pageSelectListener != null)
            pageSelectListener.onPageSelected(holder.getAdapterPosition());
    }
}

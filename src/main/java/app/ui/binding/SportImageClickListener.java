/*
 * Forwards a tap on a sport image to the sport image binder's page-select callback, reporting the
 * holder's adapter position at the moment of the tap.
 */
package app.ui.binding;

import android.view.View;

import app.widget.ui.PageSelectListener;
import com.ralvalor.travel.adapter.viewbinder.SportImageViewBinder;

public final class SportImageClickListener implements View.OnClickListener {

    public final SportImageViewBinder binder;
    public final SportImageViewBinder.SportImageViewHolder holder;

    public SportImageClickListener(SportImageViewBinder binder, SportImageViewBinder.SportImageViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        SportImageViewBinder binder = this.binder;
        SportImageViewBinder.SportImageViewHolder holder = this.holder;

        // The callback is fetched from the binder on each click, so changes to the binder's field
        // take effect for rows already bound; a null callback makes the tap a no-op.
        PageSelectListener pageSelectListener = binder.listener;
        if (pageSelectListener != null)
            pageSelectListener.onPageSelected(holder.getAdapterPosition());
    }
}

/*
 * Reports a finished touch gesture in a list to the official image binder's page-select callback,
 * using the position of the holder this listener was constructed with.
 */
package app.ui.binding;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvalor.travel.adapter.viewbinder.OfficialImageViewBinder;

import app.widget.ui.PageSelectListener;

public class OfficialImageTouchListener extends RecyclerView.SimpleOnItemTouchListener {

    public final OfficialImageViewBinder binder;
    public final OfficialImageViewBinder.OfficialImageViewHolder holder;

    public OfficialImageTouchListener(OfficialImageViewBinder binder, OfficialImageViewBinder.OfficialImageViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // Only the finger lift fires the callback, once per gesture. The position reported is the
        // constructed holder's, wherever the touch fell, and it is -1 when that holder is unbound.
        if (e.getAction() == MotionEvent.ACTION_UP) {
            PageSelectListener pageSelectListener = binder.listener;
            if (pageSelectListener!=null)
            pageSelectListener.onPageSelected(holder.getAdapterPosition());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Returning true claims every gesture for this listener, so views inside the list get no
        // touches.
        return true;
    }
}

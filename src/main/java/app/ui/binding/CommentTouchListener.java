/*
 * Reports a finished touch gesture in a list to the comment binder's page-select callback, using
 * the position of the holder this listener was built with.
 */
package app.ui.binding;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvalor.travel.adapter.viewbinder.CommentViewBinder;

import app.widget.ui.PageSelectListener;

public class CommentTouchListener extends RecyclerView.SimpleOnItemTouchListener {

    public final CommentViewBinder binder;
    public final CommentViewBinder.CommentViewHolder holder;

    public CommentTouchListener(CommentViewBinder binder, CommentViewBinder.CommentViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // Only the finger lift fires the callback, so each gesture gives one call. The position is
        // that of the constructed holder, wherever in the list the touch landed; it is
        // RecyclerView.NO_POSITION (-1) if that holder is unbound.
        if (e.getAction() == MotionEvent.ACTION_UP) {
            PageSelectListener pageSelectListener = binder.listener;
            if (pageSelectListener!=null)
                pageSelectListener.onPageSelected(holder.getAdapterPosition());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Claiming every gesture routes all of it to onTouchEvent, so views inside the list don't
        // receive those touches.
        return true;
    }
}

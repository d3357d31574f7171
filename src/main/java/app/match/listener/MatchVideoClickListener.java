/*
 * Forwards a tap on a video row to the binder's listener as a page selection, using the row's
 * position. When the binder has no listener set, the tap does nothing.
 */
package app.match.listener;

import android.view.View;

import com.ralvalor.travel.adapter.viewbinder.match.MatchVideoViewBinder;

/**
 * 精彩赛事 - 赛事视频点击事件监听器
 */
public final class MatchVideoClickListener implements View.OnClickListener {
    public final MatchVideoViewBinder videoBinder;
    public final MatchVideoViewBinder.MatchVideoViewHolder viewHolder;

    public MatchVideoClickListener(MatchVideoViewBinder videoBinder, MatchVideoViewBinder.MatchVideoViewHolder viewHolder) {
        this.videoBinder = videoBinder;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {

        if (videoBinder.listener != null) {

            // The layout position is read at click time, so it reflects where the row sits now
            // rather than where it was when the listener was made.
            videoBinder.listener.onPageSelected(viewHolder.getLayoutPosition());
        }
    }

}

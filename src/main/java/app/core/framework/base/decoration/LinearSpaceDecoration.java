package app.core.framework.base.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the items of a horizontal or vertical list. Sizes are given in dp.
 */
public class LinearSpaceDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap between two items, in px.
     */
    public final int space;

    /**
     * Space before the first and after the last item along the list, in px.
     */
    public final int edge;

    /**
     * True also puts the edge space on both sides across the list (above and below the items of
     * a horizontal list, left and right of a vertical one).
     */
    public final boolean crossEdge;

    public LinearSpaceDecoration(Context context, int spaceDp, int edgeDp, boolean crossEdge) {
        this.space = GridSpaceDecoration.dp2px(context, spaceDp);
        this.edge = GridSpaceDecoration.dp2px(context, edgeDp);
        this.crossEdge = crossEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        int before = position == 0 ? edge : space;
        int after = position == count - 1 ? edge : 0;
        int cross = crossEdge ? edge : 0;
        boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
        if (horizontal) {
            outRect.set(before, cross, after, cross);
        } else {
            outRect.set(cross, before, cross, after);
        }
    }
}

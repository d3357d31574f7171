package app.core.framework.base.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even gaps between the cells of a staggered grid. Sizes are given in dp.
 */
public class StaggeredSpaceDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap between two columns, in px.
     */
    public final int horizontalSpace;

    /**
     * Gap between two items of a column, in px.
     */
    public final int verticalSpace;

    /**
     * Column count; must match the layout manager's.
     */
    public final int spanCount;

    /**
     * True also puts the gaps outside the outer columns and above the first items.
     */
    public final boolean includeEdge;

    public StaggeredSpaceDecoration(Context context, int horizontalSpaceDp, int verticalSpaceDp, int spanCount, boolean includeEdge) {
        this.horizontalSpace = GridSpaceDecoration.dp2px(context, horizontalSpaceDp);
        this.verticalSpace = GridSpaceDecoration.dp2px(context, verticalSpaceDp);
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // A staggered item's column is only known from its layout params.
        int column = position % spanCount;
        int spanSize = 1;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            if (lp.isFullSpan()) {
                column = 0;
                spanSize = spanCount;
            } else if (lp.getSpanIndex() >= 0) {
                column = lp.getSpanIndex();
            }
        }
        int endColumn = column + spanSize;
        boolean firstRow = position < spanCount;
        if (includeEdge) {
            outRect.left = horizontalSpace - column * horizontalSpace / spanCount;
            outRect.right = endColumn * horizontalSpace / spanCount;
            outRect.top = firstRow ? verticalSpace : 0;
            outRect.bottom = verticalSpace;
        } else {
            outRect.left = column * horizontalSpace / spanCount;
            outRect.right = horizontalSpace - endColumn * horizontalSpace / spanCount;
            outRect.top = firstRow ? 0 : verticalSpace;
            outRect.bottom = 0;
        }
    }
}

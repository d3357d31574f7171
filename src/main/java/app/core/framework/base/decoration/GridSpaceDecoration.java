package app.core.framework.base.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid list. Sizes are given in dp.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap between two columns, in px.
     */
    public final int horizontalSpace;

    /**
     * Gap between two rows, in px.
     */
    public final int verticalSpace;

    /**
     * Column count; must match the layout manager's.
     */
    public final int spanCount;

    /**
     * True also puts the gaps outside the outer columns and above the first and below the last
     * row.
     */
    public final boolean includeEdge;

    /**
     * The same gap between columns and rows, none at the edges.
     */
    public GridSpaceDecoration(Context context, int spaceDp, int spanCount) {
        this(context, spaceDp, spaceDp, spanCount, false);
    }

    public GridSpaceDecoration(Context context, int horizontalSpaceDp, int verticalSpaceDp, int spanCount, boolean includeEdge) {
        this.horizontalSpace = dp2px(context, horizontalSpaceDp);
        this.verticalSpace = dp2px(context, verticalSpaceDp);
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        int spanSize = 1;
        int row = position / spanCount;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager && view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            // Items that span several columns (e.g. titles) take their place from the layout.
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            if (lp.getSpanIndex() >= 0) {
                column = lp.getSpanIndex();
                spanSize = lp.getSpanSize();
            }
            row = ((GridLayoutManager) manager).getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
        }
        int endColumn = column + spanSize;
        if (includeEdge) {
            outRect.left = horizontalSpace - column * horizontalSpace / spanCount;
            outRect.right = endColumn * horizontalSpace / spanCount;
            outRect.top = row == 0 ? verticalSpace : 0;
            outRect.bottom = verticalSpace;
        } else {
            outRect.left = column * horizontalSpace / spanCount;
            outRect.right = horizontalSpace - endColumn * horizontalSpace / spanCount;
            outRect.top = row > 0 ? verticalSpace : 0;
            outRect.bottom = 0;
        }
    }

    public static int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}

package lib.view.widget.pager.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Wraps an adapter with one extra page at each end: position 0 shows the last real page and
 * position getCount() - 1 the first, so a pager can jump from a boundary page to its real page
 * and appear to loop. Position p (1..realCount) is real page p - 1.
 */
public class LoopPagerAdapter extends WrapperPagerAdapter {

    /**
     * True keeps the objects of the boundary pages when they are destroyed, so the jump to the
     * real page and back reuses them instead of building them again.
     */
    public boolean boundaryCaching = false;

    /**
     * Boundary objects kept while boundaryCaching is on, by real position.
     */
    public final SparseArray<Object> boundaryItems = new SparseArray<>();

    public LoopPagerAdapter(PagerAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getCount() {
        int realCount = getRealCount();
        return realCount > 0 ? realCount + 2 : 0;
    }

    /**
     * The real page shown at an adapter position, e.g. with 3 pages 0 gives 2, 1 gives 0 and 4
     * gives 0.
     */
    @Override
    public int toRealPosition(int position) {
        int realCount = getRealCount();
        if (realCount == 0) {
            return 0;
        }
        int realPosition = (position - 1) % realCount;
        if (realPosition < 0) {
            realPosition += realCount;
        }
        return realPosition;
    }

    public boolean isBoundary(int position) {
        return position == 0 || position == getCount() - 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int realPosition = toRealPosition(position);
        if (boundaryCaching) {
            Object cached = boundaryItems.get(realPosition);
            if (cached != null) {
                boundaryItems.remove(realPosition);
                return cached;
            }
        }
        return realAdapter.instantiateItem(container, realPosition);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int realPosition = toRealPosition(position);
        if (boundaryCaching && isBoundary(position)) {
            boundaryItems.put(realPosition, object);
        } else {
            realAdapter.destroyItem(container, realPosition, object);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        boundaryItems.clear();
        super.notifyDataSetChanged();
    }
}

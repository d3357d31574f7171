package lib.view.widget.pager.adapter;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Wraps an adapter so its pages repeat without end: any position shows real page
 * position % getRealCount(). A pager starts far from 0 so it can also scroll back.
 */
public class InfinitePagerAdapter extends WrapperPagerAdapter {

    public InfinitePagerAdapter(PagerAdapter adapter) {
        super(adapter);
    }

    /**
     * Practically endless while there is at least one real page.
     */
    @Override
    public int getCount() {
        return getRealCount() > 0 ? Integer.MAX_VALUE : 0;
    }

    /**
     * The real page shown at a position, e.g. with 5 pages 502 gives 2.
     */
    @Override
    public int toRealPosition(int position) {
        int realCount = getRealCount();
        return realCount > 0 ? position % realCount : 0;
    }
}

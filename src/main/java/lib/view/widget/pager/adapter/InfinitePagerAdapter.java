package lib.view.widget.pager.adapter;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Wraps an adapter so its pages repeat without end: any position shows real page
 * position % getRealCount(). A pager starts far from 0 so it can also scroll back.
 */
public class InfinitePagerAdapter extends PagerAdapter {

    public final PagerAdapter realAdapter;

    public InfinitePagerAdapter(PagerAdapter adapter) {
        this.realAdapter = adapter;
        // A change of the real pages changes this adapter's pages too.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                InfinitePagerAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public int getRealCount() {
        return realAdapter.getCount();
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
    public int toRealPosition(int position) {
        int realCount = getRealCount();
        return realCount > 0 ? position % realCount : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return realAdapter.instantiateItem(container, toRealPosition(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        realAdapter.destroyItem(container, toRealPosition(position), object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return realAdapter.isViewFromObject(view, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        realAdapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        realAdapter.finishUpdate(container);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        realAdapter.setPrimaryItem(container, toRealPosition(position), object);
    }

    @Override
    public Parcelable saveState() {
        return realAdapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        realAdapter.restoreState(state, loader);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return realAdapter.getPageTitle(toRealPosition(position));
    }
}

package lib.view.widget.pager.adapter;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * An adapter that shows the pages of a real adapter at other positions: each call is handed on
 * with the position turned into the real page's by toRealPosition.
 */
public abstract class WrapperPagerAdapter extends PagerAdapter {

    public final PagerAdapter realAdapter;

    public WrapperPagerAdapter(PagerAdapter adapter) {
        this.realAdapter = adapter;
        // A change of the real pages changes this adapter's pages too.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                WrapperPagerAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public int getRealCount() {
        return realAdapter.getCount();
    }

    /**
     * The real page shown at a position of this adapter.
     */
    public abstract int toRealPosition(int position);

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

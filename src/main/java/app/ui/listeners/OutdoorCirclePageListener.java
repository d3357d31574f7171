/*
 * Serves as a ViewPager page-change listener. It receives the pager's scroll progress, the
 * selected page index and scroll-state changes, and it is constructed with an outdoor circle
 * fragment.
 */
package app.ui.listeners;

import androidx.viewpager.widget.ViewPager;

import com.ralvalor.travel.ui.fragment.OutdoorCircleFragment;

public class OutdoorCirclePageListener implements ViewPager.OnPageChangeListener {

    public OutdoorCirclePageListener(OutdoorCircleFragment fragment) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

/*
 * Page-change listener for the sports detail banner. All three of its callbacks are empty, so
 * attaching it leaves paging unchanged, and the constructor does not keep the activity it is
 * given.
 */
package app.travel.callback;

import androidx.viewpager.widget.ViewPager;

import com.ralvalor.travel.ui.activity.SportsDetailActivity;

/**
 * banner 切换页面监听器
 */
public class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    public BannerPageChangeListener(SportsDetailActivity sportsDetailActivity) {
    }
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }


    @Override
    public void onPageSelected(int i) {

    }


    @Override
    public void onPageScrollStateChanged(int i) {

    }
}

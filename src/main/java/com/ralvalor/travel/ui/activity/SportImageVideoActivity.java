/*
 * Shows a two-page pager of pictures and videos for one item, switched by a tab strip. The
 * intent's "id" extra (0 when absent) goes into a single Bundle that both fragments get as
 * arguments. The "isImage" extra picks the first page. Here R is the framework's resource class,
 * so the layout and view ids use the travel package's R by full name.
 */
package com.ralvalor.travel.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.ralvalor.framework.R;
import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.travel.ui.fragment.SportImageListFragment;
import com.ralvalor.travel.ui.fragment.SportVideoListFragment;

import app.ui.listeners.SportPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;

public class SportImageVideoActivity extends BaseActivity {

    @BindView(com.ralvalor.travel.R.id.tl_channel)
    public TabLayout tlChannel;
    @BindView(com.ralvalor.travel.R.id.container)
    public ViewPager vpContainer;

    public List<String> tabTitles = new ArrayList<>();
    public SportPagerAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralvalor.travel.R.layout.activity_sport_image_video);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Titles and fragments are appended in matching order, picture first and video second, and
        // the adapter receives both lists.
        tabTitles.add("图片");
        tabTitles.add("视频");
        Bundle bundle = new Bundle();
        bundle.putInt("id", getIntent().getIntExtra("id", 0));
        Fragment imageList = new SportImageListFragment();
        imageList.setArguments(bundle);
        fragments.add(imageList);
        Fragment videoList = new SportVideoListFragment();
        videoList.setArguments(bundle);
        fragments.add(videoList);
        pagerAdapter = new SportPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vpContainer.setAdapter(pagerAdapter);
        // Runs after setAdapter, so the tab strip builds its tabs from the adapter's pages.
        tlChannel.setupWithViewPager(vpContainer);
        pagerAdapter.notifyDataSetChanged();
        // An absent extra counts as true and leaves page 0 showing; only an explicit false selects
        // the video page at index 1.
        if (!getIntent().getBooleanExtra("isImage", true)) {
            vpContainer.setCurrentItem(1);
        }
    }

    @OnClick
    public void onBackClick() {
        finish();
    }

    @Override
    public int getStatusBarColor() { return ContextCompat.getColor(this, R.color.status_bar_color); }
}

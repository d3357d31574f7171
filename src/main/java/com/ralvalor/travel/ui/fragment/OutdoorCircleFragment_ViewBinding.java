package com.ralvalor.travel.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.google.android.material.tabs.TabLayout;
import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.framework.widgets.LoopViewPager.LoopViewPager;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.StatusView;

/**
 * This wires OutdoorCircleFragment's fields and click handlers. Each lookup names the field or
 * method the id serves.
 */
public class OutdoorCircleFragment_ViewBinding implements Unbinder {
    /**
     * Views that received click listeners are kept here after binding.
     */
    public View avatarView;
    public View searchLayoutView;

    public OutdoorCircleFragment_ViewBinding(OutdoorCircleFragment fragment, View view) {
        // The avatar view is bound to civAvatar and also routes clicks to onAvatarClick.
        // search_layout is handled the same way with onSearchLayoutClick.
        View avatar = c_2.b(view, R.id.civ_avatar, "field 'civAvatar' and method 'onAvatarClick'");
        fragment.civAvatar = (CustomImageView)c_2.a(avatar, R.id.civ_avatar, "field 'civAvatar'", CustomImageView.class);
        this.avatarView = avatar;
        avatar.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                fragment.onAvatarClick();
            }
        });
        // The id tl_channel is bound to a field with a different name, tlHomepage.
        fragment.tlHomepage = ((TabLayout)c_2.a(c_2.b(view, R.id.tl_channel, "field 'tlHomepage'"), R.id.tl_channel, "field 'tlHomepage'", TabLayout.class));
        fragment.vpContainer = ((ViewPager)c_2.a(c_2.b(view, R.id.vp_container, "field 'vpContainer'"), R.id.vp_container, "field 'vpContainer'", ViewPager.class));
        fragment.lvpBanner = (LoopViewPager)c_2.a(c_2.b(view, R.id.lvpBanner, "field 'lvpBanner'"), R.id.lvpBanner, "field 'lvpBanner'", LoopViewPager.class);
        // bannerIndicator and container are only held in locals, so the fragment gets no field for
        // them.
        LinearLayout bannerIndicator = (LinearLayout)c_2.a(c_2.b(view, R.id.banner_indicator, "field 'bannerIndicator'"), R.id.banner_indicator, "field 'bannerIndicator'", LinearLayout.class);
        fragment.statusView = ((StatusView)c_2.a(c_2.b(view, R.id.status_view, "field 'statusView'"), R.id.status_view, "field 'statusView'", StatusView.class));
        View searchLayout = c_2.b(view, R.id.search_layout, "field 'searchLayout' and method 'onSearchLayoutClick'");
        fragment.searchLayout = (TextView)c_2.a(searchLayout, R.id.search_layout, "field 'searchLayout'", TextView.class);
        this.searchLayoutView = searchLayout;
        searchLayout.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                fragment.onSearchLayoutClick();
            }
        });
        ConstraintLayout container = (ConstraintLayout)c_2.a(c_2.b(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
    }
}

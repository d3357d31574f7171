/*
 * Connects an OutdoorCircleFragment to its inflated layout and is run by ButterKnife.bind from
 * initView. The constructor looks up each required view by id, casts it into the fragment's field,
 * and attaches debounced click listeners that call onAvatarClick and onSearchLayoutClick. unbind
 * clears those fields and listeners and may run only once.
 */
package com.ralvalor.travel.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.framework.widgets.LoopViewPager.LoopViewPager;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.StatusView;

public class OutdoorCircleFragment_ViewBinding implements Unbinder {
    private OutdoorCircleFragment target;

    /**
     * Raw views kept only so that unbind can detach their click listeners.
     */
    public View avatarView;
    public View searchLayoutView;

    public OutdoorCircleFragment_ViewBinding(OutdoorCircleFragment fragment, View view) {
        this.target = fragment;
        // One lookup serves both the field and the click handler, so the description names both in
        // case the id is missing.
        View avatar = Utils.findRequiredView(view, R.id.civ_avatar, "field 'civAvatar' and method 'onAvatarClick'");
        fragment.civAvatar = Utils.castView(avatar, R.id.civ_avatar, "field 'civAvatar'", CustomImageView.class);
        this.avatarView = avatar;
        // The anonymous listener captures fragment, which is why unbind removes it.
        avatar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onAvatarClick();
            }
        });
        fragment.tlHomepage = Utils.castView(Utils.findRequiredView(view, R.id.tl_channel, "field 'tlHomepage'"), R.id.tl_channel, "field 'tlHomepage'", TabLayout.class);
        fragment.vpContainer = Utils.castView(Utils.findRequiredView(view, R.id.vp_container, "field 'vpContainer'"), R.id.vp_container, "field 'vpContainer'", ViewPager.class);
        fragment.lvpBanner = Utils.castView(Utils.findRequiredView(view, R.id.lvpBanner, "field 'lvpBanner'"), R.id.lvpBanner, "field 'lvpBanner'", LoopViewPager.class);
        LinearLayout bannerIndicator = Utils.castView(Utils.findRequiredView(view, R.id.banner_indicator, "field 'bannerIndicator'"), R.id.banner_indicator, "field 'bannerIndicator'", LinearLayout.class);
        fragment.statusView = Utils.castView(Utils.findRequiredView(view, R.id.status_view, "field 'statusView'"), R.id.status_view, "field 'statusView'", StatusView.class);
        // Same pattern as the avatar: the TextView field and the click handler share one lookup.
        View searchLayout = Utils.findRequiredView(view, R.id.search_layout, "field 'searchLayout' and method 'onSearchLayoutClick'");
        fragment.searchLayout = Utils.castView(searchLayout, R.id.search_layout, "field 'searchLayout'", TextView.class);
        this.searchLayoutView = searchLayout;
        searchLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onSearchLayoutClick();
            }
        });
        ConstraintLayout container = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // target is cleared first so that a repeat call throws. Then every bound field is reset
        // and both listeners are removed, so the views no longer hold the fragment through them.
        OutdoorCircleFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.civAvatar = null;
        target.tlHomepage = null;
        target.vpContainer = null;
        target.lvpBanner = null;
        target.statusView = null;
        target.searchLayout = null;
        avatarView.setOnClickListener(null);
        avatarView = null;
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;
    }
}

/*
 * Connects a SportsDetailActivity to its layout. The constructor looks up each required view by id
 * in the source view, casts it to the declared widget type, stores it in the activity's fields,
 * and attaches debounced click listeners that forward to the activity's handler methods. Views
 * that carry a listener are also kept in this object's public fields so that unbind can detach
 * them later. unbind runs after the constructor and only once; it clears each activity field it
 * set and each listener it added, and a second call throws.
 */
package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvalor.framework.widgets.LoopViewPager.LoopViewPager;
import com.ralvalor.travel.R;

/**
 * Holds the activity only between construction and unbind, and the null check on target is what
 * makes a repeated unbind fail fast.
 */
public class SportsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind; a null value marks the bindings as
     * cleared.
     */
    private SportsDetailActivity target;

    /**
     * Every lookup uses findRequiredView and castView. A layout missing any of these ids, or
     * holding a view of another type at one of them, fails here with an exception whose message
     * names the field or method from the description string, instead of leaving a null field.
     */
    public SportsDetailActivity_ViewBinding(final SportsDetailActivity target, View source) {
        this.target = target;
        target.lvpBanner = Utils.castView(Utils.findRequiredView(source, R.id.lvp_banner, "field 'lvpBanner'"), R.id.lvp_banner, "field 'lvpBanner'", LoopViewPager.class);
        target.tvSportTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_sport_title, "field 'tvSportTitle'"), R.id.tv_sport_title, "field 'tvSportTitle'", TextView.class);
        target.tvSportLocation = Utils.castView(Utils.findRequiredView(source, R.id.tv_sport_location, "field 'tvSportLocation'"), R.id.tv_sport_location, "field 'tvSportLocation'", TextView.class);
        // The introduction field is read from the tv_video_introduction id, and the cast requires
        // that view to be an ExpandableTextView.
        target.tvSportIntroduction = Utils.castView(Utils.findRequiredView(source, R.id.tv_video_introduction, "field 'tvSportIntroduction'"), R.id.tv_video_introduction, "field 'tvSportIntroduction'", ExpandableTextView.class);
        target.tvSportTip = Utils.castView(Utils.findRequiredView(source, R.id.tv_sport_tip, "field 'tvSportTip'"), R.id.tv_sport_tip, "field 'tvSportTip'", TextView.class);
        target.tvTipSecond = Utils.castView(Utils.findRequiredView(source, R.id.tv_tip_second, "field 'tvTipSecond'"), R.id.tv_tip_second, "field 'tvTipSecond'", TextView.class);
        // One lookup serves both the ivCollect field and the onCollectClick handler, so the view
        // is held in a local before it is cast and stored.
        View view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onCollectClick'");
        target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        // Kept so unbind can remove the listener; each clickable view below follows the same
        // pattern.
        this.collectView = view;
        // The debouncing listener filters rapid repeated clicks before forwarding them, and the
        // handler receives the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCollectClick(p0);
            }
        });
        target.ctlTopBar = Utils.castView(Utils.findRequiredView(source, R.id.ctl_top_bar, "field 'ctlTopBar'"), R.id.ctl_top_bar, "field 'ctlTopBar'", ConstraintLayout.class);
        target.collapsingToolBar = Utils.castView(Utils.findRequiredView(source, R.id.ctl_layout, "field 'collapsingToolBar'"), R.id.ctl_layout, "field 'collapsingToolBar'", CollapsingToolbarLayout.class);
        target.mAppbarLayout = Utils.castView(Utils.findRequiredView(source, R.id.app_bar_layout, "field 'mAppbarLayout'"), R.id.app_bar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
        View view_2 = Utils.findRequiredView(source, R.id.tv_call_telephone, "field 'tvCallTelephone' and method 'onCallTelephoneClick'");
        // The cast result is not stored in the activity. The call only checks that
        // tv_call_telephone is a TextView before the listener is attached, so unbind has no field
        // to null for it.
        Utils.castView(view_2, R.id.tv_call_telephone, "field 'tvCallTelephone'", TextView.class);
        this.callTelephoneView = view_2;
        view_2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallTelephoneClick(p0);
            }
        });
        target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view_4 = Utils.findRequiredView(source, R.id.tv_image_count, "field 'tvImageCount' and method 'onSportImageClick'");
        target.tvImageCount = Utils.castView(view_4, R.id.tv_image_count, "field 'tvImageCount'", TextView.class);
        this.imageCountView = view_4;
        view_4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSportImageClick(p0);
            }
        });
        View view_6 = Utils.findRequiredView(source, R.id.tv_video_count, "field 'tvVideoCount' and method 'onSportVideoClick'");
        target.tvVideoCount = Utils.castView(view_6, R.id.tv_video_count, "field 'tvVideoCount'", TextView.class);
        this.videoCountView = view_6;
        view_6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSportVideoClick(p0);
            }
        });
        target.tvNoComment = Utils.castView(Utils.findRequiredView(source, R.id.tv_no_comment, "field 'tvNoComment'"), R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
        // Bound only for its click handler: no activity field receives this view, so unbind clears
        // only its listener. The same holds for the location background, share, write comment,
        // upload video and upload image views below.
        View view_8 = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        this.backView = view_8;
        view_8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });
        // onBUDOClick is called with the tapped iv_location_background view.
        View view_10 = Utils.findRequiredView(source, R.id.iv_location_background, "method 'onBUDOClick'");
        this.locationBackgroundView = view_10;
        view_10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBUDOClick(p0);
            }
        });
        View view_12 = Utils.findRequiredView(source, R.id.iv_share, "method 'onShareClick'");
        this.shareView = view_12;
        view_12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick(p0);
            }
        });
        View view_14 = Utils.findRequiredView(source, R.id.tv_write_comment, "method 'writeComment'");
        this.writeCommentView = view_14;
        view_14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.writeComment(p0);
            }
        });
        View view_16 = Utils.findRequiredView(source, R.id.tv_upload_video, "method 'uploadVideo'");
        this.uploadVideoView = view_16;
        view_16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploadVideo(p0);
            }
        });
        View view_18 = Utils.findRequiredView(source, R.id.tv_upload_image, "method 'uploadImage'");
        this.uploadImageView = view_18;
        view_18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploadImage(p0);
            }
        });
    }
    
    /**
     * Clickable views kept only so unbind can detach their listeners; each one is null after
     * unbind.
     */
    public View collectView;
    
    public View callTelephoneView;
    
    public View imageCountView;
    
    public View videoCountView;
    
    public View backView;
    
    public View locationBackgroundView;
    
    public View shareView;
    
    public View writeCommentView;
    
    public View uploadVideoView;
    
    public View uploadImageView;

    @Override
    public void unbind() {
        // Copied to a local before the field is nulled, so the method can still clear the
        // activity's fields after marking the binding as cleared.
        SportsDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Because the field is nulled first, any later unbind hits the check above and throws
        // instead of dereferencing views that were already cleared.
        this.target = null;

        // Drops the activity's references to the bound views.
        target.lvpBanner = null;
        target.tvSportTitle = null;
        target.tvSportLocation = null;
        target.tvSportIntroduction = null;
        target.tvSportTip = null;
        target.tvTipSecond = null;
        target.ivCollect = null;
        target.ctlTopBar = null;
        target.collapsingToolBar = null;
        target.mAppbarLayout = null;
        target.refreshLayout = null;
        target.mRecyclerView = null;
        target.tvImageCount = null;
        target.tvVideoCount = null;
        target.tvNoComment = null;

        // The anonymous listeners capture the final target. Removing them from each view stops the
        // views from keeping the activity reachable and stops clicks from reaching it after
        // unbind.
        collectView.setOnClickListener(null);
        collectView = null;

        callTelephoneView.setOnClickListener(null);
        callTelephoneView = null;

        imageCountView.setOnClickListener(null);
        imageCountView = null;

        videoCountView.setOnClickListener(null);
        videoCountView = null;

        backView.setOnClickListener(null);
        backView = null;

        locationBackgroundView.setOnClickListener(null);
        locationBackgroundView = null;

        shareView.setOnClickListener(null);
        shareView = null;

        writeCommentView.setOnClickListener(null);
        writeCommentView = null;

        uploadVideoView.setOnClickListener(null);
        uploadVideoView = null;

        uploadImageView.setOnClickListener(null);
        uploadImageView = null;
    }
}

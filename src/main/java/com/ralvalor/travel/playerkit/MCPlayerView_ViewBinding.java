/*
 * Connects an MCPlayerView to the child views of its layout and releases them again under the
 * butterknife Unbinder contract. The constructor stores the target and fills twenty of its fields
 * from the supplied root view, one resource id per field. unbind then nulls the same twenty fields
 * and the stored target, so each binding can be cleared only once; the player view must not use
 * these fields after that.
 */
package com.ralvalor.travel.playerkit;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import c.b.c_2;

import com.yunfan.player.widget.YfPlayerKit;
import com.ralvalor.travel.R;

public class MCPlayerView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as cleared.
     */
    private MCPlayerView target;

    /**
     * Takes the player view to fill and the root view holding its layout; each assignment passes
     * the root, a resource id, a label naming the target field and, for most fields, the class
     * that field is declared with.
     */
    public MCPlayerView_ViewBinding(MCPlayerView mCPlayerView, View view) {
        this.target = mCPlayerView;
        mCPlayerView.mYfPlayerKit = c_2.b(view, R.id.yf_player_view, "field 'mYfPlayerKit'", YfPlayerKit.class);
        mCPlayerView.mPlayView = c_2.b(view, R.id.iv_play_btn, "field 'mPlayView'", ImageView.class);
        mCPlayerView.mBackView = c_2.b(view, R.id.iv_back, "field 'mBackView'", ImageView.class);
        mCPlayerView.mTitleView = c_2.b(view, R.id.tv_title, "field 'mTitleView'", TextView.class);
        mCPlayerView.mFullScreenView = c_2.b(view, R.id.iv_full_screen, "field 'mFullScreenView'", ImageView.class);
        mCPlayerView.mTopToolBar = c_2.b(view, R.id.ctl_title, "field 'mTopToolBar'", ConstraintLayout.class);
        mCPlayerView.mBottomToolBar = c_2.b(view, R.id.ctl_video_bottom, "field 'mBottomToolBar'", ConstraintLayout.class);
        // Unlike the other lookups, this one and loadPage go through c_2.a and pass no class
        // argument.
        mCPlayerView.mLoadingView = c_2.a(view, R.id.loading_layout, "field 'mLoadingView'");
        mCPlayerView.mLoadingImageView = c_2.b(view, R.id.loading_progress, "field 'mLoadingImageView'", ImageView.class);
        mCPlayerView.mLoadingNameText = c_2.b(view, R.id.loading_name, "field 'mLoadingNameText'", TextView.class);
        mCPlayerView.loadPage = c_2.a(view, R.id.load_page, "field 'loadPage'");
        mCPlayerView.tvPlayTime = c_2.b(view, R.id.tv_play_progress, "field 'tvPlayTime'", TextView.class);
        mCPlayerView.sbVideoProgress = c_2.b(view, R.id.sb_video_progress, "field 'sbVideoProgress'", SeekBar.class);
        mCPlayerView.sbBottom = c_2.b(view, R.id.sb_bottom, "field 'sbBottom'", SeekBar.class);
        mCPlayerView.ivLightVoice = c_2.b(view, R.id.iv_light_voice, "field 'ivLightVoice'", ImageView.class);
        mCPlayerView.tvProgress = c_2.b(view, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        mCPlayerView.mVoiceLinearLayout = c_2.b(view, R.id.voice_light_layout, "field 'mVoiceLinearLayout'", ConstraintLayout.class);
        mCPlayerView.tvPreviewTime = c_2.b(view, R.id.tv_preview_time, "field 'tvPreviewTime'", TextView.class);
        mCPlayerView.tvLiveStatus = c_2.b(view, R.id.tv_live_state, "field 'tvLiveStatus'", TextView.class);
        mCPlayerView.tvAnchorName = c_2.b(view, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    }

    @Override
    public void unbind() {
        MCPlayerView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binding stops referencing the player view and any
        // later call fails the null check above.
        this.target = null;

        // Nulls exactly the fields set in the constructor, in the same order; a field added to the
        // constructor needs a matching line here, or the player view keeps holding that child view
        // after unbinding.
        target.mYfPlayerKit = null;
        target.mPlayView = null;
        target.mBackView = null;
        target.mTitleView = null;
        target.mFullScreenView = null;
        target.mTopToolBar = null;
        target.mBottomToolBar = null;
        target.mLoadingView = null;
        target.mLoadingImageView = null;
        target.mLoadingNameText = null;
        target.loadPage = null;
        target.tvPlayTime = null;
        target.sbVideoProgress = null;
        target.sbBottom = null;
        target.ivLightVoice = null;
        target.tvProgress = null;
        target.mVoiceLinearLayout = null;
        target.tvPreviewTime = null;
        target.tvLiveStatus = null;
        target.tvAnchorName = null;
    }

}

/*
 * Binds views from an MCPlayerView layout to that view's fields and clears them again. The
 * constructor looks up each id under the given source view, casts the result to the field's type
 * and stores it on the target. unbind nulls every field the constructor set, drops the target, and
 * can run only once per binding.
 */
package com.ralvalor.playkit;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvalor.playkit.media.IjkVideoView;
import com.ralvalor.travel.R;

public class MCPlayerView_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private MCPlayerView target;

  /**
   * Every lookup is required. Utils.findRequiredView throws IllegalStateException naming the field
   * when the id is absent under source, and castView throws when the view is not of the given
   * class. One missing or mistyped view therefore stops the binding part-way, with earlier fields
   * already set.
   */
  public MCPlayerView_ViewBinding(MCPlayerView target, View source) {
    this.target = target;
    // The field-name string passed to both helpers is used only in their exception messages.
    target.mYfPlayerKit = Utils.castView(Utils.findRequiredView(source, R.id.yf_player_view, "field 'mYfPlayerKit'"), R.id.yf_player_view, "field 'mYfPlayerKit'", IjkVideoView.class);
    target.mPlayView = Utils.castView(Utils.findRequiredView(source, R.id.iv_play_btn, "field 'mPlayView'"), R.id.iv_play_btn, "field 'mPlayView'", ImageView.class);
    target.mBackView = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'mBackView'"), R.id.iv_back, "field 'mBackView'", ImageView.class);
    target.mTitleView = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTitleView'"), R.id.tv_title, "field 'mTitleView'", TextView.class);
    target.mFullScreenView = Utils.castView(Utils.findRequiredView(source, R.id.iv_full_screen, "field 'mFullScreenView'"), R.id.iv_full_screen, "field 'mFullScreenView'", ImageView.class);
    target.mTopToolBar = Utils.castView(Utils.findRequiredView(source, R.id.ctl_title, "field 'mTopToolBar'"), R.id.ctl_title, "field 'mTopToolBar'", ConstraintLayout.class);
    target.mBottomToolBar = Utils.castView(Utils.findRequiredView(source, R.id.ctl_video_bottom, "field 'mBottomToolBar'"), R.id.ctl_video_bottom, "field 'mBottomToolBar'", ConstraintLayout.class);
    // mLoadingView and loadPage are stored as plain View with no cast, so any view type is
    // accepted for those two ids.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoadingView'");
    target.mLoadingImageView = Utils.castView(Utils.findRequiredView(source, R.id.loading_progress, "field 'mLoadingImageView'"), R.id.loading_progress, "field 'mLoadingImageView'", ImageView.class);
    target.mLoadingNameText = Utils.castView(Utils.findRequiredView(source, R.id.loading_name, "field 'mLoadingNameText'"), R.id.loading_name, "field 'mLoadingNameText'", TextView.class);
    target.loadPage = Utils.findRequiredView(source, R.id.load_page, "field 'loadPage'");
    target.tvPlayTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_play_progress, "field 'tvPlayTime'"), R.id.tv_play_progress, "field 'tvPlayTime'", TextView.class);
    target.sbVideoProgress = Utils.castView(Utils.findRequiredView(source, R.id.sb_video_progress, "field 'sbVideoProgress'"), R.id.sb_video_progress, "field 'sbVideoProgress'", SeekBar.class);
    target.sbBottom = Utils.castView(Utils.findRequiredView(source, R.id.sb_bottom, "field 'sbBottom'"), R.id.sb_bottom, "field 'sbBottom'", SeekBar.class);
    target.ivLightVoice = Utils.castView(Utils.findRequiredView(source, R.id.iv_light_voice, "field 'ivLightVoice'"), R.id.iv_light_voice, "field 'ivLightVoice'", ImageView.class);
    target.tvProgress = Utils.castView(Utils.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'"), R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.mVoiceLightLayout = Utils.castView(Utils.findRequiredView(source, R.id.voice_light_layout, "field 'mVoiceLightLayout'"), R.id.voice_light_layout, "field 'mVoiceLightLayout'", ConstraintLayout.class);
    target.tvPreviewTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_preview_time, "field 'tvPreviewTime'"), R.id.tv_preview_time, "field 'tvPreviewTime'", TextView.class);
    target.tvLiveStatus = Utils.castView(Utils.findRequiredView(source, R.id.tv_live_state, "field 'tvLiveStatus'"), R.id.tv_live_state, "field 'tvLiveStatus'", TextView.class);
    target.tvAnchorName = Utils.castView(Utils.findRequiredView(source, R.id.tv_anchor_name, "field 'tvAnchorName'"), R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so it can be checked, then cleared, before the view fields are nulled.
    MCPlayerView target = this.target;
    // A second call throws rather than quietly doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // Drops the target's references to the bound views; the MCPlayerView itself is not otherwise
    // changed.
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
    target.mVoiceLightLayout = null;
    target.tvPreviewTime = null;
    target.tvLiveStatus = null;
    target.tvAnchorName = null;
  }
}

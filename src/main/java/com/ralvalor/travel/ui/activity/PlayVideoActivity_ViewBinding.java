/*
 * Connects PlayVideoActivity to its layout: the constructor finds five views by id under the given
 * root and stores each in the matching activity field, and unbind clears them again. Binding must
 * happen before the activity touches those fields, and unbind may run only once.
 */
package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.playkit.MCPlayerView;
import com.ralvalor.travel.R;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  private PlayVideoActivity target;

  /**
   * Each lookup is required: a missing id or a view of another class fails at once with a message
   * naming the field, instead of leaving a null field behind.
   */
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target, View source) {
    this.target = target;
    target.mcPlayerView = Utils.castView(Utils.findRequiredView(source, R.id.player_view, "field 'mcPlayerView'"), R.id.player_view, "field 'mcPlayerView'", MCPlayerView.class);
    target.ctlReply = Utils.castView(Utils.findRequiredView(source, R.id.ctl_reply, "field 'ctlReply'"), R.id.ctl_reply, "field 'ctlReply'", ConstraintLayout.class);
    target.ivReply = Utils.castView(Utils.findRequiredView(source, R.id.iv_replay, "field 'ivReply'"), R.id.iv_replay, "field 'ivReply'", ImageView.class);
    target.flVideoLayout = Utils.castView(Utils.findRequiredView(source, R.id.fl_video_layout, "field 'flVideoLayout'"), R.id.fl_video_layout, "field 'flVideoLayout'", FrameLayout.class);
    target.videoCover = Utils.castView(Utils.findRequiredView(source, R.id.video_cover, "field 'videoCover'"), R.id.video_cover, "field 'videoCover'", CustomImageView.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes a second unbind throw instead of nulling the fields
    // twice.
    PlayVideoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mcPlayerView = null;
    target.ctlReply = null;
    target.ivReply = null;
    target.flVideoLayout = null;
    target.videoCover = null;
  }
}

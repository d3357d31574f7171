/*
 * Plays one video whose id arrives in the intent. It fetches either media or video detail for that
 * id off the main thread and passes the result to MatchVideoCallback. VideoFullScreenPlayEvent
 * messages from EventBus move the single player view between its inline frame in portrait and the
 * whole content area in landscape. An exit event while inline closes the screen. Pause stops
 * playback, start resumes it when the player asks, and destroy detaches and releases the player
 * and unregisters from EventBus, pairing the registration in onCreate.
 */
package com.ralvalor.travel.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.playkit.MCPlayerView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.MatchVideoBean;
import com.ralvalor.travel.common.event.VideoFullScreenPlayEvent;

import app.network.ApiClient;
import app.player.control.VolumeBrightnessController;
import app.travel.callback.MatchVideoCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PlayVideoActivity extends BaseActivity {
    private static final int DEFAULT_VALUE = -1;
    @BindView(R.id.fl_video_layout)
    public FrameLayout flVideoLayout;
    @BindView(R.id.player_view)
    public MCPlayerView mcPlayerView;
    @BindView(R.id.ctl_reply)
    public ConstraintLayout ctlReply;
    @BindView(R.id.iv_replay)
    public ImageView ivReply;
    @BindView(R.id.video_cover)
    public CustomImageView videoCover;
    public ViewGroup contentView;
    public MatchVideoBean matchVideo = new MatchVideoBean();
    /**
     * Picks the detail request: true asks fetchMediaDetail, false fetchVideoDetail. It is set from
     * the "isSportMedia" extra, which defaults to false.
     */
    public boolean sportMedia = true;
    /**
     * True only while the player sits in the content area; it decides whether a non-full-screen
     * event shrinks the player or closes the screen.
     */
    public boolean fullScreen = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        contentView = findViewById(android.R.id.content);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Registered before the id check, so the finish path below still relies on onDestroy to
        // unregister.
        EventBus.getDefault().register(this);

        if (getIntent().hasExtra("id")) {
            this.sportMedia = getIntent().getBooleanExtra("isSportMedia", false);
            int id = getIntent().getIntExtra("id", DEFAULT_VALUE);
            (!sportMedia ? ApiClient.getCommonService().fetchVideoDetail(id)
                    : ApiClient.getCommonService().fetchMediaDetail(id))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(new MatchVideoCallback(this));
        } else {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoFullScreenPlayEvent playEvent) {
        // Three cases: enter full screen; leave it if currently in it; otherwise, when already
        // inline, finish the activity.
        if (playEvent.isFullScreen) {
            fullScreen = true;
            setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // A view can have only one parent, so it is detached first; addView would throw
            // IllegalStateException otherwise.
            if (mcPlayerView.getParent() != null) {
                ((ViewGroup) mcPlayerView.getParent()).removeView(mcPlayerView);
            }
            mcPlayerView.setFullScreenPlay(false);
            mcPlayerView.setVolumeBrightnessController(new VolumeBrightnessController(this));
            // The player covers the whole content area.
            contentView.addView(mcPlayerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (fullScreen) {
            fullScreen = false;
            setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (mcPlayerView.getParent() != null) {
                ((ViewGroup) mcPlayerView.getParent()).removeView(mcPlayerView);
            }
            mcPlayerView.setSmallScreenPlay();
            // The volume and brightness controller is attached only in full screen and is cleared
            // here.
            mcPlayerView.setVolumeBrightnessController(null);
            flVideoLayout.addView(mcPlayerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops on every pause, and the play button shows its play icon.
        mcPlayerView.mYfPlayerKit.pause();
        mcPlayerView.mPlayView.setBackgroundResource(R.drawable.ic_video_status_play);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mcPlayerView.needResume) {
            mcPlayerView.resumePlay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the player before releasing it, the same way the full-screen switch does.
        if (mcPlayerView.getParent() != null) {
            ((ViewGroup) mcPlayerView.getParent()).removeView(mcPlayerView);
        }
        mcPlayerView.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

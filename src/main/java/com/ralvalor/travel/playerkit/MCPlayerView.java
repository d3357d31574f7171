/*
 * Wraps a YfPlayerKit video surface in a ConstraintLayout with play, full-screen, back and seek
 * controls, a loading or failure panel, and swipe gestures for seeking and for a VLHelper. Player
 * callbacks come back to this view. onPrepared starts playback, caches the duration and starts a
 * per-second PlayerTimerConsumer, while onInfo, onError and the surface callback move loadState
 * and retryCount, which decide when showLoadingState shows the animation or a failure message.
 * Controls appear on a tap and are hidden by a five-tick RxJava timer whose Disposable is replaced
 * on each reschedule. The full-screen and back buttons only post a VideoFullScreenPlayEvent;
 * setFullScreenPlay and the setSmallScreenPlay methods are what change videoMode, locked and the
 * control layout, and reset clears playback state before the next setVideoPath.
 */
package com.ralvalor.travel.playerkit;

import common.util.AppContextHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yunfan.player.widget.YfCloudPlayer;
import com.yunfan.player.widget.YfPlayerKit;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.event.VideoFullScreenPlayEvent;
import com.ralvalor.travel.ui.activity.PlayVideoActivity;

import lib.core.base.util.time.TimeFormatter;
import lib.core.base.player.AnimationLoadTask;
import lib.core.base.player.FrameAnimationCallback;
import lib.core.base.player.PlayerTimerConsumer;
import lib.core.base.player.TaskRunner;
import lib.core.base.player.VLHelper;
import lib.core.base.ui.callback.PlayVideoCallback;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with the player kit as its error, prepared, info and completion listener in
 * setupPlayerKit, so all four callbacks below act on this view's fields.
 */
public class MCPlayerView extends ConstraintLayout implements YfCloudPlayer.OnErrorListener,
        YfCloudPlayer.OnPreparedListener, YfCloudPlayer.OnInfoListener, YfCloudPlayer.OnCompletionListener {

    /**
     * Assigned only by getInstance; views built directly through the constructors are not stored
     * here.
     */
    @SuppressLint("StaticFieldLeak")
    public static MCPlayerView instance;

    @BindView(R.id.mc_player_view)
    public YfPlayerKit mYfPlayerKit;

    @BindView(R.id.clt_mc_bottom_bar)
    public ConstraintLayout mBottomToolBar;

    @BindView(R.id.iv_mc_player)
    public ImageView mPlayView;

    @BindView(R.id.iv_mc_fullscreen)
    public ImageView mFullScreenView;

    @BindView(R.id.tv_mc_player_time)
    public TextView tvPlayTime;

    @BindView(R.id.clt_mc_top_bar)
    public ConstraintLayout mTopToolBar;

    @BindView(R.id.iv_mc_top_back)
    public ImageView mBackView;

    @BindView(R.id.tv_mc_top_title)
    public TextView mTitleView;

    @BindView(R.id.linear_mc_loading)
    public View mLoadingView;

    @BindView(R.id.iv_loading_mc)
    public ImageView mLoadingImageView;

    @BindView(R.id.tv_loading_mc)
    public TextView mLoadingNameText;

    @BindView(R.id.sb_video_progress)
    public SeekBar sbVideoProgress;

    @BindView(R.id.sb_video_progress_bottom)
    public SeekBar sbBottom;

    @BindView(R.id.tv_mc_progress)
    public TextView tvPreviewTime;

    @BindView(R.id.clt_mc_load_page)
    public View loadPage;

    @BindView(R.id.iv_mc_light_voice)
    public ImageView ivLightVoice;

    @BindView(R.id.clt_mc_voice_layout)
    public ConstraintLayout mVoiceLinearLayout;

    @BindView(R.id.tv_mc_progress_rate)
    public TextView tvProgress;

    @BindView(R.id.tv_mc_anchor_name)
    public TextView tvAnchorName;

    @BindView(R.id.tv_mc_live_status)
    public TextView tvLiveStatus;

    /**
     * Raised by each surface creation, and by onInfo when it is zero; surfaceDestroyed puts it
     * back to 0. Zero versus nonzero picks the failure or loading panel in onError and decides
     * whether setVideoPath and buffering show the loading panel.
     */
    public int retryCount = 0;

    /**
     * Last state shown by showLoadingState: 0 for none, 2 after states 1 or 2, or 3, 4 or 5 for
     * the failure panels; surfaceDestroyed also sets 1, which the next showing turns into 2.
     */
    public int loadState;
    /**
     * When false, taps and scrolls do nothing and the touch listener returns false, so touches are
     * not consumed.
     */
    public boolean controlEnabled = true;
    /**
     * When false, showControls and setVideoControlEnable keep the top bar hidden instead of
     * calling setBackVisible.
     */
    public boolean topBarEnabled = true;
    /**
     * Set by setVideoPath and cleared by reset; onPrepared returns before starting playback while
     * it is false.
     */
    public boolean videoPathSet = false;
    /**
     * Set at the end of onPrepared and cleared by reset; setPlayView shows the play button only
     * when this is true.
     */
    public boolean prepared = false;
    /**
     * Decides which event a click on the full-screen button posts; set by setFullScreenPlay and
     * cleared by both setSmallScreenPlay forms.
     */
    public boolean fullScreenFlag = false;
    /**
     * When true, applyVideoLayout ignores layoutMode and always passes 0.
     */
    public boolean fixedLayout = false;
    /**
     * Picks the argument applyVideoLayout passes: 0 maps to 4, 1 to 0, 2 to 3; any other value
     * leaves the layout unchanged.
     */
    public int layoutMode = 1;

    public VideoMode videoMode = VideoMode.SMALL_SCREEN;

    /**
     * Gets vertical swipes and touch-end calls, but only in full screen; setVLHelper hands it this
     * view's voice layout, icon and progress text.
     */
    public VLHelper vlHelper;
    public boolean showBackButton = true;

    /**
     * When true, surfaceDestroyed skips its reset once and clears this flag.
     */
    public boolean ignoreSurfaceDestroy;

    /**
     * While locked, swipe seeking is off, the time text and bottom bars are hidden, no progress
     * ticker starts in onPrepared, and the anchor name and live status show outside full screen.
     */
    public boolean locked = false;

    /**
     * Cached from getDuration in onPrepared; the seek bars and swipe preview scale their 0 to 100
     * progress by it and skip seeking while it is 0.
     */
    public int videoDuration;

    public MCVideoPlayerListener playerListener;

    /**
     * Built in a field initializer, which runs after the ConstraintLayout constructor returns, so
     * getContext already has a value here.
     */
    public GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        // Seek bar progress captured in onDown, so each scroll is measured from where the drag
        // began rather than added to the last step.
        public int startProgress;
        public int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        // The play button's visibility stands for whether controls are up: GONE means hidden, so
        // the tap shows them and restarts the five-tick hide timer, otherwise it hides them and
        // stops the timer.
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            if (controlEnabled) {
                if (mPlayView.getVisibility() == View.GONE) {
                    scheduleHideControlsFor(MCPlayerView.this, 5);
                    showControls();
                } else {
                    hideAllControlsOf(MCPlayerView.this);
                    cancelHideTimer();
                }
                return true;
            }
            return false;
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            if (controlEnabled)
                startProgress = sbVideoProgress.getProgress();
            return controlEnabled;
        }

        // A fling in full screen ends the VLHelper gesture; returning false leaves the fling
        // itself unhandled.
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (videoMode == VideoMode.FULL_SCREEN) {
                if (vlHelper != null) {
                    vlHelper.onTouchEnd();
                }
            }

            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!controlEnabled) return false;

            // Offsets run from the down event e1, while distanceX and distanceY cover only the
            // last step, so direction is judged per step but the slop test uses the whole drag.
            float horizontalOffset = e2.getX() - e1.getX();
            float verticalOffset = e2.getY() - e1.getY();

            // The horizontal branch needs full screen, no lock, a mostly horizontal last step and
            // a scroll state that is not vertical; any other case, including a locked horizontal
            // drag, falls to the vertical branch.
            if (Math.abs(distanceX) > Math.abs(distanceY)
                    && scrollState.isNotVertical()
                    && videoMode == VideoMode.FULL_SCREEN && !locked) {
                if (Math.abs(horizontalOffset) > touchSlop) {
                    // The touch listener puts scrollState back to SCROLL_IDLE on ACTION_UP, so the
                    // direction set here holds for the rest of the drag.
                    scrollState = ScrollState.SCROLL_HORIZONTAL;
                    // The cast applies to horizontalOffset before the multiply, then integer
                    // division scales it: with a screen width of 1080, a 540-pixel drag gives 540
                    // * 10 / 1080 = 5 points from startProgress, then clamped to 0..100.
                    int progress = startProgress + (int) horizontalOffset * 10 / AppContextHolder.getScreenWidth();
                    progress = progress < 0 ? 0 : progress;
                    progress = progress > 100 ? 100 : progress;

                    // Both bars move together; the actual seek waits for ACTION_UP in the touch
                    // listener.
                    sbVideoProgress.setProgress(progress);
                    sbBottom.setProgress(progress);

                    if (videoDuration != 0) {
                        if (tvPreviewTime.getVisibility() == View.GONE) {
                            tvPreviewTime.setVisibility(View.VISIBLE);
                        }

                        // Preview time for the dragged percent, e.g. a duration of 120000 at
                        // progress 25 gives 30000.
                        int time = videoDuration * progress / 100;
                        String text = TimeFormatter.format(time);
                        tvPreviewTime.setText(text);
                    }
                    return true;
                }
            } else {
                // Vertical drags reach VLHelper only in full screen, once the whole drag passes
                // the slop and no horizontal seek has begun; only the last step distanceY is
                // passed.
                if (videoMode == VideoMode.FULL_SCREEN && vlHelper != null
                        && scrollState.isNotHorizontal()
                        && Math.abs(verticalOffset) > touchSlop) {
                    scrollState = ScrollState.SCROLL_VERTICAL;
                    vlHelper.onVerticalScroll(e2, distanceY);
                }
            }

            return false;
        }

        // A tap in full screen also ends any VLHelper gesture before the default result is
        // returned.
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (videoMode == VideoMode.FULL_SCREEN && vlHelper != null) {
                vlHelper.onTouchEnd();
            }
            return super.onSingleTapUp(e);
        }
    });

    /**
     * Shared by both seek bars; only the end of a touch acts, so dragging a bar changes nothing
     * until release.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Restarts the hide timer so controls stay up for five ticks after the drag.
            scheduleHideControlsFor(MCPlayerView.this, 5);
            int progress = seekBar.getProgress();
            // Copies the released bar's progress to the other bar so both show the same position.
            if (seekBar.getId() == R.id.sb_video_progress) {
                sbBottom.setProgress(progress);
            } else {
                sbVideoProgress.setProgress(progress);
            }

            int showDuration = videoDuration;
            if (showDuration != 0) {
                // Seeks by percent of the duration, held at least 5000 before its end: with a
                // duration of 60000, progress 100 gives 60000, clamped to 55000, while progress 50
                // gives 30000 unchanged.
                int time = showDuration * progress / 100;
                time = time > (showDuration - 5000) ? (showDuration - 5000) : time;
                seekToPosition(time);
            }
        }
    };

    /**
     * SCROLL_IDLE between drags; onScroll sets a direction and ACTION_UP in the touch listener
     * clears it.
     */
    public ScrollState scrollState = ScrollState.SCROLL_IDLE;

    /**
     * Handle of the running hide timer, stored in onSubscribe so cancelHideTimer can stop it.
     */
    public Disposable hideTimerDisposable;
    public Disposable delayDisposable;
    /** The one-second ticks of a prepared video, ended by reset and by the next prepare. */
    public Disposable progressDisposable;

    public boolean isVideoPathSet() {
        return videoPathSet;
    }

    /**
     * Builds the shared view on first use with the application context; the null check is repeated
     * inside the lock so two first calls build only one view, and later calls return the same view
     * even after reset.
     */
    public static MCPlayerView getInstance() {
        if (instance == null) {
            synchronized (MCPlayerView.class) {
                if (instance == null) {
                    instance = new MCPlayerView(AppContextHolder.getAppContext());
                }
            }
        }

        return instance;
    }

    /**
     * Puts the view back to its state before setVideoPath: player stopped, path and prepared flags
     * cleared, hide, delay and progress timers disposed, both bars at 0 and the listener dropped.
     * The loading panel, loadState, retryCount, lock and screen mode are left as they were.
     */
    public void reset() {
        stopPlayer();
        videoPathSet = false;
        prepared = false;
        cancelHideTimer();

        if (delayDisposable != null && !delayDisposable.isDisposed()) {
            delayDisposable.dispose();
        }
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
        }

        sbBottom.setProgress(0);
        sbVideoProgress.setProgress(0);

        if (playerListener != null) {
            playerListener = null;
        }
    }

    public enum VideoMode {
        FULL_SCREEN,
        SMALL_SCREEN
    }

    /**
     * Declares no methods; each place that uses the listener casts it to PlayVideoCallback, so a
     * listener set here must also be a PlayVideoCallback or those casts throw ClassCastException.
     */
    public interface MCVideoPlayerListener {
    }

    public MCPlayerView(Context context) {
        super(context);
        setupViews();
    }

    public MCPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public MCPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    /**
     * Every constructor runs this. The layout must be inflated into this view before
     * ButterKnife.bind, which fills the fields that setupPlayerKit and the listeners use. The
     * first five-tick hide timer also starts here, so controls hide after construction unless a
     * tap reschedules.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setupViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.mc_player_view_layout, this);
        ButterKnife.bind(this, this);
        setupPlayerKit();
        scheduleHideControls(5);

        // The click only swaps the icon and posts an event; fullScreenFlag changes only when
        // setFullScreenPlay or setSmallScreenPlay runs.
        mFullScreenView.setOnClickListener(v -> {
            if (fullScreenFlag) {
                exitFullScreen();
            } else {
                enterFullScreen();
            }
        });

        // Back always posts the exit event, even when the view is not in full screen.
        mBackView.setOnClickListener(v -> exitFullScreen());
        sbVideoProgress.setOnSeekBarChangeListener(seekBarListener);
        sbBottom.setOnSeekBarChangeListener(seekBarListener);
        // Toggles on the player's own playing state; pausePlayer and startPlayback also swap the
        // button icon.
        mPlayView.setOnClickListener(v -> {
            if (mYfPlayerKit.isPlaying()) {
                pausePlayer();
            } else {
                startPlayback();
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setupPlayerKit() {
        //开启视频动态自动调整卡顿处理机制
        mYfPlayerKit.enableVideoSmoothing(true);
        //设置视频准备好监听回调接口
        mYfPlayerKit.setOnPreparedListener(this);
        //设置视频加载出错监听回调接口
        mYfPlayerKit.setOnErrorListener(this);
        // Info and completion callbacks also come to this view, driving the loading panel and the
        // replay panel.
        mYfPlayerKit.setOnInfoListener(this);
        mYfPlayerKit.setOnCompletionListener(this);
        //关闭硬解
        mYfPlayerKit.setHardwareDecoder(false);

        // Every touch goes to the gesture detector first, and ACTION_UP then finishes what the
        // gestures began: it ends the VLHelper gesture, commits a swipe seek if its preview is
        // showing and resets scrollState. Returning controlEnabled consumes touches only while
        // controls are enabled.
        mYfPlayerKit.setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (videoMode == VideoMode.FULL_SCREEN && vlHelper != null) {
                    vlHelper.onTouchEnd();
                }

                // onScroll makes the preview visible only when videoDuration is nonzero, so its
                // visibility marks a pending swipe seek; the same percent-and-clamp rule as the
                // seek bar listener applies.
                if (tvPreviewTime.getVisibility() == View.VISIBLE) {
                    tvPreviewTime.setVisibility(View.GONE);
                    int progress = sbVideoProgress.getProgress();
                    int showDuration = videoDuration;
                    int time = showDuration * progress / 100;
                    time = time > (showDuration - 5000) ? (showDuration - 5000) : time;
                    seekToPosition(time);
                }
                scrollState = ScrollState.SCROLL_IDLE;
            }
            return controlEnabled;
        });

        mYfPlayerKit.setSurfaceCallBack(new SurfaceHolder.Callback() {
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (playerListener != null) {
                    ((PlayVideoCallback) playerListener).onSurfaceChanged(holder, format, width, height);
                }
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Each new surface raises retryCount, so later errors, buffering and setVideoPath
                // take their nonzero branches.
                retryCount++;
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // With a zero count the destroy is ignored. Otherwise one destroy is skipped if
                // ignoreSurfaceDestroy was set, and any other clears the count, sets loadState to
                // 1 and hides the panel; after the next surface, setVideoPath then shows the
                // loading animation.
                if (retryCount != 0) {
                    if (ignoreSurfaceDestroy) {
                        ignoreSurfaceDestroy = false;
                    } else {
                        retryCount = 0;
                        loadState = 1;
                        showLoadingState(false, 0);
                    }
                }
            }
        });

    }

    public int getCurrentPosition() {
        return mYfPlayerKit.getCurrentPosition();
    }

    public int getDuration() {
        return mYfPlayerKit.getDuration();
    }

    public int getLoadingViewVisibility() {
        return mLoadingView.getVisibility();
    }

    public boolean isFullScreen() {
        return videoMode == VideoMode.FULL_SCREEN;
    }

    public boolean isPlaying() {
        return mYfPlayerKit.isPlaying();
    }

    /**
     * Pauses and switches the button to the play icon, the same icon onCompletion sets.
     */
    public void pausePlayer() {
        mYfPlayerKit.pause();
        mPlayView.setBackgroundResource(R.drawable.ic_video_status_play);
    }

    /**
     * Runs at the start of every onPrepared, before the path check, so a layoutMode or fixedLayout
     * change takes effect on the next prepare.
     */
    public void applyVideoLayout() {
        if (fixedLayout) {
            mYfPlayerKit.setVideoLayout(0);
        } else {
            if (layoutMode == 0) {
                mYfPlayerKit.setVideoLayout(4);
            }

            if (layoutMode == 1) {
                mYfPlayerKit.setVideoLayout(0);
            }

            if (layoutMode == 2) {
                mYfPlayerKit.setVideoLayout(3);
            }
        }
    }

    public void startPlayback() {
        mYfPlayerKit.start();
        mPlayView.setBackgroundResource(R.drawable.ic_video_status_pause);
    }

    public void stopPlayer() {
        mYfPlayerKit.stopPlayback();
    }

    public void setAnchorName(String name) {
        tvAnchorName.setText(name);
    }

    /**
     * locked and videoMode are set before setVideoControlEnable because it reads both: with
     * FULL_SCREEN the anchor name and live status stay hidden and setPlayView sizes the button at
     * 55dp. The top seek bar is hidden while locked.
     */
    public void setFullScreenPlay(boolean locked) {
        this.locked = locked;

        videoMode = VideoMode.FULL_SCREEN;
        showBackButton = true;
        setVideoControlEnable(true);
        showControls();

        fullScreenFlag = true;
        sbVideoProgress.getThumb().setAlpha(225);

        sbVideoProgress.setVisibility(locked ? View.GONE : View.VISIBLE);
        mFullScreenView.setImageResource(R.drawable.ic_video_small_screen);
    }

    public void setMCVideoPlayerListener(MCVideoPlayerListener listener) {
        this.playerListener = listener;
    }

    public static void scheduleHideControlsFor(MCPlayerView mcPlayerView, int time) {
        mcPlayerView.scheduleHideControls(time);
    }

    public static void hideAllControlsOf(MCPlayerView mcPlayerView) {
        mcPlayerView.hideAllControls();
    }

    /**
     * Shows the play button and bottom bar whether or not playback is prepared, and the top bar
     * only when enabled; the bottom seek bar is hidden while these controls are up, with its thumb
     * alpha put back to 255.
     */
    public final void showControls() {
        mPlayView.setVisibility(View.VISIBLE);
        mBottomToolBar.setVisibility(View.VISIBLE);

        if (topBarEnabled) {
            setBackVisible(showBackButton);
        }
        hideBottomSeekBar();
    }

    public void hideBottomSeekBar() {
        sbBottom.setVisibility(View.GONE);
        sbBottom.getThumb().setAlpha(255);
    }

    /**
     * Sizes the play button square, 55dp in full screen or 39dp otherwise, then shows it only when
     * enabled and prepared, so a call before onPrepared leaves it hidden.
     */
    public void setPlayView(boolean enabled) {
        mPlayView.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) mPlayView.getLayoutParams();
        lp.width = lp.height = AppContextHolder.dpToPx(isFullScreen() ? 55.0F : 39.0F);
        mPlayView.setLayoutParams(lp);
        if (enabled && prepared) {
            mPlayView.setVisibility(View.VISIBLE);
        } else {
            mPlayView.setVisibility(View.GONE);
        }
    }

    /**
     * A null helper turns off vertical swipes and touch-end calls, since each use checks for null.
     */
    public void setVLHelper(VLHelper vlHelper) {
        this.vlHelper = vlHelper;
        if (this.vlHelper != null) {
            this.vlHelper.voiceLayout = mVoiceLinearLayout;
            this.vlHelper.lightVoiceView = ivLightVoice;
            this.vlHelper.progressText = tvProgress;
        }
    }

    /**
     * interval with take(time) emits time ticks, one a second, then completes, so 5 hides the
     * controls after the fifth tick. The old timer is disposed first and onSubscribe stores the
     * new handle, so only the latest timer can fire; results come on the main thread because
     * onComplete touches views.
     */
    public final void scheduleHideControls(int time) {
        cancelHideTimer();

        Observable.interval(1, TimeUnit.SECONDS)
                .take(time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        hideTimerDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Hiding leaves the bottom seek bar visible unless locked, with a
                        // transparent thumb.
                        hideAllControlsOf(MCPlayerView.this);
                        setSeekBarVisible(false);
                    }
                });
    }

    /**
     * Visibility depends only on locked; show only picks the thumb alpha, 255 or 0, so false still
     * keeps the bar on screen when not locked.
     */
    public void setSeekBarVisible(boolean show) {
        sbBottom.setVisibility(locked ? View.GONE : VISIBLE);
        if (show) {
            sbBottom.getThumb().setAlpha(255);
        } else {
            sbBottom.getThumb().setAlpha(0);
        }
    }

    /**
     * Hides the play button and both tool bars; the time text, anchor name and live status keep
     * their visibility.
     */
    public final void hideAllControls() {
        mPlayView.setVisibility(View.GONE);
        mBottomToolBar.setVisibility(View.GONE);
        mTopToolBar.setVisibility(View.GONE);
        setSeekBarVisible(false);
    }

    /**
     * Always shows the top bar; backVisible only decides the back button inside it.
     */
    public final void setBackVisible(boolean backVisible) {
        mTopToolBar.setVisibility(View.VISIBLE);
        mBackView.setVisibility(backVisible ? VISIBLE : GONE);
    }

    /**
     * Only swaps the icon and posts an event with isFullScreen false; videoMode and fullScreenFlag
     * stay as they are until setSmallScreenPlay runs.
     */
    public void exitFullScreen() {
        mFullScreenView.setImageResource(R.drawable.ic_video_full_screen);
        VideoFullScreenPlayEvent event = new VideoFullScreenPlayEvent();
        event.isFullScreen = false;
        EventBus.getDefault().post(event);
    }

    public final void cancelHideTimer() {
        if (hideTimerDisposable != null && !hideTimerDisposable.isDisposed()) {
            hideTimerDisposable.dispose();
        }
    }

    /**
     * As exitFullScreen, but posts true; setFullScreenPlay is what changes the mode.
     */
    public void enterFullScreen() {
        mFullScreenView.setImageResource(R.drawable.ic_video_small_screen);
        VideoFullScreenPlayEvent event = new VideoFullScreenPlayEvent();
        event.isFullScreen = true;
        EventBus.getDefault().post(event);
    }

    public void seekToPosition(int seekPosition) {
        mYfPlayerKit.seekTo(seekPosition);
    }

    /**
     * Leaves locked as it is, keeps the back button and the top seek bar, hides the title and
     * makes the bottom bar's thumb transparent. setVideoControlEnable shows controls and
     * hideAllControls then hides most of them again, while the time text keeps the visibility the
     * first call gave it.
     */
    public void setSmallScreenPlay() {
        videoMode = VideoMode.SMALL_SCREEN;

        showBackButton = true;

        mTitleView.setVisibility(View.GONE);

        setVideoControlEnable(true);
        hideAllControls();
        fullScreenFlag = false;
        sbVideoProgress.setVisibility(View.VISIBLE);
        sbVideoProgress.getThumb().setAlpha(225);
        sbBottom.getThumb().setAlpha(0);
        mFullScreenView.setImageResource(R.drawable.ic_video_full_screen);
    }

    /**
     * Unlike the no-argument form, this sets locked, hides the back button and the top seek bar,
     * and leaves the title alone; videoMode is set first so that, when locked, the anchor name and
     * live status show.
     */
    public void setSmallScreenPlay(boolean locked) {
        this.locked = locked;

        videoMode = VideoMode.SMALL_SCREEN;

        showBackButton = false;

        setVideoControlEnable(true);
        hideAllControls();
        fullScreenFlag = false;
        sbVideoProgress.setVisibility(GONE);
        mFullScreenView.setImageResource(R.drawable.ic_video_full_screen);
    }

    /**
     * State -1 reuses the stored loadState. Each show makes the image, text, panel and page
     * visible before the switch; states 1 and 2 start the frame animation at 50dp with the text
     * hidden and store 2, while 3, 4 and 5 show the failure image, 128x132dp in full screen or
     * 90x92dp otherwise, with each state's message. Any other state stores 0 but leaves the panel
     * shown.
     */
    public void showLoadingState(boolean show, int state) {
        if (show) {
            if (state == -1) {
                state = loadState;
            }

            mLoadingImageView.setVisibility(VISIBLE);
            mLoadingNameText.setVisibility(VISIBLE);
            mLoadingView.setVisibility(VISIBLE);
            loadPage.setVisibility(VISIBLE);
            switch (state) {
                case 1:
                case 2:
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AppContextHolder.dpToPx(50), AppContextHolder.dpToPx(50));
                    layoutParams.gravity = Gravity.CENTER;
                    mLoadingImageView.setLayoutParams(layoutParams);
                    // The frame animation loads through TaskRunner; its first callback sets the
                    // image's repeat tag true, and hiding the panel sets the same tag false.
                    TaskRunner.execute(new AnimationLoadTask(mLoadingImageView.getContext(),
                            R.drawable.loading_round,
                            new FrameAnimationCallback(mLoadingImageView, new Handler(Looper.getMainLooper()), () -> mLoadingImageView.setTag(R.id.frame_animation_repeat, true), () -> {
                            })));
                    mLoadingNameText.setText("正在加载中...");
                    mLoadingNameText.setVisibility(View.GONE);
                    loadState = 2;

                    break;
                case 3:
                    LinearLayout.LayoutParams lp = null;
                    if (isFullScreen()) {
                        lp = new LinearLayout.LayoutParams(AppContextHolder.dpToPx(128), AppContextHolder.dpToPx(132));
                    } else {
                        lp = new LinearLayout.LayoutParams(AppContextHolder.dpToPx(90), AppContextHolder.dpToPx(92));
                    }
                    lp.gravity = Gravity.CENTER;
                    mLoadingImageView.setLayoutParams(lp);
                    mLoadingImageView.setBackgroundResource(R.drawable.video_loading_failed);
                    LinearLayout.LayoutParams clp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    clp.gravity = Gravity.CENTER;
                    mLoadingNameText.setLayoutParams(clp);
                    mLoadingNameText.setText("加载视频失败，请切换线路重试");
                    mLoadingNameText.setVisibility(View.VISIBLE);
                    loadState = 3;
                    break;
                case 4:
                    LinearLayout.LayoutParams lp2 = null;
                    if (isFullScreen()) {
                        lp2 = new LinearLayout.LayoutParams(AppContextHolder.dpToPx(128), AppContextHolder.dpToPx(132));
                    } else {
                        lp2 = new LinearLayout.LayoutParams(AppContextHolder.dpToPx(90), AppContextHolder.dpToPx(92));
                    }
                    lp2.gravity = Gravity.CENTER;
                    mLoadingImageView.setLayoutParams(lp2);
                    mLoadingImageView.setBackgroundResource(R.drawable.video_loading_failed);
                    LinearLayout.LayoutParams clp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    clp2.gravity = Gravity.CENTER;
                    mLoadingNameText.setLayoutParams(clp2);
                    mLoadingNameText.setText("网络不给力，请检查网络连接状态");
                    mLoadingNameText.setVisibility(View.VISIBLE);
                    loadState = 4;
                    break;
                case 5:
                    LinearLayout.LayoutParams lp3 = null;
                    if (isFullScreen()) {
                        lp3 = new LinearLayout.LayoutParams(AppContextHolder.dpToPx(128), AppContextHolder.dpToPx(132));
                    } else {
                        lp3 = new LinearLayout.LayoutParams(AppContextHolder.dpToPx(90), AppContextHolder.dpToPx(92));
                    }
                    lp3.gravity = Gravity.CENTER;
                    mLoadingImageView.setLayoutParams(lp3);
                    mLoadingImageView.setBackgroundResource(R.drawable.video_loading_failed);
                    LinearLayout.LayoutParams clp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    clp3.gravity = Gravity.CENTER;
                    mLoadingNameText.setLayoutParams(clp3);
                    mLoadingNameText.setText("主播未开播");
                    mLoadingNameText.setVisibility(View.VISIBLE);
                    loadState = 5;
                    break;
                default:
                    loadState = 0;
                    break;
            }
        } else {
            mLoadingImageView.setTag(R.id.frame_animation_repeat, false);
            mLoadingImageView.setVisibility(View.GONE);
            loadPage.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    /**
     * Stored for later showControls and setVideoControlEnable calls, and applied to the bar at
     * once.
     */
    public void setTopBarEnable(boolean enable) {
        topBarEnabled = enable;
        if (enable) {
            mTopToolBar.setVisibility(VISIBLE);
        } else {
            mTopToolBar.setVisibility(GONE);
        }
    }

    /**
     * Enabling shows the top bar through setBackVisible when allowed, tries the play button, which
     * shows only once prepared, and sets the time text, bottom seek bar and bottom tool bar by
     * locked. Disabling hides both bars, the play button and the bottom seek bar.
     */
    public void setVideoControlEnable(boolean enable) {
        controlEnabled = enable;

        if (enable) {
            if (topBarEnabled) {
                mTopToolBar.setVisibility(GONE);
                setBackVisible(showBackButton);
            } else {
                // setBackVisible would show the bar, so a disabled one is only hidden.
                mTopToolBar.setVisibility(GONE);
            }
            setPlayView(true);
            tvPlayTime.setVisibility(locked ? GONE : VISIBLE);
            sbBottom.setVisibility(locked ? GONE : VISIBLE);
            mBottomToolBar.setVisibility(locked ? View.GONE : VISIBLE);
            tvAnchorName.setVisibility(locked && videoMode != VideoMode.FULL_SCREEN ? VISIBLE : GONE);
            tvLiveStatus.setVisibility(locked && videoMode != VideoMode.FULL_SCREEN ? VISIBLE : GONE);
        } else {
            mBottomToolBar.setVisibility(View.GONE);
            mTopToolBar.setVisibility(View.GONE);
            setPlayView(false);
            sbBottom.setVisibility(GONE);
        }
    }

    /**
     * Marks the path so onPrepared will start playback; once a surface exists, the loading panel
     * shows for the stored loadState.
     */
    public void setVideoPath(String path) {
        mYfPlayerKit.setVideoPath(path);
        videoPathSet = true;
        if (retryCount != 0) {
            showLoadingState(true, loadState);
        }
    }

    /**
     * Only -110 and 200 change the panel: with retryCount 0 they show states 4 and 3, otherwise
     * state 2, the loading animation. Every code goes on to the listener and false is returned.
     */
    @Override
    public boolean onError(YfCloudPlayer player, int what, int extra) {
        switch (what) {
            case -1010:
            case -1007:
                break;
            case -1004:
                break;
            case -110:
                //超时
                if (retryCount == 0) {
                    showLoadingState(true, 4);
                } else {
                    showLoadingState(true, 2);
                }

                break;
            case 1:
            case 100:
                break;
            case 200:
                if (retryCount == 0) {
                    showLoadingState(true, 3);
                } else {
                    showLoadingState(true, 2);
                }

                break;
        }

        if (playerListener != null)
            ((PlayVideoCallback) playerListener).onPlayerError(player, what, extra);
        return false;
    }

    /**
     * For 3 and 702, an event with retryCount 0 raises it to 1 and later ones store loadState 2;
     * both hide the panel, and 3 also calls onBufferingStart. 701 shows the panel for the stored
     * loadState only when retryCount is nonzero. Every code then goes to onPlayerInfo.
     */
    @Override
    public boolean onInfo(YfCloudPlayer player, int what, int extra) {
        switch (what) {
            case 3:
                if (retryCount != 0) {
                    loadState = 2;
                } else {
                    retryCount++;
                }
                if (playerListener != null) {
                    ((PlayVideoCallback) playerListener).onBufferingStart();
                }
                showLoadingState(false, 0);

                break;
            case 702:
                //缓冲结束
                if (retryCount != 0) {
                    loadState = 2;
                } else {
                    retryCount++;
                }
                showLoadingState(false, 0);
                break;
            case 700:
                break;
            case 701:
                //缓冲开始
                if (retryCount != 0) {
                    showLoadingState(true, loadState);
                }
                break;
            case 703:
                break;
            default:
                break;
        }

        if (playerListener != null) {
            ((PlayVideoCallback) playerListener).onPlayerInfo(player, what, extra);
        }
        return false;
    }

    /**
     * The layout is applied even after reset, but playback starts only when a path is set. The
     * duration is cached in videoDuration for seeking and shown as the total in the time text,
     * which starts at zero.
     */
    @Override
    public void onPrepared(YfCloudPlayer player) {
        applyVideoLayout();
        if (!isVideoPathSet()) {
            return;
        }

        startPlayback();
        if (!locked) {
            // While not locked, PlayerTimerConsumer receives a tick every second on the main
            // thread, in place of an earlier prepare's ticks.
            if (progressDisposable != null && !progressDisposable.isDisposed()) {
                progressDisposable.dispose();
            }
            progressDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PlayerTimerConsumer(this));
        }

        videoDuration = getDuration();
        tvPlayTime.setText(String.format(Locale.getDefault(), "%s/%s", TimeFormatter.format(0L), TimeFormatter.format(getDuration())));

        prepared = true;
        if (playerListener != null) {
            ((PlayVideoCallback) playerListener).onPlayerPrepared(player);
        }
    }

    /**
     * Resets the play icon, then shows the listener activity's replay panel with its cover only
     * when the panel is GONE, so a repeated completion does not load the cover again. This relies
     * on the activity, its ctlReply and its videoInfo being non-null.
     */
    @Override
    public void onCompletion(YfCloudPlayer player) {
        mPlayView.setBackgroundResource(R.drawable.ic_video_status_play);
        if (playerListener != null) {
            PlayVideoCallback callback = (PlayVideoCallback) playerListener;
            // show the replay panel with the video cover once playback ends
            if (callback.activity.ctlReply.getVisibility() == View.GONE) {
                callback.activity.ctlReply.setVisibility(View.VISIBLE);
                PlayVideoActivity activity = callback.activity;
                activity.videoCover.setImageURI(activity.videoInfo.getCover());
            }
        }
    }
}

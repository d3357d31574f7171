/*
 * Wraps an IjkVideoView in a ConstraintLayout and overlays playback controls on it: a play button,
 * top and bottom toolbars, two progress seek bars, a loading/error panel and a volume/brightness
 * indicator. The view registers itself for the player's prepared, info, error and completion
 * callbacks. Those callbacks start playback, cache the duration and move the loading panel between
 * states through the shared loadState and bufferCount fields. A GestureDetector turns taps into
 * show/hide of the controls with a timed auto-hide, and in full screen it turns horizontal drags
 * into a progress preview and vertical drags into brightness or volume changes. Mode methods set
 * videoMode, fullScreenPlay and backViewVisible first and then recompute visibility from them.
 * Playback starts only once setVideoPath has run and the player reports prepared; release undoes
 * both.
 */
package com.ralvalor.playkit;

import a.w.y;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import com.ralvalor.playkit.media.IjkVideoView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.event.VideoFullScreenPlayEvent;
import com.ralvalor.travel.ui.activity.PlayVideoActivity;

import app.player.control.AnimationParseRunnable;
import app.player.control.BackgroundThread;
import app.player.control.BrightnessRunnable;
import app.player.control.DrawableTarget;
import app.player.control.FullScreenClickListener;
import app.player.control.PlayPauseClickListener;
import app.player.control.PlayerCallback;
import app.player.control.PlayerClickListener;
import app.player.control.PlayerInitRunnable;
import app.player.control.PlayerListener;
import app.player.control.ProgressListener;
import app.player.control.SeekTouchListener;
import app.player.control.VolumeBrightnessController;
import app.picture.media.TimeFormatter;
import app.travel.callback.PlayVideoPlayerListener;
import app.travel.callback.PlayVideoReplyCloseListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MCPlayerView extends ConstraintLayout implements IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnCompletionListener {


    @BindView(R.id.video_view)
    public IjkVideoView mYfPlayerKit;

    @BindView(R.id.iv_play)
    public ImageView mPlayView;

    @BindView(R.id.tv_play_time)
    public TextView tvPlayTime;

    @BindView(R.id.tv_anchor_name)
    public TextView tvAnchorName;

    @BindView(R.id.tv_live_status)
    public TextView tvLiveStatus;

    @BindView(R.id.sb_video_progress)
    public SeekBar sbVideoProgress;

    @BindView(R.id.sb_bottom)
    public SeekBar sbBottom;

    @BindView(R.id.iv_full_screen)
    public ImageView mFullScreenView;

    @BindView(R.id.iv_back)
    public ImageView mBackView;

    @BindView(R.id.tv_title)
    public TextView mTitleView;

    @BindView(R.id.tv_preview_time)
    public TextView tvPreviewTime;

    @BindView(R.id.cl_bottom_toolbar)
    public ConstraintLayout mBottomToolBar;

    @BindView(R.id.cl_audio_progress)
    public ConstraintLayout mVoiceLightLayout;

    @BindView(R.id.iv_light_voice)
    public ImageView ivLightVoice;

    @BindView(R.id.tv_progress)
    public TextView tvProgress;

    @BindView(R.id.cl_top_toolbar)
    public ConstraintLayout mTopToolBar;

    @BindView(R.id.vp_loading)
    public View mLoadingView;

    @BindView(R.id.load_page)
    public View loadPage;

    @BindView(R.id.iv_loading)
    public ImageView mLoadingImageView;

    @BindView(R.id.tv_loading_name)
    public TextView mLoadingNameText;

    private final static int LOAD = 2;//加载中
    private final static int PLAY_FAILED = 3;//加载视频失败
    private final static int NETWORK_ERROR = 4;//网络异常
    private final static int NO_ANCHOR = 5;//主播未开播
    public boolean backViewVisible = true; //返回按钮的状态
    public boolean fullScreenPlay = false;//如果是点击直接进入全屏的播放，不显示移动控制条
    public boolean videoPathSet = false;//保证只有设置了播放地址之后再调用播放
    public boolean prepared = false;//是否已经准备就绪
    public boolean controlEnabled = true;//控制控制条是否显示
    public boolean topBarEnabled = true; //控制顶部框是否显示
    public boolean fullScreenLayout = false;  //播放器尺寸表示全屏
    /**
     * scheduleHide stores the live auto-hide countdown in hideTimer so it can be cancelled.
     * release disposes both handles if they are still live.
     */
    public Disposable hideTimer, progressTimer;
    /**
     * Axis lock for the current drag. Once onScroll marks a drag horizontal or vertical, it
     * handles later moves only on the same axis while the state keeps that value.
     */
    public ScrollState scrollState = ScrollState.SCROLL_IDLE;
    public VideoMode videoMode = VideoMode.SMALL_SCREEN;
    /**
     * Read in onPrepared and mapped to an IjkVideoView layout code: 0 and 3 give 4, 1 gives 1, 2
     * gives 3. Any other value leaves the layout as it was.
     */
    public int videoLayoutMode = 1;//视频展示模式
    /**
     * Cached from the player in onPrepared. A value of 0 disables seeking and the preview label,
     * because every percent-to-time conversion is guarded by duration != 0.
     */
    public int duration;//获取当前视频长度
    /**
     * The last panel state chosen by setLoadingState: 0, LOAD, PLAY_FAILED, NETWORK_ERROR or
     * NO_ANCHOR. Passing tag -1 replays it.
     */
    public int loadState;
    /**
     * Stays 0 until the first BUFFERING_END or RENDERING_START info event sets it to 1. While it
     * is 0, errors show a failure message; after that they show the loading spinner instead.
     */
    public int bufferCount = 0;
    public boolean autoPlayEnabled;
    /**
     * When null, vertical drags in full screen change neither brightness nor volume.
     */
    public VolumeBrightnessController helper;
    /**
     * Any non-null value must be a PlayVideoPlayerListener, because onCompletion casts it to that
     * type.
     */
    public PlayerCallback listener;


    /**
     * Hands the bound indicator views to the controller so its progress display uses this layout.
     * The bound fields are set only by initView, which every constructor runs first. Passing null
     * just clears helper.
     */
    public void setVolumeBrightnessController(VolumeBrightnessController controller){
        helper = controller;
        if(helper != null){
            helper.container = mVoiceLightLayout;
            helper.icon = ivLightVoice;
            helper.percentText = tvProgress;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public static MCPlayerView instance = null;

    /**
     * Double-checked locking creates the shared view once. Later callers get the same object, with
     * its playback state and flags as the last user left them.
     */
    public static MCPlayerView getInstance() {
        if (instance == null) {
            synchronized (MCPlayerView.class) {
                if (instance == null) {
                    // Created on first call with the application Context. Every later call returns
                    // the same view, which can have only one parent at a time.
                    instance = new MCPlayerView(y.getContext());
                }
            }
        }
        return instance;
    }

    public int getLoadingViewVisibility(){
        return mLoadingView.getVisibility();
    }

    public final void cancelHideTimer() {
        // dispose() is called only while isDisposed() is false for the handle scheduleHide stored.
        if (hideTimer != null && !hideTimer.isDisposed()) {
            hideTimer.dispose();
        }
    }



    /**
     * Only swaps the button icon back and posts an event with isFullScreen false on the default
     * EventBus. videoMode and the control layout stay as they are here.
     */
    public void exitFullScreen() {
        mFullScreenView.setImageResource(R.drawable.ic_video_full_screen);
        VideoFullScreenPlayEvent event = new VideoFullScreenPlayEvent();
        event.isFullScreen = false;
        EventBus.getDefault().post(event);
    }

    //释放资源
    public void release(){
        // The player is stopped and then released, and the field is nulled so a second call skips
        // this block. Both player states go back to idle and audio focus is abandoned.
        IMediaPlayer mediaPlayer = mYfPlayerKit.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mYfPlayerKit.mediaPlayer.release();
            mYfPlayerKit.mediaPlayer = null;
            mYfPlayerKit.currentState = IjkVideoView.STATE_IDLE;
            mYfPlayerKit.targetState = IjkVideoView.STATE_IDLE;
            ((AudioManager) mYfPlayerKit.appContext.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(null);
        }
        // Clearing these flags means a later onPrepared will not start playback, and setPlayView
        // keeps the button hidden until a new path is set and prepared.
        videoPathSet = false;
        prepared = false;
        cancelHideTimer();
        if(progressTimer != null && !progressTimer.isDisposed()){
            progressTimer.dispose();
        }
        sbBottom.setProgress(0);
        sbVideoProgress.setProgress(0);
        // Dropping the listener means onCompletion no longer opens the reply overlay after a
        // release.
        if(listener != null) setMCVideoPlayerListener(null);

    }

    //根据状态显示加载提示，tag为-1时沿用上一次的状态
    public void setLoadingState(boolean bLoading, int tag) {
        // Hiding clears the repeat tag and removes the image, panel and loading view. The tag
        // argument is ignored in this case, so callers pass 0.
        if (!bLoading) {
            mLoadingImageView.setTag(R.id.frame_animation_repeat, false);
            mLoadingImageView.setVisibility(GONE);
            loadPage.setVisibility(GONE);
            mLoadingView.setVisibility(GONE);
        } else {
            if(tag == -1){
                tag = loadState;
            }
            mLoadingImageView.setVisibility(VISIBLE);
            mLoadingNameText.setVisibility(VISIBLE);
            mLoadingView.setVisibility(VISIBLE);
            loadPage.setVisibility(VISIBLE);
            // Case 1 falls into the LOAD branch, so tag 1 is recorded as LOAD. An unknown tag
            // leaves the panel visible but records 0, so a later replay with tag -1 also lands in
            // default.
            switch (tag) {
                case 1:
                case LOAD: {
                    // The spinner uses a fixed square of y.dp2px(50) on each side, centred in its
                    // LinearLayout parent.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(y.dp2px(50), y.dp2px(50));
                    params.gravity = Gravity.CENTER;
                    mLoadingImageView.setLayoutParams(params);
                    // Run when the animation repeats. It sets the repeat tag to true; hiding the
                    // panel sets it back to false.
                    Runnable onRepeat = new Runnable() {
                        @Override
                        public void run() {
                            mLoadingImageView.setTag(R.id.frame_animation_repeat, true);
                        }
                    };
                    // BackgroundThread.post runs the animation parse. The target is handed a
                    // main-looper Handler together with onRepeat, so they are available when the
                    // parsed result reaches it.
                    Handler handler = new Handler(Looper.getMainLooper());
                    DrawableTarget target = new DrawableTarget(mLoadingImageView, handler, onRepeat, PlayerInitRunnable.instance);
                    BackgroundThread.post(new AnimationParseRunnable(mLoadingImageView.getContext(), R.drawable.loading_round, target));
                    mLoadingNameText.setText("正在加载中...");
                    // The text is set but then hidden, so the loading state shows the spinner
                    // alone.
                    mLoadingNameText.setVisibility(GONE);
                    loadState = LOAD;
                }
                break;

                case NETWORK_ERROR: {
                    LinearLayout.LayoutParams params;
                    // The failure image is larger in full screen (128 by 132 through y.dp2px) than
                    // in small screen (90 by 92). Because isFullScreen is read at call time, a
                    // later mode switch does not resize a panel that is already showing.
                    if (isFullScreen()) {
                        params = new LinearLayout.LayoutParams(y.dp2px(128), y.dp2px(132));
                    } else {
                        params = new LinearLayout.LayoutParams(y.dp2px(90), y.dp2px(92));
                    }
                    params.gravity = Gravity.CENTER;
                    mLoadingImageView.setLayoutParams(params);
                    mLoadingImageView.setBackgroundResource(R.drawable.video_loading_failed);
                    // The message uses wrap-content size and is centred, then made visible below
                    // the failure image.
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    mLoadingNameText.setLayoutParams(params);
                    mLoadingNameText.setText("网络不给力，请检查网络连接状态");
                    mLoadingNameText.setVisibility(VISIBLE);
                    loadState = NETWORK_ERROR;
                }
                break;

                case PLAY_FAILED: {
                    LinearLayout.LayoutParams params;
                    if (isFullScreen()) {
                        params = new LinearLayout.LayoutParams(y.dp2px(128), y.dp2px(132));
                    } else {
                        params = new LinearLayout.LayoutParams(y.dp2px(90), y.dp2px(92));
                    }
                    params.gravity = Gravity.CENTER;
                    mLoadingImageView.setLayoutParams(params);
                    mLoadingImageView.setBackgroundResource(R.drawable.video_loading_failed);
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    mLoadingNameText.setLayoutParams(params);
                    mLoadingNameText.setText("加载视频失败，请切换线路重试");
                    mLoadingNameText.setVisibility(VISIBLE);
                    loadState = PLAY_FAILED;
                }
                break;

                case NO_ANCHOR: {
                    LinearLayout.LayoutParams params;
                    if (isFullScreen()) {
                        params = new LinearLayout.LayoutParams(y.dp2px(128), y.dp2px(132));
                    } else {
                        params = new LinearLayout.LayoutParams(y.dp2px(90), y.dp2px(92));
                    }
                    params.gravity = Gravity.CENTER;
                    mLoadingImageView.setLayoutParams(params);
                    mLoadingImageView.setBackgroundResource(R.drawable.video_loading_failed);
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    mLoadingNameText.setLayoutParams(params);
                    mLoadingNameText.setText("主播未开播");
                    mLoadingNameText.setVisibility(VISIBLE);
                    loadState = NO_ANCHOR;
                }
                break;

                // Only loadState changes here. The image, text and panel were already made visible
                // above, so they keep whatever content they showed last.
                default: {
                    loadState = 0;
                }
            }
        }
    }


    public final void scheduleHide(int second) {
        // Cancels any pending countdown first so only one hide timer is live. The handle that onSubscribe
        // receives is kept in hideTimer for that purpose. When the sequence completes, the
        // controls are hidden and the bottom bar thumb becomes transparent.
        cancelHideTimer();
        // interval emits first after one second, and take(second) completes after that many items.
        // So scheduleHide(5) hides the controls about five seconds later, and 0 completes at once.
        // The subscription runs on the io scheduler, but onComplete is observed on the main
        // thread, so the view calls are made there.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(second)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        hideTimer = disposable;
                    }

                    @Override
                    public void onNext(Object value) {
                    }

                    @Override
                    public void onComplete() {
                        hideControls();
                        updateBottomBar(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }
    /**
     * The thin bottom seek bar stays on screen: updateBottomBar keeps it visible unless
     * fullScreenPlay is set and only makes its thumb transparent.
     */
    public final void hideControls() {
        mPlayView.setVisibility(GONE);
        mBottomToolBar.setVisibility(GONE);
        mTopToolBar.setVisibility(GONE);
        updateBottomBar(false);
    }

    private GestureDetector.SimpleOnGestureListener createGestureListener()
    {
        GestureDetector.SimpleOnGestureListener listener =  new GestureDetector.SimpleOnGestureListener()
        {

            // Read once, when the listener is built during field initialisation.
            int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            int downProgress;

            // Records the progress at touch-down so a horizontal drag is applied as an offset from
            // where the finger landed. The return value reports whether the down was handled.
            @Override
            public boolean onDown(MotionEvent e)
            {
                if(controlEnabled){
                    downProgress = sbVideoProgress.getProgress();
                }
                return controlEnabled;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
            {
                //控制bar显示时才允许滑动
                if (controlEnabled)
                {
                    float offset = e2.getX() - e1.getX();
                    float yOffset = e2.getY() - e1.getY();
                    if (Math.abs(distanceX) > Math.abs(distanceY)){
                        //水平滑动的偏移量大于垂直滑动的偏移量时才触发水平滑动事件
                        if (scrollState == ScrollState.SCROLL_IDLE ||
                                scrollState == ScrollState.SCROLL_HORIZONTAL){
                            // Horizontal seeking works only in full-screen mode entered through
                            // the small-screen toggle. A drag within touchSlop returns false
                            // without taking the axis lock.
                            if(videoMode == VideoMode.FULL_SCREEN && fullScreenPlay == false){
                                if (Math.abs(offset) > touchSlop)
                                {
                                    scrollState = ScrollState.SCROLL_HORIZONTAL;
                                    // Integer math: 10 * offset is divided by the screen width and
                                    // truncated, then added to the progress captured in onDown.
                                    // With the screen 1080 px wide, a 540 px drag moves progress by 5 of
                                    // 100, and any drag under 108 px moves it by 0. The result is
                                    // then clamped to 0..100.
                                    int progress = downProgress + (10 * (int)offset / y.getScreenWidth() );
                                    progress = progress < 0 ? 0 : progress;
                                    progress = progress > 100 ? 100 : progress;
                                    // Both bars move together, but no seekTo is issued from this
                                    // drag.
                                    sbVideoProgress.setProgress(progress);
                                    sbBottom.setProgress(progress);
                                    if(duration != 0){
                                        if(tvPreviewTime.getVisibility() == GONE){
                                            tvPreviewTime.setVisibility(VISIBLE);
                                        }
                                        // Example: progress 50 with duration 120000 gives 60000.
                                        // The product is an int, so it stays exact only while
                                        // duration is at most Integer.MAX_VALUE / 100.
                                        int time = progress * duration / 100;
                                        tvPreviewTime.setText(TimeFormatter.format(time));
                                    }
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        }
                    }
                    //全屏时垂直滑动调节音量或亮度
                    if (videoMode == VideoMode.FULL_SCREEN && helper != null){
                        if (scrollState == ScrollState.SCROLL_IDLE || scrollState == ScrollState.SCROLL_VERTICAL){
                            if (Math.abs(yOffset) > touchSlop){
                                scrollState = ScrollState.SCROLL_VERTICAL;

                                //true 屏幕右侧滑动 调节音量  false 屏幕左侧调节屏幕亮度
                                boolean onRightHalf = (y.getScreenWidth() / 2 - e2.getX() <= 0);
                                if (!onRightHalf) {
                                    if (helper.container != null) {
                                        helper.container.setVisibility(VISIBLE);
                                    }
                                    if (0 > distanceY) {
                                        // A GestureDetector distance is the previous position
                                        // minus the current one, so dragging up gives a positive
                                        // distanceY and raises the level. For example, a step of
                                        // 30 px adds 10 to the brightness.
                                        helper.level = distanceY / 3 + helper.brightness;
                                        if (helper.level <= 0) {
                                            helper.level = 0;
                                        }
                                    } else {
                                        helper.level = distanceY / 3 + helper.brightness;
                                        if (helper.level >= helper.maxBrightness) {
                                            helper.level = helper.maxBrightness;
                                        }
                                    }
                                    // The level is truncated to an int and then capped at 255
                                    // before being shown as brightness out of 255. View.post
                                    // queues BrightnessRunnable on the container's UI thread.
                                    int brightness = (int) helper.level;
                                    helper.brightness = brightness;
                                    if (helper.container != null) {
                                        if (brightness > 255) {
                                            brightness = 255;
                                        }
                                        helper.brightness = brightness;
                                        helper.showProgress(brightness, 255, false);
                                    }
                                    helper.container.post(new BrightnessRunnable(helper));
                                } else {
                                    helper.container.setVisibility(VISIBLE);
                                    if (0 > distanceY) {
                                        // Volume is tracked at ten times the stream scale. For
                                        // example, with maxVolume 15 the level runs from 0 to 150.
                                        helper.level = distanceY / 3 + helper.volume;
                                        if (helper.level <= 0) {
                                            helper.level = 0;
                                        }
                                    } else {
                                        helper.level = distanceY / 3 + helper.volume;
                                        float maxLevel = helper.maxVolume * 10;
                                        if (helper.level >= maxLevel) {
                                            helper.level = maxLevel;
                                        }
                                    }
                                    float volume = helper.level;
                                    helper.volume = volume;
                                    if (helper.container != null) {
                                        float maxVolume = helper.maxVolume;
                                        float maxLevel = 10 * maxVolume;
                                        if (volume > maxLevel) {
                                            volume = maxLevel;
                                        }
                                        helper.volume = volume;
                                        helper.showProgress(volume, (int) maxVolume * 10, true);
                                    }
                                    if (helper.audioManager != null) {
                                        // The cast binds before the division, so a level of 73.5
                                        // becomes 73 / 10 = 7. Flag 0 asks AudioManager to change
                                        // the stream without showing the system volume UI.
                                        helper.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) helper.volume / 10, 0);
                                    }
                                }
                            }
                        }
                    }
                }
                // Only the horizontal seek path returns true. Brightness, volume and ignored moves
                // all return false.
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
            {
                // In full screen a fling hides the brightness/volume indicator. Returning false
                // reports the fling as not handled.
                if(videoMode == VideoMode.FULL_SCREEN ){
                    if(helper != null)
                        helper.hide();
                }
                return false;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e)
            {
                // Same as onFling: a tap hides the indicator in full screen, and the default
                // return is kept.
                if(videoMode == VideoMode.FULL_SCREEN ){
                    if(helper != null)
                        helper.hide();
                }
                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e)
            {
                if (controlEnabled) {
                    if (mPlayView.getVisibility() == GONE) {
                        scheduleHide(5);
                        showControls();
                    } else {
                        hideControls();
                        cancelHideTimer();
                    }
                    return true;
                }
                return false;
            }
        };
        return listener;
    }

    /**
     * Field initialisers run after super() and before the constructor body calls initView, so
     * getContext() is already valid here.
     */
    public GestureDetector gestureDetector = new GestureDetector(getContext(),createGestureListener());

    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        // The layout is inflated into this view before ButterKnife binds the annotated fields.
        // Every later line and method that touches a bound view depends on this order.
        LayoutInflater.from(getContext()).inflate(R.layout.mc_player_view_layout, this);
        ButterKnife.bind(this, this);
        // This view receives the player's prepared, error, info and completion callbacks. Touch
        // and surface handling go to SeekTouchListener and PlayerListener, which are given this
        // view.
        mYfPlayerKit.setOnPreparedListener(this);
        mYfPlayerKit.setOnErrorListener(this);
        mYfPlayerKit.setOnInfoListener(this);
        mYfPlayerKit.setOnCompletionListener(this);
        mYfPlayerKit.setOnTouchListener(new SeekTouchListener(this));
        mYfPlayerKit.setSurfaceCallBack(new PlayerListener(this));
        // The controls start visible and are hidden automatically about five seconds after
        // creation.
        scheduleHide(5);

        mFullScreenView.setOnClickListener(new FullScreenClickListener(this));
        mBackView.setOnClickListener(new PlayerClickListener(this));
        sbVideoProgress.setOnSeekBarChangeListener(seekBarListener);
        sbBottom.setOnSeekBarChangeListener(seekBarListener);
        mPlayView.setOnClickListener(new PlayPauseClickListener(this));
    }

    /**
     * One listener serves both seek bars. onProgressChanged does nothing, so dragging a bar moves
     * only the thumb, and the seek happens when the finger lifts.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }
        @Override public void onStartTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Each release of a bar restarts the five-second hide countdown.
            scheduleHide(5);
            int progress = seekBar.getProgress();
            //两个seekbar联动显示
            if(seekBar.getId() == R.id.sb_video_progress){
                sbBottom.setProgress(progress);
            } else {
                sbVideoProgress.setProgress(progress);
            }
            // Example: duration 60000 at progress 100 gives 60000, which is clamped to 55000. So a
            // seek always lands at least 5000 short of the end. With duration 0 no seek is made.
            if(duration != 0){
                int time = progress * duration / 100;
                if(time > duration - 5000){
                    time = duration - 5000;
                }
                mYfPlayerKit.seekTo(time);
            }
        }
    };


    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setTopBarEnable(boolean enable)
    {
        // showControls and setVideoControlEnable read this flag before showing the top bar.
        this.topBarEnabled = enable;
        if (enable)
        {
            mTopToolBar.setVisibility(VISIBLE);
        }
        else
        {
            mTopToolBar.setVisibility(GONE);
        }
    }

    public boolean isFullScreen()
    {
        return videoMode == VideoMode.FULL_SCREEN;
    }

    /**
     * The button is 55 dp in full screen and 39 dp otherwise. It ends up visible only when show is
     * true and the player has prepared.
     */
    public void setPlayView(boolean show)
    {
        mPlayView.setVisibility(VISIBLE);
        ConstraintLayout.LayoutParams params = (LayoutParams) mPlayView.getLayoutParams();
        params.width = params.height = y.dp2px(isFullScreen() ? 55 : 39);
        mPlayView.setLayoutParams(params);
        if (show && prepared)
        {
            mPlayView.setVisibility(VISIBLE);
        }
        else
        {
            mPlayView.setVisibility(GONE);
        }
    }

    /**
     * Visibility depends only on fullScreenPlay. The show argument changes only the thumb's alpha.
     */
    public void updateBottomBar(boolean show)
    {
        sbBottom.setVisibility(fullScreenPlay ? GONE : VISIBLE);
        if (show)
        {
            sbBottom.getThumb().setAlpha(255);
        }
        else
        {
            sbBottom.getThumb().setAlpha(0);
        }
    }

    /**
     * Makes the top bar visible without checking topBarEnabled, so callers check that flag first.
     */
    public final void setTopBarVisible(boolean backVisible)
    {
        mTopToolBar.setVisibility(VISIBLE);
        mBackView.setVisibility(backVisible ? VISIBLE : GONE);
    }

    /**
     * While the full controls are up, the thin bottom bar is hidden; hideControls brings it back
     * without its thumb.
     */
    public final void showControls()
    {
        mPlayView.setVisibility(VISIBLE);
        mBottomToolBar.setVisibility(VISIBLE);
        if (topBarEnabled)
        {
            setTopBarVisible(backViewVisible);
        }
        sbBottom.setVisibility(GONE);
        sbBottom.getThumb().setAlpha(255);
    }


    /**
     * 进入全屏
     */
    public void setFullScreenPlay(boolean fullScreen) {
        // The flags are set before setVideoControlEnable because it reads fullScreenPlay,
        // videoMode and backViewVisible. With fullScreen true, the middle seek bar is hidden and
        // horizontal drag-seeking stays off.
        fullScreenPlay = fullScreen;
        videoMode = VideoMode.FULL_SCREEN;
        backViewVisible = true;

        setVideoControlEnable(true);
        showControls();
        fullScreenLayout = true;
        // An alpha of 225 leaves the middle bar's thumb slightly translucent.
        sbVideoProgress.getThumb().setAlpha(225);
        sbVideoProgress.setVisibility(fullScreen ? GONE : VISIBLE);
        mFullScreenView.setImageResource(R.drawable.ic_video_small_screen);
    }


    public void setVideoControlEnable(boolean enable)
    {
        // When disabled, onDown and onSingleTapConfirmed return false, and onScroll does nothing.
        controlEnabled = enable;
        if (enable)
        {
            // setTopBarVisible makes the top bar VISIBLE, so it runs only while topBarEnabled is
            // set; a disabled bar stays hidden.
            if (topBarEnabled)
            {
                mTopToolBar.setVisibility(GONE);
                setTopBarVisible(backViewVisible);
            }
            else
            {
                mTopToolBar.setVisibility(GONE);
            }
            // The play button appears only if the player has already prepared.
            setPlayView(true);
            tvPlayTime.setVisibility(fullScreenPlay ? GONE : VISIBLE);
            sbBottom.setVisibility(fullScreenPlay ? GONE : VISIBLE);
            mBottomToolBar.setVisibility(fullScreenPlay ? GONE : VISIBLE);
            // The anchor name and live status appear only in the fullScreenPlay case outside
            // FULL_SCREEN mode, which is what setSmallScreenPlay(true) produces.
            tvAnchorName.setVisibility(fullScreenPlay && videoMode != VideoMode.FULL_SCREEN ? VISIBLE : GONE);
            tvLiveStatus.setVisibility(fullScreenPlay && videoMode != VideoMode.FULL_SCREEN ? VISIBLE : GONE);
        }
        else
        {
            mBottomToolBar.setVisibility(GONE);
            mTopToolBar.setVisibility(GONE);
            setPlayView(false);
            sbBottom.setVisibility(GONE);
        }
    }


    public void setSmallScreenPlay(boolean fullScreen) {
        // This uses the same order as setFullScreenPlay, but hideControls runs after enabling, so
        // the small view opens with its controls hidden and the middle seek bar gone.
        fullScreenPlay = fullScreen;
        videoMode = VideoMode.SMALL_SCREEN;
        backViewVisible = false;

        setVideoControlEnable(true);
        hideControls();
        fullScreenLayout = false;
        sbVideoProgress.setVisibility(GONE);
        mFullScreenView.setImageResource(R.drawable.ic_video_full_screen);
    }




    public void setMCVideoPlayerListener(PlayerCallback listener) {
        this.listener = listener;
    }


    public void setVideoPath(String url) {
        // Marking the path as set is what lets onPrepared start playback. Once a buffer or render
        // event has been seen, the panel is shown again using the stored loadState.
        mYfPlayerKit.setVideoPath(url);
        videoPathSet = true;
        if(bufferCount != 0){
            setLoadingState(true,-1);
        }
    }

    public void startPlayback()
    {

        // After starting, the button shows the pause icon; onCompletion switches it back to the
        // play icon.
        mYfPlayerKit.start();
        mPlayView.setBackgroundResource(R.drawable.ic_video_status_pause);
    }

    /**
     * Set when playback should go on once the page is visible again; resumePlay then restarts
     * the player and clears it.
     */
    public boolean needResume;

    public void resumePlay() {
        needResume = false;
        startPlayback();
    }

    /** Releases the player when the page that holds it is destroyed. */
    public void onDestroy() {
        release();
    }


    /**
     * 进入半屏
     */
    public void setSmallScreenPlay() {
        // Unlike the boolean overload, this keeps fullScreenPlay and shows the back button. It
        // hides the title, shows the middle seek bar with a visible thumb, and hides the bottom
        // thumb.
        videoMode = VideoMode.SMALL_SCREEN;
        backViewVisible = true;
        mTitleView.setVisibility(GONE);

        setVideoControlEnable(true);
        hideControls();
        fullScreenLayout = false;
        sbVideoProgress.setVisibility(VISIBLE);
        sbVideoProgress.getThumb().setAlpha(225);
        sbBottom.getThumb().setAlpha(0);
        mFullScreenView.setImageResource(R.drawable.ic_video_full_screen);
    }

    public void setAnchorName(String name) {
        tvAnchorName.setText(name);
    }

    public int getCurrentPosition()
    {
        return mYfPlayerKit.getCurrentPosition();
    }

    public int getDuration()
    {
        return mYfPlayerKit.getDuration();
    }


    @Override
    public void onCompletion(IMediaPlayer mp) {

        // On completion the play icon returns. With a listener set, the reply overlay opens only
        // if it is hidden, and at that point it loads the cover and installs the close handler.
        mPlayView.setBackgroundResource(R.drawable.ic_video_status_play);
        if(listener != null){
            PlayVideoPlayerListener playerListener = (PlayVideoPlayerListener) listener;
            if (playerListener.activity.ctlReply.getVisibility() == GONE) {
                playerListener.activity.ctlReply.setVisibility(VISIBLE);
                PlayVideoActivity activity = playerListener.activity;
                activity.videoCover.setImageURI(activity.matchVideo.getCover());
                playerListener.activity.ivReply.setOnClickListener(new PlayVideoReplyCloseListener(playerListener));
            }
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        //超时
        if(what == IMediaPlayer.MEDIA_ERROR_TIMED_OUT){
            if(bufferCount == 0){
                setLoadingState(true, NETWORK_ERROR);
            } else {
                setLoadingState(true, LOAD);
            }
        } else if (what == IMediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK){
            if(bufferCount == 0) {
                setLoadingState(true, PLAY_FAILED);
            } else {
                setLoadingState(true, LOAD);
            }
        }
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // The first end of buffering or start of rendering only sets bufferCount. Later ones also
        // set loadState to LOAD, so the next BUFFERING_START shows the spinner again.
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
            if(bufferCount == 0){
                bufferCount = 1;
            } else {
                loadState = LOAD;
            }
            setLoadingState(false,0);
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            // Buffering that starts before the first render or buffer end does not show the panel.
            if(bufferCount != 0){
                setLoadingState(true, loadState);
            }
        } else if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            if(bufferCount == 0){
                bufferCount = 1;
            } else {
                loadState = LOAD;
            }
            setLoadingState(false,0);
        }
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // Example: the default videoLayoutMode of 1 selects layout 1.
        if(videoLayoutMode == 0){
            mYfPlayerKit.setVideoLayout(4);
        }

        if(videoLayoutMode == 1){
            mYfPlayerKit.setVideoLayout(1);
        }

        if(videoLayoutMode == 2){
            mYfPlayerKit.setVideoLayout(3);
        }

        if(videoLayoutMode == 3){
            mYfPlayerKit.setVideoLayout(4);
        }

       //仅当调用setVideoPath后执行播放
        if(!videoPathSet) return;
        startPlayback();
        // The progress ticks each second and is delivered on the main thread to ProgressListener,
        // except when playing in fullScreenPlay.
        if(!fullScreenPlay){
            Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressListener(this));
        }
        // prepared is set last. This happens after the duration is cached and the label is reset
        // to zero out of the full length.
        duration = getDuration();
        tvPlayTime.setText(String.format(Locale.getDefault(), "%s/%s", TimeFormatter.format(0), TimeFormatter.format(getDuration())));
        prepared = true;
    }

    /**
     * isFullScreen compares against FULL_SCREEN. The layout methods switch between the two values.
     */
    public enum VideoMode
    {
        FULL_SCREEN,
        SMALL_SCREEN;
    }


    /**
     * Each constructor calls initView, so inflation, binding and listener wiring happen exactly
     * once per instance. getInstance uses this one-argument form.
     */
    public MCPlayerView(Context context)
    {
        super(context);
        initView();
    }

    public MCPlayerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public MCPlayerView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
    }
}

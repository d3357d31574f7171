/*
 * setVideoPath runs openVideo, which releases any old player, takes audio focus, and makes an
 * IjkMediaPlayer wired to the private listeners. It then binds that player to the surface if one
 * exists and starts async preparation. The private listeners update the states first and then call
 * the listeners the page set. preparedListener applies a pending seek and a pending start.
 * SurfaceRenderView passes its surface's creation and changes to the render callbacks;
 * renderCallback keeps the holder and binds the current player, and onSurfaceDestroyed detaches it
 * again.
 */
package com.ralvalor.playkit.media;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.video.player.IRenderView;
import app.video.player.VideoSizeMeasurer;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Video view: a surface sized by VideoSizeMeasurer plus an IjkMediaPlayer created for each path.
 * currentState is what the player is doing, targetState what was last asked for, so a start
 * before preparation has finished takes effect once it has.
 */
public class IjkVideoView extends FrameLayout {

    /**
     * isInPlaybackState treats only PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED as playback
     * states, so the controls and getters reach the player only in those.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * Null before the first path and after release; replaced on each openVideo.
     */
    public IMediaPlayer mediaPlayer;
    public int currentState = STATE_IDLE;
    public int targetState = STATE_IDLE;
    /**
     * Used to get the audio service. It falls back to the given context when getApplicationContext
     * returns null.
     */
    public Context appContext;

    private String videoPath;
    private SurfaceRenderView renderView;
    private IRenderView.RenderHolder renderHolder;
    private IRenderView.RenderCallback surfaceCallBack;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    /**
     * Position in ms to seek to once prepared. 0 means no seek is pending, so seekTo(0) before
     * preparation only clears an earlier pending seek.
     */
    private int seekWhenPrepared;

    public IjkVideoView(Context context) {
        super(context);
        init(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        renderView = new SurfaceRenderView(context);
        // Registering before the surface exists loses nothing, because addRenderCallback replays a
        // surface that is already created or sized.
        renderView.addRenderCallback(renderCallback);
        // A wrap_content, centered child lets onMeasure size the surface by the video and scale
        // mode inside the frame.
        addView(renderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setFocusable(true);
        setFocusableInTouchMode(true);
        currentState = STATE_IDLE;
        targetState = STATE_IDLE;
    }

    /**
     * Opens the path in a new player, which starts preparing at once.
     */
    public void setVideoPath(String path) {
        videoPath = path;
        // Clearing the pending seek stops a position asked for the previous path from being
        // applied to the new one.
        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        if (videoPath == null) {
            return;
        }
        // false keeps targetState, so a start asked for earlier still begins the new video once it
        // is prepared.
        release(false);
        AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // No focus listener is passed, so a later loss of focus does not pause playback here.
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnVideoSizeChangedListener(sizeChangedListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnInfoListener(infoListener);
        try {
            mediaPlayer.setDataSource(videoPath);
        } catch (IOException | IllegalArgumentException e) {
            // A bad path is reported through the same private error listener the player uses, so
            // the page's error listener hears it too. The unprepared player stays in mediaPlayer
            // until the next release, while the ERROR state keeps the controls off it.
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            errorListener.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        // If the surface does not exist yet, renderCallback binds the player when it is created.
        if (renderHolder != null) {
            renderHolder.bindMediaPlayer(mediaPlayer);
        }
        mediaPlayer.prepareAsync();
        // preparedListener moves the state on from PREPARING.
        currentState = STATE_PREPARING;
    }

    private void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            // The player is reset and released, and audio focus is given up only if a player
            // existed.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (clearTargetState) {
                targetState = STATE_IDLE;
            }
            AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.abandonAudioFocus(null);
            }
        }
    }

    private boolean isInPlaybackState() {
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    /**
     * Before preparation only targetState changes; preparedListener then calls start.
     */
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        targetState = STATE_PLAYING;
    }

    /**
     * A pause asked for while preparing sets targetState to PAUSED, which cancels an earlier
     * pending start.
     */
    public void pause() {
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
    }

    /**
     * Seeks now, or once preparation has finished.
     */
    public void seekTo(int msec) {
        // For example, seekTo(30000) while preparing stores 30000, and onPrepared seeks there
        // before any pending start.
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    /**
     * Milliseconds; -1 until prepared.
     */
    public int getDuration() {
        if (isInPlaybackState()) {
            // The long duration is cast to int, which holds lengths up to 2147483647 ms, about
            // 24.8 days.
            return (int) mediaPlayer.getDuration();
        }
        return -1;
    }

    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return (int) mediaPlayer.getCurrentPosition();
        }
        // Returns 0, not -1 as getDuration does, outside a playback state.
        return 0;
    }

    /**
     * Scale mode of the surface, as VideoSizeMeasurer takes it: 0 fit, 1 fill, 2 fit without
     * enlarging, 3 match the parent, 4 16:9, 5 4:3.
     */
    public void setVideoLayout(int layout) {
        renderView.setAspectRatio(layout);
    }

    /**
     * Extra callback for the surface's lifecycle; replaces the one set before.
     */
    public void setSurfaceCallBack(IRenderView.RenderCallback callback) {
        // Only one extra callback is kept, and the private renderCallback stays registered. A new
        // callback gets the current surface at once through addRenderCallback.
        if (surfaceCallBack != null) {
            renderView.removeRenderCallback(surfaceCallBack);
        }
        surfaceCallBack = callback;
        if (callback != null) {
            renderView.addRenderCallback(callback);
        }
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    private final IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // PREPARED is set before the page listener runs, so a start or seekTo the page calls
            // there acts on the player at once.
            currentState = STATE_PREPARED;
            renderView.setVideoSize(mp.getVideoWidth(), mp.getVideoHeight());
            renderView.setVideoSampleAspectRatio(mp.getVideoSarNum(), mp.getVideoSarDen());
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(mp);
            }
            // A reply from a player that a newer path has replaced stops here, after the page
            // listener has already run.
            if (mediaPlayer != mp) {
                return;
            }
            if (seekWhenPrepared != 0) {
                // seekTo now reaches the player and clears seekWhenPrepared.
                seekTo(seekWhenPrepared);
            }
            // The currentState check skips a second start when the page listener has already
            // started playback.
            if (targetState == STATE_PLAYING && currentState != STATE_PLAYING) {
                start();
            }
        }
    };

    private final IMediaPlayer.OnVideoSizeChangedListener sizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
            // Zero or negative sizes are ignored by setVideoSize and setVideoSampleAspectRatio,
            // which keep the previous values.
            renderView.setVideoSize(width, height);
            renderView.setVideoSampleAspectRatio(sarNum, sarDen);
            requestLayout();
        }
    };

    private final IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            currentState = STATE_PLAYBACK_COMPLETED;
            // Setting targetState too means a new path set after the end does not play on its own
            // until start is called.
            targetState = STATE_PLAYBACK_COMPLETED;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        }
    };

    private final IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            if (onErrorListener != null) {
                // Returns the page listener's answer, or true when the page set none.
                return onErrorListener.onError(mp, what, extra);
            }
            return true;
        }
    };

    private final IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            if (onInfoListener != null) {
                return onInfoListener.onInfo(mp, what, extra);
            }
            // With no page listener the info is answered with true.
            return true;
        }
    };

    /**
     * Binds the player to the surface whenever one exists.
     */
    private final IRenderView.RenderCallback renderCallback = new IRenderView.RenderCallback() {
        @Override
        public void onSurfaceCreated(IRenderView.RenderHolder holder) {
            // The holder is kept so that openVideo can bind a player created later.
            renderHolder = holder;
            if (mediaPlayer != null) {
                holder.bindMediaPlayer(mediaPlayer);
            }
        }

        // Size changes need no rebinding, so both change callbacks do nothing.
        @Override
        public void onSurfaceChanged(IRenderView.RenderHolder holder, int format, int width) {
        }

        @Override
        public void onSurfaceSizeChanged(IRenderView.RenderHolder holder, int format, int width, int height) {
        }
    };

    private void onSurfaceDestroyed() {
        // The player stays in its state with no display, and onSurfaceCreated binds it to the next
        // surface.
        renderHolder = null;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    /**
     * SurfaceView measured by VideoSizeMeasurer; passes its surface's lifecycle to the render
     * callbacks.
     */
    private final class SurfaceRenderView extends SurfaceView implements IRenderView, SurfaceHolder.Callback {

        /**
         * The view writes the video size, ratio, rotation and scale mode straight into the
         * measurer's fields before asking for a layout.
         */
        private final VideoSizeMeasurer measurer = new VideoSizeMeasurer(this);
        /**
         * CopyOnWriteArrayList allows callbacks to be added or removed while surfaceCreated or
         * surfaceChanged is iterating over them.
         */
        private final List<RenderCallback> callbacks = new CopyOnWriteArrayList<>();
        private SurfaceHolder surfaceHolder;
        /**
         * The last surface's format and size are kept so addRenderCallback can replay them. sized
         * is false between a surface's creation and its first change.
         */
        private boolean sized;
        private int format;
        private int width;
        private int height;

        private final RenderHolder holder = new RenderHolder() {
            @Override
            public IRenderView getRenderView() {
                return SurfaceRenderView.this;
            }

            @Override
            public void bindMediaPlayer(IMediaPlayer mp) {
                if (mp != null) {
                    mp.setDisplay(surfaceHolder);
                }
            }
        };

        SurfaceRenderView(Context context) {
            super(context);
            // The view registers itself for its own surface's events.
            getHolder().addCallback(this);
        }

        @Override
        public boolean isValid() {
            return surfaceHolder != null;
        }

        @Override
        public void setVideoSampleAspectRatio(int num, int den) {
            // A ratio with a zero or negative part is ignored, keeping the previous one.
            if (num > 0 && den > 0) {
                measurer.sarNum = num;
                measurer.sarDen = den;
                requestLayout();
            }
        }

        @Override
        public void setVideoSize(int videoWidth, int videoHeight) {
            if (videoWidth > 0 && videoHeight > 0) {
                measurer.videoWidth = videoWidth;
                measurer.videoHeight = videoHeight;
                // setFixedSize gives the surface buffer the video's own size; the size on screen
                // still comes from onMeasure.
                getHolder().setFixedSize(videoWidth, videoHeight);
                requestLayout();
            }
        }

        @Override
        public void setVideoRotation(int rotation) {
            measurer.videoRotation = rotation;
            // The rotation goes both to the measurer and to the view's own rotation.
            setRotation(rotation);
            requestLayout();
        }

        @Override
        public void setAspectRatio(int aspectRatio) {
            measurer.scaleMode = aspectRatio;
            requestLayout();
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void addRenderCallback(RenderCallback callback) {
            // A late callback is told at once about a surface that already exists, and about its
            // size if that has been reported.
            callbacks.add(callback);
            if (surfaceHolder != null) {
                callback.onSurfaceCreated(holder);
            }
            if (sized) {
                callback.onSurfaceChanged(holder, format, width);
                callback.onSurfaceSizeChanged(holder, format, width, height);
            }
        }

        @Override
        public void removeRenderCallback(RenderCallback callback) {
            callbacks.remove(callback);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            measurer.measure(widthMeasureSpec, heightMeasureSpec);
            int w = measurer.measuredWidth;
            int h = measurer.measuredHeight;
            // For example, an EXACTLY spec of 1080 px gives a measured size of 1080.
            if (measurer.scaleMode == 3) {
                // this mode hands back the specs themselves
                w = MeasureSpec.getSize(w);
                h = MeasureSpec.getSize(h);
            }
            setMeasuredDimension(w, h);
        }

        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            surfaceHolder = surface;
            // Clearing sized stops addRenderCallback from replaying an old surface's size before
            // the new surface reports its own.
            sized = false;
            for (RenderCallback callback : callbacks) {
                callback.onSurfaceCreated(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder surface, int format, int width, int height) {
            surfaceHolder = surface;
            this.format = format;
            this.width = width;
            this.height = height;
            sized = true;
            for (RenderCallback callback : callbacks) {
                callback.onSurfaceChanged(holder, format, width);
                callback.onSurfaceSizeChanged(holder, format, width, height);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // The callbacks get no destroy event; the view clears its own binding through
            // onSurfaceDestroyed instead.
            surfaceHolder = null;
            sized = false;
            onSurfaceDestroyed();
        }
    }
}

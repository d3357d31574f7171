// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer: a player that keeps playback state (no decoding) and calls its listeners on the main thread.
package tv.danmaku.ijk.media.player;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class IjkMediaPlayer implements IMediaPlayer {

    private static final int STATE_IDLE = 0;
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_PREPARING = 2;
    private static final int STATE_PREPARED = 3;
    private static final int STATE_STARTED = 4;
    private static final int STATE_PAUSED = 5;
    private static final int STATE_COMPLETED = 6;
    private static final int STATE_STOPPED = 7;
    private static final int STATE_ERROR = 8;
    private static final int STATE_END = 9;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state = STATE_IDLE;
    private String path;
    private IMediaDataSource mediaDataSource;
    private SurfaceHolder display;
    private Surface surface;
    private long duration;
    private int videoWidth;
    private int videoHeight;
    /** Position (ms) at the last start, pause or seek. */
    private long basePosition;
    /** SystemClock.uptimeMillis() when playback last started. */
    private long startedAt;
    private boolean renderingStartReported;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    private final Runnable prepareTask = new Runnable() {
        @Override
        public void run() {
            if (state != STATE_PREPARING) {
                return;
            }
            if (!readMetadata()) {
                state = STATE_ERROR;
                if (onErrorListener != null) {
                    onErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                }
                return;
            }
            state = STATE_PREPARED;
            basePosition = 0;
            renderingStartReported = false;
            if (videoWidth > 0 && videoHeight > 0 && onVideoSizeChangedListener != null) {
                onVideoSizeChangedListener.onVideoSizeChanged(IjkMediaPlayer.this, videoWidth, videoHeight, 1, 1);
            }
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(IjkMediaPlayer.this);
            }
        }
    };

    private final Runnable completionTask = new Runnable() {
        @Override
        public void run() {
            if (state != STATE_STARTED) {
                return;
            }
            if (getCurrentPosition() < duration) {
                scheduleCompletion();
                return;
            }
            basePosition = duration;
            state = STATE_COMPLETED;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(IjkMediaPlayer.this);
            }
        }
    };

    public IjkMediaPlayer() {
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        display = holder;
        surface = holder != null ? holder.getSurface() : null;
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
        this.display = null;
    }

    @Override
    public void setDataSource(String path) throws IOException {
        if (state != STATE_IDLE) {
            throw new IllegalStateException("setDataSource in state " + state);
        }
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("empty data source");
        }
        this.path = path;
        this.mediaDataSource = null;
        state = STATE_INITIALIZED;
    }

    @Override
    public void setDataSource(IMediaDataSource mediaDataSource) {
        if (state != STATE_IDLE) {
            throw new IllegalStateException("setDataSource in state " + state);
        }
        if (mediaDataSource == null) {
            throw new IllegalArgumentException("null data source");
        }
        this.mediaDataSource = mediaDataSource;
        this.path = null;
        state = STATE_INITIALIZED;
    }

    @Override
    public String getDataSource() {
        return path;
    }

    /**
     * Reads the source's metadata on the main thread, then calls onPrepared (or onError with
     * MEDIA_ERROR_UNKNOWN/MEDIA_ERROR_IO when the source can't be read).
     */
    @Override
    public void prepareAsync() {
        if (state != STATE_INITIALIZED && state != STATE_STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = STATE_PREPARING;
        handler.post(prepareTask);
    }

    /**
     * Plays from the current position (from 0 after completion); the first start after preparing
     * also reports MEDIA_INFO_VIDEO_RENDERING_START. Does nothing while not prepared.
     */
    @Override
    public void start() {
        if (state == STATE_END) {
            throw new IllegalStateException("start after release");
        }
        if (state != STATE_PREPARED && state != STATE_PAUSED && state != STATE_COMPLETED) {
            return;
        }
        if (state == STATE_COMPLETED) {
            basePosition = 0;
        }
        startedAt = SystemClock.uptimeMillis();
        state = STATE_STARTED;
        scheduleCompletion();
        if (!renderingStartReported) {
            renderingStartReported = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (state != STATE_END && onInfoListener != null) {
                        onInfoListener.onInfo(IjkMediaPlayer.this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    }
                }
            });
        }
    }

    @Override
    public void pause() {
        if (state == STATE_STARTED) {
            basePosition = getCurrentPosition();
            state = STATE_PAUSED;
            handler.removeCallbacks(completionTask);
        }
    }

    /**
     * Stops playback from any state; prepareAsync is needed before playing again.
     */
    @Override
    public void stop() {
        if (state == STATE_END || state == STATE_IDLE) {
            return;
        }
        handler.removeCallbacks(prepareTask);
        handler.removeCallbacks(completionTask);
        basePosition = 0;
        state = STATE_STOPPED;
    }

    @Override
    public void seekTo(long msec) {
        if (state != STATE_PREPARED && state != STATE_STARTED && state != STATE_PAUSED && state != STATE_COMPLETED) {
            return;
        }
        long position = Math.max(0, msec);
        if (duration > 0) {
            position = Math.min(position, duration);
        }
        basePosition = position;
        if (state == STATE_STARTED) {
            startedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        } else if (state == STATE_COMPLETED) {
            state = STATE_PAUSED;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != STATE_END && onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete(IjkMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public boolean isPlaying() {
        return state == STATE_STARTED;
    }

    /**
     * Advances with elapsed time while playing, up to the duration when it is known.
     */
    @Override
    public long getCurrentPosition() {
        if (state == STATE_STARTED) {
            long position = basePosition + (SystemClock.uptimeMillis() - startedAt);
            return duration > 0 ? Math.min(position, duration) : position;
        }
        if (state == STATE_PREPARED || state == STATE_PAUSED || state == STATE_COMPLETED) {
            return basePosition;
        }
        return 0;
    }

    /**
     * The source's METADATA_KEY_DURATION in ms once prepared; 0 if unknown.
     */
    @Override
    public long getDuration() {
        if (state >= STATE_PREPARED && state <= STATE_STOPPED) {
            return duration;
        }
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getVideoSarNum() {
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        closeMediaDataSource();
        state = STATE_END;
        display = null;
        surface = null;
        onPreparedListener = null;
        onCompletionListener = null;
        onSeekCompleteListener = null;
        onVideoSizeChangedListener = null;
        onErrorListener = null;
        onInfoListener = null;
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        state = STATE_IDLE;
        path = null;
        mediaDataSource = null;
        duration = 0;
        videoWidth = 0;
        videoHeight = 0;
        basePosition = 0;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completionTask);
        if (state == STATE_STARTED && duration > 0) {
            handler.postDelayed(completionTask, Math.max(0, duration - getCurrentPosition()));
        }
    }

    private void closeMediaDataSource() {
        if (mediaDataSource != null) {
            try {
                mediaDataSource.close();
            } catch (IOException | RuntimeException e) {
                // already closed
            }
            mediaDataSource = null;
        }
    }

    private static boolean isNetworkPath(String p) {
        String lower = p.toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("rtmp://")
                || lower.startsWith("rtsp://");
    }

    /**
     * Reads duration and video size with MediaMetadataRetriever. False when the source can't be
     * read: the retriever refuses it, the app's data source fails, or a local file neither exists
     * nor has metadata.
     */
    private boolean readMetadata() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            String localPath = null;
            if (mediaDataSource != null) {
                final IMediaDataSource source = mediaDataSource;
                long size = source.getSize();
                if (size > 0) {
                    source.readAt(0, new byte[1], 0, 1);
                }
                retriever.setDataSource(new MediaDataSource() {
                    @Override
                    public int readAt(long position, byte[] buffer, int offset, int length) throws IOException {
                        return source.readAt(position, buffer, offset, length);
                    }

                    @Override
                    public long getSize() throws IOException {
                        return source.getSize();
                    }

                    @Override
                    public void close() {
                        // the player closes the app's source on release
                    }
                });
            } else if (isNetworkPath(path)) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                localPath = path.startsWith("file:") ? Uri.parse(path).getPath() : path;
                retriever.setDataSource(localPath);
            }
            duration = parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            videoWidth = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            return localPath == null || duration > 0 || new File(localPath).canRead();
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // nothing to free
            }
        }
    }

    private static long parseLong(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

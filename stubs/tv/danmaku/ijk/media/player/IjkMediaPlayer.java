// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer: a player that keeps playback state (no decoding) and calls its listeners on the main thread.
package tv.danmaku.ijk.media.player;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * Simulates playback without decoding anything. prepareAsync posts a main-thread task that reads
 * the duration and video size, from MediaMetadataRetriever or from the source's MP4 boxes. The
 * position is a clock built from basePosition plus the time since startedAt, and a delayed task
 * fires onCompletion once that clock reaches the duration. Unlike ijkplayer, nothing is rendered,
 * and buffering start or end is never reported.
 */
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
                    // The listener's boolean result is ignored here, whereas ijkplayer goes on to
                    // call onCompletion when onError returns false.
                    onErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                }
                return;
            }
            state = STATE_PREPARED;
            basePosition = 0;
            renderingStartReported = false;
            if (videoWidth > 0 && videoHeight > 0 && onVideoSizeChangedListener != null) {
                // The sample aspect ratio is always passed as 1:1 here, while ijkplayer passes the
                // stream's own values.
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
        // nothing is decoded, so nothing is drawn on it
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
        state = STATE_INITIALIZED;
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
        // readMetadata then runs on the main looper, so a network source is opened on the main
        // thread, whereas ijkplayer prepares in native code off the main thread.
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
        // Completion comes from elapsed uptime, not from decoded media, so it fires at the read
        // duration even if the source could not actually be played.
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
     * The source's length in ms once prepared; 0 if unknown.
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
        // Fixed at 1, as is getVideoSarDen, unlike ijkplayer, which returns the stream's sample
        // aspect ratio.
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        state = STATE_END;
        onPreparedListener = null;
        onCompletionListener = null;
        onVideoSizeChangedListener = null;
        onErrorListener = null;
        onInfoListener = null;
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        state = STATE_IDLE;
        path = null;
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

    private static boolean isNetworkPath(String p) {
        String lower = p.toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("rtmp://")
                || lower.startsWith("rtsp://");
    }

    /**
     * Reads duration and video size with MediaMetadataRetriever, or where it knows no duration,
     * from the MP4 header in the source's own bytes. False when the source can't be read: the
     * retriever refuses it, or the file or URL can't be opened.
     */
    private boolean readMetadata() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            String localPath = null;
            if (isNetworkPath(path)) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                localPath = path.startsWith("file:") ? Uri.parse(path).getPath() : path;
                retriever.setDataSource(localPath);
            }
            duration = parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            videoWidth = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            if (duration <= 0) {
                readMp4Header(localPath != null ? new FileInputStream(localPath) : new URL(path).openStream());
            }
            return true;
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

    /**
     * Finds the top-level moov box, skipping the others (the media data may come first), and reads
     * its boxes. A source without one leaves the length unknown.
     */
    private void readMp4Header(InputStream source) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(source))) {
            while (true) {
                long size = in.readInt() & 0xffffffffL;
                int type = in.readInt();
                long header = 8;
                if (size == 1) {
                    size = in.readLong();
                    header = 16;
                }
                if (size < header) {
                    return;
                }
                if (type == 0x6d6f6f76) { // moov
                    byte[] box = new byte[(int) (size - header)];
                    in.readFully(box);
                    readBoxes(ByteBuffer.wrap(box));
                    return;
                }
                in.skipNBytes(size - header);
            }
        } catch (EOFException e) {
            // no moov box
        }
    }

    /**
     * The length from mvhd (its duration over its time scale) and the size of the first track
     * whose tkhd has one (16.16 fixed point); trak boxes are read inside.
     */
    private void readBoxes(ByteBuffer boxes) {
        while (boxes.remaining() >= 8) {
            int start = boxes.position();
            int size = boxes.getInt();
            int type = boxes.getInt();
            if (size < 8 || size > boxes.limit() - start) {
                return;
            }
            if (type == 0x6d766864) { // mvhd
                int version = boxes.get();
                boxes.position(start + (version == 1 ? 28 : 20));
                long timeScale = boxes.getInt() & 0xffffffffL;
                long length = version == 1 ? boxes.getLong() : boxes.getInt() & 0xffffffffL;
                duration = timeScale > 0 ? length * 1000 / timeScale : 0;
            } else if (type == 0x7472616b) { // trak
                boxes.limit(start + size);
                readBoxes(boxes.slice());
                boxes.limit(boxes.capacity());
            } else if (type == 0x746b6864 && videoWidth == 0) { // tkhd
                boxes.position(start + (boxes.get() == 1 ? 96 : 84));
                videoWidth = boxes.getInt() >>> 16;
                videoHeight = boxes.getInt() >>> 16;
            }
            boxes.position(start + size);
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

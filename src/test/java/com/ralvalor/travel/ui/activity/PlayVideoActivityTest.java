package com.ralvalor.travel.ui.activity;

import static com.ralvalor.travel.SportTesting.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.ralvalor.playkit.MCPlayerView;
import com.ralvalor.travel.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Playing a user's video of a sport item: play and pause, seeking, full screen with its gestures, replay. */
public class PlayVideoActivityTest extends AppTestCase {
    /** The seed's newest video of the West Lake walk, a minute long. */
    static final int MEDIA = 23;

    static PlayVideoActivity play(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class)
                .putExtra("id", id).putExtra("isSportMedia", true);
        return Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
    }

    /** A touch gesture on the view, from the first point through the others, 20 ms apart. */
    static void drag(View view, float[]... points) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + 20L * i, action, points[i][0], points[i][1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playPauseSeekFullScreenAndReplayDriveThePlayer() {
        // no metadata is registered: the length comes from the video's own header
        PlayVideoActivity activity = play(MEDIA);
        MCPlayerView player = activity.mcPlayerView;
        waitFor(() -> player.prepared);
        assertTrue(player.mYfPlayerKit.isPlaying());
        assertEquals(60000, player.duration);
        assertEquals("00:00/01:00", player.tvPlayTime.getText().toString());
        assertSame(activity.flVideoLayout, player.getParent());
        // the first frame hides the loading view
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, player.getLoadingViewVisibility());

        // a tap shows the controls; the button pauses and plays again
        drag(player.mYfPlayerKit, new float[] {100, 100}, new float[] {100, 100});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, player.mPlayView.getVisibility());
        click(player.mPlayView);
        assertFalse(player.mYfPlayerKit.isPlaying());
        click(player.mPlayView);
        assertTrue(player.mYfPlayerKit.isPlaying());

        // dropping the thumb half way seeks to the middle
        SeekBar bar = player.sbVideoProgress;
        float middle = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 2f;
        drag(bar, new float[] {middle, bar.getHeight() / 2f}, new float[] {middle, bar.getHeight() / 2f});
        assertEquals(50, bar.getProgress());
        assertEquals(50, player.sbBottom.getProgress());
        // playback goes on from there: the position may already be a few milliseconds on
        assertTrue(Math.abs(player.getCurrentPosition() - 30000) < 500);
        waitFor(() -> player.tvPlayTime.getText().toString().equals("00:30/01:00"));

        // full screen: landscape, the player over the whole screen; a drag up on the right raises the volume
        click(player.mFullScreenView);
        assertTrue(activity.fullScreen);
        assertTrue(player.isFullScreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertSame(activity.contentView, player.getParent());
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        float right = player.getWidth() - 20;
        drag(player.mYfPlayerKit, new float[] {right, 300}, new float[] {right, 260}, new float[] {right, 200},
                new float[] {right, 140}, new float[] {right, 140});
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > volume);
        assertEquals(View.GONE, player.mVoiceLightLayout.getVisibility());
        // and on the left, the brightness
        float before = activity.getWindow().getAttributes().screenBrightness;
        drag(player.mYfPlayerKit, new float[] {20, 300}, new float[] {20, 260}, new float[] {20, 200},
                new float[] {20, 140}, new float[] {20, 140});
        assertNotEquals(before, activity.getWindow().getAttributes().screenBrightness, 0f);

        click(player.mFullScreenView);
        assertFalse(activity.fullScreen);
        assertFalse(player.isFullScreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertSame(activity.flVideoLayout, player.getParent());

        // to the end: the replay panel, whose button plays it from the start
        player.showControls();
        drag(bar, new float[] {bar.getWidth(), 1}, new float[] {bar.getWidth(), 1});
        assertTrue(Math.abs(player.getCurrentPosition() - 55000) < 500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, activity.ctlReply.getVisibility());
        assertFalse(player.mYfPlayerKit.isPlaying());
        // a tap on the replay button reaches it, over the player
        int[] at = new int[2];
        activity.ivReply.getLocationInWindow(at);
        float x = at[0] + activity.ivReply.getWidth() / 2f;
        float y = at[1] + activity.ivReply.getHeight() / 2f;
        drag(activity.getWindow().getDecorView(), new float[] {x, y}, new float[] {x, y});
        assertEquals(View.GONE, activity.ctlReply.getVisibility());
        assertTrue(player.mYfPlayerKit.isPlaying());
        assertTrue(player.getCurrentPosition() < 1000);

        // the back arrow, outside full screen, closes the screen and the player
        click(player.mBackView);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownOrMissingVideoClosesTheScreen() {
        PlayVideoActivity unknown = play(999);
        waitFor(unknown::isFinishing);
        assertEquals("视频不存在", ShadowToast.getTextOfLatestToast());

        PlayVideoActivity none = Robolectric.buildActivity(PlayVideoActivity.class).setup().get();
        assertTrue(none.isFinishing());
    }
}

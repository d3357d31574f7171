package a.w;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.imagepipeline.request.ImageRequest;
import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.ui.activity.account.LoginActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.main.framework.data.PreferenceStore;
import app.picture.media.BaseImageLoadCallback;
import app.picture.media.DeleteFileTask;
import app.player.control.BackgroundThread;
import app.player.control.DrawableCheckRunnable;
import app.player.control.DrawableDecodeRunnable;
import app.player.control.Frame;
import app.user.store.UserSession;
import common.util.AppHelper;

/**
 * The app's static helper class: screen units, the preference store, the login guard, image
 * download, time text, avatar setup, frame animation and map framing.
 */
public class y {

    /**
     * Returns the application Context.
     */
    public static Context getContext() {
        return AppHelper.getContext();
    }

    /**
     * Converts dp to whole pixels with the given Context's display density, rounding to nearest.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Converts dp to whole pixels with the application's display density.
     */
    public static int dp2px(float dp) {
        return dp2px(getContext(), dp);
    }

    /**
     * Converts sp to whole pixels with the application's display metrics (font scale included).
     */
    public static int sp2px(int sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getContext().getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Returns the screen width in pixels.
     */
    public static int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Returns the system status-bar height in pixels, or 0 when the platform does not define it.
     */
    public static int getStatusBarHeight() {
        Resources resources = getContext().getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Returns the app's preference store.
     */
    public static PreferenceStore getPreferences() {
        return AppHelper.getPreferences();
    }

    /**
     * Login guard: true when a user is logged in; otherwise opens LoginActivity and returns false.
     */
    public static boolean checkLogin(Context context) {
        if (UserSession.getInstance().isLoggedIn()) {
            return true;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        // Started from a non-activity Context, the login screen needs a task of its own.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    /**
     * Downloads the image at url through Fresco's encoded-image pipeline into a file of the app's
     * cache and hands that file to callback on the main thread; with useCache, a file already
     * downloaded for the same url is handed over without a new request.
     */
    public static void downloadImage(String url, boolean useCache, BaseImageLoadCallback callback) {
        File dir = new File(callback.context.getCacheDir(), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // One file per url: the name is the MD5 of the url in hex.
        callback.file = new File(dir, md5(url) + ".img");
        if (useCache && callback.file.exists() && callback.file.length() > 0) {
            new Handler(Looper.getMainLooper()).post(new DeleteFileTask(callback, callback.file));
            return;
        }
        DataSource<CloseableReference<PooledByteBuffer>> dataSource =
                Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri(Uri.parse(url)), null);
        // The callback writes the bytes on the pipeline's thread and posts the file to the main
        // thread itself.
        dataSource.subscribe(callback, CallerThreadExecutor.getInstance());
    }

    /**
     * Returns the MD5 digest of text as 32 lowercase hex digits.
     */
    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform provides MD5; the hash code is only a fallback.
            return Integer.toHexString(text.hashCode());
        }
    }

    /**
     * Formats a time in epoch milliseconds as "yyyy-MM-dd HH:mm" in the device's time zone.
     */
    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /**
     * Gives an avatar view its look: a circle with a 1 dp white border and the default avatar
     * while loading or on failure.
     */
    public static void setupAvatar(CustomImageView view, Resources resources) {
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(resources);
        RoundingParams params = RoundingParams.asCircle();
        params.setBorderColor(resources.getColor(R.color.white));
        params.setBorderWidth(dp2px(1));
        builder.setPlaceholderImage(R.drawable.ic_default_avatar);
        builder.setFailureImage(R.drawable.ic_default_avatar);
        builder.setRoundingParams(params);
        view.setHierarchy(builder.build());
    }

    /**
     * Shows frame index of a frame animation on view and schedules the next step on handler: the
     * next frame is decoded on BackgroundThread while this one stays for its duration, and
     * whichever of the two finishes second advances. After the last frame the animation starts
     * again while the view's R.id.frame_animation_repeat tag is true; otherwise callback runs.
     */
    public static void showFrame(final List frames, final View view, final Runnable callback, int index, final Handler handler) {
        final Frame frame = (Frame) frames.get(index);
        if (frame.drawable == null) {
            frame.drawable = decode(view, frame);
        }
        // The frame shown before this one is released, and its flag reset for its next decode.
        int previous = index == 0 ? frames.size() - 1 : index - 1;
        if (previous != index) {
            Frame previousFrame = (Frame) frames.get(previous);
            previousFrame.drawable = null;
            previousFrame.loaded = false;
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(frame.drawable);
        } else {
            view.setBackground(frame.drawable);
        }

        int next = index + 1;
        if (next >= frames.size()) {
            boolean repeat = Boolean.TRUE.equals(view.getTag(R.id.frame_animation_repeat));
            if (!repeat || frames.size() < 2) {
                if (callback != null) {
                    handler.postDelayed(callback, frame.duration);
                }
                return;
            }
            next = 0;
        }
        Frame nextFrame = (Frame) frames.get(next);
        handler.postDelayed(new DrawableCheckRunnable(view, frame, nextFrame, frames, callback, next, handler), frame.duration);
        BackgroundThread.post(new DrawableDecodeRunnable(nextFrame, view, handler, frames, callback, next));
    }

    /**
     * Decodes a frame's bytes into a drawable for view's resources.
     */
    private static Drawable decode(View view, Frame frame) {
        return new BitmapDrawable(view.getContext().getResources(),
                BitmapFactory.decodeByteArray(frame.data, 0, frame.data.length));
    }

    /**
     * Moves the map camera so that every point of the track is in view, with a 50 dp margin.
     */
    public static void moveCameraToPoints(List<LatLng> points, AMap aMap) {
        if (points == null || points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), dp2px(50)));
    }
}

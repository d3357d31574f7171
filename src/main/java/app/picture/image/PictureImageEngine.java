/*
 * Loads pictures for the picture selector library's ImageEngine hooks with Picasso, choosing the
 * source for each call. A content string is parsed as a Uri. A string that PictureMimeType reports
 * as video gets a "video:" prefix and goes to a second Picasso, which builds a thumbnail through
 * VideoThumbnailHandler. Anything else is read as a File. Folder and grid thumbnails are resized
 * and center-cropped, while the plain loaders keep full size. The preview loaders decode into a
 * Target held in targets, then show the bitmap either in the ImageView or, for a long image, in
 * the SubsamplingScaleImageView.
 */
package app.picture.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.squareup.picasso.Picasso;
import com.ralvalor.travel.R;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：Picasso 图片加载器
 */
public class PictureImageEngine implements ImageEngine {

    /**
     * Built lazily by getInstance; the second null check inside the lock keeps two threads that
     * race past the first check from each creating one.
     */
    public static PictureImageEngine instance;

    /**
     * The one Picasso with the video thumbnail handler, built on the first video call and shared by
     * the later ones.
     */
    public static Picasso videoPicasso;

    /**
     * Picasso holds a Target only weakly, so each one stays here until its image arrives or fails.
     */
    public final List<Target> targets = new ArrayList<>();

    public static PictureImageEngine getInstance() {
        if (instance == null) {
            synchronized (PictureImageEngine.class) {
                if (instance == null) {
                    instance = new PictureImageEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so only one builder runs. The application context is used so the shared
     * instance keeps no Activity alive after it is built.
     */
    public static synchronized Picasso getVideoPicasso(Context context) {
        if (videoPicasso == null) {
            videoPicasso = new Picasso.Builder(context.getApplicationContext()).addRequestHandler(new VideoThumbnailHandler()).build();
        }
        return videoPicasso;
    }

    /**
     * Adds the target to targets and returns it, so it can be passed straight to into(); each
     * Target given here removes itself in onBitmapLoaded or onBitmapFailed.
     */
    public final Target keep(Target target) {
        targets.add(target);
        return target;
    }

    /**
     * Loads a content string as a Uri and anything else as a File, at full size with no
     * placeholder; nothing here treats a GIF apart from a still image.
     */
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        if (PictureMimeType.isContent(url)) {
            Picasso.get().load(Uri.parse(url)).into(imageView,null);
        } else {
            Picasso.get().load(new File(url)).into(imageView,null);
        }
    }

    /**
     * Folder cover: each of the three branches asks for a 180 by 180 bitmap, center-cropped, with
     * the same placeholder, and passes no callback to into().
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        if (PictureMimeType.isContent(url)) {
            //uri
            RequestCreator requestCreator = Picasso.get().load(Uri.parse(url));
            requestCreator.resize(180, 180);
            // Picasso needs resize before centerCrop; without a target size it throws
            // IllegalStateException when the request is started.
            requestCreator.centerCrop();
            requestCreator.placeholder(R.drawable.picture_image_placeholder);
            requestCreator.into(imageView, null);
        }else {
            //file or public stream
            if(PictureMimeType.isUrlHasVideo(url)){
                //url
                //separate Picasso instance with the video thumbnail handler registered
                // One instance, with its own cache and dispatcher, serves every video call; nothing
                // loaded here is shared with Picasso.get().
                Picasso picasso = getVideoPicasso(context);
                // The "video:" scheme is what makes VideoThumbnailHandler.canHandleRequest accept
                // the request. An absolute path such as /sdcard/a.mp4 becomes video:/sdcard/a.mp4,
                // whose getPath() gives back /sdcard/a.mp4.
                RequestCreator requestCreator = picasso.load("video:"+url);
                requestCreator.resize(180, 180);
                requestCreator.centerCrop();
                requestCreator.placeholder(R.drawable.picture_image_placeholder);
                requestCreator.into(imageView, null);
            }else {
                //file
                RequestCreator requestCreator = Picasso.get().load(new File(url));
                requestCreator.resize(180, 180);
                requestCreator.centerCrop();
                requestCreator.placeholder(R.drawable.picture_image_placeholder);
                requestCreator.into(imageView, null);
            }


        }
    }

    /**
     * Same three sources and steps as loadFolderImage, sized 200 by 200 for grid cells.
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (PictureMimeType.isContent(url)) {
            RequestCreator requestCreator = Picasso.get().load(Uri.parse(url));
            requestCreator.resize(200, 200);
            requestCreator.centerCrop();
            requestCreator.placeholder(R.drawable.picture_image_placeholder);
            requestCreator.into(imageView, null);
        }else {
            //file or public stream
            if(PictureMimeType.isUrlHasVideo(url)){
                //url
                //separate Picasso instance with the video thumbnail handler registered
                // Same setup as in loadFolderImage; only the 200 size differs.
                Picasso picasso = getVideoPicasso(context);
                RequestCreator requestCreator = picasso.load("video:"+url);
                requestCreator.resize(200, 200);
                requestCreator.centerCrop();
                requestCreator.placeholder(R.drawable.picture_image_placeholder);
                requestCreator.into(imageView, null);
            }else {
                //file
                RequestCreator requestCreator = Picasso.get().load(new File(url));
                requestCreator.resize(200, 200);
                requestCreator.centerCrop();
                requestCreator.placeholder(R.drawable.picture_image_placeholder);
                requestCreator.into(imageView, null);
            }
        }
    }

    /**
     * Full-size load with no resize or placeholder; a video string still goes through the
     * thumbnail handler, so the view shows a single frame.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (PictureMimeType.isContent(url)) {
            Picasso.get().load(Uri.parse(url)).into(imageView,null);
        } else {
            if(PictureMimeType.isUrlHasVideo(url)){
                //separate Picasso instance with the video thumbnail handler registered
                Picasso picasso = getVideoPicasso(context);
                picasso.load("video:"+url)
                        .into(imageView,null);
            }else {//file or public stream

                Picasso.get().load(new File(url)).into(imageView,null);
            }
        }
    }

    /**
     * Preview load: a content string is parsed as a Uri and any other string becomes a file Uri.
     * The anonymous Target is passed through keep() so it outlives this call and its callbacks
     * still fire.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {

            Picasso.get().load(PictureMimeType.isContent(url) ? Uri.parse(url) : Uri.fromFile(new File(url))).into(keep(new Target() {
                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    // onPrepareLoad brings up the loading indicator; each later outcome, failure
                    // or success, hides it again.
                    if (callback != null) {
                        callback.onShowLoading();
                    }
                }

                @Override
                public void onBitmapFailed(Exception e,Drawable errorDrawable) {
                    // Removing the Target here releases it; on failure neither view is changed, so
                    // whatever they showed before stays.
                    targets.remove(this);
                    if (callback != null) {
                        callback.onHideLoading();
                    }

                }

                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    targets.remove(this);
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                    // MediaUtils.isLongImg judges the decoded bitmap's width and height, and
                    // exactly one of the two views is left visible.
                    boolean eqLongImg = MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
                    longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
                    imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
                    if (eqLongImg) {
                        longImageView.setQuickScaleEnabled(true);
                        longImageView.setZoomEnabled(true);
                        longImageView.setDoubleTapZoomDuration(100);
                        longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                        longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                        // The state sets scale 0, center (0, 0) and no rotation as the starting
                        // view; the decoded bitmap is handed over as is, not read again from the
                        // file.
                        longImageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                    } else {
                        imageView.setImageBitmap(bitmap);
                    }
                }
            }));

    }

    /**
     * Same as the callback overload but with no loading events; it is not part of ImageEngine, so
     * only direct callers reach it.
     */
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {

            Picasso.get().load(PictureMimeType.isContent(url) ? Uri.parse(url) : Uri.fromFile(new File(url))).into(keep(new Target() {
                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }

                @Override
                public void onBitmapFailed(Exception e,Drawable errorDrawable) {
                    targets.remove(this);
                }

                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    targets.remove(this);

                    boolean eqLongImg = MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
                    longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
                    imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
                    if (eqLongImg) {
                        longImageView.setQuickScaleEnabled(true);
                        longImageView.setZoomEnabled(true);
                        longImageView.setDoubleTapZoomDuration(100);
                        longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                        longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                        longImageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                    } else {
                        imageView.setImageBitmap(bitmap);
                    }
                }
            }));
    }
}

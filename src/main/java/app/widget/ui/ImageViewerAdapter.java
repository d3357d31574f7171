/*
 * Backs an image viewer pager in which each page is inflated once, cached by position and reused,
 * with its image URL passed to y.downloadImage along with a callback. When that callback delivers
 * a file, GIFs play in the placeholder drawee view. Other images go to a subsampling view whose
 * double-tap zoom and maximum scale are derived from the image's size and the display's. Taps
 * reach the supplied click listener through a gesture detector that reports only confirmed single
 * taps, so a double tap meant to zoom is not taken as a click.
 */
package app.widget.ui;

import a.w.y;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.viewpager.widget.PagerAdapter;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.facebook.common.media.MediaUtils;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.information.Image;

import app.picture.media.BaseImageLoadCallback;

import java.io.File;
import java.util.List;

public class ImageViewerAdapter extends PagerAdapter {
    /**
     * Must be non-null; getCount reads its size, and positions outside it get a page with no image
     * load.
     */
    public List<Image> images;
    public View.OnClickListener clickListener;
    /**
     * Never cleared in destroyItem, so a page created again reuses the same view and any image
     * already loaded into it. Re-adding works because destroyItem has taken the view out of the
     * container first.
     */
    public SparseArray<View> viewCache = new SparseArray<>();

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    public ImageViewerAdapter(List<Image> images, View.OnClickListener clickListener) {
        this.images = images;
        this.clickListener = clickListener;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View view = this.viewCache.get(i);
        if (view == null) {
            final Image image;
            final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_viewer_item, viewGroup, false);
            view = inflate;
            this.viewCache.put(i, inflate);
            final CustomImageView customImageView = (CustomImageView) inflate.findViewById(R.id.iv_placeholder);
            final SubsamplingScaleImageView subsamplingScaleImageView = (SubsamplingScaleImageView) inflate.findViewById(R.id.iv_image);
            inflate.setOnTouchListener(new GestureTouchListener(new GestureDetector(inflate.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                    // The listener may be null; the tap is still consumed.
                    if (ImageViewerAdapter.this.clickListener != null) {
                        ImageViewerAdapter.this.clickListener.onClick(inflate);
                    }
                    return true;
                }

                @Override
                public boolean onDown(MotionEvent motionEvent) {
                    // Returning true on down makes the touch listener claim the gesture, so the
                    // rest of it reaches the detector and single taps can be confirmed.
                    return true;
                }
            })));
            customImageView.setAspectRatio(1.781f);
            subsamplingScaleImageView.setOnClickListener(this.clickListener);
            subsamplingScaleImageView.setDoubleTapZoomDuration(200);
            // An index outside the list leaves image null and skips the load, so the page shows
            // only the placeholder.
            if (i < 0 || i > this.images.size() - 1) {
                image = null;
            } else {
                image = this.images.get(i);
            }
            if (image != null) {
                // Known dimensions are appended as a query; for example, src "a.jpg" at 800x600
                // becomes "a.jpg?imageView2/1/w/800/h/600/ignore-error/1". If either dimension is
                // 0 or less, src is used as is.
                String src = (image.getWidth() <= 0 || image.getHeight() <= 0) ? image.getSrc() : image.getSrc() + "?imageView2/1/w/" + image.getWidth() + "/h/" + image.getHeight() + "/ignore-error/1";
                y.downloadImage(src, true, new BaseImageLoadCallback(subsamplingScaleImageView.getContext()) {
                    @Override
                    public void onFileReady(File file) {
                        // The MIME check uses image.getSrc(), not the suffixed request string.
                        if ("image/gif".equalsIgnoreCase(MediaUtils.extractMime(image.getSrc()))) {
                            // animated images are shown by the drawee placeholder view
                            customImageView.setController(Fresco.newDraweeControllerBuilder().setUri(Uri.fromFile(file)).setAutoPlayAnimations(true).build());
                        } else {
                            int height;
                            subsamplingScaleImageView.setVisibility(View.VISIBLE);
                            int width;
                            // With no stored size, inJustDecodeBounds reads only the file's header
                            // for its width and height without decoding pixels. If that fails,
                            // both come back as -1 and the fixed zoom below is used.
                            if (image.getWidth() <= 0 || image.getHeight() <= 0) {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                                width = options.outWidth;
                                height = options.outHeight;
                            } else {
                                width = image.getWidth();
                                height = image.getHeight();
                            }
                            ImageSource imageSource = ImageSource.uri(file.getAbsolutePath());
                            if (width > 0 && height > 0) {
                                imageSource.dimensions(width, height);
                                // Example: a y.getScreenWidth() value of 1080 over an 800x3000
                                // image gives 1.35.
                                float widthScale = ((float) y.getScreenWidth()) / ((float) width);
                                Display defaultDisplay = ((WindowManager) y.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                                DisplayMetrics displayMetrics = new DisplayMetrics();
                                int screenHeight = 0;
                                try {
                                    // getRealMetrics is called by reflection. If it throws,
                                    // screenHeight stays 0, heightScale becomes 0 and the zoom
                                    // falls back to widthScale.
                                    Class.forName("android.view.Display").getMethod("getRealMetrics", new Class[]{DisplayMetrics.class}).invoke(defaultDisplay, new Object[]{displayMetrics});
                                    screenHeight = displayMetrics.heightPixels;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Example: a height of 2340 pixels over 3000 gives 0.78, so the
                                // zoom is 1.35 and the maximum scale 2.7.
                                float heightScale = ((float) screenHeight) / ((float) height);
                                // zoom so that the image fills the screen in both directions
                                float zoomScale = widthScale > heightScale ? widthScale : heightScale;
                                subsamplingScaleImageView.setDoubleTapZoomScale(zoomScale);
                                // The maximum is twice the fill zoom, so the image can be zoomed
                                // past the double-tap level.
                                subsamplingScaleImageView.setMaxScale(zoomScale * 2.0f);
                            } else {
                                // Without a usable size the ratios can't be computed, so a fixed
                                // 2x double-tap zoom and 4x maximum apply.
                                subsamplingScaleImageView.setDoubleTapZoomScale(2.0f);
                                subsamplingScaleImageView.setMaxScale(4.0f);
                            }
                            // The second argument is the preview shown until the image itself is
                            // ready; the view takes one only beside known dimensions.
                            subsamplingScaleImageView.setImage(imageSource, width > 0 && height > 0 ? ImageSource.resource(R.color.default_cover_color) : null);
                            // The placeholder is hidden only on this path, and for
                            // GIFs it stays visible to hold the animation.
                            customImageView.setVisibility(View.GONE);
                        }
                    }

                    // A failed load is ignored, and the page keeps its placeholder.
                    @Override
                    public void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                    }
                });
            }
        }
        // Reached for cached and fresh views alike, so each instantiateItem adds the view back to
        // the container.
        viewGroup.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }
}

/*
 * Computes the size a video view should take inside its parent's measure specs, from the video's
 * size, sample aspect ratio, rotation and a numeric scale mode, all set on the public fields
 * before calling measure, which writes measuredWidth and measuredHeight for the caller to read.
 * For 90 and 270 degree rotation the two specs are swapped first, so sizing happens in the video's
 * own orientation. Only when both specs are AT_MOST does the scale mode choose the ratio and
 * whether to fit, fill or cap. Other spec combinations size by the video's pixel ratio and ignore
 * the sample aspect ratio.
 */
package app.video.player;

import android.view.View;

import java.lang.ref.WeakReference;

public final class VideoSizeMeasurer {

    /**
     * Values 4 and 5 replace the video's ratio with 16:9 and 4:3, swapped under 90 or 270
     * rotation. Any value other than 0, 1, 3, 4 and 5 takes the size-capped branch. Mode 3 is
     * checked before everything else; the rest matter only when both specs are AT_MOST.
     */
    public int scaleMode = 0;
    public int videoWidth;
    public int videoHeight;
    /**
     * Sample aspect ratio; applied only when both parts are positive, and only in the AT_MOST
     * branch.
     */
    public int sarNum;
    public int sarDen;
    public int videoRotation;
    /**
     * Under mode 3 these hold the raw encoded measure specs, mode bits included, not pixel sizes.
     */
    public int measuredWidth;
    public int measuredHeight;

    public VideoSizeMeasurer(View view) {
        new WeakReference<>(view);
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        int finalWidthMeasureSpec = widthMeasureSpec;
        int finalHeightMeasureSpec = heightMeasureSpec;
        if (videoRotation == 90 || videoRotation == 270) {
            finalWidthMeasureSpec = heightMeasureSpec;
            finalHeightMeasureSpec = widthMeasureSpec;
        }

        // Fallback sizes, kept as the result when the video size is not yet known.
        int width = View.getDefaultSize(videoWidth, finalWidthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, finalHeightMeasureSpec);

        // mode 3 passes the measure specs through unchanged
        if (scaleMode == 3) {
            measuredWidth = finalWidthMeasureSpec;
            measuredHeight = finalHeightMeasureSpec;
            return;
        }

        if (!(videoWidth > 0 && videoHeight > 0)) {
            measuredWidth = width;
            measuredHeight = height;
            return;
        }

        int widthSpecMode = View.MeasureSpec.getMode(finalWidthMeasureSpec);
        int widthSpecSize = View.MeasureSpec.getSize(finalWidthMeasureSpec);
        int heightSpecMode = View.MeasureSpec.getMode(finalHeightMeasureSpec);
        int heightSpecSize = View.MeasureSpec.getSize(finalHeightMeasureSpec);

        if (widthSpecMode == View.MeasureSpec.AT_MOST &&
                heightSpecMode == View.MeasureSpec.AT_MOST) {
            // If heightSpecSize is 0 this becomes infinite or NaN, so shouldBeWider comes out
            // false.
            float specAspectRatio = (float) widthSpecSize / (float) heightSpecSize;
            float displayAspectRatio;

            switch (scaleMode) {
                case 4: {
                    displayAspectRatio = videoRotation != 90 && videoRotation != 270 ? 16.0f / 9.0f : 9.0f / 16.0f;
                    break;
                }
                case 5: {
                    displayAspectRatio = videoRotation != 90 && videoRotation != 270 ? 4.0f / 3.0f : 3.0f / 4.0f;
                    break;
                }
                default: {
                    displayAspectRatio = (float) videoWidth / (float) videoHeight;

                    if (sarNum > 0 && sarDen > 0) {
                        // Example: 720x576 with sample ratio 16:15 gives 1.25 × 16 / 15 ≈ 1.333.
                        displayAspectRatio = displayAspectRatio * sarNum / sarDen;
                    }
                    break;
                }
            }

            boolean shouldBeWider = displayAspectRatio > specAspectRatio;

            switch (scaleMode) {
                // fill the whole area, cropping the overflowing side
                case 1: {
                    if (shouldBeWider) {
                        // Example: a 1920x1080 video (1.778) in a 1080x1920 area is wider, so
                        // width becomes 1.778 × 1920 = 3413 and height 1920, overflowing sideways.
                        width = (int) (displayAspectRatio * (float) heightSpecSize);
                        height = heightSpecSize;
                    } else {
                        height = (int) ((float) widthSpecSize / displayAspectRatio);
                        width = widthSpecSize;
                    }
                    break;
                }
                // fit inside the area
                case 0:
                case 4:
                case 5: {
                    if (shouldBeWider) {
                        // The same example fitted: height 1080 / 1.778 = 607, width 1080.
                        height = (int) ((float) widthSpecSize / displayAspectRatio);
                        width = widthSpecSize;
                    } else {
                        width = (int) (displayAspectRatio * (float) heightSpecSize);
                        height = heightSpecSize;
                    }
                    break;
                }
                // fit inside the area, but never larger than the video itself
                default: {
                    if (shouldBeWider) {
                        // Example: a 640x360 video in that area stays 640 wide, with height 640 /
                        // 1.778 = 360.
                        width = Math.min(videoWidth, widthSpecSize);
                        height = (int) ((float) width / displayAspectRatio);
                    } else {
                        height = Math.min(videoHeight, heightSpecSize);
                        width = (int) (displayAspectRatio * (float) height);
                    }
                    break;
                }
            }
        } else if (widthSpecMode == View.MeasureSpec.EXACTLY &&
                heightSpecMode == View.MeasureSpec.EXACTLY) {
            // Compares the two ratios by integer cross-multiplication. For example, 1920x1080 in
            // an exact 1080x1920 gives 3686400 > 1166400, so the next branch yields 1080x607,
            // smaller than the exact spec.
            if (videoWidth * heightSpecSize < widthSpecSize * videoHeight) {
                width = videoWidth * heightSpecSize / videoHeight;
                height = heightSpecSize;
            } else if (videoWidth * heightSpecSize > widthSpecSize * videoHeight) {
                height = videoHeight * widthSpecSize / videoWidth;
                width = widthSpecSize;
            } else {
                width = widthSpecSize;
                height = heightSpecSize;
            }
        } else if (widthSpecMode == View.MeasureSpec.EXACTLY) {
            width = widthSpecSize;
            // When the height is clamped, the width stays at the exact size, so the ratio is not
            // kept.
            height = videoHeight * width / videoWidth;
            if (heightSpecMode == View.MeasureSpec.AT_MOST && height > heightSpecSize) {
                height = heightSpecSize;
            }
        } else if (heightSpecMode == View.MeasureSpec.EXACTLY) {
            height = heightSpecSize;
            width = videoWidth * height / videoHeight;
            if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpecSize) {
                width = widthSpecSize;
            }
        } else {
            // Starts from the video's pixel size and shrinks it to the height limit, then to the
            // width limit. The width step runs second, so it can shrink again a result the height
            // step left too wide.
            width = videoWidth;
            height = videoHeight;
            if (heightSpecMode == View.MeasureSpec.AT_MOST && height > heightSpecSize) {
                height = heightSpecSize;
                width = videoWidth * height / videoHeight;
            }
            if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpecSize) {
                width = widthSpecSize;
                height = width * videoHeight / videoWidth;
            }
        }

        measuredWidth = width;
        measuredHeight = height;

    }
}

/*
 * Contract for a view that draws video: the player pushes video size, sample aspect ratio,
 * rotation and aspect mode into it. RenderCallbacks added through addRenderCallback receive
 * surface events with a RenderHolder, through which a media player can be bound to that surface.
 */
package app.video.player;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface IRenderView {

    interface RenderCallback {

        void onSurfaceCreated(RenderHolder renderHolder);

        void onSurfaceChanged(RenderHolder renderHolder, int format, int width);

        void onSurfaceSizeChanged(RenderHolder renderHolder, int format, int width, int height);

    }

    interface RenderHolder {

        IRenderView getRenderView();

        void bindMediaPlayer(IMediaPlayer mp);

    }

    boolean isValid();

    void setVideoSampleAspectRatio(int num, int den);

    void setVideoSize(int videoWidth, int videoHeight);

    void setVideoRotation(int rotation);

    void setAspectRatio(int aspectRatio);

    View getView();

    void addRenderCallback(RenderCallback callback);

    void removeRenderCallback(RenderCallback callback);
}

package app.picture.image;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;

import d.j.a.c0;
import d.j.a.s;
import d.j.a.u;

import java.io.IOException;
import java.util.Objects;

/**
 * Serves requests whose uri uses the "video" scheme by taking a mini-size frame from the local
 * video file.
 */
public class VideoThumbnailHandler extends u {

    public VideoThumbnailHandler() {
        super();
    }

    @Override
    public boolean c(s data) {
        return "video".equals(data.c.getScheme());
    }

    @Override
    public a_2 f(s data, int i) throws IOException {

        // A relative path such as a.mp4 gives the opaque uri video:a.mp4, whose path is null, so
        // it falls through to return null.
        String path=data.c.getPath();
        if(!TextUtils.isEmpty(path)){
            Bitmap b=ThumbnailUtils.createVideoThumbnail(path ,MediaStore.Video.Thumbnails.MINI_KIND);
            StringBuilder sharedBuilder = c0.a;
            // A video with no extractable frame fails the request with NullPointerException.
            Objects.requireNonNull(b, "bitmap == null");
            return new a_2(b,null, Picasso.LoadedFrom.DISK,0);
        }

        return null;
    }
}

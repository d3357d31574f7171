/*
 * Turns a "video:" request into a small frame grabbed from the video file, for the Picasso built
 * in PictureImageEngine.getVideoPicasso.
 */
package app.picture.image;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;

import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;
import java.util.Objects;

public class VideoThumbnailHandler extends RequestHandler {

    public VideoThumbnailHandler() {
        super();
    }

    @Override
    public boolean canHandleRequest(Request data) {
        // Matches on the scheme alone; the rest of the uri is read in load.
        return "video".equals(data.uri.getScheme());
    }

    @Override
    public Result load(Request data, int i) throws IOException {

        // For video:/path the path part is the file path; an empty or null path returns null
        // instead of a Result.
        String path=data.uri.getPath();
        if(!TextUtils.isEmpty(path)){
            Bitmap b=ThumbnailUtils.createVideoThumbnail(path ,MediaStore.Video.Thumbnails.MINI_KIND);
            return new Result(b, Picasso.LoadedFrom.DISK);
        }

        return null;
    }
}

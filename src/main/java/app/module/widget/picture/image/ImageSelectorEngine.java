package app.module.widget.picture.image;

import android.util.Log;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

import app.picture.image.PictureImageEngine;

/**
 * Hands the picture library the app's image engine when it rebuilds its configuration, and a
 * result listener that only logs what arrives after such a rebuild.
 */
public class ImageSelectorEngine implements PictureSelectorEngine {

    @Override
    public ImageEngine createEngine() {
        return PictureImageEngine.getInstance();
    }

    @Override
    public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                Log.i("ImageSelectorEngine", "onResult: " + result.size());
            }

            @Override
            public void onCancel() {
                Log.i("ImageSelectorEngine", "onCancel");
            }
        };
    }
}

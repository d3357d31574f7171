/*
 * Receives images picked in the media picker for the click-point edit screen. Each image is
 * inserted before the list's trailing "add" entry, then the adapter and the publish state are
 * refreshed. Cancelling does nothing.
 */
package app.travel.callback;

import android.os.Build;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.ralvalor.travel.bean.ImageBean;
import com.ralvalor.travel.ui.activity.UpdateClickPointActivity;

import java.util.List;

public class ImagePickCallback implements OnResultCallbackListener<LocalMedia> {

    public final UpdateClickPointActivity activity;

    public ImagePickCallback(UpdateClickPointActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCancel()
    {
    }

    @Override
    public void onResult(List<LocalMedia> result)
    {
        for (LocalMedia media : result) {
            ImageBean bean = new ImageBean();
            // On Android Q and later the picker's Q-specific path is used; earlier versions use
            // getPath.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                bean.setImageUrl(media.getAndroidQToPath());
            } else {
                bean.setImageUrl(media.getPath());
            }

            // insert before the trailing "add image" entry
            this.activity.imageBeans.add(this.activity.imageBeans.size() - 1, bean);
        }

        // Once the list grows past maxImageCount, the last entry, which is the add entry, is
        // removed. With a maximum of 9, eight images plus the add entry make nine entries and
        // stay. Nine images plus the add entry make ten, so the add entry goes.
        if (this.activity.imageBeans.size() > this.activity.maxImageCount) {
            this.activity.imageBeans.remove(this.activity.imageBeans.size() - 1);
        }

        this.activity.imageAdapter.setItems(this.activity.imageBeans);
        this.activity.imageAdapter.notifyDataSetChanged();
        UpdateClickPointActivity.refreshPublishState(this.activity);
    }
}

/*
 * Loads an existing click point into the edit screen. onSuccess parses a ClickPointBean onto the
 * activity and puts its text in the content field. Each image URL becomes an ImageBean appended to
 * imageBeans. The list then gets a trailing "add" entry or is trimmed to maxImageCount before
 * imageAdapter is refreshed. onError only shows the message.
 */
package app.travel.callback;

import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.travel.bean.ClickPointBean;
import com.ralvalor.travel.bean.ImageBean;
import com.ralvalor.travel.ui.activity.UpdateClickPointActivity;

import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;

import java.util.List;

import org.json.JSONObject;

public class ClickPointLoadCallback extends ApiObserver<JSONObject> {

    public final UpdateClickPointActivity activity;

    public ClickPointLoadCallback(UpdateClickPointActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject object)
    {
        this.activity.clickPointBean = JsonParser.parseObject(object, ClickPointBean.class);
        this.activity.etContent.setText(this.activity.clickPointBean.getContent());
        List<String> imageList = this.activity.clickPointBean.getImageList();
        // A null or empty image list adds nothing, and imageBeans stays as it was.
        if (imageList != null && imageList.size() > 0) {
            for (String imageUrl : imageList) {
                ImageBean bean = new ImageBean();
                bean.setImageUrl(imageUrl);
                this.activity.imageBeans.add(bean);
            }
        }

        // Example with maxImageCount 9: three loaded images give four entries, counting the add
        // entry. Nine or more images are cut to the first nine, and no add entry is shown.
        if (this.activity.imageBeans.size() < this.activity.maxImageCount) {
            // placeholder entry for adding more images
            ImageBean addBean = new ImageBean();
            addBean.setType(1);
            this.activity.imageBeans.add(addBean);
        } else {
            UpdateClickPointActivity current = this.activity;
            current.imageBeans = current.imageBeans.subList(0, this.activity.maxImageCount);
        }

        this.activity.imageAdapter.setItems(this.activity.imageBeans);
        this.activity.imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e)
    {
        e.printStackTrace();
        BaseActivity activity = this.activity;
        String message = e.getMessage();
        activity.showToast(message);
    }
}

/*
 * Adds the image URLs from a response to PublishSportTraceActivity's photo grid. onSuccess turns
 * the "list" array into ImageBean entries appended to activity.imageBeans, then caps the list and
 * pushes it to imageAdapter. Errors are only printed, so the grid stays unchanged.
 */
package app.travel.callback;

import com.ralvalor.travel.bean.ImageBean;
import com.ralvalor.travel.ui.activity.PublishSportTraceActivity;

import java.util.ArrayList;

import org.json.JSONObject;

import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;

public class PublishTraceImagesCallback extends ApiObserver<JSONObject> {
    public final PublishSportTraceActivity activity;

    public PublishTraceImagesCallback(PublishSportTraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject value) {
        JSONObject object = (JSONObject) value;
        ArrayList<String> urls = (ArrayList<String>) JsonParser.parseList(object.optJSONArray("list"), String.class);
        // Each URL becomes its own bean after the existing ones, so earlier picks keep their
        // order.
        if (urls.size() > 0) {
            for (String url : urls) {
                ImageBean bean = new ImageBean();
                bean.setImageUrl(url);
                activity.imageBeans.add(bean);
            }
        }
        // Below ten, one bean of type 1 is appended after the pictures. From ten up, the list is
        // cut to the first ten with no type-1 bean. For example, 4 beans plus 3 URLs gives 7, then
        // 8 with the extra bean, while 8 plus 5 gives 13, cut to 10.
        if (activity.imageBeans.size() < 10) {
            ImageBean bean = new ImageBean();
            bean.setType(1);
            activity.imageBeans.add(bean);
        } else {
            activity.imageBeans = activity.imageBeans.subList(0, 10);
        }
        activity.imageAdapter.setItems(activity.imageBeans);
        activity.imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}

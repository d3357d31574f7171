/*
 * Applies one page of official image URLs to the gallery screen. With refresh set, the list is
 * replaced and an empty result shows the error status; without it, the page is appended. In both
 * cases the matching refresh or load-more state of refreshLayout is ended, and the adapter is
 * given the full list.
 */
package app.travel.callback;

import android.view.View;

import com.ralvalor.travel.ui.activity.OfficialImageActivity;

import java.util.List;

import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;
import org.json.JSONObject;

public class OfficialImageCallback extends ApiObserver<JSONObject> {

    public final OfficialImageActivity activity;
    public final boolean refresh;

    public OfficialImageCallback(OfficialImageActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(JSONObject data) {
        List<String> urls = JsonParser.parseList(data.optJSONArray("list"), String.class);
        if (refresh) {
            activity.imageUrls.clear();
            activity.imageUrls.addAll(urls);
            if (activity.imageUrls.size() == 0) {
                activity.statusView.showError("暂无数据");
            } else {
                activity.statusView.setVisibility(View.GONE);
            }
        } else {
            activity.imageUrls.addAll(urls);
        }
        // A load-more that returns no URLs ends in the no-more-data state. For example, a page of
        // 12 URLs followed by a page of 0 stops further loading.
        if (refresh) {
            activity.refreshLayout.finishRefresh();
        } else if (urls.size() == 0) {
            activity.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            activity.refreshLayout.finishLoadMore();
        }
        activity.adapter.setItems(activity.imageUrls);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        //显示页面错误
        e.printStackTrace();
        activity.showMessage(e.getMessage());
        // This ends whichever loading state this request started, so a failure does not leave the
        // layout stuck loading.
        if (refresh) {
            activity.refreshLayout.finishRefresh();
        } else {
            activity.refreshLayout.finishLoadMore();
        }
    }
}

/*
 * Pull-to-refresh handler for the official image gallery. It resets the page number to 1 and
 * fetches that page for activity.imageId, with a fixed 50 as the last argument. The result goes to
 * an OfficialImageCallback in refresh mode, which replaces the shown list.
 */
package app.travel.callback;

import com.ralvalor.travel.ui.activity.OfficialImageActivity;

import app.network.ApiClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class OfficialImageRefreshListener implements OnRefreshListener {
    public final OfficialImageActivity activity;

    public OfficialImageRefreshListener(OfficialImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout it) {
        activity.pageNum = 1;
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the callback updates views. bindToLifecycle ties the subscription to the
        // activity's lifecycle.
        ApiClient.getCommonService().fetchOfficialImage(activity.imageId, activity.pageNum,50)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new OfficialImageCallback(activity, true));

    }
}

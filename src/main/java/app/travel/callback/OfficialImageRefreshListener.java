package app.travel.callback;

import com.ralvalor.travel.ui.activity.OfficialImageActivity;

import app.network.ApiClient;

public final class OfficialImageRefreshListener implements d.i.a.b.g.c_2 {
    public final OfficialImageActivity activity;

    public OfficialImageRefreshListener(OfficialImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d.i.a.b.c.i_2 it) {
        // Pull to refresh goes back to page 1 and asks for 50 images. The true flag makes the
        // callback replace the list rather than append to it.
        activity.pageNum = 1;
        ApiClient.getCommonService().fetchOfficialImage(activity.imageId, activity.pageNum,50)
                .m(e.b.q.a_2.c)
                .k(e.b.j.a.a_2.a())
                .c(activity.c())
                .b(new OfficialImageCallback(activity, true));

    }
}

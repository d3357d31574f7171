package app.travel.callback;

import com.google.android.material.tabs.TabLayout;
import com.ralvalor.travel.ui.activity.DestinationActivity;

public class DestinationChannelTabListener implements TabLayout.d_2 {

    public final DestinationActivity activity;

    public DestinationChannelTabListener(DestinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(TabLayout.g_2 tab) {
        // The tab's d value is used as an index into channelList, so channel tabs must be added in
        // channelList order. The other two callbacks do nothing.
        activity.queryParams.put("channel_id", String.valueOf(activity.channelList.get(tab.d).getChannelId()));
        activity.loadContent(true);
    }

    @Override
    public void a(TabLayout.g_2 tab) {
        // empty implementation
    }

    @Override
    public void b(TabLayout.g_2 tab) {
        // empty implementation
    }
}

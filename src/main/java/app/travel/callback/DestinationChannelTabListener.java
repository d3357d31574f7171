package app.travel.callback;

import com.google.android.material.tabs.TabLayout;
import com.ralvalor.travel.ui.activity.DestinationActivity;

public class DestinationChannelTabListener implements TabLayout.OnTabSelectedListener {

    public final DestinationActivity activity;

    public DestinationChannelTabListener(DestinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab's position is used as an index into channelList, so channel tabs must be added in
        // channelList order. The other two callbacks do nothing.
        activity.queryParams.put("channel_id", String.valueOf(activity.channelList.get(tab.getPosition()).getChannelId()));
        activity.loadContent(true);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // empty implementation
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // empty implementation
    }
}

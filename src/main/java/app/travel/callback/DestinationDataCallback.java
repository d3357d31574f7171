/*
 * Builds the destination screen's filters once the initial data request succeeds. It adds one
 * horizontal tab per entry of activity.channelList and one vertical tab per entry of
 * activity.cityList, registers each layout's selection listener, then triggers the first content
 * load. The response map is not read, so both lists must already be filled on the activity. Tab
 * positions equal list indices, which is how the two listeners find the selected channel or city.
 */
package app.travel.callback;

import android.graphics.Color;

import com.google.android.material.tabs.TabLayout;
import com.ralvalor.travel.bean.ChannelBean;
import com.ralvalor.travel.bean.CityBean;
import com.ralvalor.travel.ui.activity.DestinationActivity;

import java.util.Iterator;
import java.util.Map;

import app.framework.network.ApiObserver;
import q.rorbin.verticaltablayout.widget.QTabView;
import q.rorbin.verticaltablayout.widget.ITabView;

public class DestinationDataCallback extends ApiObserver<Map<String, String>> {

    public final DestinationActivity activity;

    public DestinationDataCallback(DestinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Map<String, String> data) {
        Iterator<ChannelBean> channelIterator = activity.channelList.iterator();

        while (channelIterator.hasNext()) {
            ChannelBean bean = channelIterator.next();
            TabLayout.Tab tab = activity.tlCategory.newTab();
            tab.setText(bean.getChannelTitle());
            activity.tlCategory.addTab(tab);
        }

        TabLayout tabLayout = activity.tlCategory;
        DestinationChannelTabListener channelListener = new DestinationChannelTabListener(activity);
        {
            // This is registered only after every channel tab exists, so adding the tabs above
            // cannot call loadContent through it.
            tabLayout.addOnTabSelectedListener(channelListener);
        }

        //城市集合
        Iterator<CityBean> cityIterator = activity.cityList.iterator();

        while (cityIterator.hasNext()) {
            CityBean city = cityIterator.next();
            QTabView tabView = new QTabView(activity);
            ITabView.TabTitle.Builder titleBuilder = new ITabView.TabTitle.Builder();
            titleBuilder.setContent(city.getName());
            titleBuilder.setTextColor(Color.parseColor("#333333"), Color.parseColor("#666660"));
            tabView.setTitle(titleBuilder.build());
            activity.tlLocation.addTab(tabView);
        }

        // For the same reason, the city listener is attached after all city tabs have been added.
        activity.tlLocation.addOnTabSelectedListener(new DestinationTabSelectedListener(activity));

        // One initial load runs with whatever queryParams hold at this point, because no selection
        // callback ran while the tabs were built.
        activity.loadContent(true);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.showMessage(e.getMessage());
        // On failure the message is shown and the screen is closed, and no tabs are built.
        activity.finish();
    }
}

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

/**
 * Builds the channel tabs and the city tabs from the activity's lists, then loads content once
 * both are in place.
 */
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
            TabLayout.g_2 tab = activity.tlCategory.i();
            tab.a(bean.getChannelTitle());
            activity.tlCategory.a(tab, activity.tlCategory.a_4.isEmpty());
        }

        TabLayout tabLayout = activity.tlCategory;
        DestinationChannelTabListener channelListener = new DestinationChannelTabListener(activity);
        if (!tabLayout.E.contains(channelListener)) {
            // A new listener object is created on every success, so this check only compares
            // against that new instance.
            tabLayout.E.add(channelListener);
        }

        //城市集合
        Iterator<CityBean> cityIterator = activity.cityList.iterator();

        // City tabs are added in cityList order. DestinationTabSelectedListener relies on this to
        // map a position back to a city.
        while (cityIterator.hasNext()) {
            CityBean city = cityIterator.next();
            QTabView tabView = new QTabView(activity);
            l.a.b.e.d_2.a_2 titleBuilder = new l.a.b.e.d_2.a_2();
            titleBuilder.c = city.getName();
            // Every city tab uses the same pair of text colours.
            titleBuilder.a = Color.parseColor("#333333");
            titleBuilder.b = Color.parseColor("#666660");
            tabView.e_3 = titleBuilder.a();
            tabView.c();
            activity.tlLocation.G(tabView);
        }

        activity.tlLocation.F(new DestinationTabSelectedListener(activity));

        // Content loads only after both tab sets exist, so the first query can use the initial
        // selections.
        activity.loadContent(true);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.showMessage(e.getMessage());
        // Any failure shows the error and closes the screen rather than leaving it without tabs.
        activity.finish();
    }
}

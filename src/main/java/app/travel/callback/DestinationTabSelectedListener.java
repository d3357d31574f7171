/*
 * Reloads destination content for the city picked in the vertical location tabs. The tab index i
 * is read as a position in activity.cityList, and that city's code becomes the "location" query
 * parameter. loadContent(true) then refetches. Reselecting a tab does nothing.
 */
package app.travel.callback;

import com.ralvalor.travel.ui.activity.DestinationActivity;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;

public class DestinationTabSelectedListener implements VerticalTabLayout.OnTabSelectedListener {

    public final DestinationActivity activity;

    public DestinationTabSelectedListener(DestinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabView tabView, int i) {

    }

    @Override
    public void onTabSelected(TabView tabView, int i) {
        activity.queryParams.put("location", String.valueOf(activity.cityList.get(i).getCityCode()));
        activity.loadContent(true);
    }
}

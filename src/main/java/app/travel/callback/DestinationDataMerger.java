/*
 * Combines the city response and the channel response into the destination page's state. Both
 * lists are rebuilt from their "list" arrays, a catch-all channel is placed in front, and the
 * shared query parameters are reset to that channel and the first city. The returned map is the
 * activity's own queryParams object, not a copy.
 */
package app.travel.callback;

import com.ralvalor.travel.bean.ChannelBean;
import com.ralvalor.travel.bean.CityBean;
import com.ralvalor.travel.ui.activity.DestinationActivity;

import app.framework.network.JsonParser;
import io.reactivex.functions.BiFunction;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 在刷新页面的数据时执行合并
 *
 */
public final class DestinationDataMerger implements BiFunction {

    public final DestinationActivity activity;

    public DestinationDataMerger(DestinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object cityResult, Object channelResult) {
        JSONObject cityResponse = (JSONObject) cityResult;
        JSONObject channelResponse = (JSONObject) channelResult;

        // clear empties the list instance that was there before, and the field is then pointed at
        // a newly parsed list.
        activity.cityList.clear();
        JSONArray cityArray = cityResponse.optJSONArray("list");
        activity.cityList = JsonParser.parseList(cityArray, CityBean.class);


        activity.channelList.clear();
        JSONArray channelArray = channelResponse.optJSONArray("list");
        activity.channelList = JsonParser.parseList(channelArray, ChannelBean.class);
        // This is a synthetic entry with id 0 and a fixed title, always inserted at index 0 ahead
        // of the parsed channels.
        ChannelBean allChannel = new ChannelBean();
        allChannel.setChannelTitle("\u5168\u90e8");
        allChannel.setChannelId(0);
        activity.channelList.add(0, allChannel);

        // channel_id 0 matches the synthetic entry inserted above.
        activity.queryParams.put("channel_id", String.valueOf(0));
        // At least one parsed city is required, because an empty city list makes get(0) throw.
        activity.queryParams.put("location", String.valueOf(activity.cityList.get(0).getCityCode()));

        return activity.queryParams;
    }
}

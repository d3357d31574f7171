// Stand-in for the app's API server: the launcher banner and the contents of the home screen and
// the destinations (banners, channels, cities, contents filtered by channel and city, hot contents,
// one content by id).
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Contents {
    static final int PAGE_SIZE = 10;

    static void register(ApiServer server) {
        Store store = server.store;
        store.seed("banners", "channels", "cities", "contents");
        // The launcher ad: the banner marked "launcher", or an empty object when there is none.
        server.on("api/tools/start/get", request -> {
            JSONObject ad = store.findBy("banners", "place", "launcher");
            return ad == null ? new JSONObject() : ad;
        });
        // The home screen's banners.
        server.on("api/1.0/banner/list", request -> list(where(store, "banners", "place", "home")));
        server.on("api/1.0/channel/list", request -> list(store.table("channels")));
        // Contents of a channel (channel_id; 0 or none = every channel) in a city (location = the
        // city's short_code; none = every city), paged.
        server.on("api/1.0/content/list", request -> {
            int channel = request.intParam("channel_id", 0);
            String city = request.param("location");
            JSONArray all = store.table("contents");
            JSONArray found = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                JSONObject content = all.getJSONObject(i);
                if ((channel == 0 || content.optInt("channel_id") == channel)
                        && (city == null || city.isEmpty() || city.equals(content.optString("city_code")))) {
                    found.put(content);
                }
            }
            return ApiServer.page(found, request.intParam("page", 1), request.intParam("page_size", PAGE_SIZE));
        });
        // Every content, the most liked first, paged.
        server.on("api/1.0/content/hot", request -> {
            List<JSONObject> sorted = new ArrayList<>();
            JSONArray all = store.table("contents");
            for (int i = 0; i < all.length(); i++) {
                sorted.add(all.getJSONObject(i));
            }
            sorted.sort((a, b) -> Integer.compare(b.optInt("like_count"), a.optInt("like_count")));
            return ApiServer.page(new JSONArray(sorted), request.intParam("page", 1), request.intParam("page_size", PAGE_SIZE));
        });
        // The cities of the destination filter.
        server.on("api/1.0/content/getcity", request -> list(store.table("cities")));
        // The cities that have contents, each with its count ("cnt").
        server.on("api/1.0/content/getListByArea", request -> {
            JSONArray cities = store.table("cities");
            JSONArray found = new JSONArray();
            for (int i = 0; i < cities.length(); i++) {
                JSONObject city = cities.getJSONObject(i);
                int count = where(store, "contents", "city_code", city.opt("short_code")).length();
                if (count > 0) {
                    found.put(new JSONObject(city.toString()).put("cnt", count));
                }
            }
            return list(found);
        });
        server.on("api/1.0/content/get", request -> {
            JSONObject content = store.find("contents", request.intParam("id", 0));
            if (content == null) {
                throw new ApiServer.Failure(ApiServer.NOT_FOUND, "内容不存在");
            }
            return Details.detail(store, request, content);
        });
    }

    static JSONObject list(JSONArray rows) throws JSONException {
        return new JSONObject().put("list", rows);
    }

    static JSONArray where(Store store, String table, String key, Object value) {
        JSONArray all = store.table(table);
        JSONArray found = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject row = all.optJSONObject(i);
            if (row != null && String.valueOf(value).equals(String.valueOf(row.opt(key)))) {
                found.put(row);
            }
        }
        return found;
    }
}

// Stand-in for the app's API server: matches, match news and match videos, and the discovery
// page's hot outdoor banners.
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Matches {
    /** How many matches the discovery page's "recent matches" row gets. */
    static final int RECENT = 5;

    /** The keys of a news item's body, left out of the news lists (getNew answers them). */
    static final String[] NEWS_BODY = {"content", "img", "link", "video"};

    static void register(ApiServer server) {
        Store store = server.store;
        store.seed("discovery", "matches", "news", "match_videos");

        // The discovery page's hot outdoor banners, in their order.
        server.on("api/1.0/discovery/list", request ->
                new JSONObject().put("list", store.table("discovery")));

        // The latest matches, by start time.
        server.on("api/1.0/competition/late", request -> {
            JSONArray latest = new JSONArray();
            for (JSONObject match : sorted(store.table("matches"), "start_time")) {
                if (latest.length() < RECENT) {
                    latest.put(match);
                }
            }
            return new JSONObject().put("list", latest);
        });

        // All matches, the latest first, a page at a time.
        server.on("api/1.0/competition/list", request ->
                ApiServer.page(new JSONArray(sorted(store.table("matches"), "start_time")),
                        request.intParam("page", 1), pageSize(request)));

        // The news, the newest first, a page at a time; each item without its body.
        server.on("api/1.0/competition/news", request -> {
            JSONArray list = new JSONArray();
            for (JSONObject news : sorted(store.table("news"), "publish_time")) {
                JSONObject item = new JSONObject(news.toString());
                for (String key : NEWS_BODY) {
                    item.remove(key);
                }
                list.put(item);
            }
            return ApiServer.page(list, request.intParam("page", 1), pageSize(request));
        });

        // One news item with its body: the HTML content and the images, links and videos it
        // refers to.
        server.on("api/1.0/competition/getNew", request ->
                found(store.find("news", Integer.parseInt(request.required("id"))), "新闻不存在"));

        // The match videos, the newest (highest id) first, a page at a time.
        server.on("api/1.0/competition/video", request -> {
            List<JSONObject> videos = rows(store.table("match_videos"));
            videos.sort(Comparator.comparingInt((JSONObject video) -> video.optInt("id")).reversed());
            return ApiServer.page(new JSONArray(videos), request.intParam("page", 1), pageSize(request));
        });

        // One match video, for the player.
        server.on("api/1.0/competition/getVideo", request ->
                found(store.find("match_videos", Integer.parseInt(request.required("id"))), "视频不存在"));
    }

    static int pageSize(ApiServer.Request request) {
        int size = request.intParam("page_size", 10);
        if (size <= 0) {
            throw new ApiServer.Failure(ApiServer.BAD_REQUEST, "bad page_size");
        }
        return size;
    }

    static JSONObject found(JSONObject row, String message) {
        if (row == null) {
            throw new ApiServer.Failure(ApiServer.NOT_FOUND, message);
        }
        return row;
    }

    static List<JSONObject> rows(JSONArray table) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < table.length(); i++) {
            rows.add(table.optJSONObject(i));
        }
        return rows;
    }

    /** The rows by a "yyyy-MM-dd HH:mm:ss" time, the latest first (such times sort as text). */
    static List<JSONObject> sorted(JSONArray table, String timeKey) {
        List<JSONObject> rows = rows(table);
        rows.sort(Comparator.comparing((JSONObject row) -> row.optString(timeKey)).reversed());
        return rows;
    }
}

// Stand-in for the app's API server: the launcher banner and the contents of the home screen.
package server;

import org.json.JSONArray;
import org.json.JSONObject;

public class Contents {
    static void register(ApiServer server) {
        Store store = server.store;
        store.seed("banners");
        // The launcher ad: the banner marked "launcher", or an empty object when there is none.
        server.on("api/tools/start/get", request -> {
            JSONObject ad = store.findBy("banners", "place", "launcher");
            return ad == null ? new JSONObject() : ad;
        });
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

// Stand-in for the app's API server: the user's collections ("stars": which user collected which
// content), answered as the collected contents, the newest collection first.
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Collections {
    static void register(ApiServer server) {
        Store store = server.store;
        store.seed("stars");
        server.on("api/1.0/user/myStar", request -> {
            JSONObject user = request.user();
            List<JSONObject> stars = new ArrayList<>();
            JSONArray all = store.table("stars");
            for (int i = 0; i < all.length(); i++) {
                JSONObject star = all.getJSONObject(i);
                if (star.optInt("user_id") == user.optInt("id")) {
                    stars.add(star);
                }
            }
            stars.sort((a, b) -> Integer.compare(b.optInt("id"), a.optInt("id")));
            JSONArray contents = new JSONArray();
            for (JSONObject star : stars) {
                JSONObject content = store.find("contents", star.optInt("content_id"));
                if (content != null) {
                    contents.put(new JSONObject(content.toString()).put("content_id", content.getInt("id"))
                            .put("is_star", 1));
                }
            }
            return ApiServer.page(contents, request.intParam("page", 1), request.intParam("page_size", Contents.PAGE_SIZE));
        });
    }
}

// Stand-in for the app's API server: what the settings screens call: logging out, feedback and
// deleting the account.
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

import server.ApiServer.Failure;

public class Settings {
    /** Longest feedback text kept. */
    public static final int FEEDBACK_MAX_LENGTH = 500;

    static void register(ApiServer server) {
        Store store = server.store;
        // Ends this session; a session that is already gone is logged out as well.
        server.on("api/1.0/user/logOut", request -> {
            String sid = request.sid();
            if (sid != null) {
                store.sessions.remove(sid);
            }
            return new JSONObject();
        });
        // Feedback is kept with its sender, if one is logged in.
        server.on("api/1.0/feedback/create", request -> {
            String content = request.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new Failure(ApiServer.BAD_REQUEST, "反馈内容不能为空");
            }
            if (content.length() > FEEDBACK_MAX_LENGTH) {
                throw new Failure(ApiServer.BAD_REQUEST, "反馈内容不能超过" + FEEDBACK_MAX_LENGTH + "字");
            }
            JSONObject user = request.userOrNull();
            return store.insert("feedback", new JSONObject().put("content", content)
                    .put("user_id", user == null ? 0 : user.getInt("id"))
                    .put("created_at", System.currentTimeMillis()));
        });
        // Deletes the logged-in user with its sessions and third-party accounts.
        server.on("api/1.0/user/del", request -> {
            int id = request.user().getInt("id");
            store.remove("users", id);
            for (Iterator<Map.Entry<String, Integer>> i = store.sessions.entrySet().iterator(); i.hasNext(); ) {
                if (i.next().getValue() == id) {
                    i.remove();
                }
            }
            JSONArray accounts = store.table("third_accounts");
            for (int i = accounts.length() - 1; i >= 0; i--) {
                if (accounts.getJSONObject(i).optInt("user_id") == id) {
                    accounts.remove(i);
                }
            }
            return new JSONObject();
        });
    }
}

// Stand-in for the app's API server: the profile, settings, feedback and account deletion.
package server;

import org.json.JSONObject;

import java.util.Iterator;

import server.ApiServer.Failure;
import server.ApiServer.Request;

public class Profiles {
    /**
     * The profile fields a user may change: sex is 1 (男) or 2 (女), birthday in seconds (negative
     * before 1970), height in cm and weight in kg.
     */
    static final String[] TEXT_FIELDS = {"nickname", "avatar"};
    static final String[] NUMBER_FIELDS = {"sex", "height", "weight", "birthday"};

    static void register(ApiServer server) {
        // The form fields sent (any of the profile's fields) change the logged-in user's row; the
        // answer is the user as now stored.
        server.on("api/1.0/user/update", request -> {
            JSONObject user = request.user();
            JSONObject changes = changes(request);
            for (Iterator<String> keys = changes.keys(); keys.hasNext(); ) {
                String key = keys.next();
                user.put(key, changes.get(key));
            }
            return new JSONObject(user.toString());
        });
    }

    /** The fields of the request, checked before any of them is stored. */
    static JSONObject changes(Request request) throws Exception {
        JSONObject changes = new JSONObject();
        for (String key : TEXT_FIELDS) {
            String value = request.param(key);
            if (value != null) {
                if (value.trim().isEmpty()) {
                    throw new Failure(ApiServer.BAD_REQUEST, key.equals("nickname") ? "昵称不能为空" : "头像不能为空");
                }
                changes.put(key, value.trim());
            }
        }
        for (String key : NUMBER_FIELDS) {
            String value = request.param(key);
            if (value != null) {
                long number;
                try {
                    number = Long.parseLong(value.trim());
                } catch (NumberFormatException e) {
                    throw new Failure(ApiServer.BAD_REQUEST, "not a number: " + key);
                }
                boolean valid = key.equals("sex") ? number == 1 || number == 2
                        : key.equals("birthday") || number > 0;
                if (!valid) {
                    throw new Failure(ApiServer.BAD_REQUEST, "bad value: " + key);
                }
                changes.put(key, number);
            }
        }
        if (changes.length() == 0) {
            throw new Failure(ApiServer.BAD_REQUEST, "nothing to update");
        }
        return changes;
    }
}

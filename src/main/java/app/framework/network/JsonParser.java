/*
 * Routes every conversion through one shared Gson. The object methods read the JSONObject's text
 * and return null for a null input. The list methods always return a list, which is empty for a
 * null array.
 */
package app.framework.network;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the org.json values the API hands out into beans, through Gson.
 */
public class JsonParser {
    public static final Gson gson = new Gson();

    public static Gson create() {
        return gson;
    }

    public static <T> T fromJson(JSONObject json, Class<T> type) {
        return json == null ? null : gson.fromJson(json.toString(), type);
    }

    public static <T> T parseObject(JSONObject json, Class<T> type) {
        return fromJson(json, type);
    }

    public static <T> ArrayList<T> parseList(JSONArray array, Class<T> type) {
        ArrayList<T> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                Object item = array.opt(i);
                // A String element is re-encoded as a quoted JSON string before Gson reads it. Any
                // other element is read from its toString text, so JSONObject.NULL becomes "null"
                // and adds a null entry.
                list.add(gson.fromJson(item instanceof String ? gson.toJson(item) : String.valueOf(item), type));
            }
        }
        return list;
    }

    public static <T> List<T> parseArray(JSONArray array, Class<T> type) {
        return parseList(array, type);
    }
}

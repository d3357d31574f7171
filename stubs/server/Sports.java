// Stand-in for the app's API server: sport sessions, traces, mileage, click points and publishing.
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.ApiServer.Failure;
import server.ApiServer.Request;

public class Sports {
    /** Trace status: a session begun with "start", and one saved with "createTrace". */
    static final int STARTED = 0;
    static final int FINISHED = 1;
    /** Contents within this distance of the user count as nearby. */
    static final double NEARBY_METRES = 30000;
    static final ZoneId CHINA = ZoneId.of("Asia/Shanghai");

    static void register(ApiServer server) {
        Store store = server.store;
        store.seed("traces", "clocks", "fonts", "published");

        // A session begins: a trace in progress, whose id the app sends with its click points.
        server.on("api/1.0/user/start", request -> {
            JSONObject user = request.user();
            JSONObject trace = store.insert("traces", new JSONObject().put("user_id", user.getInt("id"))
                    .put("status", STARTED).put("start_time", System.currentTimeMillis()));
            return new JSONObject().put("id", trace.getInt("id"));
        });
        // The figures of a finished session (a form of PersonalSportBean.packageParams) saved on
        // the trace begun with "start", or on a new one when that id is unknown.
        server.on("api/2.0/user/createTrace", request -> {
            JSONObject user = request.user();
            JSONObject trace = ownTrace(store, user, request.intParam("id", 0));
            if (trace == null) {
                trace = store.insert("traces", new JSONObject().put("user_id", user.getInt("id")));
            }
            int type = request.intParam("type", 0);
            if (type != 1 && type != 2) {
                throw new Failure(ApiServer.BAD_REQUEST, "运动类型不正确");
            }
            int duration = request.intParam("duration", -1);
            int length = request.intParam("length", -1);
            if (duration <= 0 || length < 0) {
                throw new Failure(ApiServer.BAD_REQUEST, "运动数据不完整");
            }
            trace.put("type", type).put("duration", duration).put("length", length)
                    .put("speed", request.intParam("speed", 0)).put("height", request.intParam("height", 0))
                    .put("step", request.intParam("step", 0))
                    .put("trace_id", longParam(request, "trace_id")).put("terminal_id", longParam(request, "terminal_id"))
                    .put("start_time", longParam(request, "start_time")).put("end_time", longParam(request, "end_time"))
                    .put("start_point", text(request, "start_point")).put("end_point", text(request, "end_point"))
                    .put("city_code", text(request, "city_code")).put("city_name", text(request, "city_name"))
                    .put("cover_image_url", text(request, "cover_image_url")).put("status", FINISHED);
            user.put("trace_cnt", finishedTraces(store, user, 0).length());
            return trace;
        });
        server.on("api/1.0/user/getTrace", request -> {
            JSONObject trace = ownTrace(store, request.user(), request.intParam("id", 0));
            if (trace == null) {
                throw new Failure(ApiServer.NOT_FOUND, "运动记录不存在");
            }
            return trace;
        });
        // The user's total distance (metres) of the sport type.
        server.on("api/1.0/user/mileage", request -> {
            JSONArray traces = finishedTraces(store, request.user(), request.intParam("type", 0));
            long mileage = 0;
            for (int i = 0; i < traces.length(); i++) {
                mileage += traces.getJSONObject(i).optLong("length");
            }
            return new JSONObject().put("mileage", mileage);
        });
        server.on("api/1.0/user/myTraceList", request -> ApiServer.page(finishedTraces(store, request.user(), 0),
                request.intParam("page", 1), request.intParam("page_size", 10)));
        // The records of a type (0 = all), newest first, with the totals of all of them.
        server.on("api/1.0/user/tracerecord", request -> {
            JSONArray traces = finishedTraces(store, request.user(), request.intParam("type", 0));
            long miles = 0;
            long seconds = 0;
            Set<Object> days = new HashSet<>();
            for (int i = 0; i < traces.length(); i++) {
                JSONObject trace = traces.getJSONObject(i);
                miles += trace.optLong("length");
                seconds += trace.optLong("duration");
                days.add(Instant.ofEpochMilli(trace.optLong("start_time")).atZone(CHINA).toLocalDate());
            }
            return ApiServer.page(traces, request.intParam("page", 1), request.intParam("page_size", 10))
                    .put("total_times", traces.length()).put("total_miles", miles)
                    .put("total_sec", seconds).put("total_days", days.size());
        });
        server.on("api/1.0/user/publish", request -> {
            JSONObject user = request.user();
            JSONObject trace = ownTrace(store, user, request.intParam("id", 0));
            if (trace == null || trace.optInt("status") != FINISHED) {
                throw new Failure(ApiServer.NOT_FOUND, "运动记录不存在");
            }
            String title = text(request, "title");
            String content = text(request, "content");
            if (title.trim().isEmpty() || content.trim().isEmpty()) {
                throw new Failure(ApiServer.BAD_REQUEST, "请填写标题和描述");
            }
            JSONArray images = images(request);
            if (images.length() > 10) {
                throw new Failure(ApiServer.BAD_REQUEST, "最多10张图片");
            }
            JSONObject published = store.insert("published", new JSONObject().put("user_id", user.getInt("id"))
                    .put("trace_id", trace.getInt("id")).put("title", title).put("content", content)
                    .put("images", images).put("create_time", System.currentTimeMillis()));
            trace.put("published", 1);
            return new JSONObject().put("id", published.getInt("id"));
        });

        // Click points: "id" is the trace on creation and the point itself afterwards.
        server.on("api/1.0/user/createClocks", request -> {
            JSONObject user = request.user();
            JSONObject trace = ownTrace(store, user, request.intParam("id", 0));
            if (trace == null) {
                throw new Failure(ApiServer.NOT_FOUND, "运动记录不存在");
            }
            String point = text(request, "point");
            if (!point.matches("-?[0-9.]+,-?[0-9.]+")) {
                throw new Failure(ApiServer.BAD_REQUEST, "打点位置不正确");
            }
            JSONObject clock = new JSONObject().put("user_id", user.getInt("id")).put("trace_id", trace.getInt("id"))
                    .put("media_type", request.intParam("type", 1)).put("point", point);
            return store.insert("clocks", fill(clock, request));
        });
        // The point's text and images are replaced by those sent; no "images" means none.
        server.on("api/1.0/user/updateClocks", request -> fill(ownClock(store, request), request));
        server.on("api/1.0/user/delClocks", request -> {
            store.remove("clocks", ownClock(store, request).getInt("id"));
            return new JSONObject();
        });
        server.on("api/1.0/user/getClock", request -> {
            request.user();
            JSONObject clock = store.find("clocks", request.intParam("id", 0));
            if (clock == null) {
                throw new Failure(ApiServer.NOT_FOUND, "打点不存在");
            }
            return clock;
        });
        server.on("api/1.0/user/getClocks", request -> {
            request.user();
            return new JSONObject().put("list", clocksOf(store, request.intParam("id", 0)));
        });
        // Every image of the trace's click points, offered when the trace is published.
        server.on("api/1.0/user/clockImg", request -> {
            request.user();
            JSONArray clocks = clocksOf(store, request.intParam("id", 0));
            JSONArray list = new JSONArray();
            for (int i = 0; i < clocks.length(); i++) {
                JSONArray images = clocks.getJSONObject(i).optJSONArray("images");
                for (int j = 0; images != null && j < images.length(); j++) {
                    list.put(images.getString(j));
                }
            }
            return new JSONObject().put("list", list);
        });
        // Font categories: short texts to insert into a click point.
        server.on("api/1.0/user/shortContent", request -> {
            JSONArray fonts = store.table("fonts");
            JSONArray names = new JSONArray();
            for (int i = 0; i < fonts.length(); i++) {
                names.put(fonts.getJSONObject(i).getString("name"));
            }
            return names;
        });

        // The lines of the home screen's contents near the user, nearest first; none while that
        // table isn't kept.
        server.on("api/1.0/content/nearby", request -> {
            double lat = Double.parseDouble(request.required("lat"));
            double lng = Double.parseDouble(request.required("lng"));
            List<JSONObject> near = new ArrayList<>();
            JSONArray contents = store.tables.containsKey("contents") ? store.table("contents") : new JSONArray();
            for (int i = 0; i < contents.length(); i++) {
                JSONObject content = contents.getJSONObject(i);
                double[] at = lngLat(content.optString("point"));
                if (at != null && metres(lat, lng, at[1], at[0]) <= NEARBY_METRES) {
                    near.add(content);
                }
            }
            near.sort((a, b) -> Double.compare(metresTo(a, lat, lng), metresTo(b, lat, lng)));
            return new JSONObject().put("list", new JSONArray(near));
        });
    }

    /** The user's trace with this id, or null. */
    static JSONObject ownTrace(Store store, JSONObject user, int id) {
        JSONObject trace = store.find("traces", id);
        return trace != null && trace.optInt("user_id") == user.optInt("id") ? trace : null;
    }

    /** The user's click point named by the "id" parameter, or a failure. */
    static JSONObject ownClock(Store store, Request request) {
        JSONObject user = request.user();
        JSONObject clock = store.find("clocks", request.intParam("id", 0));
        if (clock == null || clock.optInt("user_id") != user.optInt("id")) {
            throw new Failure(ApiServer.NOT_FOUND, "打点不存在");
        }
        return clock;
    }

    /** Sets a click point's text and images from the request; one of them must be given. */
    static JSONObject fill(JSONObject clock, Request request) throws Exception {
        String content = text(request, "content");
        JSONArray images = images(request);
        if (content.trim().isEmpty() && images.length() == 0) {
            throw new Failure(ApiServer.BAD_REQUEST, "请输入内容");
        }
        return clock.put("content", content).put("images", images);
    }

    /** The click points of the trace, in the order they were made. */
    static JSONArray clocksOf(Store store, int traceId) {
        JSONArray all = store.table("clocks");
        JSONArray found = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject clock = all.optJSONObject(i);
            if (clock != null && clock.optInt("trace_id") == traceId) {
                found.put(clock);
            }
        }
        return found;
    }

    /** The user's finished traces of the type (0 = all), newest first. */
    static JSONArray finishedTraces(Store store, JSONObject user, int type) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        JSONArray all = store.table("traces");
        for (int i = 0; i < all.length(); i++) {
            JSONObject trace = all.getJSONObject(i);
            if (trace.optInt("user_id") == user.optInt("id") && trace.optInt("status") == FINISHED
                    && (type == 0 || trace.optInt("type") == type)) {
                found.add(trace);
            }
        }
        found.sort((a, b) -> Long.compare(b.optLong("start_time"), a.optLong("start_time")));
        return new JSONArray(found);
    }

    static JSONArray images(Request request) {
        JSONArray images = request.json == null ? null : request.json.optJSONArray("images");
        return images == null ? new JSONArray() : images;
    }

    static String text(Request request, String name) {
        String value = request.param(name);
        return value == null ? "" : value;
    }

    static long longParam(Request request, String name) {
        String value = request.param(name);
        try {
            return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new Failure(ApiServer.BAD_REQUEST, "not a number: " + name);
        }
    }

    /** "lng,lat" as {lng, lat}, or null. */
    static double[] lngLat(String point) {
        String[] parts = point.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static double metresTo(JSONObject content, double lat, double lng) {
        double[] at = lngLat(content.optString("point"));
        return metres(lat, lng, at[1], at[0]);
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}

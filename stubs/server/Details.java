// Stand-in for the app's API server: what a content's detail screen works on: its comments, the
// users' collections, its official images and the images and videos users upload to it.
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer.Failure;
import server.ApiServer.Request;

public class Details {
    static final int PAGE_SIZE = 10;
    /** user/star's action: collect, or take the collection back. */
    static final int COLLECT = 1;
    static final int UNCOLLECT = 2;
    /** The app's score is twice the stars of its five-star bar: 0.5 to 5 stars give 1 to 10. */
    static final int MAX_SCORE = 10;
    static final String IMAGE = "IMAGE";
    static final String VIDEO = "VIDEO";
    /** The cover of an uploaded video until a frame of it is taken. */
    static final String VIDEO_COVER = "{server}files/video_cover.png";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.of("Asia/Shanghai"));

    static void register(ApiServer server) {
        Store store = server.store;
        store.seed("comments", "media", "official_images", "stars");

        // A content's comments, the pinned ones first, then the newest first; paged.
        server.on("api/1.0/comment/list", request -> {
            content(store, request.intParam("id", 0));
            List<JSONObject> found = rows(store, "comments", request.intParam("id", 0), null);
            found.sort((a, b) -> a.optInt("is_top") != b.optInt("is_top")
                    ? Integer.compare(b.optInt("is_top"), a.optInt("is_top")) : Integer.compare(b.optInt("id"), a.optInt("id")));
            return ApiServer.page(new JSONArray(found), request.intParam("page", 1), request.intParam("page_size", PAGE_SIZE));
        });
        // The logged-in user comments on a content that allows it: {"id", "content", "score",
        // "images": [urls]}, the score a number from 1 to 10.
        server.on("api/1.0/comment/add", request -> {
            JSONObject user = request.user();
            JSONObject content = content(store, request.intParam("id", 0));
            if (content.optInt("allow", 1) != 1) {
                throw new Failure(ApiServer.BAD_REQUEST, "抱歉评论功能暂时关闭");
            }
            String text = request.param("content");
            if (text == null || text.trim().isEmpty()) {
                throw new Failure(ApiServer.BAD_REQUEST, "请输入评论内容");
            }
            double score = request.json == null ? 0 : request.json.optDouble("score", 0);
            if (!(score >= 1 && score <= MAX_SCORE)) {
                throw new Failure(ApiServer.BAD_REQUEST, "请为目的地评分");
            }
            JSONArray images = request.json.optJSONArray("images");
            return store.insert("comments", new JSONObject().put("content_id", content.getInt("id"))
                    .put("user_id", user.getInt("id")).put("user_name", user.optString("nickname"))
                    .put("user_avatar", user.optString("avatar")).put("content", text.trim())
                    .put("images", images == null ? new JSONArray() : images).put("score", (int) Math.round(score))
                    .put("is_top", 0).put("create_time", TIME.format(Instant.now())));
        });
        // The logged-in user collects a content (action 1) or takes it back (action 2).
        server.on("api/1.0/user/star", request -> {
            JSONObject user = request.user();
            JSONObject content = content(store, request.intParam("id", 0));
            int action = request.intParam("action", 0);
            JSONObject star = star(store, user, content.getInt("id"));
            if (action == COLLECT && star == null) {
                store.insert("stars", new JSONObject().put("user_id", user.getInt("id"))
                        .put("content_id", content.getInt("id")).put("create_time", System.currentTimeMillis()));
            } else if (action == UNCOLLECT && star != null) {
                store.remove("stars", star.getInt("id"));
            } else if (action != COLLECT && action != UNCOLLECT) {
                throw new Failure(ApiServer.BAD_REQUEST, "action must be 1 or 2");
            }
            user.put("star_cnt", stars(store, user).size());
            return new JSONObject().put("id", content.getInt("id")).put("is_star", action == COLLECT ? 1 : 0);
        });
        // The contents the logged-in user collected, the latest first; paged.
        server.on("api/1.0/user/myStar", request -> {
            JSONObject user = request.user();
            JSONArray found = new JSONArray();
            List<JSONObject> stars = stars(store, user);
            for (int i = stars.size() - 1; i >= 0; i--) {
                JSONObject content = store.find("contents", stars.get(i).getInt("content_id"));
                if (content != null) {
                    // A collected item opens its detail by content_id.
                    found.put(detail(store, request, content).put("content_id", content.getInt("id")));
                }
            }
            return ApiServer.page(found, request.intParam("page", 1), request.intParam("page_size", PAGE_SIZE));
        });
        // A content's official images, paged: {"id", "cnt": all of them, "list": [urls]}.
        server.on("api/1.0/content/officialImg", request -> {
            int id = content(store, request.intParam("id", 0)).getInt("id");
            JSONArray urls = new JSONArray();
            for (JSONObject image : rows(store, "official_images", id, null)) {
                urls.put(image.getString("url"));
            }
            JSONObject page = ApiServer.page(urls, request.intParam("page", 1), request.intParam("page_size", PAGE_SIZE));
            return page.put("id", id).put("cnt", urls.length());
        });
        // The images (type IMAGE) or videos (VIDEO) users uploaded to a content, the newest first;
        // paged.
        server.on("api/1.0/content/userMedia", request -> {
            int id = content(store, request.intParam("id", 0)).getInt("id");
            String type = request.param("type");
            if (!IMAGE.equals(type) && !VIDEO.equals(type)) {
                throw new Failure(ApiServer.BAD_REQUEST, "type must be IMAGE or VIDEO");
            }
            List<JSONObject> found = rows(store, "media", id, type);
            found.sort((a, b) -> Integer.compare(b.optInt("id"), a.optInt("id")));
            return ApiServer.page(new JSONArray(found), request.intParam("page", 1), request.intParam("page_size", PAGE_SIZE));
        });
        server.on("api/1.0/content/mediaDetail", request -> {
            JSONObject media = store.find("media", request.intParam("id", 0));
            if (media == null) {
                throw new Failure(ApiServer.NOT_FOUND, "视频不存在");
            }
            return media;
        });
        // The logged-in user's uploaded images (already stored by upload/image) added to a
        // content: {"id", "images": [urls]}.
        server.on("api/1.0/content/image", request -> {
            JSONObject user = request.user();
            JSONObject content = content(store, request.intParam("id", 0));
            JSONArray images = request.json == null ? null : request.json.optJSONArray("images");
            if (images == null || images.length() == 0) {
                throw new Failure(ApiServer.BAD_REQUEST, "请选择图片");
            }
            JSONArray added = new JSONArray();
            for (int i = 0; i < images.length(); i++) {
                added.put(addMedia(store, user, content, IMAGE, images.getString(i), images.getString(i)));
            }
            return new JSONObject().put("list", added);
        });
        // The logged-in user's video (already put into OSS) added to a content: {"id", "video_url"}.
        server.on("api/1.0/content/video", request -> {
            JSONObject user = request.user();
            JSONObject content = content(store, request.intParam("id", 0));
            return addMedia(store, user, content, VIDEO, request.required("video_url"), VIDEO_COVER);
        });
    }

    /**
     * A content as its detail shows it to the requesting user: whether the user collected it
     * ("is_star") and how many images (official and users') and videos it has.
     */
    static JSONObject detail(Store store, Request request, JSONObject content) throws Exception {
        JSONObject user = request.userOrNull();
        int id = content.getInt("id");
        return new JSONObject(content.toString())
                .put("is_star", user != null && star(store, user, id) != null ? 1 : 0)
                .put("image_cnt", rows(store, "official_images", id, null).size() + rows(store, "media", id, IMAGE).size())
                .put("video_cnt", rows(store, "media", id, VIDEO).size());
    }

    static JSONObject content(Store store, int id) {
        JSONObject content = store.find("contents", id);
        if (content == null) {
            throw new Failure(ApiServer.NOT_FOUND, "内容不存在");
        }
        return content;
    }

    static JSONObject addMedia(Store store, JSONObject user, JSONObject content, String type, String url, String cover)
            throws Exception {
        return store.insert("media", new JSONObject().put("content_id", content.getInt("id"))
                .put("user_id", user.getInt("id")).put("resource_type", type).put("url", url)
                .put("cover_image_url", cover).put("create_time", System.currentTimeMillis()));
    }

    /** The rows of a table that belong to the content, of the resource type if one is given. */
    static List<JSONObject> rows(Store store, String table, int contentId, String type) {
        JSONArray all = store.table(table);
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject row = all.optJSONObject(i);
            if (row.optInt("content_id") == contentId && (type == null || type.equals(row.optString("resource_type")))) {
                found.add(row);
            }
        }
        return found;
    }

    static List<JSONObject> stars(Store store, JSONObject user) {
        JSONArray all = store.table("stars");
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject star = all.optJSONObject(i);
            if (star.optInt("user_id") == user.optInt("id")) {
                found.add(star);
            }
        }
        return found;
    }

    static JSONObject star(Store store, JSONObject user, int contentId) {
        for (JSONObject star : stars(store, user)) {
            if (star.optInt("content_id") == contentId) {
                return star;
            }
        }
        return null;
    }
}

// Stand-in for the app's API server: SMS codes (logged here, not sent), log-in by mobile number
// and code or by a third-party account, sessions and the user's profile.
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import server.ApiServer.Failure;
import server.ApiServer.Request;

public class Accounts {
    /** How long an SMS code stays valid. */
    public static final long CODE_LIFETIME_MS = 5 * 60 * 1000L;

    static void register(ApiServer server) {
        Store store = server.store;
        store.seed("users");
        server.on("api/1.0/user/sendSms", request -> sendSms(store, request));
        server.on("api/1.0/user/login", request -> {
            String mobile = request.required("mobile");
            checkCode(store, mobile, request.param("smsCode"));
            JSONObject user = store.findBy("users", "mobile", mobile);
            if (user == null) {
                user = store.insert("users", newUser().put("mobile", mobile).put("nickname", "")
                        .put("first_login", 1));
            }
            return logIn(store, request, user);
        });
        server.on("api/1.0/user/userInfo", request -> request.user());
        server.on("api/1.0/user/thirdLogin", request -> thirdLogin(store, request));
        // The current number's code checked: a token that lets bindMobile move the user to a new number.
        server.on("api/1.0/user/validMobile", request -> {
            JSONObject user = request.user();
            String mobile = request.required("mobile");
            if (!mobile.equals(user.optString("mobile"))) {
                throw new Failure(ApiServer.BAD_REQUEST, "不是当前绑定的手机号");
            }
            checkCode(store, mobile, request.param("code"));
            String token = store.newToken();
            store.insert("mobile_tokens", new JSONObject().put("token", token).put("user_id", user.getInt("id"))
                    .put("expires", System.currentTimeMillis() + CODE_LIFETIME_MS));
            return new JSONObject().put("token", token);
        });
        server.on("api/1.0/user/bindMobile", request -> bindMobile(store, request));
    }

    /** Logs in the user of the platform's account (third_id + open_id), made on its first login from the profile sent. */
    static JSONObject thirdLogin(Store store, Request request) throws Exception {
        String thirdId = request.required("third_id");
        String openId = request.required("open_id");
        request.required("access_token");
        JSONObject account = null;
        JSONArray accounts = store.table("third_accounts");
        for (int i = 0; i < accounts.length() && account == null; i++) {
            JSONObject row = accounts.getJSONObject(i);
            if (thirdId.equals(row.optString("third_id")) && openId.equals(row.optString("open_id"))) {
                account = row;
            }
        }
        JSONObject user = account == null ? null : store.find("users", account.getInt("user_id"));
        if (user == null) {
            String nickname = first(request, "nickname", "screen_name", "name");
            user = store.insert("users", newUser().put("mobile", "").put("nickname", nickname == null ? "" : nickname)
                    .put("first_login", 1));
            user.put("avatar", avatar(store, user.getInt("id"), first(request, "figureurl_qq_2", "headimgurl", "profile_image_url")));
            store.insert("third_accounts", new JSONObject().put("third_id", thirdId).put("third", request.param("third"))
                    .put("open_id", openId).put("user_id", user.getInt("id")));
        }
        return logIn(store, request, user);
    }

    private static String first(Request request, String... names) {
        for (String name : names) {
            String value = request.param(name);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }

    /** The platform's picture kept as the user's avatar: a local file (the sign-in stand-in's) is copied and served. */
    private static String avatar(Store store, int userId, String picture) {
        if (picture == null || picture.startsWith("http")) {
            return picture == null ? "" : picture;
        }
        try {
            String name = "avatars/third_" + userId + ".png";
            store.files.put(name, java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(picture)));
            return "{server}files/" + name;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Binds the number whose code was sent: to the user of a validMobile token (changing a verified
     * number), or without a token to the logged-in user.
     */
    static JSONObject bindMobile(Store store, Request request) throws Exception {
        String token = request.param("token");
        JSONObject user;
        JSONObject verified = token == null || token.isEmpty() ? null : store.findBy("mobile_tokens", "token", token);
        if (token == null || token.isEmpty()) {
            user = request.user();
        } else if (verified == null || System.currentTimeMillis() > verified.getLong("expires")) {
            throw new Failure(ApiServer.BAD_REQUEST, "验证已过期，请重新验证原手机号");
        } else {
            user = store.find("users", verified.getInt("user_id"));
            if (user == null) {
                throw new Failure(ApiServer.NOT_FOUND, "用户不存在");
            }
        }
        String mobile = request.required("mobile");
        JSONObject owner = store.findBy("users", "mobile", mobile);
        if (owner != null && owner != user) {
            throw new Failure(ApiServer.BAD_REQUEST, "该手机号已绑定其他账号");
        }
        checkCode(store, mobile, request.param("code"));
        if (verified != null) {
            store.remove("mobile_tokens", verified.getInt("id"));
        }
        user.put("mobile", mobile);
        return user;
    }

    static JSONObject sendSms(Store store, Request request) throws Exception {
        String mobile = request.required("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Failure(ApiServer.BAD_REQUEST, "手机号格式不正确");
        }
        String code = store.newCode();
        store.smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFETIME_MS)});
        System.out.println("[sms] code for " + mobile + ": " + code);
        return new JSONObject();
    }

    /** The code last sent to the mobile number, as the log shows it; null if none. */
    public static String lastCode(ApiServer server, String mobile) {
        String[] sent = server.store.smsCodes.get(mobile);
        return sent == null ? null : sent[0];
    }

    /** Accepts the code once, while it is valid. */
    static void checkCode(Store store, String mobile, String code) {
        if (code == null || code.isEmpty()) {
            throw new Failure(ApiServer.BAD_REQUEST, "请输入验证码");
        }
        String[] sent = store.smsCodes.get(mobile);
        if (sent == null || !sent[0].equals(code) || System.currentTimeMillis() > Long.parseLong(sent[1])) {
            throw new Failure(ApiServer.BAD_REQUEST, "验证码错误或已过期");
        }
        store.smsCodes.remove(mobile);
    }

    static JSONObject newUser() throws Exception {
        return new JSONObject().put("avatar", "").put("birthday", 0).put("weight", 0).put("height", 0)
                .put("sex", 0).put("star_cnt", 0).put("trace_cnt", 0).put("first_login", 0);
    }

    /** Starts a session for the user and answers the user with its token. */
    static JSONObject logIn(Store store, Request request, JSONObject user) throws Exception {
        String token = store.newToken();
        store.sessions.put(token, user.getInt("id"));
        user.put("token", token);
        request.startSession(token);
        JSONObject answer = new JSONObject(user.toString());
        user.put("first_login", 0);
        return answer;
    }
}

// Stand-in for the app's API server: SMS codes (logged here, not sent), log-in by mobile number
// and code or by a third-party account, sessions and the user's profile.
package server;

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

// Stand-in for the app's API server (https://api.travel.example), which can't be had: a small
// in-memory server on this machine that does the real work of each endpoint CommonService calls,
// seeded from the data files in stubs/server/data, and answering in the app's envelope
// {"code": 0, "msg": "...", "data": ...} (any other code is an error; 10199 = not logged in).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ApiServer {
    public static final int OK = 0;
    public static final int NOT_LOGGED_IN = 10199;
    public static final int BAD_REQUEST = 10001;
    public static final int NOT_FOUND = 10004;

    /** One endpoint: answers the request with the envelope's data, or throws {@link Failure}. */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** An error answer: the code and message go into the envelope. */
    public static class Failure extends RuntimeException {
        public final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final Store store;
    /** Requests being answered right now. */
    public final AtomicInteger inFlight = new AtomicInteger();
    final Map<String, Endpoint> endpoints = new HashMap<>();
    final HttpServer http;

    public ApiServer(Store store) throws IOException {
        this.store = store;
        // Binds only to the loopback address, with port 0 so the system picks a free port; the app
        // reaches this server only through url(), not at the real server's address.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        Accounts.register(this);
        Profiles.register(this);
        Contents.register(this);
        Sports.register(this);
        Matches.register(this);
        Files.register(this);
        Settings.register(this);
        Details.register(this);
        store.reset();
    }

    /** Starts a server seeded from the data files, on a free port of this machine. */
    public static ApiServer start() throws IOException {
        ApiServer server = new ApiServer(new Store());
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL the app takes as its {@code api.url} setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Answers requests for the path; a path ending in "*" answers every path that starts so. */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            inFlight.decrementAndGet();
        }
    }

    void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JSONObject envelope = new JSONObject();
        int status = 200;
        try {
            Request request = new Request(this, exchange);
            Object data;
            synchronized (store) {
                String relative = path.startsWith("/") ? path.substring(1) : path;
                Endpoint endpoint = endpoints.get(relative);
                for (Map.Entry<String, Endpoint> prefix : endpoints.entrySet()) {
                    if (endpoint == null && prefix.getKey().endsWith("*")
                            && relative.startsWith(prefix.getKey().substring(0, prefix.getKey().length() - 1))) {
                        endpoint = prefix.getValue();
                    }
                }
                if (endpoint == null) {
                    status = 404;
                    throw new Failure(NOT_FOUND, "no such endpoint: " + path);
                }
                data = endpoint.handle(request);
            }
            if (data instanceof byte[]) {
                send(exchange, 200, (byte[]) data, request.contentType);
                return;
            }
            envelope.put("code", OK).put("msg", "ok").put("data", data == null ? new JSONObject() : data);
        } catch (Failure failure) {
            put(envelope, failure.code, failure.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            put(envelope, BAD_REQUEST, String.valueOf(e.getMessage()));
        }
        System.out.println("[api] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + envelope.optInt("code"));
        // Data files name this server's own address as {server}.
        String text = envelope.toString().replace("{server}", url());
        send(exchange, status, text.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void put(JSONObject envelope, int code, String message) {
        try {
            envelope.put("code", code).put("msg", message);
        } catch (JSONException ignored) {
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: its query, form fields, multipart parts, JSON body and session. */
    public static class Request {
        public final ApiServer server;
        public final HttpExchange exchange;
        public final String method;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        public byte[] body = new byte[0];
        public JSONObject json;
        public String contentType;

        Request(ApiServer server, HttpExchange exchange) throws IOException {
            this.server = server;
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            parseForm(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                body = out.toByteArray();
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            contentType = type;
            if (type == null) {
                return;
            }
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(type.substring(type.indexOf("boundary=") + 9));
            } else if (type.startsWith("application/json") && body.length > 0) {
                try {
                    json = new JSONObject(new String(body, StandardCharsets.UTF_8));
                } catch (JSONException e) {
                    throw new Failure(BAD_REQUEST, "malformed JSON body");
                }
            }
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                params.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (IOException e) {
                return s;
            }
        }

        private void parseMultipart(String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headersStart = start + delimiter.length + 2;
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                int next = indexOf(body, delimiter, headersStart);
                if (headersEnd < 0 || next < 0) {
                    break;
                }
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                String name = attribute(headers, "name");
                String fileName = attribute(headers, "filename");
                if (name != null) {
                    if (fileName != null) {
                        files.put(name, content);
                        fileNames.put(name, fileName);
                    } else {
                        params.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
                start = next;
            }
        }

        private static String attribute(String headers, String name) {
            int i = headers.indexOf(" " + name + "=\"");
            if (i < 0) {
                i = headers.indexOf(";" + name + "=\"");
            }
            if (i < 0) {
                return null;
            }
            int from = i + name.length() + 3;
            return headers.substring(from, headers.indexOf('"', from));
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        /** A parameter of the query, the form, a multipart field or the JSON body; null if absent. */
        public String param(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            return json != null && json.has(name) ? json.opt(name).toString() : null;
        }

        public String required(String name) {
            String value = param(name);
            if (value == null || value.isEmpty()) {
                throw new Failure(BAD_REQUEST, "missing " + name);
            }
            return value;
        }

        public int intParam(String name, int defaultValue) {
            String value = param(name);
            try {
                return value == null || value.isEmpty() ? defaultValue : (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw new Failure(BAD_REQUEST, "not a number: " + name);
            }
        }

        /** The session token, from the {@code sid} parameter or cookie; null when there is none. */
        public String sid() {
            String sid = param("sid");
            if (sid != null && !sid.isEmpty()) {
                return sid;
            }
            String cookies = exchange.getRequestHeaders().getFirst("Cookie");
            if (cookies != null) {
                for (String cookie : cookies.split(";")) {
                    String[] pair = cookie.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals("sid")) {
                        return pair[1];
                    }
                }
            }
            return null;
        }

        /** The logged-in user, or a 10199 failure. */
        public JSONObject user() {
            JSONObject user = server.store.userBySid(sid());
            if (user == null) {
                throw new Failure(NOT_LOGGED_IN, "登录已失效，请重新登录");
            }
            return user;
        }

        /** The logged-in user, or null. */
        public JSONObject userOrNull() {
            return server.store.userBySid(sid());
        }

        /** Starts a session for the user: the token is also set as the {@code sid} cookie. */
        public void startSession(String token) {
            exchange.getResponseHeaders().add("Set-Cookie", "sid=" + token + "; Path=/; Max-Age=2592000");
        }
    }

    /** The page {@code page} (from 1) of {@code size} items of a list, as {"list": [...], "total": n}. */
    public static JSONObject page(JSONArray all, int page, int size) throws JSONException {
        JSONArray list = new JSONArray();
        int from = Math.max(page - 1, 0) * size;
        for (int i = from; i < Math.min(all.length(), from + size); i++) {
            list.put(all.get(i));
        }
        return new JSONObject().put("list", list).put("total", all.length()).put("page", page);
    }
}

// Stand-in for the app's API server: uploaded files (the upload endpoint and OSS PUTs), served
// back by URL; the seed data's pictures are small images under data/files.
package server;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import server.ApiServer.Failure;
import server.ApiServer.Request;

public class Files {
    /** The OSS service's domain: its endpoints are oss-REGION.aliyuncs.com. */
    static final String OSS_DOMAIN = ".aliyuncs.com";
    /** The first part of the keys the app gives its OSS objects (SportsDetailActivity's videos). */
    static final String KEY_ROOT = "original/";
    /** How long the OSS credentials handed out stay valid. */
    static final long CREDENTIAL_LIFETIME_MS = 60 * 60 * 1000L;

    static void register(ApiServer server) {
        Store store = server.store;
        // GET files/NAME: an uploaded file, or one of the seed data's pictures.
        server.on("files/*", request -> {
            String name = request.exchange.getRequestURI().getPath().substring("/files/".length());
            byte[] data = store.files.get(name);
            if (data == null) {
                data = seedFile(name);
            }
            if (data == null) {
                throw new ApiServer.Failure(ApiServer.NOT_FOUND, "no such file: " + name);
            }
            request.contentType = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "image/jpeg";
            return data;
        });
        // The logged-in user's image, the multipart part "file", stored under a new name and
        // answered by its URL.
        server.on("api/1.0/upload/image", request -> {
            request.user();
            byte[] data = request.files.get("file");
            if (data == null || data.length == 0) {
                throw new Failure(ApiServer.BAD_REQUEST, "missing file");
            }
            String name = "upload_" + store.newToken() + extension(request.fileNames.get("file"));
            store.files.put(name, data);
            return new JSONObject().put("url", "{server}files/" + name);
        });
        // Temporary OSS credentials, in the JSON form the OSS SDK's OSSAuthCredentialsProvider
        // reads (not in the envelope); the values are local, good for this server only.
        server.on("api/oss/get", request -> {
            SimpleDateFormat iso8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            iso8601.setTimeZone(TimeZone.getTimeZone("GMT"));
            JSONObject credentials = new JSONObject().put("StatusCode", 200)
                    .put("AccessKeyId", "STS.local" + store.newToken())
                    .put("AccessKeySecret", store.newToken())
                    .put("SecurityToken", store.newToken())
                    .put("Expiration", iso8601.format(new Date(System.currentTimeMillis() + CREDENTIAL_LIFETIME_MS)));
            request.contentType = "application/json; charset=utf-8";
            return credentials.toString().getBytes(StandardCharsets.UTF_8);
        });
        // OSS objects. The SDK names the bucket in the host and leaves the endpoint's port out:
        // PUT http://BUCKET.ENDPOINT-HOST/KEY (the OSS hosts reach this server through
        // routeOssHosts); the object's public URL (presignPublicObjectURL) is the same URL, so a
        // GET of it answers the object.
        server.on(KEY_ROOT + "*", request -> {
            String bucket = bucket(request);
            String key = request.exchange.getRequestURI().getPath().substring(1);
            return request.method.equals("PUT") ? putObject(store, request, bucket, key) : getObject(store, request, bucket, key);
        });
    }

    /**
     * Sends this JVM's requests to the OSS service's hosts (*.aliyuncs.com) to the server, as
     * through a proxy; every other request goes as before.
     */
    public static void routeOssHosts(ApiServer server) {
        ProxySelector others = ProxySelector.getDefault();
        Proxy toServer = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(),
                URI.create(server.url()).getPort()));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost() == null ? "" : uri.getHost().toLowerCase(Locale.ROOT);
                if (host.endsWith(OSS_DOMAIN)) {
                    return Collections.singletonList(toServer);
                }
                return others != null ? others.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                if (others != null) {
                    others.connectFailed(uri, address, e);
                }
            }
        });
    }

    /** The bucket a request to an OSS host names: the first label of BUCKET.oss-REGION.aliyuncs.com. */
    static String bucket(Request request) {
        String host = request.exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
        int dot = host.indexOf('.');
        if (!host.endsWith(OSS_DOMAIN) || dot < 0 || !host.substring(dot + 1).startsWith("oss-")) {
            throw new Failure(ApiServer.NOT_FOUND, "not an OSS bucket's host: " + host);
        }
        return host.substring(0, dot);
    }

    /** The name an OSS object is kept under among the stored files. */
    static String objectName(String bucket, String key) {
        return "oss/" + bucket + "/" + key;
    }

    /**
     * Stores the body as the object, answering as OSS does with its ETag and CRC-64 in headers
     * (which this HTTP server sends as Etag and X-oss-..., and the SDK, looking them up by their
     * exact case, leaves unread: it then skips its CRC check).
     */
    static byte[] putObject(Store store, Request request, String bucket, String key) throws Exception {
        if (key.isEmpty()) {
            throw new Failure(ApiServer.BAD_REQUEST, "missing object key");
        }
        store.files.put(objectName(bucket, key), request.body);
        String etag = hex(MessageDigest.getInstance("MD5").digest(request.body)).toUpperCase(Locale.ROOT);
        request.exchange.getResponseHeaders().set("ETag", "\"" + etag + "\"");
        request.exchange.getResponseHeaders().set("x-oss-request-id", store.newToken());
        request.exchange.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(request.body)));
        request.contentType = "application/xml";
        return new byte[0];
    }

    static byte[] getObject(Store store, Request request, String bucket, String key) {
        byte[] data = store.files.get(objectName(bucket, key));
        if (data == null) {
            throw new Failure(ApiServer.NOT_FOUND, "no such object: " + key);
        }
        request.contentType = key.endsWith(".mp4") ? "video/mp4" : key.endsWith(".png") ? "image/png" : "application/octet-stream";
        return data;
    }

    /** The file name's extension (".jpg" when it has none fit for a URL). */
    static String extension(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        String extension = dot < 0 ? "" : fileName.substring(dot).toLowerCase(Locale.ROOT);
        return extension.matches("\\.[a-z0-9]{1,5}") ? extension : ".jpg";
    }

    static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    /** CRC-64/XZ (ECMA-182 polynomial, reflected), the checksum OSS reports for an object. */
    static long crc64(byte[] data) {
        long crc = -1L;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
            }
        }
        return ~crc;
    }

    static byte[] seedFile(String name) throws IOException {
        if (name.contains("..")) {
            return null;
        }
        try (InputStream in = Files.class.getResourceAsStream("data/files/" + name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}

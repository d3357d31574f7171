// Stand-in for the app's API server: uploaded files (the upload endpoint and OSS PUTs), served
// back by URL; the seed data's pictures are small images under data/files.
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Files {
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

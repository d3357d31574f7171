package server;

/** Faults the tests put into the API server stand-in. */
public final class Faults {
    private Faults() {
    }

    /** The next request for the path gets the error; the path then answers as before. */
    public static void failOnce(ApiServer server, String path, int code, String message) {
        ApiServer.Endpoint endpoint = server.endpoints.get(path);
        server.on(path, request -> {
            server.on(path, endpoint);
            throw new ApiServer.Failure(code, message);
        });
    }
}

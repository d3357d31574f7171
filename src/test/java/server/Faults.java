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

    /** The next request for the path waits, without holding the store, so later requests are answered first. */
    public static void slowOnce(ApiServer server, String path, long millis) {
        ApiServer.Endpoint endpoint = server.endpoints.get(path);
        server.on(path, request -> {
            server.on(path, endpoint);
            server.store.wait(millis);
            return endpoint.handle(request);
        });
    }
}

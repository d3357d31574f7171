// Stand-in for the app's API server: sport sessions, traces, mileage, click points and publishing.
package server;

public class Sports {
    static void register(ApiServer server) {
    }
}

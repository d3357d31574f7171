// Stand-in for the app's API server: matches, match news and match videos.
package server;

public class Matches {
    static void register(ApiServer server) {
    }
}

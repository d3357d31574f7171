// Stand-in for the app's API server: the profile, settings, feedback and account deletion.
package server;

public class Profiles {
    static void register(ApiServer server) {
    }
}

// Stand-in for MobSDK's com.mob.tools.network.KVPair: a named value (e.g. a request parameter).
package com.mob.tools.network;

public class KVPair<T> {

    /** Nothing reads a pair back: the app only collects them. */
    public KVPair(String name, T value) {
    }
}

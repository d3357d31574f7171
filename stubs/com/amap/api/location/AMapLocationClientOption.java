// Stand-in for AMap location SDK's com.amap.api.location.AMapLocationClientOption: mode and interval of the location client.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private long interval = 2000L;

    public AMapLocationClientOption() {
    }

    /** The only mode there is: nothing to store. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    /**
     * Milliseconds between fixes; at least 1000.
     */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = Math.max(1000L, interval);
        return this;
    }

    public long getInterval() {
        return interval;
    }
}

// Stand-in for AMap location SDK's com.amap.api.location.AMapLocation: an android.location.Location plus AMap's result fields.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private static final int TRUSTED_LEVEL_HIGH = 1;
    private static final int TRUSTED_LEVEL_NORMAL = 2;
    private static final int TRUSTED_LEVEL_LOW = 3;
    private static final int TRUSTED_LEVEL_BAD = 4;

    /** 0 = success. */
    private int errorCode;
    private String errorInfo = "success";
    private int trustedLevel = TRUSTED_LEVEL_HIGH;

    private AMapLocation(String provider) {
        super(provider);
    }

    /** A failed result without a position: the given code and message, trusted level bad. */
    static AMapLocation failure(int code, String info) {
        AMapLocation failure = new AMapLocation("lbs");
        failure.errorCode = code;
        failure.errorInfo = info;
        failure.trustedLevel = TRUSTED_LEVEL_BAD;
        return failure;
    }

    /**
     * A successful result copied from an Android fix; its trusted level follows the accuracy
     * (up to 20 m high, 100 m normal, 500 m low, beyond that bad).
     */
    public AMapLocation(Location location) {
        super(location);
        if (location.hasAccuracy()) {
            float accuracy = location.getAccuracy();
            if (accuracy <= 20f) {
                trustedLevel = TRUSTED_LEVEL_HIGH;
            } else if (accuracy <= 100f) {
                trustedLevel = TRUSTED_LEVEL_NORMAL;
            } else if (accuracy <= 500f) {
                trustedLevel = TRUSTED_LEVEL_LOW;
            } else {
                trustedLevel = TRUSTED_LEVEL_BAD;
            }
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getTrustedLevel() {
        return trustedLevel;
    }

    /** "" here: this stand-in does no reverse geocoding. */
    public String getAdCode() {
        return "";
    }

    /** "" here: this stand-in does no reverse geocoding. */
    public String getCity() {
        return "";
    }
}

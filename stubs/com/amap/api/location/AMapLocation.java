// Stand-in for AMap location SDK's com.amap.api.location.AMapLocation: an android.location.Location plus AMap's result fields.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    /** The app lacks the location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** No position source (GPS, Wi-Fi, cell) is available. */
    public static final int ERROR_CODE_FAILURE_NOWIFIANDAP = 13;

    public static final int TRUSTED_LEVEL_HIGH = 1;
    public static final int TRUSTED_LEVEL_NORMAL = 2;
    public static final int TRUSTED_LEVEL_LOW = 3;
    public static final int TRUSTED_LEVEL_BAD = 4;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private int trustedLevel = TRUSTED_LEVEL_HIGH;
    private String adCode = "";
    private String city = "";

    public AMapLocation(String provider) {
        super(provider);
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

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public int getTrustedLevel() {
        return trustedLevel;
    }

    public void setTrustedLevel(int trustedLevel) {
        this.trustedLevel = trustedLevel;
    }

    /** "" here: this stand-in does no reverse geocoding. */
    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    /** "" here: this stand-in does no reverse geocoding. */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}

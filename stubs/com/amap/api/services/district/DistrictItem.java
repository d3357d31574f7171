// Stand-in for AMap search SDK's com.amap.api.services.district.DistrictItem: one administrative district found.
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

public class DistrictItem {

    private final String name;
    private final String adcode;
    private final LatLonPoint center;

    public DistrictItem(String name, String adcode, LatLonPoint center) {
        this.name = name;
        this.adcode = adcode;
        this.center = center;
    }

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }

    public LatLonPoint getCenter() {
        return center;
    }

    /**
     * "province" for codes ending in 0000, "city" for codes ending in 00, else "district".
     */
    public String getLevel() {
        if (adcode.endsWith("0000")) {
            return "province";
        }
        return adcode.endsWith("00") ? "city" : "district";
    }

    @Override
    public String toString() {
        return name + " (" + adcode + ") " + center;
    }
}

// Stand-in for AMap search SDK's com.amap.api.services.district.DistrictSearchQuery: what a DistrictSearch looks for.
package com.amap.api.services.district;

public class DistrictSearchQuery {

    private String keywords;

    public DistrictSearchQuery() {
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }

    /**
     * Nothing to do: the stand-in's data file has no boundaries.
     */
    public void setShowBoundary(boolean showBoundary) {
    }
}

// Stand-in for AMap search SDK's com.amap.api.services.district.DistrictResult: the districts a search found.
package com.amap.api.services.district;

import java.util.ArrayList;

public class DistrictResult {

    private final DistrictSearchQuery query;
    private final ArrayList<DistrictItem> district;
    private final int pageCount;

    public DistrictResult(DistrictSearchQuery query, ArrayList<DistrictItem> district, int pageCount) {
        this.query = query;
        this.district = district;
        this.pageCount = pageCount;
    }

    public DistrictSearchQuery getQuery() {
        return query;
    }

    public ArrayList<DistrictItem> getDistrict() {
        return district;
    }

    public int getPageCount() {
        return pageCount;
    }
}

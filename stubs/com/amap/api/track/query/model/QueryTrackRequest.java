// Stand-in for AMap track (Falcon) SDK's com.amap.api.track.query.model.QueryTrackRequest: a terminal's points in a time window, paged.
package com.amap.api.track.query.model;

public class QueryTrackRequest {

    private final long sid;
    private final long tid;
    private final long trid;
    private final long startTime;
    private final long endTime;
    private final int threshold;
    private final int ispoints;
    private final int page;
    private final int pageSize;

    /**
     * @param trid      the track; 0 or less asks for every track of the terminal
     * @param startTime window start, ms since the epoch
     * @param endTime   window end, ms since the epoch
     * @param denoise   not used here, nor are mapMatch, drivingMode, recoup and gap
     * @param threshold points less accurate than this many metres are left out (0 = keep all)
     * @param ispoints  1 to return the points of the page, 0 for the summary only
     * @param page      1-based page of points
     * @param pageSize  points per page
     */
    public QueryTrackRequest(long sid, long tid, long trid, long startTime, long endTime, int denoise, int mapMatch,
            int threshold, int drivingMode, int recoup, int gap, int ispoints, int page, int pageSize) {
        this.sid = sid;
        this.tid = tid;
        this.trid = trid;
        this.startTime = startTime;
        this.endTime = endTime;
        this.threshold = threshold;
        this.ispoints = ispoints;
        this.page = page;
        this.pageSize = pageSize;
    }

    public long getSid() {
        return sid;
    }

    public long getTid() {
        return tid;
    }

    public long getTrid() {
        return trid;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getThreshold() {
        return threshold;
    }

    public int getIspoints() {
        return ispoints;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }
}

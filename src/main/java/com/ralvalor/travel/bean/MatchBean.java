package com.ralvalor.travel.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A match (competition): cover, title, place, start time ("yyyy-MM-dd HH:mm:ss"), sign-up deadline
 * in epoch seconds and the page opened on click.
 */
public class MatchBean {
    @SerializedName("cover_image_url")
    private String cover;
    @SerializedName("title")
    private String title;
    @SerializedName("location")
    private String location;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("sign_deadline")
    private long signDeadLine;
    @SerializedName("url")
    private String matchUrl;

    public String getCover() {
        return cover;
    }

    public String getLocation() {
        return location;
    }

    public String getMatchUrl() {
        return matchUrl;
    }

    public long getSignDeadLine() {
        return signDeadLine;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }
}

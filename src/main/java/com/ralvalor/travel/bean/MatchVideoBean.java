package com.ralvalor.travel.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A match video: id, title, cover and play URL. Cover and URL use the same keys as MediaBean.
 */
public class MatchVideoBean {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("cover_image_url")
    private String cover;
    @SerializedName("url")
    private String playUrl;

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

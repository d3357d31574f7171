/*
 * Holds one news item decoded by Gson: an id, a cover URL, a title, a publish time string, a
 * publisher name and avatar, a display mode and an image list. Getters and setters cover every
 * field. publishTime and displayMode are also public, so callers can read or write them directly
 * as well.
 */
package com.ralvalor.travel.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsBean {
    @SerializedName("id")
    private int id;
    @SerializedName("cover_image_url")
    private String cover;
    @SerializedName("title")
    private String title;
    @SerializedName("publish_time")
    public String publishTime;
    /**
     * Defaults to 1. The class has an implicit no-arg constructor, so Gson runs this initializer.
     * The value therefore stays 1 when "is_big_cover" is missing, and becomes the JSON value, such
     * as 0, when the key is present.
     */
    @SerializedName("is_big_cover")
    public int displayMode = 1;

    @SerializedName("user_name")
    private String publisherName;
    @SerializedName("user_avatar")
    private String publishAvatar;

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public int getId() {
        return id;
    }

    private List<String> imageList;

    public String getCover() {
        return cover;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getPublishAvatar() {
        return publishAvatar;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getPublisherName() {
        return publisherName;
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

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setPublishAvatar(String publishAvatar) {
        this.publishAvatar = publishAvatar;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

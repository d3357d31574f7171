/*
 * Holds the content for one clickable point as Gson reads it from JSON keys such as "media_type"
 * and "images". It has no setters, so its fields are filled only by deserialization and then read
 * through the getters.
 */
package com.ralvalor.travel.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 点跳转内容
 */
public class ClickPointBean {
    @SerializedName("id")
    private int id;
    /**
     * Read from the JSON key "media_type", not "type". It stays 0 when the key is absent.
     */
    @SerializedName("media_type")
    private int type;
    @SerializedName("point")
    private String point;
    @SerializedName("content")
    private String content;
    @SerializedName("images")
    private List<String> imageList;

    public int getId() {
        return id;
    }


    public String getPoint() {
        return point;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public int getType() {
        return type;
    }
}

/*
 * Describes one media resource decoded by Gson: its id, a cover image URL, the resource URL and a
 * resource type. Each field has a getter and a setter.
 */
package com.ralvalor.travel.bean;

import com.google.gson.annotations.SerializedName;

public class MediaBean {
    @SerializedName("id")
    private int id;

    @SerializedName("cover_image_url")
    private String coverImageUrl;

    @SerializedName("url")
    private String url;

    /**
     * Unlike the int type codes used elsewhere, this keeps the raw string from "resource_type" and
     * is not checked here.
     */
    @SerializedName("resource_type")
    private String resourceType;

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public int getId() {
        return id;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getUrl() {
        return url;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

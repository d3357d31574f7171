/*
 * Holds a list of image strings from the "list" key together with a count from "cnt". The id field
 * has no annotation, so Gson fills it from a key named "id" by default.
 */
package com.ralvalor.travel.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfficialImageData {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @SerializedName("cnt")
    private int count;

    @SerializedName("list")
    private List<String> imageList;

    public int getCount() {
        return count;
    }

    public List<String> getImageList() {
        return imageList;
    }
}

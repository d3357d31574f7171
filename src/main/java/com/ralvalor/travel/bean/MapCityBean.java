/*
 * Describes one city entry decoded from JSON: a name, a location string, a count from "cnt" and a
 * numeric code from "short_code". Each field has a getter and a setter.
 */
package com.ralvalor.travel.bean;

import com.google.gson.annotations.SerializedName;

public class MapCityBean {

    @SerializedName("city_location")
    private String location;
    @SerializedName("city")
    private String name;
    @SerializedName("cnt")
    private int cnt;

    public int getCnt() {
        return cnt;
    }

    /**
     * Declared among the methods but mapped like the other fields. Gson reads it as an int, so the
     * JSON value must be numeric.
     */
    @SerializedName("short_code")
    private int cityCode;

    public int getCityCode() {
        return cityCode;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }
}

package com.ralvalor.travel.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A city of the destination filter: its name and its code (sent as "location" in content
 * queries). Keys as in MapCityBean.
 */
public class CityBean {
    @SerializedName("city")
    private String name;
    @SerializedName("short_code")
    private int cityCode;

    public int getCityCode() {
        return cityCode;
    }

    public String getName() {
        return name;
    }
}

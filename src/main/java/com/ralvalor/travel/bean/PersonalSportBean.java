/*
 * Holds one sport session's record and moves it three ways. Gson fills and reads the fields
 * through the JSON keys in the annotations. packageParams copies every field into a map under
 * those same keys, and the Parcelable methods flatten the object for passing between Android
 * components. The write order in writeToParcel is the contract that both the Parcel constructor
 * and readFromParcel replay, so all three must list the fields in the same order with the same
 * read and write types. No getter or setter validates or converts its value.
 */
package com.ralvalor.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class PersonalSportBean implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("speed")
    private int speed;
    @SerializedName("duration")
    private int duration;
    @SerializedName("length")
    private int length;
    @SerializedName("trace_id")
    private long trackId=7895;
    @SerializedName("start_point")
    private String startPoint;
    @SerializedName("end_point")
    private String endPoint;
    @SerializedName("start_time")
    private long startTime=1603878641044L;
    @SerializedName("end_time")
    private long endTime=1603879631044L;
    @SerializedName("type")
    private int type;
    @SerializedName("city_code")
    private String cityCode;
    @SerializedName("cover_image_url")
    private String coverUrl;
    @SerializedName("height")
    private int height;
    @SerializedName("step")
    private int step;
    @SerializedName("terminal_id")
    private long terminalId;

    /**
     * Defaults to an empty string, so packageParams puts "" under city_name instead of null unless
     * setCity(null) is called.
     */
    @SerializedName("city_name")
    private String city ="";

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public PersonalSportBean() {
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public long getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(long terminalId) {
        this.terminalId = terminalId;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public long getTrackId() {
        return trackId;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public String getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(String startPoint) {
        this.startPoint = startPoint;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Builds a map keyed by the same names as the SerializedName annotations, so the map matches
     * the JSON form field for field. Ints and longs are boxed to Integer and Long, and null
     * Strings go in as null values, which HashMap accepts. Each call returns a new map, so callers
     * may add or remove entries without touching the bean.
     */
    public HashMap<String, Object> packageParams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("speed", speed);
        map.put("duration", duration);
        map.put("length", length);
        map.put("height", height);

        map.put("trace_id", trackId);

        map.put("start_point", startPoint);
        map.put("end_point", endPoint);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("type", type);
        map.put("city_code", cityCode);
        map.put("cover_image_url", coverUrl);

        map.put("step", step);
        map.put("terminal_id", terminalId);
        map.put("city_name",city);
        return map;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.speed);
        dest.writeInt(this.id);
        dest.writeInt(this.duration);
        dest.writeInt(this.length);
        dest.writeLong(this.trackId);
        dest.writeString(this.startPoint);
        dest.writeString(this.endPoint);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.type);
        dest.writeString(this.cityCode);
        dest.writeString(this.coverUrl);
        dest.writeInt(this.height);
        dest.writeInt(this.step);
        dest.writeLong(this.terminalId);
        dest.writeString(this.city);
    }

    /**
     * Overwrites every field of an existing instance from the parcel, in writeToParcel order, so
     * one object can be refilled without allocating a new one.
     */
    public void readFromParcel(Parcel source) {
        this.speed = source.readInt();
        this.id = source.readInt();
        this.duration = source.readInt();
        this.length = source.readInt();
        this.trackId = source.readLong();
        this.startPoint = source.readString();
        this.endPoint = source.readString();
        this.startTime = source.readLong();
        this.endTime = source.readLong();
        this.type = source.readInt();
        this.cityCode = source.readString();
        this.coverUrl = source.readString();
        this.height = source.readInt();
        this.step = source.readInt();
        this.terminalId = source.readLong();
        this.city = source.readString();
    }

    /**
     * Used by CREATOR. It reads the fields in writeToParcel order, replacing the field defaults,
     * and must stay in step with readFromParcel.
     */
    public PersonalSportBean(Parcel in) {
        this.speed = in.readInt();
        this.id = in.readInt();
        this.duration = in.readInt();
        this.length = in.readInt();
        this.trackId = in.readLong();
        this.startPoint = in.readString();
        this.endPoint = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.type = in.readInt();
        this.cityCode = in.readString();
        this.coverUrl = in.readString();
        this.height = in.readInt();
        this.step = in.readInt();
        this.terminalId = in.readLong();
        this.city = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances. newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Parcelable.Creator<PersonalSportBean> CREATOR = new Parcelable.Creator<PersonalSportBean>() {
        @Override
        public PersonalSportBean createFromParcel(Parcel source) {
            return new PersonalSportBean(source);
        }

        @Override
        public PersonalSportBean[] newArray(int size) {
            return new PersonalSportBean[size];
        }
    };
}

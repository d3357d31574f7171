/*
 * Models a banner that Gson decodes from JSON, ObjectBox stores locally as an @Entity, and Android
 * passes between components as a Parcelable. storeId is the local database key and is separate
 * from the server id. writeToParcel, the Parcel constructor and readFromParcel all handle the same
 * six fields in the same order.
 */
package com.ralvalor.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;

@Entity
public class OutdoorBannerBean implements Parcelable {
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_OUTER_CHAIN = 2;
    public static final int TYPE_NEWS = 3;
    public static final int TYPE_DESTINATION = 1;

    public static final int AD_TYPE_WEB_LINK = 8;
    public static final int AD_TYPE_DESTINATION = 3;

    /**
     * Local key managed by ObjectBox. A value of 0 marks a banner not yet stored, and
     * OutdoorBannerBeanCursor.put writes the assigned key back here. It is public because the
     * cursor and the id getter read and set it directly, and it has no JSON mapping.
     */
    public long storeId;
    @SerializedName("id")
    private int id;
    @SerializedName("cover_image_url")
    private String cover;
    @SerializedName("title")
    private String title;
    /**
     * Read from "jump_type" and stored as given, with no check against the constants above.
     */
    @SerializedName("jump_type")
    private int type;
    @SerializedName("jump_value")
    private String jumpValue;

    /**
     * No-arg constructor that Gson and ObjectBox use to create instances before filling in the
     * fields.
     */
    public OutdoorBannerBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: long, int, string, string,
     * int, string. Changing one side without the other shifts every later value.
     */
    public OutdoorBannerBean(Parcel in) {
        this.storeId = in.readLong();
        this.id = in.readInt();
        this.cover = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
        this.jumpValue = in.readString();
    }

    /**
     * Android needs this static CREATOR to rebuild the object from a Parcel or to allocate an
     * array of it.
     */
    public static final Creator<OutdoorBannerBean> CREATOR = new Creator<OutdoorBannerBean>() {
        @Override
        public OutdoorBannerBean createFromParcel(Parcel in) {
            return new OutdoorBannerBean(in);
        }

        @Override
        public OutdoorBannerBean[] newArray(int size) {
            return new OutdoorBannerBean[size];
        }
    };

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public String getJumpValue() {
        return jumpValue;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.storeId);
        dest.writeInt(this.id);
        dest.writeString(this.cover);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeString(this.jumpValue);
    }

    /**
     * Uses the same read order as the Parcel constructor but refills an existing object in place.
     */
    public void readFromParcel(Parcel source) {
        this.storeId = source.readLong();
        this.id = source.readInt();
        this.cover = source.readString();
        this.title = source.readString();
        this.type = source.readInt();
        this.jumpValue = source.readString();
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJumpValue(String jumpValue) {
        this.jumpValue = jumpValue;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Holds one image's reference, source address, caption and pixel size, built from a JSON object or
 * array or rebuilt from a Parcel. The array parser hands each element to the object parser.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.ralvalor.travel.bean.information;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 资讯图片实体
 */

public class Image implements Parcelable {

    /**
     * 图片链接的引用
     */
    private String ref;

    /**
     * 图片URL
     */
    private String src;

    /**
     * 图片说明
     */
    private String alt;

    /**
     * 图片宽度
     */
    private int width;

    /**
     * 图片高度
     */
    private int height;

    /**
     * Empty constructor used by parseImage, which then fills every field through the setters.
     */
    public Image() {

    }

    /**
     * 解析json数组
     */
    public static List<Image> parseImage(JSONArray array) {
        // A null or empty array gives null rather than an empty list, so callers must null-check
        // the result.
        if (array == null || array.length() == 0) {

            return null;
        }
        List<Image> list = new ArrayList<Image>();
        for (int i = 0; i < array.length(); i++) {
            // optJSONObject returns null for elements that are not objects, and parseImage then
            // returns null, so those elements are skipped instead of added.
            Image image = Image.parseImage(array.optJSONObject(i));
            if (image != null) {
                list.add(image);
            }
        }
        return list;
    }

    public String getAlt() {

        return alt;
    }

    public int getHeight() {

        return height;
    }

    public String getRef() {

        return ref;
    }

    public String getSrc() {

        return src;
    }

    public int getWidth() {

        return width;
    }

    public void setAlt(String alt) {

        this.alt = alt;
    }

    public void setHeight(int height) {

        this.height = height;
    }

    public void setRef(String ref) {

        this.ref = ref;
    }

    public void setSrc(String src) {

        this.src = src;
    }

    public void setWidth(int width) {

        this.width = width;
    }


    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Written in the order ref, src, alt, width, height. The Parcel constructor reads in
        // exactly this order, so adding a field means changing both.
        dest.writeString(this.ref);
        dest.writeString(this.src);
        dest.writeString(this.alt);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    public Image(Parcel in) {

        this.ref = in.readString();
        this.src = in.readString();
        this.alt = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {

            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {

            return new Image[size];
        }
    };

    /**
     * 解析json
     */
    public static Image parseImage(JSONObject object) {

        // Missing keys do not fail: optString gives an empty string and optInt gives 0, so an
        // object without "width" produces width 0.
        if (object == null) {
            return null;
        }
        Image image = new Image();
        image.setRef(object.optString("ref"));
        image.setSrc(object.optString("src"));
        image.setAlt(object.optString("alt"));
        image.setWidth(object.optInt("width"));
        image.setHeight(object.optInt("height"));
        return image;
    }
}

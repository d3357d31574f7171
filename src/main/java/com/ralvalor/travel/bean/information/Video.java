/*
 * Builds video entries (ref, title, cover, play URL) from JSON and carries them between components
 * through a Parcel. The array parser passes each element to the object parser and drops the nulls
 * it returns for non-object entries. All four fields are strings, written and read in the same
 * order by writeToParcel and Video(Parcel). CREATOR lets Android rebuild a Video from that Parcel.
 */
package com.ralvalor.travel.bean.information;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 资讯视频实体
 */

public class Video implements Parcelable {

    /**
     * 视频在正文中的引用
     */
    private String ref;

    /**
     * 视频标题
     */
    private String title;

    /**
     * 封面图片
     */
    private String cover;

    /**
     * 视频地址
     */
    private String url;

    public Video() {

    }

    /**
     * 解析json数组
     */
    public static List<Video> parseVideo(JSONArray array) {
        // A null or empty array gives null, not an empty list, like the other information lists.
        if (array == null || array.length() == 0) {

            return null;
        }
        List<Video> list = new ArrayList<Video>();
        for (int i = 0; i < array.length(); i++) {
            // Entries that are not objects are skipped.
            Video video = Video.parseVideo(array.optJSONObject(i));
            if (video != null) {
                list.add(video);
            }
        }
        return list;
    }

    /**
     * 解析json
     */
    public static Video parseVideo(JSONObject object) {

        // optJSONObject returns null for an element that is not an object, so this null is how the
        // array parser knows to skip it.
        if (object == null) {
            return null;
        }
        // Missing keys give an empty string.
        Video video = new Video();
        video.setRef(object.optString("ref"));
        video.setTitle(object.optString("title"));
        video.setCover(object.optString("cover"));
        video.setUrl(object.optString("url"));
        return video;
    }

    /**
     * A video built by parseVideo returns an empty string here when the key was missing. A video
     * filled through a setter can return null, and the Parcel keeps that null.
     */
    public String getCover() {

        return cover;
    }

    public String getRef() {

        return ref;
    }

    public String getTitle() {

        return title;
    }

    public String getUrl() {

        return url;
    }

    public void setCover(String cover) {

        this.cover = cover;
    }

    public void setRef(String ref) {

        this.ref = ref;
    }

    public void setTitle(String title) {

        this.title = title;
    }

    public void setUrl(String url) {

        this.url = url;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    /**
     * Information writes its videos with Parcel.writeList, which needs Parcelable elements. The
     * order here must match Video(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.ref);
        dest.writeString(this.title);
        dest.writeString(this.cover);
        dest.writeString(this.url);
    }

    /**
     * Reads the four strings as ref, title, cover, url, the same order writeToParcel uses. Since
     * every field is a string, swapping the order would not fail; it would silently mix the values
     * up.
     */
    public Video(Parcel in) {

        this.ref = in.readString();
        this.title = in.readString();
        this.cover = in.readString();
        this.url = in.readString();
    }

    /**
     * Android requires this static field on a Parcelable to rebuild instances. newArray only
     * allocates an empty typed array of the given size.
     */
    public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel source) {

            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {

            return new Video[size];
        }
    };
}

/*
 * Builds live-room entries (ref, id, title, cover) from JSON and carries them between components
 * through a Parcel. The array parser hands each element to the object parser and keeps only the
 * non-null results. writeToParcel and Room(Parcel) must handle the fields in the same order, and
 * CREATOR is how Android rebuilds a Room from a Parcel.
 */
package com.ralvalor.travel.bean.information;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 资讯直播间实体
 */

public class Room implements Parcelable {

    /**
     * 直播间在正文中的引用
     */
    private String ref;

    /**
     * 直播间id
     */
    private int id;

    /**
     * 直播间标题
     */
    private String title;

    /**
     * 封面图片
     */
    private String cover;

    public Room() {

    }

    /**
     * 解析json数组
     */
    public static List<Room> parseRoom(JSONArray array) {
        // A null or empty array gives null, not an empty list, like the other information lists.
        if (array == null || array.length() == 0) {

            return null;
        }
        List<Room> list = new ArrayList<Room>();
        for (int i = 0; i < array.length(); i++) {
            // Entries that are not objects are skipped.
            Room room = Room.parseRoom(array.optJSONObject(i));
            if (room != null) {
                list.add(room);
            }
        }
        return list;
    }

    /**
     * 解析json
     */
    public static Room parseRoom(JSONObject object) {

        // Non-object entries reach this method as null through optJSONObject, so this check is
        // what lets the array parser skip them.
        if (object == null) {
            return null;
        }
        Room room = new Room();
        // A missing "ref", "title" or "cover" key gives an empty string, and a missing "id" gives
        // 0, so a parsed room never holds a null string.
        room.setRef(object.optString("ref"));
        room.setId(object.optInt("id"));
        room.setTitle(object.optString("title"));
        room.setCover(object.optString("cover"));
        return room;
    }

    public void setCover(String cover) {

        this.cover = cover;
    }

    public void setId(int id) {

        this.id = id;
    }

    public void setRef(String ref) {

        this.ref = ref;
    }

    public void setTitle(String title) {

        this.title = title;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    /**
     * Information writes its rooms with Parcel.writeList, which needs Parcelable elements. The
     * order here must match Room(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.ref);
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.cover);
    }

    /**
     * Reads string, int, string, string in the same order writeToParcel writes them; reordering
     * either side would put values into the wrong fields, for example the title into cover.
     */
    public Room(Parcel in) {

        this.ref = in.readString();
        this.id = in.readInt();
        this.title = in.readString();
        this.cover = in.readString();
    }

    /**
     * Android requires this static field on a Parcelable to rebuild instances, such as when a list
     * of rooms is read back from a Parcel.
     */
    public static final Parcelable.Creator<Room> CREATOR = new Parcelable.Creator<Room>() {
        @Override
        public Room createFromParcel(Parcel source) {

            return new Room(source);
        }

        @Override
        public Room[] newArray(int size) {

            return new Room[size];
        }
    };
}

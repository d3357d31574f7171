/*
 * Models one news item, turns server JSON into it along with its nested image, link, video and
 * room lists, and moves it between components as a Parcelable. The object parser accepts two key
 * spellings for the id and for the view count, and three shapes for cover data. The array parser
 * wraps the object parser. The Parcel writer and the Parcel constructor share one field order that
 * must stay in step.
 */
package com.ralvalor.travel.bean.information;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 资讯实体
 */

public class Information implements Parcelable {

    /**
     * Style codes for the style field. parseInformation reads "style" with optInt, so a missing
     * key gives 0, which equals STYLE_TEXT.
     */
    public static final int STYLE_TEXT = 0;

    public static final int STYLE_COVER = 1;

    public static final int STYLE_ONE = 2;

    public static final int STYLE_THREE = 3;

    /**
     * id
     */
    private int id;

    /**
     * 标题
     */
    private String title;

    /**
     * 封面图片
     */
    private String cover;

    /**
     * 内容
     */
    private String content;

    /**
     * 来源
     */
    private String source;

    /**
     * 浏览量
     */
    private int viewCnt;

    /**
     * 评论量
     */
    private int commentCnt;

    /**
     * 发布时间
     */
    private String addTime;

    /**
     * 是否允许评论
     */
    private boolean allowComment;

    /**
     * 分享链接
     */
    private String url;

    /**
     * 图片列表
     */
    private List<Image> images;

    /**
     * 链接列表
     */
    private List<Link> links;

    /**
     * 视频列表
     */
    private List<Video> videos;

    /**
     * 房间列表
     */
    private List<Room> rooms;

    /**
     * 是否置顶
     */
    private boolean isTop;

    /**
     * 显示样式
     */
    private int style;

    /**
     * 点赞状态
     */
    private int isLiked = 0;

    /**
     * 封面图片列表
     */
    private List<String> coverList;

    public Information() {

    }

    /**
     * 解析json数组
     */
    public static List<Information> parseInformation(JSONArray array) {
        // Returns null, not an empty list, for a null or empty array. Elements that are not JSON
        // objects parse to null and are left out.
        if (array == null || array.length() == 0) {

            return null;
        }
        List<Information> list = new ArrayList<Information>();
        for (int i = 0; i < array.length(); i++) {
            Information information = Information.parseInformation(array.optJSONObject(i));
            if (information != null) {
                list.add(information);
            }
        }
        return list;
    }

    public String getAddTime() {

        return addTime;
    }

    public int getCommentCnt() {

        return commentCnt;
    }

    public String getContent() {

        return content;
    }

    public String getCover() {

        return cover;
    }

    public List<String> getCoverList() {

        return coverList;
    }

    public int getId() {

        return id;
    }

    public List<Image> getImages() {

        return images;
    }

    public int getIsLiked() {

        return isLiked;
    }

    public List<Link> getLinks() {

        return links;
    }

    public List<Room> getRooms() {

        return rooms;
    }

    public String getSource() {

        return source;
    }

    public int getStyle() {

        return style;
    }

    public String getTitle() {

        return title;
    }

    public String getUrl() {

        return url;
    }

    public List<Video> getVideos() {

        return videos;
    }

    public int getViewCnt() {

        return viewCnt;
    }

    public boolean isAllowComment() {

        return allowComment;
    }

    public boolean isTop() {

        return isTop;
    }

    public void setAddTime(String addTime) {

        this.addTime = addTime;
    }

    public void setAllowComment(boolean allowComment) {

        this.allowComment = allowComment;
    }

    public void setCommentCnt(int commentCnt) {

        this.commentCnt = commentCnt;
    }

    public void setContent(String content) {

        this.content = content;
    }

    public void setCover(String cover) {

        this.cover = cover;
    }

    public void setCoverList(List<String> coverList) {

        this.coverList = coverList;
    }

    public void setId(int id) {

        this.id = id;
    }

    public void setImages(List<Image> images) {

        this.images = images;
    }

    public void setIsLiked(int isLiked) {

        this.isLiked = isLiked;
    }

    public void setLinks(List<Link> links) {

        this.links = links;
    }

    public void setRooms(List<Room> rooms) {

        this.rooms = rooms;
    }

    public void setSource(String source) {

        this.source = source;
    }

    public void setStyle(int style) {

        this.style = style;
    }

    public void setTitle(String title) {

        this.title = title;
    }

    public void setTop(boolean top) {

        isTop = top;
    }

    public void setUrl(String url) {

        this.url = url;
    }

    public void setVideos(List<Video> videos) {

        this.videos = videos;
    }

    public void setViewCnt(int viewCnt) {

        this.viewCnt = viewCnt;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.cover);
        dest.writeString(this.content);
        dest.writeString(this.source);
        dest.writeInt(this.viewCnt);
        dest.writeInt(this.commentCnt);
        dest.writeString(this.addTime);
        // Booleans cross the parcel as one byte, 1 for true and 0 for false; the constructor turns
        // any nonzero byte back into true.
        dest.writeByte(this.allowComment ? (byte) 1 : (byte) 0);
        dest.writeString(this.url);
        // Images use the typed-list form because Image is Parcelable. Links, videos and rooms go
        // through writeList, which stores each element as a generic value; Link gets there as a
        // Serializable.
        dest.writeTypedList(this.images);
        dest.writeList(this.links);
        dest.writeList(this.videos);
        dest.writeList(this.rooms);
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        dest.writeInt(this.style);
        dest.writeStringList(this.coverList);
        dest.writeInt(this.isLiked);
    }

    public Information(Parcel in) {

        this.id = in.readInt();
        this.title = in.readString();
        this.cover = in.readString();
        this.content = in.readString();
        this.source = in.readString();
        this.viewCnt = in.readInt();
        this.commentCnt = in.readInt();
        this.addTime = in.readString();
        this.allowComment = in.readByte() != 0;
        this.url = in.readString();
        this.images = in.createTypedArrayList(Image.CREATOR);
        // A fresh list is needed because readList appends into an existing list. As a result, a
        // links, videos or rooms list that was null when written comes back empty, while images
        // and coverList come back null.
        this.links = new ArrayList<Link>();
        in.readList(this.links, Link.class.getClassLoader());
        this.videos = new ArrayList<Video>();
        in.readList(this.videos, Video.class.getClassLoader());
        this.rooms = new ArrayList<Room>();
        in.readList(this.rooms, Room.class.getClassLoader());
        this.isTop = in.readByte() != 0;
        this.style = in.readInt();
        this.coverList = in.createStringArrayList();
        this.isLiked = in.readInt();
    }

    public static final Parcelable.Creator<Information> CREATOR = new Parcelable.Creator<Information>() {
        @Override
        public Information createFromParcel(Parcel source) {

            return new Information(source);
        }

        @Override
        public Information[] newArray(int size) {

            return new Information[size];
        }
    };

    /**
     * 解析json
     */
    public static Information parseInformation(JSONObject object) {

        if (object == null) {
            return null;
        }

        Information information = new Information();
        // The id comes from "id" when that key exists, otherwise from "informationId"; if both are
        // absent, optInt gives 0. Example: {"informationId":7} gives id 7.
        if (object.has("id")) {
            information.setId(object.optInt("id"));
        }else{
            information.setId(object.optInt("informationId"));
        }
        information.setTitle(object.optString("title"));
        // Cover data is chosen in priority order. A "cover" array fills coverList; otherwise a
        // "spic" string becomes a one-element coverList; otherwise "cover" is read as a single
        // string into cover. Each call sets only one of cover and coverList, and the other stays
        // null.
        JSONArray array = object.optJSONArray("cover");
        if (array != null) {
            List<String> coverList = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // Every array entry is added as text, so coverList has one item per element,
                // including empty ones.
                String imagerUrl = array.optString(i);
                coverList.add(imagerUrl);
            }
            information.setCoverList(coverList);
        } else if (object.has("spic")) {
            List<String> coverList = new ArrayList<>();
            String imagerUrl = object.optString("spic");
            coverList.add(imagerUrl);
            information.setCoverList(coverList);
        } else {
            information.setCover(object.optString("cover"));
        }

        // Removes empty paragraphs, both "<p></p>" and "<p><br/></p>", wherever they appear, and
        // leaves paragraphs with other text untouched. A missing "content" gives an empty string,
        // so replaceAll never runs on null.
        information.setContent(object.optString("content").replaceAll("<p>(<br/>)?</p>", ""));
        information.setSource(object.optString("source"));
        // Uses the same fallback as the id: "viewCnt" wins when present, otherwise "view" is read.
        if (object.has("viewCnt")) {
            information.setViewCnt(object.optInt("viewCnt"));
        }else{
            information.setViewCnt(object.optInt("view"));
        }
        information.setCommentCnt(object.optInt("comment"));
        information.setAddTime(object.optString("publish_time"));
        // Only the integer 1 counts as true, here and for isTop below; any other number or a
        // missing key gives false.
        information.setAllowComment(object.optInt("allowComment") == 1);
        information.setUrl(object.optString("shareLink"));
        // The Image and Link list parsers return null for a missing or empty array, so images and
        // links can be null after parsing.
        information.setImages(Image.parseImage(object.optJSONArray("img")));
        information.setLinks(Link.parseLink(object.optJSONArray("link")));
        information.setVideos(Video.parseVideo(object.optJSONArray("video")));
        information.setRooms(Room.parseRoom(object.optJSONArray("room")));
        information.setTop(object.optInt("isTop") == 1);
        information.setStyle(object.optInt("style"));
        // isLiked keeps the raw integer from "is_liked"; a missing key gives 0, the same as the
        // field's initial value.
        information.setIsLiked(object.optInt("is_liked"));
        return information;
    }
}

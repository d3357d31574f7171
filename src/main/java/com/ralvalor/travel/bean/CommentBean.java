/*
 * Carries one comment as Gson decodes it: the author's name and avatar, the text, image URLs, a
 * score, a top flag and a creation time string. Each field is tied to its JSON key by
 * @SerializedName. Setters let code build or edit a comment locally, but time has none, so it only
 * ever comes from the JSON.
 */
package com.ralvalor.travel.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentBean {
    @SerializedName("id")
    private int id;
    @SerializedName("user_avatar")
    private String userAvatar;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("content")
    private String content;
    @SerializedName("images")
    private List<String> images;
    @SerializedName("score")
    private int score;
    /**
     * Kept as the raw int from "is_top" rather than as a boolean. No particular value is given a
     * meaning here.
     */
    @SerializedName("is_top")
    private int isTop;
    /**
     * Stored as the unparsed "create_time" string, with a getter only.
     */
    @SerializedName("create_time")
    private String time;

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public int getIsTop() {
        return isTop;
    }

    public int getScore() {
        return score;
    }

    public String getTime() {
        return time;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

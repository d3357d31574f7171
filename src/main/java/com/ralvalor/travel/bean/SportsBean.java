/*
 * Describes one sports item as Gson reads it from JSON: title, text, cover image and its size,
 * times, location, counts and tags. Its getters and setters store and return values unchanged.
 * Several JSON keys differ from the field names, so renaming a field means keeping its
 * SerializedName to stay compatible with the payload. The nested TAG type holds each entry of the
 * tag array.
 */
package com.ralvalor.travel.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SportsBean {
  @SerializedName("id")
  private int id;
  /**
   * The JSON title and content keys fill sportsName and introduction.
   */
  @SerializedName("title")
  private String sportsName;
  @SerializedName("content")
  private String introduction;
  @SerializedName("cover_url")
  private String cover;
  @SerializedName("width")
  private int width;
  @SerializedName("height")
  private int height;

  @SerializedName("start_time")
  private long startTime;
  @SerializedName("end_time")
  private long endTime;
  @SerializedName("channel_name")
  private String channelName;
  @SerializedName("location")
  private String location;
  /**
   * is_line, best_line and the count fields are plain ints whose values are passed through as
   * received.
   */
  @SerializedName("is_line")
  private int isLine;
  @SerializedName("image_cnt")
  private int imageCnt;
  @SerializedName("video_cnt")
  private int videoCnt;
  @SerializedName("point")
  private String point;
  @SerializedName("best_line")
  private int bestLine;
  @SerializedName("content_id")
  private int contentId;
  /**
   * like_count is read into collectCount and is_star into collected, so the like and star values
   * live under the collect names here.
   */
  @SerializedName("like_count")
  private int collectCount;
  @SerializedName("is_star")
  private int collected;
  @SerializedName("user_trace_id")
  private int userTraceId;
  /**
   * The JSON tag array becomes a list of TAG objects. It stays null when the key is absent, so
   * callers must check it before iterating.
   */
  @SerializedName("tag")
  private  List<TAG> tipsList;
  @SerializedName("track_id")
  private int trackId;
  /**
   * Read from the allow key. It defaults to 1 and keeps that value when the key is missing,
   * because Gson creates the object with the implicit no-argument constructor, so field
   * initializers run.
   */
  @SerializedName("allow")
  private int isCommentEnable = 1;
  @SerializedName("images")
  private List<String> imageList;
  /**
   * Also has a non-empty default, which remains whenever the phone key is absent.
   */
  @SerializedName("phone")
  private String mobileNum = "13000000000";

  /**
   * terminal_id is a long, unlike the int ids above, matching the long terminalId kept in the
   * other beans of this package.
   */
  @SerializedName("terminal_id")
  private long terminalId;


  public long getTerminalId() {
    return terminalId;
  }

  public void setTerminalId(long terminalId) {
    this.terminalId = terminalId;
  }

  public String getMobileNum() {
    return mobileNum;
  }

  public void setMobileNum(String mobileNum) {
    this.mobileNum = mobileNum;
  }

  public List<String> getImageList() {
    return imageList;
  }

  public void setImageList(List<String> imageList) {
    this.imageList = imageList;
  }

  public int getIsCommentEnable() {
    return isCommentEnable;
  }

  public void setIsCommentEnable(int isCommentEnable) {
    this.isCommentEnable = isCommentEnable;
  }

  public int getTrackId() {
    return trackId;
  }

  public void setTrackId(int trackId) {
    this.trackId = trackId;
  }

  public List<TAG> getTipsList() {
    return tipsList;
  }

  public void setTipsList(List<TAG> tipsList) {
    this.tipsList = tipsList;
  }

  /**
   * Each element of the tag array. Gson fills id and name from the keys of the same names.
   */
  public static class TAG {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }
  }

  /**
   * Only a getter exists, so userTraceId is set solely by Gson from user_trace_id.
   */
  public int getUserTraceId() {
    return userTraceId;
  }

  public int getCollected() {
    return collected;
  }

  public void setCollected(int collected) {
    this.collected = collected;
  }

  public int getCollectCount() {
    return collectCount;
  }

  public void setCollectCount(int collectCount) {
    this.collectCount = collectCount;
  }

  public int getContentId() {
    return contentId;
  }

  public void setContentId(int contentId) {
    this.contentId = contentId;
  }


  public String getChannelName() {
    return channelName;
  }

  public void setChannelName(String channelName) {
    this.channelName = channelName;
  }

  public String getLocation() {
    return location;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public int getIsLine() {
    return isLine;
  }

  public void setIsLine(int isLine) {
    this.isLine = isLine;
  }

  public int getImageCnt() {
    return imageCnt;
  }

  public void setImageCnt(int imageCnt) {
    this.imageCnt = imageCnt;
  }

  public int getVideoCnt() {
    return videoCnt;
  }

  public void setVideoCnt(int videoCnt) {
    this.videoCnt = videoCnt;
  }

  public String getPoint() {
    return point;
  }

  public void setPoint(String point) {
    this.point = point;
  }

  public int getBestLine() {
    return bestLine;
  }

  public void setBestLine(int bestLine) {
    this.bestLine = bestLine;
  }


  public long getStartTime() {
    return startTime;
  }

  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }

  public long getEndTime() {
    return endTime;
  }

  public void setEndTime(long endTime) {
    this.endTime = endTime;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getSportsName() {
    return sportsName;
  }

  public void setSportsName(String sportsName) {
    this.sportsName = sportsName;
  }

  public String getIntroduction() {
    return introduction;
  }

  public void setIntroduction(String introduction) {
    this.introduction = introduction;
  }

  public String getCover() {
    return cover;
  }

  public void setCover(String cover) {
    this.cover = cover;
  }

  public int getWidth() {
    return width;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public int getHeight() {
    return height;
  }

  public void setHeight(int height) {
    this.height = height;
  }
}

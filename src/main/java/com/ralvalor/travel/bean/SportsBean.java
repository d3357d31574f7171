package com.ralvalor.travel.bean;

import d.f.d.z.b_2;

import java.util.List;

/**
 * Sport item with its media counts, tags and images. Several field names differ from their keys:
 * collectCount holds "like_count", collected holds "is_star", and isCommentEnable holds "allow".
 */
public class SportsBean {
  @b_2("id")
  private int id;
  @b_2("title")
  private String sportsName;
  @b_2("content")
  private String introduction;
  @b_2("cover_url")
  private String cover;
  @b_2("width")
  private int width;
  @b_2("height")
  private int height;

  @b_2("start_time")
  private long startTime;
  @b_2("end_time")
  private long endTime;
  @b_2("channel_name")
  private String channelName;
  @b_2("location")
  private String location;
  @b_2("is_line")
  private int isLine;
  @b_2("image_cnt")
  private int imageCnt;
  @b_2("video_cnt")
  private int videoCnt;
  @b_2("point")
  private String point;
  @b_2("best_line")
  private int bestLine;
  @b_2("content_id")
  private int contentId;
  @b_2("like_count")
  private int collectCount;
  @b_2("is_star")
  private int collected;
  /**
   * Separate from trackId, which holds "track_id". PersonalSportBean reads a differently spelled
   * "trace_id" into its own trackId.
   */
  @b_2("user_trace_id")
  private int userTraceId;
  @b_2("tag")
  private  List<TAG> tipsList;
  @b_2("track_id")
  private int trackId;
  /**
   * Starts at 1 rather than 0, unlike the other int flags here.
   */
  @b_2("allow")
  private int isCommentEnable = 1;
  @b_2("images")
  private List<String> imageList;
  /**
   * Starts non-null, so getMobileNum returns a value unless null is set.
   */
  @b_2("phone")
  private String mobileNum = "13000000000";

  /**
   * A long, unlike the int ids above.
   */
  @b_2("terminal_id")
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

  /**
   * Returns the held list itself, so changes made through it show up in this bean. May be null.
   */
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

  /**
   * Like getImageList, this returns the list itself, possibly null.
   */
  public List<TAG> getTipsList() {
    return tipsList;
  }

  public void setTipsList(List<TAG> tipsList) {
    this.tipsList = tipsList;
  }

  /**
   * One entry of the "tag" list, with an id and a name.
   */
  public static class TAG {
    @b_2("id")
    private int id;
    @b_2("name")
    private String name;

    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }
  }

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

/*
 * Holds one entry of a sport record list read by Gson, which maps the server keys start_time,
 * length, duration and cover_image_url onto differently named fields. length is parsed as a float,
 * so a fractional mileage keeps its decimals.
 */
package com.ralvalor.travel.bean;

import com.google.gson.annotations.SerializedName;

public class SportRecordBean {

  /**
   * 日记Id
   */
  @SerializedName("id")
  private int id;

  /**
   * 运动轨迹图url
   */
  @SerializedName("cover_image_url")
  private String sportTrackUrl;

  /**
   * 运动时间
   */
  @SerializedName("start_time")
  private long sportTime;
  /**
   * Has no SerializedName, so Gson fills it only from a JSON key spelled sportDistance.
   */
  private String sportDistance;

  /**
   * 运动里程
   */
  @SerializedName("length")
  private float sportMileage;

  /**
   * 运动用时
   */
  @SerializedName("duration")
  private int sportCostTime;

  /**
   * Likewise read only from a key named type, the field name itself.
   */
  private int type;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getSportTrackUrl() {
    return sportTrackUrl;
  }

  public void setSportTrackUrl(String sportTrackUrl) {
    this.sportTrackUrl = sportTrackUrl;
  }

  public long getSportTime() {
    return sportTime;
  }

  public void setSportTime(int sportTime) {
    this.sportTime = sportTime;
  }

  public String getSportDistance() {
    return sportDistance;
  }

  public void setSportDistance(String sportDistance) {
    this.sportDistance = sportDistance;
  }

  public float getSportMileage() {
    return sportMileage;
  }

  public void setSportMileage(float sportMileage) {
    this.sportMileage = sportMileage;
  }

  public int getSportCostTime() {
    return sportCostTime;
  }

  public void setSportCostTime(int sportCostTime) {
    this.sportCostTime = sportCostTime;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }
}

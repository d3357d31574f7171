/*
 * Carries the user's profile both as Gson JSON, through the annotated keys, and as an ObjectBox
 * entity that UserInfoCursor stores and UserInfo_ describes. The database key is storeId, kept
 * apart from the server-side id. getProguardMobile derives a masked phone number for display.
 */
package com.ralvalor.travel.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class UserInfo {

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("birthday")
    private long birthday;
    @SerializedName("weight")
    private int bodyWeight;
    @SerializedName("star_cnt")
    private int collectNum;
    @SerializedName("sex")
    private int gender;
    @SerializedName("height")
    private int height;

    @SerializedName("id")
    private int id;

    /**
     * Starts at 0 and changes only through the first_login value from JSON or the setter.
     */
    @SerializedName("first_login")
    private int isFirstLogin = 0;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("trace_cnt")
    private int sportNum;

    @SerializedName("nickname")
    private String userName;

    @SerializedName("token")
    private String token;

    /**
     * Has no SerializedName, so in JSON it maps to a key named terminalId. It starts from a fixed
     * non-zero value rather than zero.
     */
    private long terminalId = 313441938;

    public UserInfo() {
    }


    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getBodyWeight() {
        return bodyWeight;
    }

    public void setBodyWeight(int bodyWeight) {
        this.bodyWeight = bodyWeight;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(int isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Masks the middle of numbers longer than ten characters, keeping the first three and last
     * four: "12345678901" becomes "123****8901". Null, empty strings and strings of ten or fewer
     * characters are returned unchanged.
     */
    public String getProguardMobile() {
        String tempMobile = mobile;
        if (!TextUtils.isEmpty(mobile)) {
            if (mobile.length() > 10) {
                tempMobile = mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
            }
        }
        return tempMobile;
    }

    public int getSportNum() {
        return sportNum;
    }

    public void setSportNum(int sportNum) {
        this.sportNum = sportNum;
    }

    public long getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(long terminalId) {
        this.terminalId = terminalId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Builds a profile with a preset gender, height, weight and display name. Every other field
     * keeps its declared default, including storeId 0.
     */
    public static UserInfo createDefault() {
        UserInfo userInfo = new UserInfo();
        userInfo.gender = 1;
        userInfo.height = 180;
        userInfo.bodyWeight = 75;
        userInfo.userName = "张三丰";
        return userInfo;
    }

    /**
     * ObjectBox key for the local row, where 0 asks the store for a new key. UserInfoCursor.put
     * writes the assigned key back here, so putting the same object again updates that row.
     */
    @Id
    public long storeId;
}

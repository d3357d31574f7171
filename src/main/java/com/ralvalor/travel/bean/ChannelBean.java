package com.ralvalor.travel.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A content channel from the channel list: its id (sent as "channel_id" in content queries) and
 * its tab title.
 */
public class ChannelBean {
    @SerializedName("id")
    private int channelId;
    @SerializedName("title")
    private String channelTitle;

    public int getChannelId() {
        return channelId;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }
}

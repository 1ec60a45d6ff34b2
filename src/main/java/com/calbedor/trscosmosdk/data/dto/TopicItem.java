/*
 * Holds one recommended topic as Gson reads it from JSON. It is a read-only value with no setters
 * and, unlike the home-page types, it is not Parcelable.
 */
package com.calbedor.trscosmosdk.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * A recommended topic (forum/queryRecommendList).
 */
public class TopicItem {
    @SerializedName(value = "tid", alternate = "id")
    private long id;
    @SerializedName(value = "subject", alternate = "title")
    private String title;
    @SerializedName(value = "shortMess", alternate = "desc")
    private String desc;
    @SerializedName(value = "pic", alternate = {"coverUrl", "shortlmgs"})
    private String coverUrl;
    @SerializedName(value = "views", alternate = "viewCount")
    private int viewCount;
    /**
     * Likes arrive as zan or zanCount; a missing key leaves the count at 0.
     */
    @SerializedName(value = "zan", alternate = "zanCount")
    private int zanCount;
    @SerializedName(value = "replies", alternate = "replyCount")
    private int replyCount;
    /**
     * Gson takes the group's name from channelName or groupName, the same names the group classes
     * use.
     */
    @SerializedName(value = "channelName", alternate = "groupName")
    private String groupName;
    /**
     * Epoch milliseconds.
     */
    @SerializedName(value = "dateLine", alternate = {"dateline", "time"})
    private long time;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getZanCount() {
        return zanCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Read as a long, unlike ThreadItem, which keeps dateLine as a String.
     */
    public long getTime() {
        return time;
    }
}

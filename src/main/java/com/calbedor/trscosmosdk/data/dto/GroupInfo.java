/*
 * Holds one forum group as Gson reads it from JSON, and travels between screens as a Parcelable
 * through CREATOR and writeToParcel. GroupExtra.getGroupInfo uses the setters to build one from a
 * home-page hot group; the other members only read the five fields.
 */
package com.calbedor.trscosmosdk.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A group (forum channel) as returned by groupApi/queryGroupInfo and queryGroupList; passed to the
 * group screen as a Parcelable.
 */
public class GroupInfo implements Parcelable {
    /**
     * Uses the same field names and alternates as GroupExtra, so one JSON shape decodes into
     * either class.
     */
    @SerializedName(value = "channelId", alternate = {"groupId", "id"})
    private long groupId;
    @SerializedName(value = "channelName", alternate = {"groupName", "name"})
    private String groupName;
    @SerializedName(value = "pic", alternate = {"groupAvatar", "mnavpic"})
    private String groupAvatar;
    @SerializedName("memberCount")
    private int memberCount;
    @SerializedName("threadCount")
    private int threadCount;

    public static final Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() {
        @Override
        public GroupInfo createFromParcel(Parcel source) {
            return new GroupInfo(source);
        }

        @Override
        public GroupInfo[] newArray(int size) {
            return new GroupInfo[size];
        }
    };

    public GroupInfo() {
    }

    /**
     * The field order here must match writeToParcel exactly, because a Parcel holds values by
     * position, not by name: id, name, avatar, member count, thread count.
     */
    protected GroupInfo(Parcel source) {
        this.groupId = source.readLong();
        this.groupName = source.readString();
        this.groupAvatar = source.readString();
        this.memberCount = source.readInt();
        this.threadCount = source.readInt();
    }

    public long getId() {
        return groupId;
    }

    public String getName() {
        return groupName;
    }

    public String getAvatar() {
        return groupAvatar;
    }

    /**
     * Returns the same value as getAvatar; both names read the one avatar field.
     */
    public String getAvatarUrl() {
        return groupAvatar;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getThreadCount() {
        return threadCount;
    }

    /**
     * Number of posts in the group, shown as "bbs number" in lists.
     */
    public int getBbsNumber() {
        return threadCount;
    }

    /**
     * These setters serve GroupExtra.getGroupInfo, which copies each field of a hot group in turn.
     */
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order the Parcel constructor reads: a long, then strings, then ints.
        dest.writeLong(this.groupId);
        dest.writeString(this.groupName);
        dest.writeString(this.groupAvatar);
        dest.writeInt(this.memberCount);
        dest.writeInt(this.threadCount);
    }
}

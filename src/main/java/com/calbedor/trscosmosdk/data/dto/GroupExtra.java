/*
 * Holds a home-page hot group as Gson reads it from JSON, and carries it between screens as a
 * Parcelable. getGroupInfo copies its five fields into a GroupInfo, the type the group screen
 * takes. Its JSON names and parcel layout match GroupInfo's field for field.
 */
package com.calbedor.trscosmosdk.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A hot group of the home page (oHotGroupList); opens the group screen through getGroupInfo.
 */
public class GroupExtra implements Parcelable {
    /**
     * Gson fills this from whichever of channelId, groupId or id the JSON holds; if several
     * appear, the last one read wins.
     */
    @SerializedName(value = "channelId", alternate = {"groupId", "id"})
    private long groupId;
    @SerializedName(value = "channelName", alternate = {"groupName", "name"})
    private String name;
    @SerializedName(value = "pic", alternate = {"groupAvatar", "mnavpic"})
    private String avatarUrl;
    @SerializedName("memberCount")
    private int memberCount;
    @SerializedName("threadCount")
    private int threadCount;

    public static final Creator<GroupExtra> CREATOR = new Creator<GroupExtra>() {
        @Override
        public GroupExtra createFromParcel(Parcel source) {
            return new GroupExtra(source);
        }

        @Override
        public GroupExtra[] newArray(int size) {
            return new GroupExtra[size];
        }
    };

    public GroupExtra() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: a long, two strings, then two ints. A
     * change to one side must be mirrored in the other.
     */
    protected GroupExtra(Parcel source) {
        this.groupId = source.readLong();
        this.name = source.readString();
        this.avatarUrl = source.readString();
        this.memberCount = source.readInt();
        this.threadCount = source.readInt();
    }

    public GroupInfo getGroupInfo() {
        GroupInfo info = new GroupInfo();
        info.setGroupId(groupId);
        info.setGroupName(name);
        info.setGroupAvatar(avatarUrl);
        info.setMemberCount(memberCount);
        info.setThreadCount(threadCount);
        return info;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Returns the thread count, the same value that GroupInfo.getBbsNumber gives.
     */
    public int getBbsNumber() {
        return threadCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.groupId);
        dest.writeString(this.name);
        dest.writeString(this.avatarUrl);
        dest.writeInt(this.memberCount);
        dest.writeInt(this.threadCount);
    }
}

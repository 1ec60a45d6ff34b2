/*
 * Gson-mapped channel payload: channel name and picture, a thread, the userName and userPhoto of
 * that thread, the logged-in user's login name, ID and photo, a thread URL, and collected and
 * useful flags. It can be parceled; toChannelInfo turns it into a GroupInfo, and getThread copies
 * userName and userPhoto onto the thread before returning it. The two flags have setters, so
 * callers can change them locally.
 */
package com.calbedor.trscosmosdk.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChannelDetail implements Parcelable {
    /**
     * The JSON key is collctionNum exactly as written in the annotation; the Java field may be
     * renamed, but the key must keep matching the payload.
     */
    @SerializedName("collctionNum")
    private int collectionNum;
    @SerializedName("userName")
    private String userName;
    @SerializedName("channelName")
    private String channelName;
    @SerializedName("mnavpic")
    private String mnavpic;
    @SerializedName("thread")
    private ThreadItem thread;
    @SerializedName("isCollected")
    private boolean isCollected;
    /**
     * Mapped from the key loginUseridsuserid as written; Gson leaves 0 when the key is absent.
     */
    @SerializedName("loginUseridsuserid")
    private long loginUserIdsUserId;
    @SerializedName("isUsefuled")
    private boolean isUsefuled;
    @SerializedName("loginUserLoginName")
    private String loginUserLoginName;
    @SerializedName("threadUrl")
    private String threadUrl;

    /**
     * channelId and member are used by toChannelInfo.
     */
    @SerializedName("channelId")
    private long channelId;
    @SerializedName("member")
    private int member;

    @SerializedName("userPhoto")
    private String userPhoto;
    @SerializedName("loginUserPhoto")
    private String loginUserPhoto;

    public static final Creator<ChannelDetail> CREATOR = new Creator<ChannelDetail>() {
        @Override
        public ChannelDetail createFromParcel(Parcel source) {
            return new ChannelDetail(source);
        }

        @Override
        public ChannelDetail[] newArray(int size) {
            return new ChannelDetail[size];
        }
    };

    public ChannelDetail() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them: userPhoto, collectionNum,
     * userName, channelName, mnavpic, thread, the two flag bytes, loginUserLoginName,
     * loginUserIdsUserId, loginUserPhoto, threadUrl; a change on one side needs the same change on
     * the other.
     */
    protected ChannelDetail(Parcel source) {
        this.userPhoto = source.readString();
        this.collectionNum = source.readInt();
        this.userName = source.readString();
        this.channelName = source.readString();
        this.mnavpic = source.readString();
        // ThreadItem's class loader lets the Parcel find ThreadItem's CREATOR; a null thread
        // written by writeParcelable reads back as null.
        this.thread = source.readParcelable(ThreadItem.class.getClassLoader());
        // Each boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        this.isCollected = source.readByte() != 0;
        this.isUsefuled = source.readByte() != 0;
        this.loginUserLoginName = source.readString();
        this.loginUserIdsUserId = source.readLong();
        this.loginUserPhoto = source.readString();
        this.threadUrl = source.readString();
    }

    public String getChannelName() {
        return channelName;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public long getLoginUserIdsUserId() {
        return loginUserIdsUserId;
    }

    public void setUsefuled(boolean usefuled) {
        isUsefuled = usefuled;
    }

    public String getMnavpic() {
        return mnavpic;
    }

    public String getThreadUrl() {
        return threadUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ThreadItem getThread() {
        // The thread carries the author's photo and name from the channel payload
        if (thread != null) {
            // Every call overwrites the thread's own userPhoto and userName with this object's
            // values, so edits made directly to those thread fields are replaced the next time
            // getThread runs.
            thread.userPhoto = userPhoto;
            thread.userName = userName;
        }
        return thread;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public boolean isUsefuled() {
        return isUsefuled;
    }

    public String getLoginUserLoginName() {
        return loginUserLoginName;
    }

    public String getLoginUserPhoto() {
        return loginUserPhoto;
    }

    /**
     * Builds a new GroupInfo from channelId, channelName, mnavpic and member only; no other fields
     * are copied, and each call returns a fresh object.
     */
    public GroupInfo toChannelInfo() {
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setGroupId(channelId);
        groupInfo.setGroupName(channelName);
        groupInfo.setGroupAvatar(mnavpic);
        groupInfo.setMemberCount(member);
        return groupInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userPhoto);
        dest.writeInt(this.collectionNum);
        dest.writeString(this.userName);
        dest.writeString(this.channelName);
        dest.writeString(this.mnavpic);
        // writeParcelable stores the thread's class name before its contents, which readParcelable
        // needs in order to pick the right CREATOR.
        dest.writeParcelable(this.thread, flags);
        dest.writeByte(this.isCollected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUsefuled ? (byte) 1 : (byte) 0);
        dest.writeString(this.loginUserLoginName);
        dest.writeLong(this.loginUserIdsUserId);
        dest.writeString(this.loginUserPhoto);
        dest.writeString(this.threadUrl);
    }
}

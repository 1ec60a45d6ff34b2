/*
 * Holds one direct message with sender and receiver ids, their statuses, the text, an overall
 * status, a creation time, an avatar and a nickname, and moves it through a Parcel. Each nullable
 * Long is written as a presence byte, 0 for null or 1 followed by the long, so nulls survive the
 * trip; ints and strings are written directly. writeToParcel and the protected constructor,
 * reached through CREATOR, must walk the fields in the same order.
 */
package com.galdarix.haierdiy.raphael.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galdarix.diy.base.NotProguard;

public class DirectMessage implements Parcelable, NotProguard {
    private Long id;
    private Long fromId;
    private Long toId;
    private int fromStatus;
    private int toStatus;
    private String content;
    private int status;
    private Long createTime;
    private String headImg;
    private String nickname;

    /**
     * Leaves every Long and String null and every int 0.
     */
    public DirectMessage() {}

    protected DirectMessage(Parcel in) {
        // Each nullable Long is preceded by a flag byte: 0 means null and no long follows, any
        // other value means a long follows. For id null and fromId 5 the stream starts 0, then 1,
        // 5.
        if (in.readByte() == 0) {
            id = null;
        }
        else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            fromId = null;
        }
        else {
            fromId = in.readLong();
        }
        if (in.readByte() == 0) {
            toId = null;
        }
        else {
            toId = in.readLong();
        }
        // The int and String fields come between toId and createTime in exactly the order
        // writeToParcel writes them.
        fromStatus = in.readInt();
        toStatus = in.readInt();
        content = in.readString();
        status = in.readInt();
        if (in.readByte() == 0) {
            createTime = null;
        }
        else {
            createTime = in.readLong();
        }
        headImg = in.readString();
        nickname = in.readString();
    }

    public String getContent() {
        return content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getFromId() {
        return fromId;
    }

    public int getFromStatus() {
        return fromStatus;
    }

    public String getHeadImg() {
        return headImg;
    }

    public Long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getStatus() {
        return status;
    }

    public Long getToId() {
        return toId;
    }

    public int getToStatus() {
        return toStatus;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setFromId(Long fromId) {
        this.fromId = fromId;
    }

    public void setFromStatus(int fromStatus) {
        this.fromStatus = fromStatus;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToId(Long toId) {
        this.toId = toId;
    }

    public void setToStatus(int toStatus) {
        this.toStatus = toStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The null checks are needed because writeLong takes a primitive long, and unboxing a null
        // Long would throw NullPointerException.
        if (id == null) {
            dest.writeByte((byte) 0);
        }
        else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (fromId == null) {
            dest.writeByte((byte) 0);
        }
        else {
            dest.writeByte((byte) 1);
            dest.writeLong(fromId);
        }
        if (toId == null) {
            dest.writeByte((byte) 0);
        }
        else {
            dest.writeByte((byte) 1);
            dest.writeLong(toId);
        }
        dest.writeInt(fromStatus);
        dest.writeInt(toStatus);
        dest.writeString(content);
        dest.writeInt(status);
        // createTime gets the same flag treatment, after status and before headImg, matching the
        // read order.
        if (createTime == null) {
            dest.writeByte((byte) 0);
        }
        else {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
        dest.writeString(headImg);
        dest.writeString(nickname);
    }

    /**
     * Android finds this public static CREATOR by name to rebuild DirectMessage objects;
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<DirectMessage> CREATOR = new Parcelable.Creator<DirectMessage>() {
        @Override
        public DirectMessage createFromParcel(Parcel in) {
            return new DirectMessage(in);
        }

        @Override
        public DirectMessage[] newArray(int size) {
            return new DirectMessage[size];
        }
    };
}

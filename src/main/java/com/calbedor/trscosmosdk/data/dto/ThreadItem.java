/*
 * Holds one forum thread as Gson reads it from JSON, for both list rows and the detail header, and
 * carries it between screens as a Parcelable. Several getters derive display values instead of
 * returning raw fields: getAuthorName prefers userName over author, getContent falls back from
 * subject to message, and getContentHtml never returns null.
 */
package com.calbedor.trscosmosdk.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A thread (topic) of a group list (groupApi/queryThreadList) or of a thread detail
 * (forumApi/queryThreadDetail, where ChannelDetail fills in userName and userPhoto).
 */
public class ThreadItem implements Parcelable {
    @SerializedName(value = "tid", alternate = "id")
    private long threadId;
    @SerializedName("subject")
    private String subject;
    @SerializedName(value = "message", alternate = "shortMess")
    private String message;
    @SerializedName(value = "author", alternate = "authorLoginName")
    private String author;
    /**
     * Kept as the server's text; nothing here parses it into a time.
     */
    @SerializedName(value = "dateLine", alternate = "dateline")
    private String time;
    @SerializedName(value = "zan", alternate = "zanCount")
    private int zanCount;
    @SerializedName(value = "collectCount", alternate = "starCount")
    private int starCount;
    @SerializedName(value = "views", alternate = "viewCount")
    private int viewCount;
    @SerializedName(value = "replies", alternate = "replyCount")
    private int replyCount;
    @SerializedName("special")
    private int special;
    /**
     * These two fields are package-private, so classes in this package can assign them without
     * setters. When userName is null, getAuthorName falls back to author.
     */
    @SerializedName("userName")
    String userName;
    @SerializedName(value = "userPhoto", alternate = "userphoto")
    String userPhoto;

    public static final Creator<ThreadItem> CREATOR = new Creator<ThreadItem>() {
        @Override
        public ThreadItem createFromParcel(Parcel source) {
            return new ThreadItem(source);
        }

        @Override
        public ThreadItem[] newArray(int size) {
            return new ThreadItem[size];
        }
    };

    public ThreadItem() {
    }

    /**
     * Reads the twelve values in the order writeToParcel writes them: a long, four strings, five
     * ints, then two strings.
     */
    protected ThreadItem(Parcel source) {
        this.threadId = source.readLong();
        this.subject = source.readString();
        this.message = source.readString();
        this.author = source.readString();
        this.time = source.readString();
        this.zanCount = source.readInt();
        this.starCount = source.readInt();
        this.viewCount = source.readInt();
        this.replyCount = source.readInt();
        this.special = source.readInt();
        this.userName = source.readString();
        this.userPhoto = source.readString();
    }

    public long getThreadId() {
        return threadId;
    }

    /**
     * Returns the same id as getThreadId, under the other name.
     */
    public long getId() {
        return threadId;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * The title line of the detail header.
     */
    public String getMessage() {
        return subject;
    }

    /**
     * The list text: the subject, or the body when there is none.
     */
    public String getContent() {
        // For example, subject "" with message "Hi" gives "Hi"; subject null with message null
        // gives null.
        return subject != null && !subject.isEmpty() ? subject : message;
    }

    /**
     * The body as HTML, shown in the detail web view.
     */
    public String getContentHtml() {
        // An absent body gives an empty string, so the web view always gets text.
        return message == null ? "" : message;
    }

    public String getAuthorName() {
        // For example, userName null with author "x" gives "x"; an empty, non-null userName still
        // wins over author.
        return userName != null ? userName : author;
    }

    public String getAvatarUrl() {
        return userPhoto;
    }

    /**
     * Returns the same field as getAvatarUrl.
     */
    public String getAuthorAvatar() {
        return userPhoto;
    }

    public String getTime() {
        return time;
    }

    public int getZanCount() {
        return zanCount;
    }

    public int getStarCount() {
        return starCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    /**
     * This is the only setter; every other field changes only through Gson or the Parcel
     * constructor.
     */
    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    /**
     * Thread type: 7 is a vote thread.
     */
    public int getSpecial() {
        return special;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any reordering here must be matched in the Parcel constructor, or each later value is
        // read into the wrong field.
        dest.writeLong(this.threadId);
        dest.writeString(this.subject);
        dest.writeString(this.message);
        dest.writeString(this.author);
        dest.writeString(this.time);
        dest.writeInt(this.zanCount);
        dest.writeInt(this.starCount);
        dest.writeInt(this.viewCount);
        dest.writeInt(this.replyCount);
        dest.writeInt(this.special);
        dest.writeString(this.userName);
        dest.writeString(this.userPhoto);
    }
}

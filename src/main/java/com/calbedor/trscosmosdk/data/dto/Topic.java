/*
 * Holds a home-page topic card as Gson reads it from JSON, and passes it between screens as a
 * Parcelable. HotTopicItem and TopicSelection extend it without new fields, reusing its protected
 * Parcel constructor and writeToParcel, so all three share one parcel layout.
 */
package com.calbedor.trscosmosdk.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A topic card of the home page (selected and hot topics).
 */
public class Topic implements Parcelable {
    /**
     * Gson fills each field from its primary name or any alternate; for example, JSON with "tid"
     * and JSON with "id" both land in this field.
     */
    @SerializedName(value = "tid", alternate = "id")
    private long id;
    @SerializedName(value = "subject", alternate = "title")
    private String title;
    @SerializedName(value = "selectTitle", alternate = "name")
    private String name;
    @SerializedName(value = "shortMess", alternate = "content")
    private String content;
    @SerializedName(value = "pic", alternate = {"imageUrl", "shortlmgs"})
    private String imageUrl;
    @SerializedName(value = "views", alternate = "viewCount")
    private int viewCount;
    @SerializedName(value = "zan", alternate = "upvoteCount")
    private int upvoteCount;
    @SerializedName(value = "replies", alternate = "commentCount")
    private int commentCount;

    /**
     * Subclasses declare their own CREATOR; this one always builds a plain Topic.
     */
    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel source) {
            return new Topic(source);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };

    public Topic() {
    }

    /**
     * Protected so that subclasses' Parcel constructors can call it. The order must mirror
     * writeToParcel: id, title, name, content, image URL, then the three counts.
     */
    protected Topic(Parcel source) {
        this.id = source.readLong();
        this.title = source.readString();
        this.name = source.readString();
        this.content = source.readString();
        this.imageUrl = source.readString();
        this.viewCount = source.readInt();
        this.upvoteCount = source.readInt();
        this.commentCount = source.readInt();
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getUpvoteCount() {
        return upvoteCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order, or adding a field in only one place, would shift every later value
        // read back, for this class and for both subclasses.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.name);
        dest.writeString(this.content);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.viewCount);
        dest.writeInt(this.upvoteCount);
        dest.writeInt(this.commentCount);
    }
}

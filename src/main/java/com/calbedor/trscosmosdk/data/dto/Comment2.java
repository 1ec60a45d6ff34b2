/*
 * Gson-mapped comment with its content, the author's login name, ID and photo, a creation time, a
 * parent comment ID and a nested list of replies of the same type, so a JSON comment tree maps
 * directly onto it. create builds a local comment stamped with the device clock.
 */
package com.calbedor.trscosmosdk.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Comment2 {
    @SerializedName(value="commentId")
    private long commentId;
    @SerializedName(value="content")
    private String content;
    @SerializedName(value="authorLoginName")
    private String authorLoginName;
    @SerializedName(value="createdate")
    private long createDate;
    @SerializedName(value="userphoto")
    private String userPhoto;
    /**
     * alternate lets Gson read either idsuserid or idsUserId into this field; when writing JSON,
     * Gson uses idsuserid.
     */
    @SerializedName(value="idsuserid", alternate="idsUserId")
    private long idsUserId;
    @SerializedName(value="parentCommentId")
    private long parentCommentId;
    /**
     * Each reply is itself a Comment2, so replies nest to any depth; the list is null when the key
     * is absent.
     */
    @SerializedName(value="CMComment")
    List<Comment2> replies;

    public long getCommentId() {
        return commentId;
    }

    /**
     * Runs on an existing instance but reads none of its fields; it returns a new Comment2 with an
     * empty mutable replies list and createDate set to the current epoch milliseconds.
     */
    public Comment2 create(long commentId, String content, long idsUserId, String authorLoginName,
                           String userPhoto, long parentCommentId) {
        Comment2 comment2 = new Comment2();
        comment2.commentId = commentId;
        comment2.content = content;
        comment2.authorLoginName = authorLoginName;
        comment2.idsUserId = idsUserId;
        comment2.userPhoto = userPhoto;
        comment2.replies = new ArrayList<>();
        comment2.createDate = System.currentTimeMillis();
        comment2.parentCommentId = parentCommentId;
        return comment2;
    }

    public String getContent() {
        return content;
    }

    public String getAuthorLoginName() {
        return authorLoginName;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public long getIdsUserId() {
        return idsUserId;
    }

    public long getParentCommentId() {
        return parentCommentId;
    }

    public List<Comment2> getReplies() {
        return replies;
    }
}

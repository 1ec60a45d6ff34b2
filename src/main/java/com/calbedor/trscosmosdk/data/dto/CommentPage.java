/*
 * Wraps the paged comment list under the commentPageMap key; the getter returns null when that key
 * is absent.
 */
package com.calbedor.trscosmosdk.data.dto;

import com.google.gson.annotations.SerializedName;

public class CommentPage {
    @SerializedName("commentPageMap")
    private PagedList<Comment2> commentPageMap;

    public PagedList<Comment2> getCommentPageMap() {
        return commentPageMap;
    }
}

/*
 * One poll option with its ID from polloptionId, its text and its voter count; setVoters changes
 * the count only in this object.
 */
package com.calbedor.trscosmosdk.data.dto;

import com.google.gson.annotations.SerializedName;

public class VoteOption {
    @SerializedName("polloptionId")
    private long optionId;
    @SerializedName("voters")
    private int voters;
    @SerializedName("itemContent")
    private String itemContent;

    public long getOptionId() {
        return optionId;
    }

    public void setVoters(int voters) {
        this.voters = voters;
    }

    public String getItemContent() {
        return itemContent;
    }

    public int getVoters() {
        return voters;
    }
}

/*
 * Gson-mapped poll: survey ID, title, an ended flag, the options with their voter counts, and the
 * chosen option IDs as one comma-separated string. getSelectedOptionIds parses that string into a
 * set of IDs.
 */
package com.calbedor.trscosmosdk.data.dto;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Vote {
    @SerializedName("surveyid")
    private long surveyId;
    @SerializedName("title")
    private String title;
    @SerializedName("voteIsEnd")
    private boolean voteIsEnd;
    /**
     * Comma-separated option IDs, with "0" or an empty string meaning no selection; setVoteOptions
     * replaces it and so changes what getSelectedOptionIds returns.
     */
    @SerializedName("voteOptions")
    private String voteOptions;
    @SerializedName("voteContent")
    private List<VoteOption> voteContent;

    public long getSurveyId() {
        return surveyId;
    }

    public void setVoteOptions(String voteOptions) {
        this.voteOptions = voteOptions;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVoteEnd() {
        return voteIsEnd;
    }

    public Set<Long> getSelectedOptionIds() {
        // Needs voteContent to be non-null, since its size sets the set's initial capacity.
        Set<Long> selectedSet = new HashSet<>(voteContent.size());
        // Example: "12,15" yields {12, 15}; "0", an empty string or null yields an empty set. Each
        // piece goes to Long.parseLong, so a space or other non-digit text throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(voteOptions) && !"0".equals(voteOptions)) {
            String[] selectIds = voteOptions.split(",");
            for (String option : selectIds) {
                selectedSet.add(Long.parseLong(option));
            }
        }
        return selectedSet;
    }

    public List<VoteOption> getVoteContent() {
        return voteContent;
    }
}

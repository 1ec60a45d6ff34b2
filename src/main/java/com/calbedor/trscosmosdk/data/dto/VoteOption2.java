package com.calbedor.trscosmosdk.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A vote to publish with a new thread (forumApi/saveZCHVote, sent as JSON in "votemessage"): its
 * title, how many options a voter may pick, and the option texts. The server knows a new vote by
 * its title, which getId returns (sent joined in "voteTitle").
 */
public class VoteOption2 {
    @SerializedName("title")
    private String title;
    @SerializedName("maxChoices")
    private int maxChoices;
    @SerializedName("options")
    private List<String> options;

    public VoteOption2(String title, int maxChoices, List<SelectionItem> items) {
        this.title = title;
        this.maxChoices = maxChoices;
        this.options = new ArrayList<>();
        if (items != null) {
            for (SelectionItem item : items) {
                options.add(item.getSelectTitle());
            }
        }
    }

    public String getId() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public int getMaxChoices() {
        return maxChoices;
    }

    public List<String> getOptions() {
        return options;
    }
}

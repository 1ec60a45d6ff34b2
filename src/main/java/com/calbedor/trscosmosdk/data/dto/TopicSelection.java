/*
 * A home-page selected topic that adds nothing to Topic. Its own CREATOR lets a parcel come back
 * as a TopicSelection, not a plain Topic.
 */
package com.calbedor.trscosmosdk.data.dto;

import android.os.Parcel;

/**
 * A selected topic of the home page (oTopicSelectionList).
 */
public class TopicSelection extends Topic {

    public static final Creator<TopicSelection> CREATOR = new Creator<TopicSelection>() {
        @Override
        public TopicSelection createFromParcel(Parcel source) {
            return new TopicSelection(source);
        }

        @Override
        public TopicSelection[] newArray(int size) {
            return new TopicSelection[size];
        }
    };

    public TopicSelection() {
    }

    /**
     * Uses Topic's parcel layout as it is.
     */
    protected TopicSelection(Parcel source) {
        super(source);
    }
}

/*
 * A home-page hot topic with no fields beyond Topic's. Its own CREATOR makes unparcelling return a
 * HotTopicItem rather than a plain Topic.
 */
package com.calbedor.trscosmosdk.data.dto;

import android.os.Parcel;

/**
 * A hot topic of the home page (oHotTopicList).
 */
public class HotTopicItem extends Topic {

    public static final Creator<HotTopicItem> CREATOR = new Creator<HotTopicItem>() {
        @Override
        public HotTopicItem createFromParcel(Parcel source) {
            return new HotTopicItem(source);
        }

        @Override
        public HotTopicItem[] newArray(int size) {
            return new HotTopicItem[size];
        }
    };

    public HotTopicItem() {
    }

    /**
     * Reads Topic's parcel layout unchanged.
     */
    protected HotTopicItem(Parcel source) {
        super(source);
    }
}

/*
 * Gson-mapped picture URL and link pair that can also travel in a Parcel, written and read back as
 * two strings.
 */
package com.calbedor.trscosmosdk.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BannerItem implements Parcelable {

    @SerializedName("picUrl")
    private String picUrl;
    @SerializedName("link")
    private String link;

    /**
     * The Parcelable mechanism looks up this static CREATOR to rebuild instances and arrays.
     */
    public static final Creator<BannerItem> CREATOR = new Creator<BannerItem>() {
        @Override
        public BannerItem createFromParcel(Parcel source) {
            return new BannerItem(source);
        }

        @Override
        public BannerItem[] newArray(int size) {
            return new BannerItem[size];
        }
    };

    /**
     * Reads picUrl then link, the order writeToParcel writes them; if only one side's order
     * changed, the two values would come back swapped.
     */
    protected BannerItem(Parcel source) {
        this.picUrl = source.readString();
        this.link = source.readString();
    }

    public BannerItem() {
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getLink() {
        return link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.picUrl);
        dest.writeString(this.link);
    }
}

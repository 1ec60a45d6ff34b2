/*
 * Gson-mapped home screen payload with four lists: topic selections, banner items, hot topics and
 * hot groups. It is Parcelable, writing and reading the lists in one fixed order. Getters return
 * the stored list objects themselves, so changes made by callers show up in this object.
 */
package com.calbedor.trscosmosdk.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomeData implements Parcelable {
    @SerializedName("oTopicSelectionList")
    private List<TopicSelection> topicSelectionList;
    @SerializedName("oLunBoList")
    private List<BannerItem> lunBoList;
    @SerializedName("oHotTopicList")
    private List<HotTopicItem> hotTopicList;
    @SerializedName("oHotGroupList")
    private List<GroupExtra> hotGroupList;

    public static final Creator<HomeData> CREATOR = new Creator<HomeData>() {
        @Override
        public HomeData createFromParcel(Parcel source) {
            return new HomeData(source);
        }

        @Override
        public HomeData[] newArray(int size) {
            return new HomeData[size];
        }
    };

    /**
     * Each list is created empty and then filled by readList, in the order writeToParcel writes
     * them, so no list is null after unparceling, even one that was written as null.
     */
    protected HomeData(Parcel source) {
        this.topicSelectionList = new ArrayList<>();
        // The class loader tells the Parcel where to find each element's class, so each of the
        // four element types is given its own loader.
        source.readList(topicSelectionList, TopicSelection.class.getClassLoader());
        this.lunBoList = new ArrayList<>();
        source.readList(lunBoList, BannerItem.class.getClassLoader());
        this.hotTopicList = new ArrayList<>();
        source.readList(hotTopicList, HotTopicItem.class.getClassLoader());
        this.hotGroupList = new ArrayList<>();
        source.readList(hotGroupList, GroupExtra.class.getClassLoader());
    }

    public HomeData() {
    }

    public List<TopicSelection> getTopicSelectionList() {
        return topicSelectionList;
    }

    public List<BannerItem> getLunBoList() {
        return lunBoList;
    }

    public List<GroupExtra> getHotGroupList() {
        return hotGroupList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each element through writeValue, so elements must be types a Parcel can
        // write, such as Parcelable.
        dest.writeList(this.topicSelectionList);
        dest.writeList(this.lunBoList);
        dest.writeList(this.hotTopicList);
        dest.writeList(this.hotGroupList);
    }
}

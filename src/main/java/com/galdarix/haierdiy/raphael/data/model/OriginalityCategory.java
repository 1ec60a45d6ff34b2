/*
 * A parcelable originality category with id, name and sort; the hand-written CREATOR and
 * writeToParcel must mirror each other field by field.
 */
package com.galdarix.haierdiy.raphael.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galdarix.diy.base.NotProguard;

/**
 * A cached originality category (table ORIGINALITY_CATEGORY, see {@link OriginalityCategoryDao}).
 */
public class OriginalityCategory implements NotProguard, Parcelable {

    public static final Creator<OriginalityCategory> CREATOR = new Creator<OriginalityCategory>() {
        @Override
        public OriginalityCategory createFromParcel(Parcel in) {
            // A leading presence byte stands for the id: 0 means null, anything else means a long
            // follows.
            Long id = in.readByte() == 0 ? null : in.readLong();
            // Java evaluates arguments left to right, so the name is read before sort, matching
            // the write order.
            return new OriginalityCategory(id, in.readString(), in.readInt());
        }

        @Override
        public OriginalityCategory[] newArray(int size) {
            return new OriginalityCategory[size];
        }
    };

    private Long id;

    private String name;

    private int sort;

    public OriginalityCategory() {
    }

    public OriginalityCategory(Long id, String name, int sort) {
        this.id = id;
        this.name = name;
        this.sort = sort;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: id 42 with sort 3 writes byte 1, long 42, the name string, then int 3; a null
        // id writes only byte 0 before the name.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(name);
        dest.writeInt(sort);
    }
}

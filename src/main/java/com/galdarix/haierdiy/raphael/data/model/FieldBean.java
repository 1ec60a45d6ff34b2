/*
 * A parcelable design field; writeToParcel and the Parcel constructor must keep the same order, id
 * first, then name.
 */
package com.galdarix.haierdiy.raphael.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galdarix.diy.base.NotProguard;

/**
 * A design field (speciality) of a designer, as listed in the designer's fieldList.
 */
public class FieldBean implements Parcelable, NotProguard {

    private Long id;
    private String name;

    public FieldBean() {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null id survives the round trip, which a
        // primitive long write could not carry.
        dest.writeValue(this.id);
        dest.writeString(this.name);
    }

    protected FieldBean(Parcel in) {
        // Reads the tagged value back; a null id comes back as null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<FieldBean> CREATOR = new Parcelable.Creator<FieldBean>() {
        @Override
        public FieldBean createFromParcel(Parcel source) {
            return new FieldBean(source);
        }

        @Override
        public FieldBean[] newArray(int size) {
            return new FieldBean[size];
        }
    };
}

/*
 * Carries a designer's profile and counters as a mutable bean and lets it travel between Android
 * components as a Parcelable. Values are filled through setters after the no-arg constructor.
 * writeToParcel flattens every field in a fixed sequence, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence. Nullable ids travel as tagged
 * values, strings may be null, and the field list is written as a typed list of FieldBean items.
 */
package com.galdarix.haierdiy.raphael.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galdarix.diy.base.NotProguard;

import java.util.ArrayList;
import java.util.List;

public class DesignerInfo implements Parcelable, NotProguard {
    private String cover;
    private Long id;
    private Long userId;
    private String nickname;
    private String countryName;
    private String headImg;
    private String introduction;
    private int type;
    private int attentionNum;
    private int fansNum;

    /**
     * isAttention and isCurrentDesigner are kept as strings rather than booleans; they may be
     * null, and writeString and readString carry null across a Parcel unchanged.
     */
    private String isAttention;
    private String isCurrentDesigner;
    private int worksViewNum;
    private int voteNum;
    private int popularity;
    private long authTime;
    private int attendOtherNum;
    private String email;
    private String mobile;
    private String designField;
    /**
     * The list starts non-null because the Parcel constructor fills it in place with
     * readTypedList, which adds to an existing list rather than creating one. The empty braces
     * make it an anonymous ArrayList subclass.
     */
    private List<FieldBean> fieldList = new ArrayList<FieldBean>() {};
    private String level;

    public DesignerInfo() {}

    public int getAttendOtherNum() {
        return attendOtherNum;
    }

    public int getAttentionNum() {
        return attentionNum;
    }

    public long getAuthTime() {
        return authTime;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCover() {
        return cover;
    }

    public String getDesignField() {
        return designField;
    }

    public String getEmail() {
        return email;
    }

    public int getFansNum() {
        return fansNum;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it change this object and
     * what writeToParcel later writes.
     */
    public List<FieldBean> getFieldList() {
        return fieldList;
    }

    public String getHeadImg() {
        return headImg;
    }

    public Long getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public String getIsCurrentDesigner() {
        return isCurrentDesigner;
    }

    public String getLevel() {
        return level;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPopularity() {
        return popularity;
    }

    public int getType() {
        return type;
    }

    public Long getUserId() {
        return userId;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public int getWorksViewNum() {
        return worksViewNum;
    }

    public void setAttendOtherNum(int attendOtherNum) {
        this.attendOtherNum = attendOtherNum;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public void setAuthTime(long authTime) {
        this.authTime = authTime;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDesignField(String designField) {
        this.designField = designField;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    /**
     * Stores the given list reference without copying; if null is passed, later getFieldList calls
     * return null.
     */
    public void setFieldList(List<FieldBean> fieldList) {
        this.fieldList = fieldList;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public void setIsCurrentDesigner(String isCurrentDesigner) {
        this.isCurrentDesigner = isCurrentDesigner;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }

    public void setWorksViewNum(int worksViewNum) {
        this.worksViewNum = worksViewNum;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no flagged special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cover);
        // writeValue tags the value with its type, so a null Long goes through and is read back as
        // null, unlike writeLong, which needs a primitive.
        dest.writeValue(this.id);
        dest.writeValue(this.userId);
        dest.writeString(this.nickname);
        dest.writeString(this.countryName);
        dest.writeString(this.headImg);
        dest.writeString(this.introduction);
        dest.writeInt(this.type);
        dest.writeInt(this.attentionNum);
        dest.writeInt(this.fansNum);
        dest.writeString(this.isAttention);
        dest.writeString(this.isCurrentDesigner);
        dest.writeInt(this.worksViewNum);
        dest.writeInt(this.voteNum);
        dest.writeInt(this.popularity);
        dest.writeLong(this.authTime);
        dest.writeInt(this.attendOtherNum);
        dest.writeString(this.email);
        dest.writeString(this.mobile);
        dest.writeString(this.designField);
        // writeTypedList writes the element count and then each FieldBean's own parcel output; the
        // read side rebuilds them through FieldBean.CREATOR.
        dest.writeTypedList(this.fieldList);
        dest.writeString(this.level);
    }

    protected DesignerInfo(Parcel in) {
        this.cover = in.readString();
        // readValue returns the Long, or null, written by writeValue; the class loader argument is
        // used to resolve the stored type.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.userId = (Long) in.readValue(Long.class.getClassLoader());
        this.nickname = in.readString();
        this.countryName = in.readString();
        this.headImg = in.readString();
        this.introduction = in.readString();
        this.type = in.readInt();
        this.attentionNum = in.readInt();
        this.fansNum = in.readInt();
        this.isAttention = in.readString();
        this.isCurrentDesigner = in.readString();
        this.worksViewNum = in.readInt();
        this.voteNum = in.readInt();
        this.popularity = in.readInt();
        this.authTime = in.readLong();
        this.attendOtherNum = in.readInt();
        this.email = in.readString();
        this.mobile = in.readString();
        this.designField = in.readString();
        // Appends into the list made by the field initializer, which runs before this constructor
        // body, so the list is empty at this point.
        in.readTypedList(this.fieldList, FieldBean.CREATOR);
        this.level = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name when unparcelling, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<DesignerInfo> CREATOR = new Parcelable.Creator<DesignerInfo>() {
        @Override
        public DesignerInfo createFromParcel(Parcel source) {
            return new DesignerInfo(source);
        }

        @Override
        public DesignerInfo[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new DesignerInfo[size];
        }
    };
}

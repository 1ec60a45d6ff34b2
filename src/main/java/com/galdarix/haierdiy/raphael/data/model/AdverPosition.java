/*
 * Describes one ad position: names, link, cover, description, flags and ordering values, with a
 * getter and setter for each field and no other logic. Several yes/no values (newTab, isDelete,
 * isPlatform) are stored as Strings, so callers compare their text; isAdverShow is the one
 * boolean. With the no-arg constructor, id and the String fields start as null, while status,
 * adverType and sort start at 0.
 */
package com.galdarix.haierdiy.raphael.data.model;

import com.galdarix.diy.base.NotProguard;

/**
 * AdverPosition
 * id Long
 * key String
 * type String
 * positionName String
 * showName String
 * url String
 * newTab String
 * englishName String
 * moreInfo String
 * description String
 * cover String
 * isDelete String
 * status int
 * isPlatform String
 * isAdverShow boolean
 * adverType int
 * sort int
 */
public class AdverPosition implements NotProguard {

    private Long id;
    private String key;
    private String type;
    private String positionName;
    private String showName;
    private String url;

    private String newTab;
    private String englishName;
    private String moreInfo;
    private String description;
    private String cover;
    private String isDelete;
    private int status;
    private String isPlatform;

    /**
     * The field keeps the is prefix while its accessors are isAdverShow and setAdverShow.
     * Field-based mapping therefore sees isAdverShow, but bean-style accessors give the property
     * adverShow.
     */
    private boolean isAdverShow;
    private int adverType;
    /**
     * sort is an int here but a String in Adver, so sort values from the two classes do not
     * compare the same way.
     */
    private int sort;

    public AdverPosition() {
    }

    public AdverPosition(Long id, String key, String type, String positionName,
                         String showName, String url, String newTab, String englishName,
                         String moreInfo, String description, String cover, String isDelete,
                         int status, String isPlatform, boolean isAdverShow, int adverType, int sort) {
        this.id = id;
        this.key = key;
        this.type = type;
        this.positionName = positionName;
        this.showName = showName;
        this.url = url;
        this.newTab = newTab;
        this.englishName = englishName;
        this.moreInfo = moreInfo;
        this.description = description;
        this.cover = cover;
        this.isDelete = isDelete;
        this.status = status;
        this.isPlatform = isPlatform;
        this.isAdverShow = isAdverShow;
        this.adverType = adverType;
        this.sort = sort;
    }

    public int getAdverType() {
        return adverType;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public String getEnglishName() {
        return englishName;
    }

    public Long getId() {
        return id;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getIsPlatform() {
        return isPlatform;
    }

    public String getKey() {
        return key;
    }

    public String getMoreInfo() {
        return moreInfo;
    }

    public String getNewTab() {
        return newTab;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getShowName() {
        return showName;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAdverShow() {
        return isAdverShow;
    }

    public void setAdverShow(boolean adverShow) {
        isAdverShow = adverShow;
    }

    public void setAdverType(int adverType) {
        this.adverType = adverType;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsPlatform(String isPlatform) {
        this.isPlatform = isPlatform;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMoreInfo(String moreInfo) {
        this.moreInfo = moreInfo;
    }

    public void setNewTab(String newTab) {
        this.newTab = newTab;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

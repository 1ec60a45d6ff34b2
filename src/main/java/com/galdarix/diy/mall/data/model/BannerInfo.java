/*
 * A plain data holder with a no-argument constructor and a constructor that sets all fourteen
 * fields. Each field has a getter and a setter, and nothing is checked or derived.
 */
package com.galdarix.diy.mall.data.model;

import com.galdarix.diy.base.NotProguard;

/**
 * A greenDAO entity of the mall's DaoSession: a banner of one banner group (the key).
 */
public class BannerInfo implements NotProguard {

    /**
     * Boxed so that null can stand for an object that has not been stored yet; the DAO fills it in
     * after insert.
     */
    private Long id;
    private String contentType;
    /**
     * A primitive, so it reads 0 when unset and is stored in a NOT NULL column.
     */
    private long contentId;
    private int sort;
    private int status;
    private String videoUrl;
    private String pic;
    private String url;
    /**
     * A string, not a boolean; nothing here parses or checks its value.
     */
    private String isVideo;
    private int showNum;
    /**
     * An int here, unlike the Long shopId of AdverGroup.
     */
    private int shopId;
    private String name;
    /**
     * Stored in the KEY column; like every String field here, it may be null.
     */
    private String key;
    private String appCover;

    /**
     * Leaves every field at its default: a null id, null strings and zero numbers.
     */
    public BannerInfo() {
    }

    /**
     * The argument order must match the cursor offsets that the DAO's readEntity passes, from 0
     * for id through 13 for appCover.
     */
    public BannerInfo(Long id, String contentType, long contentId, int sort, int status, String videoUrl, String pic, String url, String isVideo, int showNum, int shopId, String name, String key, String appCover) {
        this.id = id;
        this.contentType = contentType;
        this.contentId = contentId;
        this.sort = sort;
        this.status = status;
        this.videoUrl = videoUrl;
        this.pic = pic;
        this.url = url;
        this.isVideo = isVideo;
        this.showNum = showNum;
        this.shopId = shopId;
        this.name = name;
        this.key = key;
        this.appCover = appCover;
    }

    public Long getId() {
        return id;
    }

    /**
     * The DAO calls this after insert with the new row id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public long getContentId() {
        return contentId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(String isVideo) {
        this.isVideo = isVideo;
    }

    public int getShowNum() {
        return showNum;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAppCover() {
        return appCover;
    }

    public void setAppCover(String appCover) {
        this.appCover = appCover;
    }
}

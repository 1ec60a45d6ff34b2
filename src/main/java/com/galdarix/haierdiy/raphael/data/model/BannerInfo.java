/*
 * One banner row as stored in the local cache by CacheDataSource and read back through
 * BannerInfoDao. Besides display values (pic, url, videoUrl, appCover, name) and numbers for order
 * and state, it carries key, which groups rows by banner slot. saveBannerInfos stamps the key
 * through BannerKeyFunc, and getBannerInfos filters on it. With the no-arg constructor, primitive
 * fields read 0 and object fields null.
 */
package com.galdarix.haierdiy.raphael.data.model;

import com.galdarix.diy.base.NotProguard;

public class BannerInfo implements NotProguard {

    private String contentType;

    private long contentId;

    private int sort;

    private int status;

    private String videoUrl;

    private String pic;

    private String url;

    /**
     * isVideo is a String, not a boolean, so callers compare its text.
     */
    private String isVideo;

    /**
     * A boxed Long that may be null, unlike the primitive contentId, which reads 0 when unset.
     */
    private Long id;

    private int showNum;

    private int shopId;

    private String name;

    /**
     * BannerKeyFunc sets this in place on the caller's objects during saveBannerInfos. A save
     * deletes only rows with a matching key, so saving key A leaves the rows for key B untouched.
     */
    private String key;

    private String appCover;


    public BannerInfo() {
    }

    public BannerInfo(String contentType, long contentId, int sort, int status, String videoUrl,
            String pic, String url, String isVideo, Long id, int showNum, int shopId, String name,
            String key, String appCover) {
        this.contentType = contentType;
        this.contentId = contentId;
        this.sort = sort;
        this.status = status;
        this.videoUrl = videoUrl;
        this.pic = pic;
        this.url = url;
        this.isVideo = isVideo;
        this.id = id;
        this.showNum = showNum;
        this.shopId = shopId;
        this.name = name;
        this.key = key;
        this.appCover = appCover;
    }

    public String getAppCover() {
        return appCover;
    }

    public long getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public Long getId() {
        return id;
    }

    public String getIsVideo() {
        return isVideo;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getShopId() {
        return shopId;
    }

    public int getShowNum() {
        return showNum;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAppCover(String appCover) {
        this.appCover = appCover;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsVideo(String isVideo) {
        this.isVideo = isVideo;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}

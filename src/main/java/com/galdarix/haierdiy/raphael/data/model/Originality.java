/*
 * Describes one creative post: ids, type, title, text, video links, counters for likes, comments,
 * collections, reality and browses, a status, an author nickname and avatar, times, a sort value
 * and the int flags isLike, isOperReality and isCollect. It is a plain mutable bean, built either
 * empty or through a 26-argument constructor and then read and changed through getters and setters
 * that store values as given. The isSelected flag sits outside that constructor and changes only
 * through setSelected.
 */
package com.galdarix.haierdiy.raphael.data.model;

import com.galdarix.diy.base.NotProguard;

public class Originality implements NotProguard
{
    /**
     * id, userId, tenantId, typeId and activityId are primitive longs, so an unset value reads as
     * 0 rather than null.
     */
    private long id;
    private long userId;
    private long tenantId;
    private long typeId;
    private String typeName;
    private String title;
    private String briefIntroduction;
    /**
     * content and briefIntroduction are separate strings; the class keeps both as given without
     * deriving one from the other.
     */
    private String content;
    private String isReality;
    private String videoUrl;
    private String videoPicUrl;
    private int likeNum;
    private int commentNum;
    private int collectNum;
    private int realityNum;
    private int browseNum;
    private int status;
    private long activityId;
    private String nickname;
    private String headImg;
    private String updateTime;
    /**
     * createTime is a boxed Long and may be null, while updateTime is kept as a String; callers
     * must check createTime for null before unboxing it.
     */
    private Long createTime;
    private int sort;
    /**
     * isLike, isOperReality and isCollect are ints, whereas isReality is a String, so each is
     * compared by its own type.
     */
    private int isLike;
    private int isOperReality;
    private int isCollect;
    /**
     * Neither constructor sets it, so it starts false and only setSelected changes it.
     */
    private boolean isSelected;

    /**
     * Leaves the numbers 0, the Strings and createTime null and isSelected false, to be filled
     * through setters.
     */
    public Originality() {
    }

    public long getActivityId() {
        return activityId;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the boxed value; assigning it to a long when it is null throws NullPointerException.
     */
    public Long getCreateTime() {
        return createTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public long getId() {
        return id;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getIsOperReality()
    {
        return isOperReality;
    }

    public String getIsReality() {
        return isReality;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRealityNum() {
        return realityNum;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public long getTenantId() {
        return tenantId;
    }

    public String getTitle() {
        return title;
    }

    public long getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public String getVideoPicUrl() {
        return videoPicUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setIsOperReality(int isOperReality)
    {
        this.isOperReality = isOperReality;
    }

    public void setIsReality(String isReality) {
        this.isReality = isReality;
    }

    /**
     * Counters such as this one are stored as given; the class does not tie them to isLike or to
     * any other field.
     */
    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRealityNum(int realityNum) {
        this.realityNum = realityNum;
    }

    /**
     * Pairs with isSelected() rather than a getter named with get, following the JavaBean naming
     * for boolean properties.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTenantId(long tenantId) {
        this.tenantId = tenantId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVideoPicUrl(String videoPicUrl) {
        this.videoPicUrl = videoPicUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Returns the flag set by setSelected, false by default.
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Arguments follow the field declaration order and set every field except isSelected. likeNum
     * through status are six consecutive ints, and an int passed for a long widens silently, so
     * swapped arguments still compile.
     */
    public Originality(long id, long userId, long tenantId, long typeId,
                       String typeName, String title, String briefIntroduction,
                       String content, String isReality, String videoUrl,
                       String videoPicUrl, int likeNum, int commentNum,
                       int collectNum, int realityNum, int browseNum,
                       int status, long activityId, String nickname,
                       String headImg, String updateTime, Long createTime,
                       int sort, int isLike, int isOperReality, int isCollect) {
        this.id = id;
        this.userId = userId;
        this.tenantId = tenantId;
        this.typeId = typeId;
        this.typeName = typeName;
        this.title = title;
        this.briefIntroduction = briefIntroduction;
        this.content = content;
        this.isReality = isReality;
        this.videoUrl = videoUrl;
        this.videoPicUrl = videoPicUrl;
        this.likeNum = likeNum;
        this.commentNum = commentNum;
        this.collectNum = collectNum;
        this.realityNum = realityNum;
        this.browseNum = browseNum;
        this.status = status;
        this.activityId = activityId;
        this.nickname = nickname;
        this.headImg = headImg;
        this.updateTime = updateTime;
        this.createTime = createTime;
        this.sort = sort;
        this.isLike = isLike;
        this.isOperReality = isOperReality;
        this.isCollect = isCollect;
    }
}

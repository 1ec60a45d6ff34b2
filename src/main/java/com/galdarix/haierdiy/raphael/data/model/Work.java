/*
 * Describes one work: media links, titles, source, owner and designer ids, publish status,
 * counters and the viewer's collect and vote flags. Unlike the project models it is a mutable
 * bean. With no declared constructor, the default one leaves every object field null, the two int
 * flags at 0 and isSelected false, and setters fill in the fields. Most numbers are boxed Long or
 * Integer, so a getter can return null, and unboxing that null into a primitive throws a
 * NullPointerException.
 */
package com.galdarix.haierdiy.raphael.data.model;

import com.galdarix.diy.base.NotProguard;

/**
 * 作品类
 */
public class Work implements NotProguard {

    /**
     * Boxed, so an unset id reads null rather than 0; compare ids with equals, since == on Long
     * tests identity once values leave the small cached range.
     */
    private Long id;
    /**
     * 类型 1、设计 2、图样 3、建模 4、参数文件  5、方案  6、工艺 7、效果图  8、生产
     */
    private Long typeId;
    /**
     * 类型名称
     */
    private String typeName;
    /**
     * 产品封面
     */
    private String cover;
    /**
     * 产品视频流
     */
    private String videoUrl;
    /**
     * 产品视频的静态封面
     */
    private String videoPicUrl;
    /**
     * 产品图片
     * 多个图片用","号隔开
     */
    private String mainPicUrl;

    /**
     * 产品标题
     */
    private String title;
    /**
     * 产品名称
     */
    private String content;
    /**
     * 来源类型 1,创意设计  2,众筹设计  3,原创分享'
     */
    private Integer fromType;

    /**
     * 来源ID
     */
    private String fromId;

    /**
     * 产品描述
     */
    private String remark;
    /**
     * 用户ID
     */
    private Long userId;
    /**
     * 头像
     */
    private String headImg;
    /**
     * 用户名
     */
    private String nickname;
    /**
     * 设计师ID
     */
    private Long designerId;
    /**
     * 0 草稿 1 发布
     */
    private Integer status;
    /**
     * 组ID
     */
    private Long groupId;
    /**
     * 创建时间
     */
    private Long createTime;
    /**
     * 浏览量
     */
    private Integer browseNum;
    /**
     * 评论数
     */
    private Integer commentNum;
    /**
     * 点赞数
     */
    private Integer likeNum;
    /**
     * 收藏数
     */
    private Integer collectNum;
    /**
     * 投票数
     */
    private Integer voteNum;
    /**
     * 是否收藏(0:未收藏;1:已收藏)
     */
    private int isCollect;

    /**
     *是否投票(0:未投票;1:已投票)
     */
    private int isVote;

    /**
     * 是否被选中
     */
    private boolean isSelected;
    /**
     * 企业ID
     */
    private Long tenantId;



    public Long getDesignerId() {
        return designerId;
    }

    public void setDesignerId(Long designerId) {
        this.designerId = designerId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the type code as a Long, or null when never set; unbox it only after a null check.
     */
    public Long getTypeId() {
        return typeId;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Integer getFromType() {
        return fromType;
    }

    public void setFromType(Integer fromType) {
        this.fromType = fromType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Stores any Integer, including null; no check limits it to draft or published.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoPicUrl() {
        return videoPicUrl;
    }

    public void setVideoPicUrl(String videoPicUrl) {
        this.videoPicUrl = videoPicUrl;
    }

    /**
     * Unboxing this into an int, as in int n = work.getBrowseNum(), throws when the count was
     * never set.
     */
    public Integer getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(Integer browseNum) {
        this.browseNum = browseNum;
    }

    public Integer getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }

    public Integer getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public Integer getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Returns the raw joined string; splitting "a.jpg,b.jpg" on "," gives two entries, while a
     * single picture comes back with no comma.
     */
    public String getMainPicUrl() {
        return mainPicUrl;
    }

    /**
     * Stores the string unchanged, so several pictures must already be joined with "," for readers
     * that split it.
     */
    public void setMainPicUrl(String mainPicUrl) {
        this.mainPicUrl = mainPicUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    /**
     * The source id is a String, unlike the Long ids, so it is matched as text.
     */
    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public Integer getVoteNum() {
        return voteNum;
    }

    public void setVoteNum(Integer voteNum) {
        this.voteNum = voteNum;
    }

    /**
     * Primitive int, so an unset flag reads 0, the same value as not collected.
     */
    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsVote() {
        return isVote;
    }

    /**
     * Stores any int; nothing limits it to 0 or 1.
     */
    public void setIsVote(int isVote) {
        this.isVote = isVote;
    }

    /**
     * Bean-style boolean property named selected, read here and written by setSelected; it starts
     * false.
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The parameter is named selected, so the plain assignment reaches the field without this.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * typeName is set separately from typeId; changing one does not update the other.
     */
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }



}

/*
 * Holder for a topic and its replies. item holds the replies as more ProductTopic objects, so a
 * reply has the same fields as a topic, including its own item list. toNickname names whom a reply
 * addresses.
 */
package com.galdarix.diy.mall.data.model;

import com.galdarix.diy.base.NotProguard;

import java.util.List;

/**
 * A topic (question) posted on a product, with its replies in item. A reply shown in the flat
 * list keeps the id of the topic it answers in realParentId.
 */
public class ProductTopic implements NotProguard {

    private long id;
    private String nickname;
    private String toNickname;
    private String headImg;
    private String content;
    private String createTime;
    /**
     * The getter returns this list directly, and it is null when no replies were set.
     */
    private List<ProductTopic> item;
    /**
     * Stays 0 until setRealParentId runs; nothing here checks it against an actual topic id.
     */
    private long realParentId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getToNickname() {
        return toNickname;
    }

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<ProductTopic> getItem() {
        return item;
    }

    public void setItem(List<ProductTopic> item) {
        this.item = item;
    }

    public long getRealParentId() {
        return realParentId;
    }

    public void setRealParentId(long realParentId) {
        this.realParentId = realParentId;
    }
}

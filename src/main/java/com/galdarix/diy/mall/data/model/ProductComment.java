/*
 * Plain holder for one product comment as it was set. It does no parsing or checking, so both
 * times stay as whatever text was stored, and any field, including the cover list, is null until
 * its setter runs.
 */
package com.galdarix.diy.mall.data.model;

import com.galdarix.diy.base.NotProguard;

import java.util.List;

/**
 * A buyer's comment on a product: who wrote it and when, its text, its pictures (cover) and when
 * the order was placed.
 */
public class ProductComment implements NotProguard {

    private String nickname;
    private String headImg;
    private String content;
    /**
     * createTime and orderCreateTime are kept as text; nothing here parses, compares or formats
     * them.
     */
    private String createTime;
    private String orderCreateTime;
    private List<String> cover;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this comment.
     */
    public List<String> getCover() {
        return cover;
    }

    public void setCover(List<String> cover) {
        this.cover = cover;
    }
}

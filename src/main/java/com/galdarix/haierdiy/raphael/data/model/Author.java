/*
 * Plain holder for an author's id, nickname and head image, with getters and setters. id is a
 * primitive long, so it reads 0 rather than null when never set.
 */
package com.galdarix.haierdiy.raphael.data.model;

import com.galdarix.diy.base.NotProguard;

public class Author implements NotProguard {
    private long id;
    private String nickname; // 昵称
    private String headImg; // 头像

    public Author() {
    }

    public Author(long id, String nickname, String headImg) {
        this.id = id;
        this.nickname = nickname;
        this.headImg = headImg;
    }

    public String getHeadImg() {
        return headImg;
    }

    public long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}

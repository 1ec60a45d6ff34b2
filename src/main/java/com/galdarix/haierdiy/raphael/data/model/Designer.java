/*
 * A plain holder of one designer's data with a getter and setter per field; fieldList and
 * worksList nest FieldBean and Work items, and no method checks, copies or defaults what it is
 * given.
 */
package com.galdarix.haierdiy.raphael.data.model;

import com.galdarix.diy.base.NotProguard;

import java.util.List;

/**
 * A designer as the lists and details show one: avatar, nickname, level, fields and whether the
 * user follows the designer ("Y"/"N"). selected is local state of the edit mode of a list.
 */
public class Designer implements NotProguard {

    private long id;
    private String headImg;
    private String nickname;
    /**
     * Kept as text, not a boolean, so callers compare it with the values the data carries; null
     * until set.
     */
    private String isAttention;
    private String level;
    /**
     * Both lists stay null until set, as nothing here supplies an empty list; check before
     * iterating.
     */
    private List<FieldBean> fieldList;
    private List<Work> worksList;
    /**
     * Transient, so Java serialization and serializers that honour the modifier skip it.
     */
    private transient boolean selected;

    public Designer() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public List<FieldBean> getFieldList() {
        return fieldList;
    }

    public void setFieldList(List<FieldBean> fieldList) {
        this.fieldList = fieldList;
    }

    public List<Work> getWorksList() {
        return worksList;
    }

    public void setWorksList(List<Work> worksList) {
        this.worksList = worksList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

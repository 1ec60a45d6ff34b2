/*
 * Holds a user's counts and designer fields as a mutable bean. It has a no-argument constructor, a
 * constructor taking every field in declared order, and one plain getter and setter per field.
 * None of them check or derive any value.
 */
package com.galdarix.diy.mall.data.model;

import com.galdarix.diy.base.NotProguard;

/**
 * A greenDAO entity of the mall's DaoSession: the user's counters (cart, topics, works, coupons) and designer state, the to-one of UserInfo.
 */
public class UserProperty implements NotProguard {

    /**
     * Boxed, so it can stay null until a value is assigned. Every other numeric field is a
     * primitive and starts at 0 with the no-argument constructor.
     */
    private Long id;
    private int cartCnt;
    private int topicCnt;
    private int creationistCnt;
    private int worksCnt;
    private int couponCnt;
    private int designerType;
    private int talentLevel;
    /**
     * Accessed through getIsDesigner and setIsDesigner rather than isDesigner, so anything that
     * looks accessors up by name has to use those names.
     */
    private boolean isDesigner;
    /**
     * Kept as a String while designerType and talentLevel are ints; it starts null with the
     * no-argument constructor.
     */
    private String designerLevel;

    public UserProperty() {
    }

    /**
     * Arguments follow the field declaration order. Adding or reordering a field means changing
     * this signature and the callers that pass values by position.
     */
    public UserProperty(Long id, int cartCnt, int topicCnt, int creationistCnt, int worksCnt, int couponCnt, int designerType, int talentLevel, boolean isDesigner, String designerLevel) {
        this.id = id;
        this.cartCnt = cartCnt;
        this.topicCnt = topicCnt;
        this.creationistCnt = creationistCnt;
        this.worksCnt = worksCnt;
        this.couponCnt = couponCnt;
        this.designerType = designerType;
        this.talentLevel = talentLevel;
        this.isDesigner = isDesigner;
        this.designerLevel = designerLevel;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCartCnt() {
        return cartCnt;
    }

    public void setCartCnt(int cartCnt) {
        this.cartCnt = cartCnt;
    }

    public int getTopicCnt() {
        return topicCnt;
    }

    public void setTopicCnt(int topicCnt) {
        this.topicCnt = topicCnt;
    }

    public int getCreationistCnt() {
        return creationistCnt;
    }

    public void setCreationistCnt(int creationistCnt) {
        this.creationistCnt = creationistCnt;
    }

    public int getWorksCnt() {
        return worksCnt;
    }

    public void setWorksCnt(int worksCnt) {
        this.worksCnt = worksCnt;
    }

    public int getCouponCnt() {
        return couponCnt;
    }

    public void setCouponCnt(int couponCnt) {
        this.couponCnt = couponCnt;
    }

    public int getDesignerType() {
        return designerType;
    }

    public void setDesignerType(int designerType) {
        this.designerType = designerType;
    }

    public int getTalentLevel() {
        return talentLevel;
    }

    public void setTalentLevel(int talentLevel) {
        this.talentLevel = talentLevel;
    }

    public boolean getIsDesigner() {
        return isDesigner;
    }

    public void setIsDesigner(boolean isDesigner) {
        this.isDesigner = isDesigner;
    }

    public String getDesignerLevel() {
        return designerLevel;
    }

    public void setDesignerLevel(String designerLevel) {
        this.designerLevel = designerLevel;
    }
}

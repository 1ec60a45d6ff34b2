package com.galdarix.diy.mall.data.model;

import com.galdarix.diy.base.NotProguard;

/**
 * An advertisement group of a shop's mall home: one tab of the group list, with the name of the
 * advertisement position shown first when the tab is chosen.
 */
public class AdverGroup implements NotProguard {

    private Long id;
    private String name;
    private Long shopId;
    private String showName;
    private String defaultAdverName;
    private boolean selected;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getDefaultAdverName() {
        return defaultAdverName;
    }

    public void setDefaultAdverName(String defaultAdverName) {
        this.defaultAdverName = defaultAdverName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

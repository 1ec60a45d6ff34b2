package com.galdarix.haierdiy.raphael.data.model;

import com.galdarix.diy.base.NotProguard;

/**
 * A cached originality category (table ORIGINALITY_CATEGORY, see {@link OriginalityCategoryDao}).
 */
public class OriginalityCategory implements NotProguard {

    private Long id;

    private String name;

    private int sort;

    public OriginalityCategory() {
    }

    public OriginalityCategory(Long id, String name, int sort) {
        this.id = id;
        this.name = name;
        this.sort = sort;
    }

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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}

package com.galdarix.diy.mall.data.model;

import com.galdarix.diy.base.NotProguard;

/**
 * A greenDAO entity of the mall's DaoSession: a region of the address picker (province, city or district), cached from the server and the bundled city list.
 */
public class Address implements NotProguard {

    private Long id;
    private String name;
    private long parentId;
    private int level;

    public Address() {
    }

    public Address(Long id, String name, long parentId, int level) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.level = level;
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

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}

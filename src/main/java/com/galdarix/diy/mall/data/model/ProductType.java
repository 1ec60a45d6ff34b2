/*
 * Entity read and written through ProductTypeDao. id is a boxed Long, so it can be null before
 * insert and the DAO can fill in the row id afterwards; parentId and sort are primitives that map
 * to NOT NULL columns.
 */
package com.galdarix.diy.mall.data.model;

import com.galdarix.diy.base.NotProguard;

/**
 * A greenDAO entity of the mall's DaoSession: a product classification of the goods-list filter.
 */
public class ProductType implements NotProguard {

    private Long id;
    private String name;
    private String pic;
    private long parentId;
    private int sort;

    public ProductType() {
    }

    /**
     * Argument order matches the cursor columns that ProductTypeDao.readEntity passes in: id,
     * name, pic, parentId, sort.
     */
    public ProductType(Long id, String name, String pic, long parentId, int sort) {
        this.id = id;
        this.name = name;
        this.pic = pic;
        this.parentId = parentId;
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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}

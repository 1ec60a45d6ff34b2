/*
 * Generic page of results with a page number and page count; the items are read from either the
 * resultList or the entities key.
 */
package com.calbedor.trscosmosdk.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedList<T> {

    @SerializedName(value="resultList", alternate="entities")
    List<T> resultList;
    @SerializedName("pageCount")
    private int pageCount;
    @SerializedName("pageNo")
    private int pageNo;

    public int getPageCount() {
        return pageCount;
    }

    public int getPageNo() {
        return pageNo;
    }

    public List<T> getResultList() {
        return resultList;
    }
}

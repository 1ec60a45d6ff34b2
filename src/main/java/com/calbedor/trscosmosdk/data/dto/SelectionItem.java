/*
 * Holds one selection title mapped from the selectTitle key, readable and writable through its
 * getter and setter.
 */
package com.calbedor.trscosmosdk.data.dto;

import com.google.gson.annotations.SerializedName;

public class SelectionItem {
    @SerializedName("selectTitle")
    private String selectTitle;

    public String getSelectTitle() {
        return selectTitle;
    }

    public void setSelectTitle(String selectTitle) {
        this.selectTitle = selectTitle;
    }
}

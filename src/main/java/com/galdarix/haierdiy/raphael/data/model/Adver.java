/*
 * Holds one advertisement entry and turns it into an Intent for the screen it points to.
 * getDetailIntent chooses by relationType. With no relationType, it opens the url in
 * WebViewActivity, first making a relative url absolute with a base that getBaseWebUrl cuts from
 * DesignCenterAPI.appId. With one of three known relation types and a positive relationId, it
 * opens the matching detail screen. The other members are plain values with getters and setters.
 */
package com.galdarix.haierdiy.raphael.data.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galdarix.diy.base.NotProguard;
import com.galdarix.diy.view.WebViewActivity;
import com.galdarix.haierdiy.raphael.api.DesignCenterAPI;
import com.galdarix.haierdiy.raphael.ui.designer.DesignerActivity;
import com.galdarix.haierdiy.raphael.ui.originality.detail.DetailOriginalityActivity;
import com.galdarix.haierdiy.raphael.ui.work.WorkDetailActivity;

/**
 * Adver
 * id Long
 * type int
 * adverId Long
 * relationId Long
 * title String
 * description String
 * cover String
 * url String
 * newTab String
 * sort String
 * isDelete String
 * shopId Long
 * status int
 * contentType String
 * appCover String
 * relationType String
 */
public class Adver implements NotProguard {

    private Long id;
    private int type;
    private Long adverId;
    private Long relationId;
    private String title;
    private String description;
    private String cover;
    private String url;

    private String newTab;
    private String sort;
    private String isDelete;
    private Long shopId;
    private int status;

    private String contentType;
    private String appCover;
    private String relationType;

    public Adver() {
    }

    public Adver(Long id, int type, Long adverId, Long relationId, String title, String description,
                 String cover, String url, String newTab, String sort, String isDelete,
                 Long shopId, int status, String contentType, String appCover,String relationType) {
        this.id = id;
        this.type = type;
        this.adverId = adverId;
        this.relationId = relationId;
        this.title = title;
        this.description = description;
        this.cover = cover;
        this.url = url;
        this.newTab = newTab;
        this.sort = sort;
        this.isDelete = isDelete;
        this.shopId = shopId;
        this.status = status;
        this.contentType = contentType;
        this.appCover = appCover;
        this.relationType = relationType;
    }

    public Long getAdverId() {
        return adverId;
    }

    public String getAppCover() {
        return appCover;
    }

    public String getBaseWebUrl(String url) {
        String result = "";
        int index = url.indexOf("/",10);
        result = url.substring(0,index);
        return result;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns null when there is nothing to open: relationType and url both empty, relationId not
     * positive, or relationType matching none of the three cases. Expanding a relative url
     * overwrites the url field, so later getUrl calls see the expanded value.
     */
    public Intent getDetailIntent(Context context) {
        Intent intent = null;
        if (TextUtils.isEmpty(relationType)) {
            if (!TextUtils.isEmpty(url)) {
                // Any url starting with http, including https, is used as it is; anything else is
                // treated as relative.
                if (!url.startsWith("http")) {
                    if (url.startsWith("/")) {
                        // A url that already starts with a slash is appended directly, while one
                        // without gets a slash inserted. So "/a" and "a" both become the base
                        // followed by "/a".
                        url = getBaseWebUrl(DesignCenterAPI.appId) + url;
                    } else {
                        url = getBaseWebUrl(DesignCenterAPI.appId) + "/" + url;
                    }
                }
                intent = WebViewActivity.createIntent(context, url);
            }
        } else {
            // relationId is a Long, so a null value throws NullPointerException on unboxing here.
            if (relationId > 0) {
                switch (relationType) {
                    case "creationist":
                        intent = DetailOriginalityActivity.newIntent(context, relationId);
                        break;
                    case "works":
                        intent = WorkDetailActivity.newIntent(context, relationId);
                        break;
                    case "designer":
                        intent = DesignerActivity.newIntent(context, relationId);
                        break;
                }
            }
        }
        return intent;
    }

    public Long getId() {
        return id;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getNewTab() {
        return newTab;
    }

    public Long getRelationId() {
        return relationId;
    }

    public String getRelationType() {
        return relationType;
    }

    public Long getShopId() {
        return shopId;
    }

    public String getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setAdverId(Long adverId) {
        this.adverId = adverId;
    }

    public void setAppCover(String appCover) {
        this.appCover = appCover;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setNewTab(String newTab) {
        this.newTab = newTab;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

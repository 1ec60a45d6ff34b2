package com.galdarix.diy.mall.data.model;

import com.galdarix.diy.base.NotProguard;

/**
 * One entry of an advertisement plate on the mall home: either an advertisement banner (cover, link
 * and what it links to) or a product, depending on the plate's type.
 */
public class AdverInfos implements NotProguard {

    private Adver adver;
    private Product product;

    public Adver getAdver() {
        return adver;
    }

    public void setAdver(Adver adver) {
        this.adver = adver;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * An advertisement: its cover image, its link, and for content links the kind of content
     * ("product" ...) and that content's id.
     */
    public static class Adver implements NotProguard {
        private long id;
        private String cover;
        private String url;
        private String contentType;
        private long relationId;

        public long getId() {
            return id;
        }

        public String getCover() {
            return cover;
        }

        public String getUrl() {
            return url;
        }

        public String getContentType() {
            return contentType;
        }

        public long getRelationId() {
            return relationId;
        }
    }
}

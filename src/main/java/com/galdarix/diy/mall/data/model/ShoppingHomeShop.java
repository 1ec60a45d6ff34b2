/*
 * Wraps one nested Shop under the field adver. That nested Shop keeps an id, a title, a cover
 * string and a relationId. Both classes are plain holders filled only by constructors or setters.
 */
package com.galdarix.diy.mall.data.model;

import com.galdarix.diy.base.NotProguard;

public class ShoppingHomeShop implements NotProguard {
    private Shop adver;

    public ShoppingHomeShop() {
    }

    public ShoppingHomeShop(Shop adver) {
        this.adver = adver;
    }

    /**
     * Null when the no-argument constructor was used and setAdver was never called.
     */
    public Shop getAdver() {

        return adver;
    }

    public void setAdver(Shop adver) {
        this.adver = adver;
    }

    /**
     * A different class from ShoppingCart.Shop in the same package, so code that uses both has to
     * qualify the name to choose one.
     */
    public static class Shop implements NotProguard {
        private long id;
        private String title;
        private String cover;
        private long relationId;

        public Shop() {
        }

        /**
         * Both id and relationId are long, so passing them in the wrong order still compiles.
         */
        public Shop(long id, String title, String cover, long relationId) {
            this.id = id;
            this.title = title;
            this.cover = cover;
            this.relationId = relationId;
        }

        public String getCover() {
            return cover;
        }

        public long getId() {
            return id;
        }

        public long getRelationId() {
            return relationId;
        }

        public String getTitle() {
            return title;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setRelationId(long relationId) {
            this.relationId = relationId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

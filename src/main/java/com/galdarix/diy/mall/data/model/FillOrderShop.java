/*
 * Describes one shop's share of an order being filled in: the shop's id, name and logo, and the
 * products ordered from it. Each product carries a quantity, up to three prices, its package and
 * model, and a list of attribute groups. Each group names a kind and lists the chosen item names,
 * so the data runs from shop to product to attribute to item. Lists are stored and returned as the
 * same references, with no copying.
 */
package com.galdarix.diy.mall.data.model;

import com.galdarix.diy.base.NotProguard;

import java.util.List;

/**
 * 填充订单结果
 */

public class FillOrderShop implements NotProguard {
    private String logo;

    private long shopId;

    private String shopName;

    /**
     * Null until set, so callers that loop over it need a null check.
     */
    private List<ProductsEntity> products;

    public String getLogo() {
        return logo;
    }

    public List<ProductsEntity> getProducts() {
        return products;
    }

    public long getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Keeps the passed list itself, so the caller's later changes to that list show up through
     * getProducts.
     */
    public void setProducts(List<ProductsEntity> products) {
        this.products = products;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public static class ProductsEntity implements NotProguard {
        private String name;

        private String title;

        /**
         * productId and packageId are primitive longs and read 0 when never set.
         */
        private long productId;

        private String cover;

        private String pictureUrl;

        /**
         * A plain int, so it reads 0 when never set, unlike the boxed prices below, which read
         * null.
         */
        private int quantity;

        /**
         * The three prices are boxed Floats that stay null unless set, so reading one into a float
         * without a null check can throw.
         */
        private Float price;
        private Float firstPrice;
        private Float secondPrice;

        /**
         * Holds one entry per attribute kind named in AttributeEntity.name, each with its own item
         * list; null until set.
         */
        private List<AttributeEntity> attribute;

        private long packageId;

        /**
         * Refers to the nested Model type of Product; this class only stores and returns it.
         */
        private Product.Model productModel;

        public List<AttributeEntity> getAttribute() {
            return attribute;
        }

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public long getPackageId() {
            return packageId;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public Float getPrice() {
            return price;
        }
        public Float getFirstPrice() {
            return firstPrice;
        }

        public Float getSecondPrice() {
            return secondPrice;
        }
        public long getProductId() {
            return productId;
        }

        public Product.Model getProductModel() {
            return productModel;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getTitle() {
            return title;
        }

        public void setAttribute(List<AttributeEntity> attribute) {
            this.attribute = attribute;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackageId(long packageId) {
            this.packageId = packageId;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public void setPrice(Float price) {
            this.price = price;
        }

        public void setFirstPrice(Float firstPrice) {
            this.firstPrice = firstPrice;
        }

        public void setSecondPrice(Float secondPrice) {
            this.secondPrice = secondPrice;
        }
        public void setProductId(long productId) {
            this.productId = productId;
        }

        public void setProductModel(Product.Model productModel) {
            this.productModel = productModel;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Groups the items chosen for one attribute kind; getName gives the kind and getAttrItems
         * the values under it.
         */
        public static class AttributeEntity implements NotProguard {
            /**
             * 型号颜色等
             */
            private String name;

            private List<AttrItemsEntity> attrItems;

            public List<AttrItemsEntity> getAttrItems() {
                return attrItems;
            }

            public String getName() {
                return name;
            }

            public void setAttrItems(List<AttrItemsEntity> attrItems) {
                this.attrItems = attrItems;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Holds a single attribute value as one name string, with no id or price of its own.
             */
            public static class AttrItemsEntity implements NotProguard {
                /**
                 * 具体型号 如 型号为option =5 bb22   ('型号', 'option','5','bb22')
                 */
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}

/*
 * Models a shopping cart as plain data holders grouped in one outer class that has no members of
 * its own. A Shop carries a goodsList of CartProduct entries, and each CartProduct carries a list
 * of Property entries. Fields are set only through a constructor or a setter. No method computes,
 * validates or copies anything, so counts, totals and selection state stay exactly as the caller
 * last stored them. Selection flags are left out of every constructor and start false, so a caller
 * marks products or shops selected after building them.
 */
package com.galdarix.diy.mall.data.model;

import com.galdarix.diy.base.NotProguard;

import java.util.List;

public class ShoppingCart implements NotProguard {

    /**
     * One property attached to a cart product: a long id, a name, and an itemId and itemName pair,
     * each stored as given with nulls accepted.
     */
    public static class Property implements NotProguard {
        private long id;
        private String name;
        private String itemId;
        private String itemName;

        public Property() {
        }

        /**
         * Assigns all four fields in declaration order; the no-argument constructor instead leaves
         * id at 0 and the three strings null until setters run.
         */
        public Property(long id, String name, String itemId, String itemName) {
            this.id = id;
            this.name = name;
            this.itemId = itemId;
            this.itemName = itemName;
        }

        public long getId() {
            return id;
        }

        public String getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public String getName() {
            return name;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One product line in the cart. Its only nested collection is properties, and isSelected is
     * the only field that no constructor assigns.
     */
    public static class CartProduct implements NotProguard {
        private String createTime;
        private String filepath;
        private String status;
        private String imageUrl;
        private long packageId;
        private String url;
        private long productId;
        private long id;
        private String shopName;
        private long shopId;
        private long userId;
        private String domain;
        private float vipPrice;
        private String filename;
        private String beShelves;
        private int quantity;
        private String shareUserId;
        private String productName;
        /**
         * Stored independently of vipPrice and quantity: nothing here multiplies them. If
         * setQuantity changes quantity from 1 to 3, totalMoney still reads its old value until
         * setTotalMoney is called.
         */
        private float totalMoney;
        private List<ShoppingCart.Property> properties;
        /**
         * False on every construction path because neither constructor assigns it; only
         * setSelected changes it.
         */
        private boolean isSelected;

        public CartProduct() {
        }

        /**
         * Takes every field except isSelected, in declaration order. Several long parameters sit
         * close together (packageId, productId, id, then shopId and userId), so swapping two of
         * them still compiles. The properties list is kept as the same reference passed in, so
         * later changes through the caller's list show up here.
         */
        public CartProduct(String createTime, String filepath, String status, String imageUrl, long packageId, String url, long productId, long id, String shopName, long shopId, long userId, String domain, float vipPrice, String filename, String beShelves, int quantity, String shareUserId, String productName, float totalMoney, List<ShoppingCart.Property> properties) {
            this.createTime = createTime;
            this.filepath = filepath;
            this.status = status;
            this.imageUrl = imageUrl;
            this.packageId = packageId;
            this.url = url;
            this.productId = productId;
            this.id = id;
            this.shopName = shopName;
            this.shopId = shopId;
            this.userId = userId;
            this.domain = domain;
            this.vipPrice = vipPrice;
            this.filename = filename;
            this.beShelves = beShelves;
            this.quantity = quantity;
            this.shareUserId = shareUserId;
            this.productName = productName;
            this.totalMoney = totalMoney;
            this.properties = properties;
        }

        public String getBeShelves() {
            return beShelves;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDomain() {
            return domain;
        }

        public String getFilename() {
            return filename;
        }

        public String getFilepath() {
            return filepath;
        }

        public long getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public long getPackageId() {
            return packageId;
        }

        public long getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        /**
         * Returns the stored list itself, not a copy; it is null for an object built with the
         * no-argument constructor until setProperties runs.
         */
        public List<Property> getProperties() {
            return properties;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getShareUserId() {
            return shareUserId;
        }

        public long getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getStatus() {
            return status;
        }

        public float getTotalMoney() {
            return totalMoney;
        }

        public String getUrl() {
            return url;
        }

        public long getUserId() {
            return userId;
        }

        public float getVipPrice() {
            return vipPrice;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setBeShelves(String beShelves) {
            this.beShelves = beShelves;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setPackageId(long packageId) {
            this.packageId = packageId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProperties(List<ShoppingCart.Property> properties) {
            this.properties = properties;
        }

        /**
         * Accepts any int, zero or negative included, and does not recalculate totalMoney.
         */
        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setShareUserId(String shareUserId) {
            this.shareUserId = shareUserId;
        }

        public void setShopId(long shopId) {
            this.shopId = shopId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTotalMoney(float totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setVipPrice(float vipPrice) {
            this.vipPrice = vipPrice;
        }
    }

    /**
     * A shop group in the cart. shopChoNum, shopNum and shopTotal are stored next to goodsList
     * rather than derived from it. Nothing here keeps them in step when entries are added to or
     * removed from goodsList, or when a product's selection flips.
     */
    public static class Shop implements NotProguard {
        private long id;
        private String logo;
        private int shopChoNum;
        private String name;
        private int shopNum;
        private float shopTotal;
        private String url;
        /**
         * Explicitly false, the same value the constructors leave it at. A shop's flag is separate
         * from its products' flags, and setting one never changes the others.
         */
        private boolean isSelected = false;
        private List<CartProduct> goodsList;

        public Shop() {
        }

        /**
         * Follows the same pattern as CartProduct: every field except isSelected, in declaration
         * order, with goodsList kept by reference.
         */
        public Shop(long id, String logo, int shopChoNum, String name, int shopNum, float shopTotal, String url, List<CartProduct> goodsList) {
            this.id = id;
            this.logo = logo;
            this.shopChoNum = shopChoNum;
            this.name = name;
            this.shopNum = shopNum;
            this.shopTotal = shopTotal;
            this.url = url;
            this.goodsList = goodsList;
        }

        /**
         * Returns the live list, so adding to it changes this shop's contents directly; null if no
         * list was ever given.
         */
        public List<CartProduct> getGoodsList() {
            return goodsList;
        }

        public long getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public int getShopChoNum() {
            return shopChoNum;
        }

        public int getShopNum() {
            return shopNum;
        }

        public float getShopTotal() {
            return shopTotal;
        }

        public String getUrl() {
            return url;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setGoodsList(List<CartProduct> goodsList) {
            this.goodsList = goodsList;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Changes only this shop's flag; the CartProduct entries in goodsList keep their own
         * values.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setShopChoNum(int shopChoNum) {
            this.shopChoNum = shopChoNum;
        }

        public void setShopNum(int shopNum) {
            this.shopNum = shopNum;
        }

        public void setShopTotal(float shopTotal) {
            this.shopTotal = shopTotal;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

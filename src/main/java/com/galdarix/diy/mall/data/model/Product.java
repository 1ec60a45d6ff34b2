/*
 * Describes a mall product as plain data, optionally bundled with a PackageUnit, a Model of
 * timing, participation and progress values, a Designer and a list of exclusive tags. Two derived
 * getters let a package override the product's own values: getProductName prefers a non-empty
 * package title, and getProductPrice prefers the package VIP price. Prices are kept as nullable
 * Float boxes while most getters return primitives, so reading an unset price throws.
 */
package com.galdarix.diy.mall.data.model;

import android.text.TextUtils;

import com.galdarix.diy.base.NotProguard;

import java.util.List;

public class Product implements NotProguard {

    /**
     * Prices are stored as Float boxes but exposed as float: getOriginPrice, getVipPrice and
     * getDepositPrice unbox, so they throw when the value was never set. The setters box any float
     * they are given, so a setter never stores null.
     */
    public static class PackageUnit implements NotProguard {

        private long id;

        private String title;

        private String beShelves;

        private String url;

        private String cover;

        private Float originPrice;

        private Float vipPrice;

        private Float depositPrice;

        /**
         * finalPrice alone is a String and is returned as given, with no numeric conversion.
         */
        private String finalPrice;

        public String getBeShelves() {
            return beShelves;
        }

        public String getCover() {
            return cover;
        }

        public float getDepositPrice() {
            return depositPrice;
        }

        public String getFinalPrice() {
            return finalPrice;
        }

        public long getId() {
            return id;
        }

        public float getOriginPrice() {
            return originPrice;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public float getVipPrice() {
            return vipPrice;
        }

        public void setBeShelves(String beShelves) {
            this.beShelves = beShelves;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDepositPrice(float depositPrice) {
            this.depositPrice = depositPrice;
        }

        public void setFinalPrice(String finalPrice) {
            this.finalPrice = finalPrice;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setOriginPrice(float originPrice) {
            this.originPrice = originPrice;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVipPrice(float vipPrice) {
            this.vipPrice = vipPrice;
        }

    }

    /**
     * The empty constructor leaves every field at its default, with progressRate null; the full
     * constructor boxes the given float, so progressRate is non-null from then on. getProgressRate
     * returns the box itself, so callers must handle null.
     */
    public static class Model implements NotProguard {

        private String startTime;

        private int timeDiff;

        private int personNum;

        private int diyStatus;

        private int joinNum;

        private boolean timeLine;

        /**
         * progressRate is the only boxed field in Model; the other numeric and boolean fields are
         * primitives that default to 0 or false when unset.
         */
        private Float progressRate;

        private String endTime;

        private String nowTime;

        private boolean supportRate;

        public Model() {
        }


        public Model(String startTime, int timeDiff, int personNum, int diyStatus, int joinNum, boolean timeLine, float progressRate, String endTime, String nowTime, boolean supportRate) {
            this.startTime = startTime;
            this.timeDiff = timeDiff;
            this.personNum = personNum;
            this.diyStatus = diyStatus;
            this.joinNum = joinNum;
            this.timeLine = timeLine;
            this.progressRate = progressRate;
            this.endTime = endTime;
            this.nowTime = nowTime;
            this.supportRate = supportRate;
        }

        public int getDiyStatus() {
            return diyStatus;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getJoinNum() {
            return joinNum;
        }

        public String getNowTime() {
            return nowTime;
        }

        public int getPersonNum() {
            return personNum;
        }

        public Float getProgressRate() {
            return progressRate;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getTimeDiff() {
            return timeDiff;
        }

        public boolean isSupportRate() {
            return supportRate;
        }

        public boolean isTimeLine() {
            return timeLine;
        }

        public void setDiyStatus(int diyStatus) {
            this.diyStatus = diyStatus;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setJoinNum(int joinNum) {
            this.joinNum = joinNum;
        }

        public void setNowTime(String nowTime) {
            this.nowTime = nowTime;
        }

        public void setPersonNum(int personNum) {
            this.personNum = personNum;
        }

        public void setProgressRate(float progressRate) {
            this.progressRate = progressRate;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setSupportRate(boolean supportRate) {
            this.supportRate = supportRate;
        }

        public void setTimeDiff(int timeDiff) {
            this.timeDiff = timeDiff;
        }

        public void setTimeLine(boolean timeLine) {
            this.timeLine = timeLine;
        }
    }


    private long id;

    private String process;

    private long productTypeId;

    /**
     * Stored as given, but getModel uppercases it on every read, so it must be non-null before
     * getModel is called.
     */
    private String model;

    private String title;

    private String cover;

    /**
     * Only the no-argument constructor leaves this null; the full constructor and setPrice always
     * store a value.
     */
    private Float price;

    private long shopId;

    private String name;

    private PackageUnit packageUnit;

    private String beShelves;

    private String beAlone;

    private long brandId;

    private String productType;


    private List<String> exclusive;
    private Designer designer;
    private Model diyModel;

    public Product() {}

    /**
     * brandId arrives as an int and widens to the long field. packageUnit, productType, exclusive,
     * designer and diyModel are not set here and stay null.
     */
    public Product(long id, String process, long productTypeId, String model, String title, String cover, float price, long shopId, String name, String beShelves, String beAlone, int brandId) {
        this.id = id;
        this.process = process;
        this.productTypeId = productTypeId;
        this.model = model;
        this.title = title;
        this.cover = cover;
        this.price = price;
        this.shopId = shopId;
        this.name = name;
        this.beShelves = beShelves;
        this.beAlone = beAlone;
        this.brandId = brandId;
    }

    public String getBeAlone() {
        return beAlone;
    }

    public String getBeShelves() {
        return beShelves;
    }

    public long getBrandId() {
        return brandId;
    }

    public String getCover() {
        return cover;
    }

    public Designer getDesigner() {
        return designer;
    }

    public Model getDiyModel() {
        return diyModel;
    }

    public List<String> getExclusive() {
        return exclusive;
    }

    public long getId() {
        return id;
    }

    /**
     * Uppercases with the default locale, so for example "ab-1" comes back as "AB-1"; a null model
     * throws.
     */
    public String getModel() {
        return model.toUpperCase();
    }

    public String getName() {
        return name;
    }

    public PackageUnit getPackageUnit() {
        return packageUnit;
    }

    /**
     * Unboxes price, so it throws after the no-argument constructor until setPrice or the data
     * source fills the field.
     */
    public float getPrice() {
        return price;
    }

    public String getProcess() {
        return process;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so the product name is used unless the package
     * has real title text. With package title "Set A" and name "Chair" the result is "Set A"; with
     * an empty package title it is "Chair".
     */
    public String getProductName() {
        final String name = getName();
        return (getPackageUnit() != null && !TextUtils.isEmpty(getPackageUnit().getTitle())) ? getPackageUnit().getTitle() : name;
    }

    /**
     * With a package, the package VIP price wins even if the product has its own price. The own
     * price is read from the field, not through getPrice, so a null product price does not throw.
     */
    public Float getProductPrice() {
        // With a price of 20 and a package whose VIP price is 15, the result is 15; with no
        // package it is the boxed 20, or null if no price was ever set.
        final Float price = this.price;
        return getPackageUnit() != null ? Float.valueOf(getPackageUnit().getVipPrice()) : price;
    }

    public String getProductType() {
        return productType;
    }

    public long getProductTypeId() {
        return productTypeId;
    }

    public long getShopId() {
        return shopId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Null and empty lists both give false, so callers can check this before iterating
     * getExclusive.
     */
    public boolean hasExclusive() {
        return getExclusive() != null && getExclusive().size() > 0;
    }

    public void setBeAlone(String beAlone) {
        this.beAlone = beAlone;
    }

    public void setBeShelves(String beShelves) {
        this.beShelves = beShelves;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDesigner(Designer designer) {
        this.designer = designer;
    }

    public void setDiyModel(Model diyModel) {
        this.diyModel = diyModel;
    }

    public void setExclusive(List<String> exclusive) {
        this.exclusive = exclusive;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Once a package is set, getProductName and getProductPrice draw their values from it instead
     * of from the product.
     */
    public void setPackageUnit(PackageUnit packageUnit) {
        this.packageUnit = packageUnit;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProductTypeId(long productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

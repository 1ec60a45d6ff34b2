/*
 * Models a buyer's order as a three-level tree. An outer order holds totals, a status and a list
 * of OrderItem sub-orders. Each sub-order holds a list of DetailItem lines, and each line carries
 * its own OrderComment entries and selected attribute items. OrderItem, DetailItem and
 * OrderComment implement Parcelable, so each Parcel constructor must read its fields in exactly
 * the sequence its writeToParcel writes them, and nested lists are rebuilt through the child
 * type's CREATOR. The outer class is not Parcelable, so it is filled and read only through its
 * setters and getters.
 */
package com.galdarix.diy.mall.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galdarix.diy.base.NotProguard;

import java.util.List;

/**
 * Outer order record. The two money fields are boxed Float, so they stay null until set, while
 * buyerId, id and status are primitives that read as 0 when never assigned.
 */
public class MyOrderModel implements NotProguard {

    private long buyerId; //买主id

    private String createTime; //订单创建时间

    /**
     * A String identifier kept next to the numeric id; this class never derives one from the
     * other.
     */
    private String diyOrderId;

    private long id;

    private String mainOrderStatusName;

    /**
     * Boxed Float, so null means no value was set; unboxing it into a float while null throws
     * NullPointerException, so callers should check it first.
     */
    private Float mainPayMoney;

    private Float mainTotalMoney;

    /**
     * Null until setOrderItems is called; the getter hands back this same list reference, so edits
     * made through it change this model.
     */
    private List<OrderItem> orderItems; //订单条目数据

    /**
     * Plain int, 0 when never set; nothing in this class maps it to mainOrderStatusName, so the
     * two can disagree if set separately.
     */
    private int status;

    public long getBuyerId() {
        return buyerId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDiyOrderId() {
        return diyOrderId;
    }

    public long getId() {
        return id;
    }

    public String getMainOrderStatusName() {
        return mainOrderStatusName;
    }

    /**
     * May return null; see the field for the unboxing rule.
     */
    public Float getMainPayMoney() {
        return mainPayMoney;
    }

    public Float getMainTotalMoney() {
        return mainTotalMoney;
    }

    /**
     * Returns the stored reference, or null if no list was ever set.
     */
    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    public int getStatus() {
        return status;
    }

    public void setBuyerId(long buyerId) {
        this.buyerId = buyerId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDiyOrderId(String diyOrderId) {
        this.diyOrderId = diyOrderId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMainOrderStatusName(String mainOrderStatusName) {
        this.mainOrderStatusName = mainOrderStatusName;
    }

    public void setMainPayMoney(Float mainPayMoney) {
        this.mainPayMoney = mainPayMoney;
    }

    public void setMainTotalMoney(Float mainTotalMoney) {
        this.mainTotalMoney = mainTotalMoney;
    }

    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Comment entry attached to a DetailItem through its diyOrderShowList. DetailItem parcels a
     * list of these by calling writeTypedList, which calls this class's writeToParcel for each
     * element, and reads them back through CREATOR.
     */
    public static class OrderComment implements Parcelable, NotProguard {

        private String createTime; //创建时间
        private String content; //评论内容
        private long id;
        /**
         * Written with writeStringList and read with createStringArrayList, so a null list comes
         * back as null and an empty list comes back empty.
         */
        private List<String> cover; //评论图片

        /**
         * Empty constructor leaves the strings and list null and id at 0; fields are then filled
         * through the setters.
         */
        public OrderComment() {
        }

        /**
         * Reads createTime, content, id and cover in the same sequence writeToParcel writes them.
         * Adding or reordering a field means changing both methods at the same position; otherwise
         * every later read picks up another field's bytes, for example a long read where a string
         * was written.
         */
        protected OrderComment(Parcel in) {
            createTime = in.readString();
            content = in.readString();
            id = in.readLong();
            cover = in.createStringArrayList();
        }

        /**
         * Static factory Android uses to rebuild instances from a Parcel; DetailItem passes it to
         * createTypedArrayList to restore its comment list.
         */
        public static final Creator<OrderComment> CREATOR = new Creator<OrderComment>() {
            @Override
            public OrderComment createFromParcel(Parcel in) {
                return new OrderComment(in);
            }

            @Override
            public OrderComment[] newArray(int size) {
                // Returns an array of nulls of the requested size; the Parcel code fills the
                // slots.
                return new OrderComment[size];
            }
        };

        public String getContent() {
            return content;
        }

        public List<String> getCover() {
            return cover;
        }

        public String getCreateTime() {
            return createTime;
        }

        public long getId() {
            return id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCover(List<String> cover) {
            this.cover = cover;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(long id) {
            this.id = id;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write sequence must mirror the Parcel constructor above: createTime, content, id,
            // cover.
            dest.writeString(createTime);
            dest.writeString(content);
            dest.writeLong(id);
            dest.writeStringList(cover);
        }
    }

    /**
     * Sub-order line inside an outer order, holding payment, delivery, invoice and product data
     * plus its own list of DetailItem lines. It extends OrderButtons, whose values sit first in
     * the parcel: the Parcel constructor calls super(in) before reading anything here, and
     * writeToParcel calls super.writeToParcel before writing anything here.
     */
    public static class OrderItem extends OrderButtons implements NotProguard {
        private String productCover;
        private long packageId;
        /**
         * Boxed Boolean with three states, true, false and null; it is parceled with writeValue
         * and readValue so null survives the round trip.
         */
        private Boolean zcFailureBtn;
        private String type;//订单类型
        private String fromFlag;//来源标识
        private String payTime;
        private String spStatus;
        private String shopId;
        private String finishTime;//完成收货时间
        /**
         * Plain int, 0 when not set; DetailItem keeps its own quantity per line and nothing here
         * sums or compares them.
         */
        private int quantity;
        private String deliveryMoney;
        private String payUrl;
        private String hbaseItemId;
        private String expectedReceiveTime;
        private String orderStatusName;
        private String tradeNo;
        /**
         * This sub-order's own status, separate from MyOrderModel.status; nothing in this class
         * keeps them in step.
         */
        private int status;
        private String invoiceCompany;
        private String receiveType;
        /**
         * Plain int, so it reads as 0 when the source omits it.
         */
        private int invoiceType;
        private String code;
        private String taxRegisterNo;
        private String registerBank;
        private String couponId;
        private String hbaseOrderId;
        private String orderDeliver;//物流单号
        private String buyerMobile;
        /**
         * Held as a String, unlike the Float money fields below; no parsing or formatting happens
         * in this class.
         */
        private String price;//单价
        private String deliveryTime;
        private String payStatus;
        private String flName;
        private String receiveTime;//收货时间
        private String payType;
        private String invoiceContent;
        private String createTime;//创建时间
        private String payCode;
        private String hbaseUserId;
        private String buyerAddress;
        private String invoiceTitle;
        private long id; //suborder id
        private String title;//商品名称
        private String model;//商品型号
        private String coupon;
        private String orderId;
        private String packageSn;
        private String diyOrderId;
        private String isVirtualOrder;
        private String settleStatus;
        /**
         * A String here, while MyOrderModel.buyerId is a long; no conversion between them is done
         * in this file.
         */
        private String buyerId;
        private String buyerName;
        private String packageCover;
        /**
         * Boxed Long so an unset value can be null; getProductId turns null into 0 and
         * setProductId only ever stores a non-null value.
         */
        private Long productId;
        private String dcreateTime;
        private String orderNo;
        private String productUrl;
        private String notes;
        private String deliveryDemand;
        private String channel;
        /**
         * Primitive long, 0 when unset; together with mainDiyOrderId it is the last value in the
         * parcel layout, after the detail list.
         */
        private long mainOrderId;
        private String mainDiyOrderId;
        /**
         * Boxed Float like the other money fields below, so each may be null and each is parceled
         * with writeValue and readValue rather than writeFloat.
         */
        private Float secondPayMoney;//尾款
        private Float originPrice;
        private Float payMoney;
        private Float firstPayMoney;
        private Float totalMoney;
        private Float totalPrice;//小计
        private String secondPayTime;//尾款支付时间
        private String bankAccount;
        private String productName;//商品名称

        /**
         * Parceled with writeTypedList and createTypedArrayList using DetailItem.CREATOR; the
         * getter returns this same list.
         */
        private List<DetailItem> orderDetailItems; //订单明细

        /**
         * Empty constructor leaves reference fields null and primitive fields 0 until the setters
         * are called.
         */
        public OrderItem() {
        }

        /**
         * Rebuilds a sub-order from a Parcel produced by writeToParcel below. The read sequence
         * matches the write sequence field for field, and each read type matches its write type:
         * readString for String, readInt or readLong for primitives, readValue for boxed Boolean,
         * Float and Long, and createTypedArrayList for the detail list.
         */
        protected OrderItem(Parcel in) {
            // Must run first, since OrderButtons wrote its own values at the front of the parcel
            // before any of this class's fields.
            super(in);
            productCover = in.readString();
            packageId = in.readLong();
            // readValue returns Object, so the cast is needed; it yields a Boolean or null,
            // matching what writeValue stored.
            zcFailureBtn = (Boolean) in.readValue(Boolean.class.getClassLoader());
            type = in.readString();
            fromFlag = in.readString();
            payTime = in.readString();
            spStatus = in.readString();
            shopId = in.readString();
            finishTime = in.readString();
            quantity = in.readInt();
            deliveryMoney = in.readString();
            payUrl = in.readString();
            hbaseItemId = in.readString();
            expectedReceiveTime = in.readString();
            orderStatusName = in.readString();
            tradeNo = in.readString();
            status = in.readInt();
            invoiceCompany = in.readString();
            receiveType = in.readString();
            invoiceType = in.readInt();
            code = in.readString();
            taxRegisterNo = in.readString();
            registerBank = in.readString();
            couponId = in.readString();
            hbaseOrderId = in.readString();
            orderDeliver = in.readString();
            // Read through readValue so a null money value comes back as null instead of 0.
            secondPayMoney = (Float) in.readValue(Float.class.getClassLoader());
            buyerMobile = in.readString();
            price = in.readString();
            deliveryTime = in.readString();
            payStatus = in.readString();
            flName = in.readString();
            receiveTime = in.readString();
            payType = in.readString();
            invoiceContent = in.readString();
            createTime = in.readString();
            model = in.readString();
            payCode = in.readString();
            hbaseUserId = in.readString();
            buyerAddress = in.readString();
            invoiceTitle = in.readString();
            id = in.readLong();
            title = in.readString();
            coupon = in.readString();
            orderId = in.readString();
            totalPrice = (Float) in.readValue(Float.class.getClassLoader());
            packageSn = in.readString();
            diyOrderId = in.readString();
            isVirtualOrder = in.readString();
            originPrice = (Float) in.readValue(Float.class.getClassLoader());
            settleStatus = in.readString();
            buyerId = in.readString();
            buyerName = in.readString();
            packageCover = in.readString();
            // Boxed Long read back as null when it was written as null; getProductId maps that to
            // 0.
            productId = (Long) in.readValue(Long.class.getClassLoader());
            dcreateTime = in.readString();
            payMoney = (Float) in.readValue(Float.class.getClassLoader());
            orderNo = in.readString();
            firstPayMoney = (Float) in.readValue(Float.class.getClassLoader());
            productUrl = in.readString();
            notes = in.readString();
            productName = in.readString();
            deliveryDemand = in.readString();
            channel = in.readString();
            totalMoney = (Float) in.readValue(Float.class.getClassLoader());
            secondPayTime = in.readString();
            bankAccount = in.readString();
            // Rebuilds the detail list with DetailItem.CREATOR; each element is read by
            // DetailItem's own Parcel constructor.
            orderDetailItems = in.createTypedArrayList(DetailItem.CREATOR);
            // These two fields were written after the detail list, so they must also be read after
            // it.
            mainOrderId = in.readLong();
            mainDiyOrderId = in.readString();

        }

        /**
         * Factory Android uses to rebuild OrderItem objects, for example when a list of sub-orders
         * is restored from a Parcel.
         */
        public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
            @Override
            public OrderItem createFromParcel(Parcel in) {
                return new OrderItem(in);
            }

            @Override
            public OrderItem[] newArray(int size) {
                return new OrderItem[size];
            }
        };

        public String getBankAccount() {
            return bankAccount;
        }

        public String getBuyerAddress() {
            return buyerAddress;
        }

        public String getBuyerId() {
            return buyerId;
        }

        public String getBuyerMobile() {
            return buyerMobile;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public String getChannel() {
            return channel;
        }

        public String getCode() {
            return code;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDcreateTime() {
            return dcreateTime;
        }

        public String getDeliveryDemand() {
            return deliveryDemand;
        }

        public String getDeliveryMoney() {
            return deliveryMoney;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getDiyOrderId() {
            return diyOrderId;
        }

        public String getExpectedReceiveTime() {
            return expectedReceiveTime;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public Float getFirstPayMoney() {
            return firstPayMoney;
        }

        public String getFlName() {
            return flName;
        }

        public String getFromFlag() {
            return fromFlag;
        }

        public String getHbaseItemId() {
            return hbaseItemId;
        }

        public String getHbaseOrderId() {
            return hbaseOrderId;
        }

        public String getHbaseUserId() {
            return hbaseUserId;
        }

        public long getId() {
            return id;
        }

        public String getInvoiceCompany() {
            return invoiceCompany;
        }

        public String getInvoiceContent() {
            return invoiceContent;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public String getIsVirtualOrder() {
            return isVirtualOrder;
        }

        public String getMainDiyOrderId() {
            return mainDiyOrderId;
        }

        public long getMainOrderId() {
            return mainOrderId;
        }

        public String getModel() {
            return model;
        }

        public String getNotes() {
            return notes;
        }

        public String getOrderDeliver() {
            return orderDeliver;
        }

        public List<DetailItem> getOrderDetailItems() {
            return orderDetailItems;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public Float getOriginPrice() {
            return originPrice;
        }

        public String getPackageCover() {
            return packageCover;
        }

        public long getPackageId() {
            return packageId;
        }

        public String getPackageSn() {
            return packageSn;
        }

        public String getPayCode() {
            return payCode;
        }

        public Float getPayMoney() {
            return payMoney;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPayType() {
            return payType;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getProductCover() {
            return productCover;
        }

        public long getProductId() {
            // Returns 0 when productId is null, so callers always get a primitive; for example a
            // null field yields 0L and a stored 42 yields 42L.
            return productId == null ? 0L : productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductUrl() {
            return productUrl;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public String getReceiveType() {
            return receiveType;
        }

        public String getRegisterBank() {
            return registerBank;
        }

        public Float getSecondPayMoney() {
            return secondPayMoney;
        }

        public String getSecondPayTime() {
            return secondPayTime;
        }

        public String getSettleStatus() {
            return settleStatus;
        }

        public String getShopId() {
            return shopId;
        }

        public String getSpStatus() {
            return spStatus;
        }

        public int getStatus() {
            return status;
        }

        public String getTaxRegisterNo() {
            return taxRegisterNo;
        }

        public String getTitle() {
            return title;
        }

        public Float getTotalMoney() {
            return totalMoney;
        }

        public Float getTotalPrice() {
            return totalPrice;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public String getType() {
            return type;
        }

        public Boolean isZcFailureBtn() {
            // Returns the boxed value, which may be null; using the result directly in a condition
            // unboxes it and throws NullPointerException when null.
            return zcFailureBtn;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public void setBuyerAddress(String buyerAddress) {
            this.buyerAddress = buyerAddress;
        }

        public void setBuyerId(String buyerId) {
            this.buyerId = buyerId;
        }

        public void setBuyerMobile(String buyerMobile) {
            this.buyerMobile = buyerMobile;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDcreateTime(String dcreateTime) {
            this.dcreateTime = dcreateTime;
        }

        public void setDeliveryDemand(String deliveryDemand) {
            this.deliveryDemand = deliveryDemand;
        }

        public void setDeliveryMoney(String deliveryMoney) {
            this.deliveryMoney = deliveryMoney;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public void setDiyOrderId(String diyOrderId) {
            this.diyOrderId = diyOrderId;
        }

        public void setExpectedReceiveTime(String expectedReceiveTime) {
            this.expectedReceiveTime = expectedReceiveTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public void setFirstPayMoney(Float firstPayMoney) {
            this.firstPayMoney = firstPayMoney;
        }

        public void setFlName(String flName) {
            this.flName = flName;
        }

        public void setFromFlag(String fromFlag) {
            this.fromFlag = fromFlag;
        }

        public void setHbaseItemId(String hbaseItemId) {
            this.hbaseItemId = hbaseItemId;
        }

        public void setHbaseOrderId(String hbaseOrderId) {
            this.hbaseOrderId = hbaseOrderId;
        }

        public void setHbaseUserId(String hbaseUserId) {
            this.hbaseUserId = hbaseUserId;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setInvoiceCompany(String invoiceCompany) {
            this.invoiceCompany = invoiceCompany;
        }

        public void setInvoiceContent(String invoiceContent) {
            this.invoiceContent = invoiceContent;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        public void setIsVirtualOrder(String isVirtualOrder) {
            this.isVirtualOrder = isVirtualOrder;
        }

        public void setMainDiyOrderId(String mainDiyOrderId) {
            this.mainDiyOrderId = mainDiyOrderId;
        }

        public void setMainOrderId(long mainOrderId) {
            this.mainOrderId = mainOrderId;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setOrderDeliver(String orderDeliver) {
            this.orderDeliver = orderDeliver;
        }

        public void setOrderDetailItems(List<DetailItem> orderDetailItems) {
            // Stores the given reference; later edits to that list show up here and in any parcel
            // written afterwards.
            this.orderDetailItems = orderDetailItems;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public void setOriginPrice(Float originPrice) {
            this.originPrice = originPrice;
        }

        public void setPackageCover(String packageCover) {
            this.packageCover = packageCover;
        }

        public void setPackageId(long packageId) {
            this.packageId = packageId;
        }

        public void setPackageSn(String packageSn) {
            this.packageSn = packageSn;
        }

        public void setPayCode(String payCode) {
            this.payCode = payCode;
        }

        public void setPayMoney(Float payMoney) {
            this.payMoney = payMoney;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductCover(String productCover) {
            this.productCover = productCover;
        }

        public void setProductId(long l) {
            // Takes a primitive long that is autoboxed, so this setter never stores null; the
            // field is null only when left unset or read back as null from a Parcel.
            this.productId = l;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductUrl(String productUrl) {
            this.productUrl = productUrl;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public void setReceiveType(String receiveType) {
            this.receiveType = receiveType;
        }

        public void setRegisterBank(String registerBank) {
            this.registerBank = registerBank;
        }

        public void setSecondPayMoney(Float secondPayMoney) {
            this.secondPayMoney = secondPayMoney;
        }

        public void setSecondPayTime(String secondPayTime) {
            this.secondPayTime = secondPayTime;
        }

        public void setSettleStatus(String settleStatus) {
            this.settleStatus = settleStatus;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setSpStatus(String spStatus) {
            this.spStatus = spStatus;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTaxRegisterNo(String taxRegisterNo) {
            this.taxRegisterNo = taxRegisterNo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotalMoney(Float totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setTotalPrice(Float totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setZcFailureBtn(Boolean zcFailureBtn) {
            this.zcFailureBtn = zcFailureBtn;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the OrderButtons part first; the Parcel constructor reads it first through
            // super(in), and the two must stay in that order.
            super.writeToParcel(dest, flags);
            dest.writeString(productCover);
            dest.writeLong(packageId);
            // writeValue stores a type tag before the value, which lets readValue decode it and
            // keeps null as null.
            dest.writeValue(zcFailureBtn);
            dest.writeString(type);
            dest.writeString(fromFlag);
            dest.writeString(payTime);
            dest.writeString(spStatus);
            dest.writeString(shopId);
            dest.writeString(finishTime);
            // Primitive ints and longs use writeInt and writeLong and must be read back with
            // readInt and readLong at the same position.
            dest.writeInt(quantity);
            dest.writeString(deliveryMoney);
            dest.writeString(payUrl);
            dest.writeString(hbaseItemId);
            dest.writeString(expectedReceiveTime);
            dest.writeString(orderStatusName);
            dest.writeString(tradeNo);
            dest.writeInt(status);
            dest.writeString(invoiceCompany);
            dest.writeString(receiveType);
            dest.writeInt(invoiceType);
            dest.writeString(code);
            dest.writeString(taxRegisterNo);
            dest.writeString(registerBank);
            dest.writeString(couponId);
            dest.writeString(hbaseOrderId);
            dest.writeString(orderDeliver);
            dest.writeValue(secondPayMoney);
            dest.writeString(buyerMobile);
            dest.writeString(price);
            dest.writeString(deliveryTime);
            dest.writeString(payStatus);
            dest.writeString(flName);
            dest.writeString(receiveTime);
            dest.writeString(payType);
            dest.writeString(invoiceContent);
            dest.writeString(createTime);
            dest.writeString(model);
            dest.writeString(payCode);
            dest.writeString(hbaseUserId);
            dest.writeString(buyerAddress);
            dest.writeString(invoiceTitle);
            dest.writeLong(id);
            dest.writeString(title);
            dest.writeString(coupon);
            dest.writeString(orderId);
            // Boxed Float written with writeValue so a null total is preserved instead of becoming
            // 0.
            dest.writeValue(totalPrice);
            dest.writeString(packageSn);
            dest.writeString(diyOrderId);
            dest.writeString(isVirtualOrder);
            dest.writeValue(originPrice);
            dest.writeString(settleStatus);
            dest.writeString(buyerId);
            dest.writeString(buyerName);
            dest.writeString(packageCover);
            // Boxed Long written with writeValue to keep null; the getter still reports 0 in that
            // case.
            dest.writeValue(productId);
            dest.writeString(dcreateTime);
            dest.writeValue(payMoney);
            dest.writeString(orderNo);
            dest.writeValue(firstPayMoney);
            dest.writeString(productUrl);
            dest.writeString(notes);
            dest.writeString(productName);
            dest.writeString(deliveryDemand);
            dest.writeString(channel);
            dest.writeValue(totalMoney);
            dest.writeString(secondPayTime);
            dest.writeString(bankAccount);
            // Calls writeToParcel on each DetailItem in turn; a null list is written as a marker
            // that createTypedArrayList turns back into null.
            dest.writeTypedList(orderDetailItems);
            // Written after the list, matching the tail of the Parcel constructor.
            dest.writeLong(mainOrderId);
            dest.writeString(mainDiyOrderId);

        }

        /**
         * One line within a sub-order, holding product, package, design image, price and attribute
         * data plus its own comment list. It parcels OrderComment and attribute items through
         * their CREATORs and builds a display string from the attributes in getSpecString.
         */
        public static class DetailItem implements Parcelable, NotProguard{

            private String productProcess;
            private String filepath;
            private String desginImgUrl;
            /**
             * Comments on this line, parceled through OrderComment.CREATOR; null until set or read
             * back.
             */
            private List<OrderComment> diyOrderShowList;
            private String productCover;
            /**
             * Boxed Long, unlike OrderItem's primitive packageId; getPackageId maps null to 0 and
             * setPackageId only stores non-null values.
             */
            private Long packageId;
            private int showCount;
            private String userUploadImg;
            /**
             * secondPrice, firstPrice, originPrice and couponsPrice are Strings, while payMoney,
             * price and totalMoney are boxed Floats; nothing here converts between them.
             */
            private String secondPrice;
            private String productType;
            private String productModelValues;
            /**
             * Plain int, while orderId below is a long; both read as 0 when unset.
             */
            private int id;
            private String shopId;
            private String couponsPrice;
            private String domain;
            private String packageTitle;
            private int quantity;//数量
            private long orderId;
            private String hbaseItemId;
            private String productModel;
            private String referenceId;
            private String originPrice;
            private String hbaseOrderId;
            private String url;
            private String packageCover;
            private Long productId;
            private String desUploadImg;
            private String firstPrice;
            private Float payMoney;
            private Float price;
            private String shopName;
            private String sellerId;
            private String designerName;
            private String imgSrc;
            private String filename;
            private String productName;
            private Float totalMoney;//小计
            /**
             * Source for getSpecString; parceled through
             * ProductSelectSpec.AttrItemsEntity.CREATOR.
             */
            private List<ProductSelectSpec.AttrItemsEntity> diyAttributeItems;
            /**
             * Written with writeStringList, so a null list comes back as null.
             */
            private List<String> imagePaths; //图片路径列表

            /**
             * Last value in the parcel layout; a new field added after it must be written and read
             * after it too.
             */
            private String editComment;

            public DetailItem() {
            }

            /**
             * Rebuilds a detail line by reading its fields in the same sequence writeToParcel
             * writes them; a mismatch in position or read type misaligns every later field.
             */
            protected DetailItem(Parcel in) {
                productProcess = in.readString();
                filepath = in.readString();
                desginImgUrl = in.readString();
                // Nested list rebuilt with OrderComment.CREATOR, each element read by
                // OrderComment's Parcel constructor.
                diyOrderShowList = in.createTypedArrayList(OrderComment.CREATOR);
                productCover = in.readString();
                // readValue restores the boxed Long, or null when null was written.
                packageId = (Long) in.readValue(Long.class.getClassLoader());
                showCount = in.readInt();
                userUploadImg = in.readString();
                secondPrice = in.readString();
                productType = in.readString();
                productModelValues = in.readString();
                id = in.readInt();
                shopId = in.readString();
                couponsPrice = in.readString();
                domain = in.readString();
                packageTitle = in.readString();
                quantity = in.readInt();
                orderId = in.readLong();
                hbaseItemId = in.readString();
                productModel = in.readString();
                referenceId = in.readString();
                originPrice = in.readString();
                hbaseOrderId = in.readString();
                url = in.readString();
                packageCover = in.readString();
                productId = (Long) in.readValue(Long.class.getClassLoader());
                desUploadImg = in.readString();
                firstPrice = in.readString();
                payMoney = (Float) in.readValue(Float.class.getClassLoader());
                price = (Float) in.readValue(Float.class.getClassLoader());
                shopName = in.readString();
                sellerId = in.readString();
                designerName = in.readString();
                imgSrc = in.readString();
                filename = in.readString();
                productName = in.readString();
                totalMoney = (Float) in.readValue(Float.class.getClassLoader());
                // Attribute items rebuilt with the CREATOR of ProductSelectSpec.AttrItemsEntity,
                // matching writeTypedList in writeToParcel.
                diyAttributeItems = in.createTypedArrayList(ProductSelectSpec.AttrItemsEntity.CREATOR);
                imagePaths = in.createStringArrayList();
                editComment = in.readString();
            }

            /**
             * Factory used by OrderItem's createTypedArrayList call to rebuild each detail line.
             */
            public static final Creator<DetailItem> CREATOR = new Creator<DetailItem>() {
                @Override
                public DetailItem createFromParcel(Parcel in) {
                    return new DetailItem(in);
                }

                @Override
                public DetailItem[] newArray(int size) {
                    return new DetailItem[size];
                }
            };

            public String getCouponsPrice() {
                return couponsPrice;
            }

            public String getDesUploadImg() {
                return desUploadImg;
            }

            public String getDesginImgUrl() {
                return desginImgUrl;
            }

            public String getDesignerName() {
                return designerName;
            }

            public List<ProductSelectSpec.AttrItemsEntity> getDiyAttributeItems() {
                return diyAttributeItems;
            }

            public List<OrderComment> getDiyOrderShowList() {
                return diyOrderShowList;
            }

            public String getDomain() {
                return domain;
            }

            public String getEditComment() {
                return editComment;
            }

            public String getFilename() {
                return filename;
            }

            public String getFilepath() {
                return filepath;
            }

            public String getFirstPrice() {
                return firstPrice;
            }

            public String getHbaseItemId() {
                return hbaseItemId;
            }

            public String getHbaseOrderId() {
                return hbaseOrderId;
            }

            public int getId() {
                return id;
            }

            public List<String> getImagePaths() {
                return imagePaths;
            }

            public String getImgSrc() {
                return imgSrc;
            }

            public long getOrderId() {
                return orderId;
            }

            public String getOriginPrice() {
                return originPrice;
            }

            public String getPackageCover() {
                return packageCover;
            }

            public long getPackageId() {
                // Returns 0 for a null packageId; for example an unset field yields 0L and a
                // stored 7 yields 7L.
                return packageId == null ? 0L : packageId;
            }

            public String getPackageTitle() {
                return packageTitle;
            }

            public Float getPayMoney() {
                return payMoney;
            }

            public Float getPrice() {
                return price;
            }

            public String getProductCover() {
                return productCover;
            }

            public long getProductId() {
                // Same null-to-0 rule as getPackageId, applied to productId.
                return productId == null ? 0L : productId;
            }

            public String getProductModel() {
                return productModel;
            }

            public String getProductModelValues() {
                return productModelValues;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductProcess() {
                return productProcess;
            }

            public String getProductType() {
                return productType;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getReferenceId() {
                return referenceId;
            }

            public String getSecondPrice() {
                return secondPrice;
            }

            public String getSellerId() {
                return sellerId;
            }

            public String getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public int getShowCount() {
                return showCount;
            }

            /**
             * Builds a slash-separated label from the attribute items, preferring each item's
             * attrItemName and falling back to its name. For example, items with attrItemName
             * "Red" and with an empty attrItemName but name "L" produce "Red/" then "Red/L/", and
             * the trailing slash is cut to give "Red/L". A null or empty list returns an empty
             * string, never null.
             */
            public String getSpecString() {
                // Starts empty so the null or empty list case returns "" without entering the
                // loop.
                String ret = "";
                if (diyAttributeItems != null && diyAttributeItems.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (ProductSelectSpec.AttrItemsEntity attr : diyAttributeItems) {
                        // TextUtils.isEmpty is true for both null and "", so either case falls
                        // back to getName; every entry is followed by a slash, including the last.
                        sb.append(TextUtils.isEmpty(attr.getAttrItemName()) ? attr.getName() : attr.getAttrItemName()).append("/");
                    }
                    // Cuts the final slash. When the builder holds a single character, which can
                    // only be that lone slash, it is left as is, so one item with an empty name
                    // yields "/".
                    if (sb.length() > 1) {
                        sb.setLength(sb.length() - 1);
                    }
                    ret = sb.toString();
                }
                return ret;
            }

            public Float getTotalMoney() {
                return totalMoney;
            }

            public String getUrl() {
                return url;
            }

            public String getUserUploadImg() {
                return userUploadImg;
            }

            public void setCouponsPrice(String couponsPrice) {
                this.couponsPrice = couponsPrice;
            }

            public void setDesUploadImg(String desUploadImg) {
                this.desUploadImg = desUploadImg;
            }

            public void setDesginImgUrl(String desginImgUrl) {
                this.desginImgUrl = desginImgUrl;
            }

            public void setDesignerName(String designerName) {
                this.designerName = designerName;
            }

            public void setDiyAttributeItems(List<ProductSelectSpec.AttrItemsEntity> diyAttributeItems) {
                this.diyAttributeItems = diyAttributeItems;
            }

            public void setDiyOrderShowList(List<OrderComment> diyOrderShowList) {
                this.diyOrderShowList = diyOrderShowList;
            }

            public void setDomain(String domain) {
                this.domain = domain;
            }

            public void setEditComment(String editComment) {
                this.editComment = editComment;
            }

            public void setFilename(String filename) {
                this.filename = filename;
            }

            public void setFilepath(String filepath) {
                this.filepath = filepath;
            }

            public void setFirstPrice(String firstPrice) {
                this.firstPrice = firstPrice;
            }

            public void setHbaseItemId(String hbaseItemId) {
                this.hbaseItemId = hbaseItemId;
            }

            public void setHbaseOrderId(String hbaseOrderId) {
                this.hbaseOrderId = hbaseOrderId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImagePaths(List<String> imagePaths) {
                this.imagePaths = imagePaths;
            }

            public void setImgSrc(String imgSrc) {
                this.imgSrc = imgSrc;
            }

            public void setOrderId(long orderId) {
                this.orderId = orderId;
            }

            public void setOriginPrice(String originPrice) {
                this.originPrice = originPrice;
            }

            public void setPackageCover(String packageCover) {
                this.packageCover = packageCover;
            }

            public void setPackageId(long l) {
                // Takes a primitive long, so after this call the field is never null and
                // getPackageId returns the value given.
                this.packageId = l;
            }

            public void setPackageTitle(String packageTitle) {
                this.packageTitle = packageTitle;
            }

            public void setPayMoney(Float payMoney) {
                this.payMoney = payMoney;
            }

            public void setPrice(Float price) {
                this.price = price;
            }

            public void setProductCover(String productCover) {
                this.productCover = productCover;
            }

            public void setProductId(long l) {
                // Same boxing rule as setPackageId: this setter never stores null.
                this.productId = l;
            }

            public void setProductModel(String productModel) {
                this.productModel = productModel;
            }

            public void setProductModelValues(String productModelValues) {
                this.productModelValues = productModelValues;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductProcess(String productProcess) {
                this.productProcess = productProcess;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setReferenceId(String referenceId) {
                this.referenceId = referenceId;
            }

            public void setSecondPrice(String secondPrice) {
                this.secondPrice = secondPrice;
            }

            public void setSellerId(String sellerId) {
                this.sellerId = sellerId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public void setShowCount(int showCount) {
                this.showCount = showCount;
            }

            public void setTotalMoney(Float totalMoney) {
                this.totalMoney = totalMoney;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUserUploadImg(String userUploadImg) {
                this.userUploadImg = userUploadImg;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(productProcess);
                dest.writeString(filepath);
                dest.writeString(desginImgUrl);
                // Each comment is written by OrderComment.writeToParcel; the constructor reads the
                // list back with OrderComment.CREATOR at the same position.
                dest.writeTypedList(diyOrderShowList);
                dest.writeString(productCover);
                dest.writeValue(packageId);
                dest.writeInt(showCount);
                dest.writeString(userUploadImg);
                dest.writeString(secondPrice);
                dest.writeString(productType);
                dest.writeString(productModelValues);
                dest.writeInt(id);
                dest.writeString(shopId);
                dest.writeString(couponsPrice);
                dest.writeString(domain);
                dest.writeString(packageTitle);
                dest.writeInt(quantity);
                dest.writeLong(orderId);
                dest.writeString(hbaseItemId);
                dest.writeString(productModel);
                dest.writeString(referenceId);
                dest.writeString(originPrice);
                dest.writeString(hbaseOrderId);
                dest.writeString(url);
                dest.writeString(packageCover);
                dest.writeValue(productId);
                dest.writeString(desUploadImg);
                dest.writeString(firstPrice);
                dest.writeValue(payMoney);
                dest.writeValue(price);
                dest.writeString(shopName);
                dest.writeString(sellerId);
                dest.writeString(designerName);
                dest.writeString(imgSrc);
                dest.writeString(filename);
                dest.writeString(productName);
                dest.writeValue(totalMoney);
                // Attribute items written through their own writeToParcel, read back with the
                // matching CREATOR.
                dest.writeTypedList(diyAttributeItems);
                dest.writeStringList(imagePaths);
                dest.writeString(editComment);
            }
        }


    }
}

/*
 * Carries one coupon's terms, validity window, counts and claim state, and lets it pass between
 * Android components as a Parcelable. A Parcel has no field names, so the constructor that reads a
 * Parcel and writeToParcel must handle the sixteen fields in the same order and with matching read
 * and write kinds. CREATOR connects the reading constructor to the platform.
 */
package com.galdarix.diy.mall.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galdarix.diy.base.NotProguard;

public class CouponModel implements Parcelable, NotProguard {
	/**
	 * The platform calls this to rebuild a coupon from a Parcel, or to make an empty array of the
	 * requested size.
	 */
	public static final Parcelable.Creator<CouponModel> CREATOR = new Creator() {
		@Override
		public CouponModel createFromParcel(Parcel source) {
			return new CouponModel(source);
		}

		@Override
		public CouponModel[] newArray(int size) {
			return new CouponModel[size];
		}
	};
	/**
	 * 优惠券Id
	 */
	private long id;
	/**
	 * 获取Id
	 */
	private Long getId;
	/**
	 * 获取方式
	 */
	private String giveChannel;
	/**
	 * 标题 如：满30减20
	 */
	private String name;
	/**
	 * Boxed, so it can be null; a null survives a Parcel round trip because it is written with
	 * writeValue and read back with readValue.
	 */
	private Float price;
	/**
	 * 有效起始时间
	 */
	private String startTime;
	/**
	 * 有限结束时间
	 */
	private String overTime;
	/**
	 * 优惠券描述
	 */
	private String description;

	/**
	 * 状态1:激活,2:终止,3:删除(暂无使用)
	 * 这个字段的说明文档意思不对,这个是表示 优惠券卡密是否被使用 的状态
	 * 请使用 useStatus
	 */
	private String status;
	/**
	 * 使用状态 暂未使用，已领取才有
	 */
	private String useStatus;
	/**
	 * 优惠方式
	 * 1：满减
	 * 2：折扣
	 */
	private int type;
	/**
	 * 数量
	 */
	private int numbers;
	/**
	 * 限领数量 大于0 可以多次领取 小于等于0 一人只能领一次
	 */
	private int limitNum;
	/**
	 * 是否切割
	 * 1。可以切割，0：不可切割
	 */
	private int isCut;
	/**
	 * 店铺名称，宽泛意义的店铺 包括自营
	 */
	private String shopName;

	/**
	 * 是否已领取
	 * 1 已领
	 * 0 可领
	 */
	private int getFlg;

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Adding a field means inserting
	 * its read and its write at the same position in both methods; otherwise every later field is
	 * read from the wrong bytes.
	 */
	protected CouponModel(Parcel in) {
		getFlg = in.readInt();
		overTime = in.readString();
		status = in.readString();
		limitNum = in.readInt();
		type = in.readInt();
		isCut = in.readInt();
		id = in.readLong();
		startTime = in.readString();
		// readValue returns an Object tagged with its type, so the cast restores the Float or the
		// null that writeValue wrote.
		price = (Float) in.readValue(Float.class.getClassLoader());
		numbers = in.readInt();
		shopName = in.readString();
		description = in.readString();
		useStatus = in.readString();
		name = in.readString();
		// Always sets a non-null Long, so a coupon whose getId was null before parcelling comes
		// back with 0.
		getId = in.readLong();
		giveChannel = in.readString();
	}

	public CouponModel() {
	}


	public int getGetFlg() {
		return getFlg;
	}

	public void setGetFlg(int getFlg) {
		this.getFlg = getFlg;
	}

	public String getOverTime() {
		return overTime;
	}

	public void setOverTime(String overTime) {
		this.overTime = overTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getLimitNum() {
		return limitNum;
	}

	public void setLimitNum(int limitNum) {
		this.limitNum = limitNum;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getIsCut() {
		return isCut;
	}

	public void setIsCut(int isCut) {
		this.isCut = isCut;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public Float getPrice() {
		return price;
	}

	public void setPrice(Float price) {
		this.price = price;
	}

	public int getNumbers() {
		return numbers;
	}

	public void setNumbers(int numbers) {
		this.numbers = numbers;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUseStatus() {
		return useStatus;
	}

	public void setUseStatus(String useStatus) {
		this.useStatus = useStatus;
	}

	public long getGetId() {
		return getId;
	}

	public void setGetId(long getId) {
		this.getId = getId;
	}

	public String getGiveChannel() {
		return giveChannel;
	}

	public void setGiveChannel(String giveChannel) {
		this.giveChannel = giveChannel;
	}

	/**
	 * Returns 0 because none of the written fields is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(getFlg);
		dest.writeString(overTime);
		dest.writeString(status);
		dest.writeInt(limitNum);
		dest.writeInt(type);
		dest.writeInt(isCut);
		dest.writeLong(id);
		dest.writeString(startTime);
		dest.writeValue(price);
		dest.writeInt(numbers);
		dest.writeString(shopName);
		dest.writeString(description);
		dest.writeString(useStatus);
		dest.writeString(name);
		// A null getId is written as 0L because writeLong takes a primitive, and unboxing null
		// would throw; the Parcel constructor reads it back with readLong.
		dest.writeLong(getId != null ? getId : 0L);
		dest.writeString(giveChannel);
	}
}

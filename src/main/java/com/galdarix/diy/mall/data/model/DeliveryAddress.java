/*
 * Models shipping addresses in two shapes. DetailAddress carries the full record, with province,
 * city and region ids and names. ListAddress carries only id, name, detail line, mobile and
 * default flag, and can be parcelled between Android components. The two types share no code, and
 * each is filled through its own setters.
 */
package com.galdarix.diy.mall.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galdarix.diy.base.NotProguard;

/**
 * 收货地址
 */
public class DeliveryAddress implements NotProguard {
	public static class DetailAddress implements NotProguard {
		private long id;

		private String name;

		private long provinceId;

		private String province;

		private long cityId;

		private String city;

		private long regionId;

		private String region;

		private String detailAddress;

		private String mobile;

		private String isDefault;

		private String zipCode;

		/**
		 * Turns a null part into an empty string and strips surrounding whitespace, so
		 * getMainAddress never prints the word null.
		 */
		private String getAddressName(String name) {
			return name == null ? "" : name.trim();
		}

		public String getCity() {
			return city;
		}

		public long getCityId() {
			return cityId;
		}

		public String getDetailAddress() {
			return detailAddress;
		}

		public long getId() {
			return id;
		}

		public String getIsDefault() {
			return isDefault;
		}

		/**
		 * Joins the cleaned province, city and region with single spaces. For province " Guangdong
		 * ", city null and region "Tianhe", the result is "Guangdong  Tianhe", with two spaces
		 * where the city is empty.
		 */
		public String getMainAddress() {
			return String.format("%s %s %s", getAddressName(province), getAddressName(city), getAddressName(region));
		}

		public String getMobile() {
			return mobile;
		}

		public String getName() {
			return name;
		}

		public String getProvince() {
			return province;
		}

		public long getProvinceId() {
			return provinceId;
		}

		public String getRegion() {
			return region;
		}

		public long getRegionId() {
			return regionId;
		}

		public String getZipCode() {
			return zipCode;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public void setCityId(long cityId) {
			this.cityId = cityId;
		}

		public void setDetailAddress(String detailAddress) {
			this.detailAddress = detailAddress;
		}

		public void setId(long id) {
			this.id = id;
		}

		public void setIsDefault(String isDefault) {
			this.isDefault = isDefault;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setProvince(String province) {
			this.province = province;
		}

		public void setProvinceId(long provinceId) {
			this.provinceId = provinceId;
		}

		public void setRegion(String region) {
			this.region = region;
		}

		public void setRegionId(long regionId) {
			this.regionId = regionId;
		}

		public void setZipCode(String zipCode) {
			this.zipCode = zipCode;
		}
	}

	public static class ListAddress implements Parcelable, NotProguard {
		/**
		 * Rebuilds a ListAddress from a Parcel through the protected constructor, or makes an
		 * empty array of the requested size.
		 */
		public static final Creator<ListAddress> CREATOR = new Creator() {
			@Override
			public ListAddress createFromParcel(Parcel source) {
				return new ListAddress(source);
			}

			@Override
			public ListAddress[] newArray(int size) {
				return new ListAddress[size];
			}
		};
		private long id;

		private String name;

		private String detailAddress;

		private String mobile;

		private String isDefault;


		/**
		 * Reads in the same order writeToParcel writes: id, isDefault, name, detailAddress,
		 * mobile. Changing one order without the other shifts every later value into the wrong
		 * field.
		 */
		protected ListAddress(Parcel in) {
			id = in.readLong();
			isDefault = in.readString();
			name = in.readString();
			detailAddress = in.readString();
			mobile = in.readString();
		}

		public ListAddress() {
		}

		public String getDetailAddress() {
			return detailAddress;
		}

		public long getId() {
			return id;
		}

		public String getIsDefault() {
			return isDefault;
		}

		public String getMobile() {
			return mobile;
		}

		public String getName() {
			return name;
		}

		public void setDetailAddress(String detailAddress) {
			this.detailAddress = detailAddress;
		}

		public void setId(long id) {
			this.id = id;
		}

		public void setIsDefault(String isDefault) {
			this.isDefault = isDefault;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public void setName(String name) {
			this.name = name;
		}

		/**
		 * 0 means none of the parcelled fields is a file descriptor.
		 */
		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes the five fields in the order the Parcel constructor reads them; string fields may
		 * be null, and writeString and readString carry that null through.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeLong(id);
			dest.writeString(isDefault);
			dest.writeString(name);
			dest.writeString(detailAddress);
			dest.writeString(mobile);
		}
	}


}

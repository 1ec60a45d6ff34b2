/*
 * Holds one delivery address as plain fields, each with a getter and a setter. No method checks,
 * trims or combines any value, so whatever a caller sets is read back unchanged, and fields never
 * set read as null.
 */
package com.galdarix.user.center.model;

/**
 * A delivery address of the user. source is the client id of the app that wrote it; id is set for
 * an address that exists.
 */
public class OpenAddressDto {

	private Long	id;

	private String	source;

	private String	consignee;

	private String	mobile;

	private String	province;

	private String	city;

	private String	district;

	private String	address;

	/**
	 * A Boolean rather than a boolean, so it stays null until set. getIs_default then returns
	 * null, and unboxing that result into a boolean throws a NullPointerException.
	 */
	private Boolean	is_default;

	public Long getId() {
		return id;
	}

	public String getSource() {
		return source;
	}

	public String getConsignee() {
		return consignee;
	}

	public String getMobile() {
		return mobile;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getAddress() {
		return address;
	}

	public Boolean getIs_default() {
		return is_default;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setIs_default(Boolean is_default) {
		this.is_default = is_default;
	}
}

/*
 * Holds one saved product entry that links a user id to a product id and a package id, with a
 * creation time string and a local selection flag. All state is plain fields, read and written
 * through accessors.
 */
package com.galdarix.diy.mall.data.model;

import com.galdarix.diy.base.NotProguard;

public class CollectionProduct implements NotProguard {
	private long id;
	private long userId;
	private long productId;
	private long packageId;
	private String createTime;

	/**
	 * Starts false for instances built by the no-argument constructor; only setSelect or the
	 * six-argument constructor change it.
	 */
	private boolean isSelect = false;

	public CollectionProduct() {
	}

	public CollectionProduct(long id, long userId, long productId, long packageId, String createTime, boolean isSelect) {
		this.id = id;
		this.userId = userId;
		this.productId = productId;
		this.packageId = packageId;
		this.createTime = createTime;
		this.isSelect = isSelect;
	}

	public String getCreateTime() {
		return createTime;
	}

	public long getId() {
		return id;
	}

	public long getPackageId() {
		return packageId;
	}

	public long getProductId() {
		return productId;
	}

	public long getUserId() {
		return userId;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setPackageId(long packageId) {
		this.packageId = packageId;
	}

	public void setProductId(long productId) {
		this.productId = productId;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}
}

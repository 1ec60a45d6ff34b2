/*
 * Holds one designer profile: follow state, verification status and type, display fields such as
 * nickname, avatar and introduction, and product and fan counts. The fields are set one by one or
 * all at once through the fifteen-argument constructor, and the getters return them unchanged.
 */
package com.galdarix.diy.mall.data.model;

import com.galdarix.diy.base.NotProguard;

public class Designer implements NotProguard {
	//String isAttention ：1.已关注，2.未关注
	private String isAttention;

	/**
	 * Kept as the string received; nothing here parses it into a date.
	 */
	private String createTime;

	private String nickname;
	//0 未认证；1 待认证 2 认证通过 3 认证失败
	private int status;

	/**
	 * Kept separate from productNum; this class stores both as given and never derives one from
	 * the other.
	 */
	private int zcProductNum;

	private int fansNum;
	//1 个人 2 机构
	private int type;

	/**
	 * authTitle and authInfo are stored as given and do not depend on status; nothing here clears
	 * them when status changes.
	 */
	private String authTitle;

	/**
	 * Held as an int, as is userId, unlike the long ids in the other models of this package.
	 */
	private int id;
	//0:正常是使用的 1:删除不使用
	private String isDelete;

	private String headImg;

	private int productNum;

	private String authInfo;

	private int userId;

	private String introduction;

	/**
	 * Arguments are positional and follow field declaration order. status, zcProductNum, fansNum
	 * and type are four consecutive ints, so passing two of them swapped still compiles and stores
	 * each value in the other's field.
	 */
	public Designer(String isAttention, String createTime, String nickname, int status, int zcProductNum, int fansNum, int type, String authTitle, int id, String isDelete, String headImg, int productNum, String authInfo, int userId, String introduction) {
		this.isAttention = isAttention;
		this.createTime = createTime;
		this.nickname = nickname;
		this.status = status;
		this.zcProductNum = zcProductNum;
		this.fansNum = fansNum;
		this.type = type;
		this.authTitle = authTitle;
		this.id = id;
		this.isDelete = isDelete;
		this.headImg = headImg;
		this.productNum = productNum;
		this.authInfo = authInfo;
		this.userId = userId;
		this.introduction = introduction;
	}

	public Designer() {
	}

	public String getAuthInfo() {
		return authInfo;
	}

	public String getAuthTitle() {
		return authTitle;
	}

	public String getCreateTime() {
		return createTime;
	}

	public int getFansNum() {
		return fansNum;
	}

	public String getHeadImg() {
		return headImg;
	}

	public int getId() {
		return id;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getIsAttention() {
		return isAttention;
	}

	public String getIsDelete() {
		return isDelete;
	}

	public String getNickname() {
		return nickname;
	}

	public int getProductNum() {
		return productNum;
	}

	public int getStatus() {
		return status;
	}

	public int getType() {
		return type;
	}

	public int getUserId() {
		return userId;
	}

	public int getZcProductNum() {
		return zcProductNum;
	}

	public void setAuthInfo(String authInfo) {
		this.authInfo = authInfo;
	}

	public void setAuthTitle(String authTitle) {
		this.authTitle = authTitle;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setFansNum(int fansNum) {
		this.fansNum = fansNum;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setIsAttention(String isAttention) {
		this.isAttention = isAttention;
	}

	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setProductNum(int productNum) {
		this.productNum = productNum;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setZcProductNum(int zcProductNum) {
		this.zcProductNum = zcProductNum;
	}
}

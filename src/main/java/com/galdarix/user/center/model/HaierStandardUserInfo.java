package com.galdarix.user.center.model;

/**
 * User info of the u+ user service (parsed from its JSON, sent back as JSON to modify it). No
 * caller reads a field yet; these are the basic profile fields.
 */
public class HaierStandardUserInfo {

	private String	user_id;

	private String	nick_name;

	private String	mobile;

	private String	email;

	private String	avatar_url;

	private String	gender;

	private String	birthday;

	public String getUser_id() {
		return user_id;
	}

	public String getNick_name() {
		return nick_name;
	}

	public String getMobile() {
		return mobile;
	}

	public String getEmail() {
		return email;
	}

	public String getAvatar_url() {
		return avatar_url;
	}

	public String getGender() {
		return gender;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setAvatar_url(String avatar_url) {
		this.avatar_url = avatar_url;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
}

/*
 * Collects the fields of an OAuth token request under snake_case names: client credentials, grant
 * type, username and password, code, redirect URI, refresh token, captcha answer and token, social
 * login values and uhome parameters. Every accessor except getType_uhome returns its field
 * unchanged. getType_uhome falls back to a value derived from the uhome app id, client id, sign
 * and token when no type was set. Those four fields therefore should be filled before the type is
 * read.
 */
package com.galdarix.user.center.model;

import com.google.common.base.Strings;

public class ClientOauthDO {

	private String	captcha_answer;

	/**
	 * Same name as the captcha token carried by CaptchaDo, BaseError and SmsDo.
	 */
	private String	captcha_token;

	private String	client_id;

	private String	client_secret;

	private String	code;

	private String	connection;

	private String	grant_type;

	private String	password;

	private String	redirect_uri;

	private String	refresh_token;

	private String	social_access_token;

	private String	social_extra;

	private String	social_open_id;

	private String	social_type;

	/**
	 * Read only through getType_uhome, which can return a derived value even while this field
	 * stays null.
	 */
	private String	type_uhome;

	private String	uhome_app_id;

	private String	uhome_client_id;

	private String	uhome_sign;

	private String	uhome_token;

	private String	username;

	/**
	 * @return captcha_answer
	 */
	public String getCaptcha_answer() {
		return captcha_answer;
	}

	/**
	 * @return captcha_token
	 */
	public String getCaptcha_token() {
		return captcha_token;
	}

	/**
	 * @return client_id
	 */
	public String getClient_id() {
		return client_id;
	}

	/**
	 * @return client_secret
	 */
	public String getClient_secret() {
		return client_secret;
	}

	/**
	 * @return code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @return connection
	 */
	public String getConnection() {
		return connection;
	}

	/**
	 * @return grant_type
	 */
	public String getGrant_type() {
		return grant_type;
	}

	/**
	 * @return password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @return redirect_uri
	 */
	public String getRedirect_uri() {
		return redirect_uri;
	}

	/**
	 * @return refresh_token
	 */
	public String getRefresh_token() {
		return refresh_token;
	}

	/**
	 * @return social_access_token
	 */
	public String getSocial_access_token() {
		return social_access_token;
	}

	/**
	 * @return social_extra
	 */
	public String getSocial_extra() {
		return social_extra;
	}

	/**
	 * @return social_open_id
	 */
	public String getSocial_open_id() {
		return social_open_id;
	}

	/**
	 * @return social_type
	 */
	public String getSocial_type() {
		return social_type;
	}

	/**
	 * @return type_uhome
	 */
	public String getType_uhome() {
		// An explicitly set, non-empty type wins. Setting null or "" falls through to the
		// derivation below, which is recomputed on every call and never stored in the field.
		if (!Strings.isNullOrEmpty(type_uhome)) {
			return type_uhome;
		} else if (getUhome_app_id() != null && !"".equals(getUhome_app_id())
				&& getUhome_client_id() != null && !"".equals(getUhome_client_id())
				&& (!Strings.isNullOrEmpty(getUhome_sign()) || !Strings.isNullOrEmpty(getUhome_token()))) {
			// Reached only when the app id and client id are both non-empty and at least one of
			// sign and token is non-empty. Example: app id "a", client id "c", sign null and token
			// "t" give this constant.
			return "type_uhome_common_token";
		}
		// Any other combination gives null, for example a missing client id, or a sign and token
		// that are both null or empty.
		return null;
	}

	/**
	 * @return uhome_app_id
	 */
	public String getUhome_app_id() {
		return uhome_app_id;
	}

	/**
	 * @return uhome_client_id
	 */
	public String getUhome_client_id() {
		return uhome_client_id;
	}

	/**
	 * @return uhome_sign
	 */
	public String getUhome_sign() {
		return uhome_sign;
	}

	/**
	 * @return uhome_token
	 */
	public String getUhome_token() {
		return uhome_token;
	}

	/**
	 * @return username
	 */
	public String getUsername() {
		return username;
	}

	public void setCaptcha_answer(String captcha_answer) {
		this.captcha_answer = captcha_answer;
	}

	public void setCaptcha_token(String captcha_token) {
		this.captcha_token = captcha_token;
	}

	public void setClient_id(String client_id) {
		this.client_id = client_id;
	}

	public void setClient_secret(String client_secret) {
		this.client_secret = client_secret;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setConnection(String connection) {
		this.connection = connection;
	}

	public void setGrant_type(String grant_type) {
		this.grant_type = grant_type;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setRedirect_uri(String redirect_uri) {
		this.redirect_uri = redirect_uri;
	}

	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}

	public void setSocial_access_token(String social_access_token) {
		this.social_access_token = social_access_token;
	}

	public void setSocial_extra(String social_extra) {
		this.social_extra = social_extra;
	}

	public void setSocial_open_id(String social_open_id) {
		this.social_open_id = social_open_id;
	}

	public void setSocial_type(String social_type) {
		this.social_type = social_type;
	}

	/**
	 * A non-empty value here overrides the derived type in getType_uhome, whatever the other uhome
	 * fields hold.
	 */
	public void setType_uhome(String type_uhome) {
		this.type_uhome = type_uhome;
	}

	public void setUhome_app_id(String uhome_app_id) {
		this.uhome_app_id = uhome_app_id;
	}

	public void setUhome_client_id(String uhome_client_id) {
		this.uhome_client_id = uhome_client_id;
	}

	/**
	 * A sign or a token, together with a non-empty app id and client id, is enough for
	 * getType_uhome to report the common-token type.
	 */
	public void setUhome_sign(String uhome_sign) {
		this.uhome_sign = uhome_sign;
	}

	public void setUhome_token(String uhome_token) {
		this.uhome_token = uhome_token;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}

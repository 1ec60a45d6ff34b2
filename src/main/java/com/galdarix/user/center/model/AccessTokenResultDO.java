/*
 * Holds token response fields under snake_case names and unpacks a composite access token made of
 * segments joined by "&&". When access_token contains "&&", its first segment is reported as the
 * access token. On read, the second and third segments overwrite the uhome token and uhome user id
 * fields. Without "&&", every getter returns its field as set.
 */
package com.galdarix.user.center.model;

public class AccessTokenResultDO {

	private String	access_token;

	private Long	expires_in;

	private String	id_token;

	private String	refresh_token;

	private String	scope;

	private int		stage;

	private String	token_type;

	private String	uhome_access_token;

	private String	uhome_user_id;

	/**
	 * @return access_token
	 */
	public String getAccess_token() {
		// Example: "a&&b&&c" gives "a" here, "b" from getUhome_access_token and "c" from
		// getUhome_user_id, while a plain token is returned whole. access_token must be set before
		// this getter or the two uhome getters are called.
		if (access_token.contains("&&")) {
			return access_token.split("&&")[0];
		}
		return access_token;
	}

	/**
	 * @return expires_in
	 */
	public Long getExpires_in() {
		return expires_in;
	}

	/**
	 * @return id_token
	 */
	public String getId_token() {
		return id_token;
	}

	/**
	 * @return refresh_token
	 */
	public String getRefresh_token() {
		return refresh_token;
	}

	/**
	 * @return scope
	 */
	public String getScope() {
		return scope;
	}

	/**
	 * @return stage
	 */
	public int getStage() {
		return stage;
	}

	/**
	 * @return token_type
	 */
	public String getToken_type() {
		return token_type;
	}

	/**
	 * @return uhome_access_token
	 */
	public String getUhome_access_token() {
		if (access_token.contains("&&")) {
			// The second segment replaces any value given to setUhome_access_token, so the
			// composite token always wins.
			uhome_access_token = access_token.split("&&")[1];
		}
		return uhome_access_token;
	}

	/**
	 * @return uhome_user_id
	 */
	public String getUhome_user_id() {
		if (access_token.contains("&&")) {
			// Reads the third segment, so a composite token needs at least three parts; the field
			// is overwritten as in getUhome_access_token.
			uhome_user_id = access_token.split("&&")[2];
		}
		return uhome_user_id;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public void setExpires_in(Long expires_in) {
		this.expires_in = expires_in;
	}

	public void setId_token(String id_token) {
		this.id_token = id_token;
	}

	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public void setStage(int stage) {
		this.stage = stage;
	}

	public void setToken_type(String token_type) {
		this.token_type = token_type;
	}

	public void setUhome_access_token(String uhome_access_token) {
		this.uhome_access_token = uhome_access_token;
	}

	public void setUhome_user_id(String uhome_user_id) {
		this.uhome_user_id = uhome_user_id;
	}
}

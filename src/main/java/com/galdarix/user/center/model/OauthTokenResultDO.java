/*
 * Receives a token response through the Google HTTP client's GenericData. The @Key fields map the
 * named JSON keys, and any other key lands in the inherited map. clone and set are overridden only
 * to return this type, so calls can be chained without casts.
 */
package com.galdarix.user.center.model;

import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

/**
 * 获取TOKEN返回的信息
 */
public class OauthTokenResultDO extends GenericData {

	@Key("token_type")
	private String	token_type;

	@Key("scope")
	private String	scope;

	@Key("id_token")
	private String	id_token;

	@Override
	public OauthTokenResultDO clone() {
		return (OauthTokenResultDO) super.clone();
	}

	/**
	 * nullable
	 */
	public final String getId_token() {
		return id_token;
	}

	public final String getScope() {
		return scope;
	}

	public final String getToken_type() {
		return token_type;
	}

	@Override
	public OauthTokenResultDO set(String fieldName, Object value) {
		return (OauthTokenResultDO) super.set(fieldName, value);
	}
}

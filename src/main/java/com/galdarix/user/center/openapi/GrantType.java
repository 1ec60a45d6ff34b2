/*
 * Lists the OAuth grant types, each with the string a request puts in its grant_type field, as
 * SendAuth does with PASSWORD.
 */
package com.galdarix.user.center.openapi;

/**
 * 授权模式
 */
public enum GrantType {
    /**
     * 授权模式-密码
     */
    PASSWORD("password"),
    /**
     * 授权模式-客户端凭证
     */
    CREDENTALS("client_credentials"),
    /**
     * 授权码授权
     */
    CODE("authorization_code"),
    /**
     * refresh token
     */
    REFRESH("refresh_token");

    public String type;

    GrantType(String type) {
        this.type = type;
    }
}

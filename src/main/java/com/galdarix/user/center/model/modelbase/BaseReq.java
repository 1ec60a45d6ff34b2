/*
 * Base for user center request bodies: it carries the client credentials, an optional captcha
 * token and answer, and the grant type and connection that subclasses set.
 */
package com.galdarix.user.center.model.modelbase;

import com.galdarix.user.center.UserCenterConfig;

public class BaseReq {

    protected String client_id;
    protected String client_secret;
    public String captcha_token;
    public String captcha_answer;
    /**
     * 授权的类型
     */
    protected String grant_type;
    /**
     * 授权的连接
     */
    protected String connection;


    /**
     * Client id and secret are read from the config singleton once, here, so each request keeps
     * the values current when it was built.
     */
    public BaseReq() {
        client_id = UserCenterConfig.getInstance().getClientId();
        client_secret = UserCenterConfig.getInstance().getClientSecret();
    }

    public String getCaptcha_answer() {
        return captcha_answer;
    }

    public String getCaptcha_token() {
        return captcha_token;
    }


    public String getClient_id() {
        return client_id;
    }

    public String getClient_secret() {
        return client_secret;
    }

    public String getConnection() {
        return connection;
    }

    public String getGrant_type() {
        return grant_type;
    }
}

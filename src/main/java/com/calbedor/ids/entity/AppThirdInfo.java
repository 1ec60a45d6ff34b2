/*
 * Holds one app's third-party login settings: separate key and secret pairs for test and
 * production, plus a name and a type. Jackson builds it through the annotated constructor, binding
 * each JSON property of the same name, and the setters allow later changes. toString prints every
 * field.
 */
package com.calbedor.ids.entity;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class AppThirdInfo {


    /**
     * Test and production credentials are kept side by side, and nothing here chooses between
     * them.
     */
    private String testappkey;
    private String testappsecret;
    private String productappkey;
    private String productappsecret;
    private String appname;
    private String type;

    /**
     * Jackson passes null for any property that is absent from the JSON.
     */
    @JsonCreator
    public AppThirdInfo(@JsonProperty("testappkey") String testappkey,
                        @JsonProperty("testappsecret") String testappsecret,
                        @JsonProperty("productappkey") String productappkey,
                        @JsonProperty("productappsecret") String productappsecret,
                        @JsonProperty("appname") String appname,
                        @JsonProperty("type") String type) {
        this.testappkey = testappkey;
        this.testappsecret = testappsecret;
        this.productappkey = productappkey;
        this.productappsecret = productappsecret;
        this.appname = appname;
        this.type = type;
    }

    public String getTestappkey() {
        return testappkey;
    }

    public void setTestappkey(String testappkey) {
        this.testappkey = testappkey;
    }

    public String getTestappsecret() {
        return testappsecret;
    }

    public void setTestappsecret(String testappsecret) {
        this.testappsecret = testappsecret;
    }

    public String getProductappkey() {
        return productappkey;
    }

    public void setProductappkey(String productappkey) {
        this.productappkey = productappkey;
    }

    public String getProductappsecret() {
        return productappsecret;
    }

    public void setProductappsecret(String productappsecret) {
        this.productappsecret = productappsecret;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The output includes both secrets verbatim.
     */
    @Override
    public String toString() {
        return "AppThirdInfo{" +
                "testappkey='" + testappkey + '\'' +
                ", testappsecret='" + testappsecret + '\'' +
                ", productappkey='" + productappkey + '\'' +
                ", productappsecret='" + productappsecret + '\'' +
                ", appname='" + appname + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}

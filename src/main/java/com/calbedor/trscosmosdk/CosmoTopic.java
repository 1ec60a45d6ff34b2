/*
 * Entry point for setting up the SDK. A Builder collects settings into one CosmoTopicConfig, and
 * build() hands that config with the Application to CosmoTopicImpl.create, which returns the
 * CosmoTopicInterface the host app uses. The environment chosen in the constructor (production by
 * default) is fixed in the config from the start. The with* methods only edit that config and
 * return the same Builder for chaining, so they take effect only if called before build().
 */
package com.calbedor.trscosmosdk;

import android.app.Application;
import android.support.annotation.Keep;

import com.calbedor.trscosmosdk.component.JSONComponent;
import com.calbedor.trscosmosdk.component.ShareComponent;
import com.calbedor.trscosmosdk.data.CosmoTopicConfig;
import com.calbedor.trscosmosdk.data.CosmoTopicImpl;

import okhttp3.OkHttpClient;

public class CosmoTopic {
    @Keep
    public enum EnvironmentType {
        /**
         * 生产环境
         */
        PRODUCTION,
        /**
         * 测试环境
         */
        DEVELOPMENT
    }

    public static final class Builder {

        private CosmoTopicConfig config;

        private Application application;

        public Builder(Application application) {
            this(application, EnvironmentType.PRODUCTION);
        }

        /**
         * The config is created here, so the environment cannot be changed later, and every
         * following with* call edits this one config object.
         */
        public Builder(Application application, EnvironmentType environmentType) {
            this.application = application;
            this.config = new CosmoTopicConfig(environmentType);
        }

        /**
         * 清空注册在指定页面下的事件回调
         */
        public Builder withPage(UIPage page) {
            // The config keeps at most one callback per page, so this removes that single entry; a
            // page with no callback is left unchanged.
            config.removeEventCallback(page);
            return this;
        }

        /**
         * 注册来自指定页面指定事件的回调
         *
         * @param page     事件响应页面
         */
        public Builder withEventCallback(UIPage page, EventCallback callback) {
            // The config stores callbacks in a map keyed by page, so a second call for the same
            // page replaces the earlier callback rather than adding another.
            config.putEventCallback(page, callback);
            return this;
        }


        /**
         * 自定义JSON解析组件
         */
        public Builder withJsonComponent(JSONComponent jsonComponent) {
            config.setJsonComponent(jsonComponent);
            return this;
        }

        /**
         * 自定义网络分享组件
         */
        public Builder withShareComponent(ShareComponent shareComponent) {
            config.setShareComponent(shareComponent);
            return this;
        }

        /**
         * 自定义Http请求组件
         */
        public Builder withHttpClient(OkHttpClient httpClient) {
            config.setHttpClient(httpClient);
            return this;
        }

        /**
         * Every call makes a new CosmoTopicImpl that replaces the static instance returned by
         * CosmoTopicImpl.getInstance, and repeated calls hand the same config object to each one.
         */
        public CosmoTopicInterface build() {
            return CosmoTopicImpl.create(application, config);
        }
    }
}

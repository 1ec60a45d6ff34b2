/*
 * Mutable settings shared by the Builder and CosmoTopicImpl. The constructor takes the API
 * endpoints for the chosen environment and fills defaults for the HTTP client, the JSON,
 * image-loading and gallery components, the theme and an empty callback map. The share component
 * and the login info start out null. Builder setters replace these values before build(), and
 * CosmoTopicImpl copies most of them into its own fields when it is constructed. After that, the
 * callback map and the login info are the parts it keeps writing back here.
 */
package com.calbedor.trscosmosdk.data;

import android.support.annotation.StyleRes;

import com.calbedor.trscosmosdk.CosmoTopic;
import com.calbedor.trscosmosdk.EventCallback;
import com.calbedor.trscosmosdk.LoginInfo;
import com.calbedor.trscosmosdk.R;
import com.calbedor.trscosmosdk.UIPage;
import com.calbedor.trscosmosdk.component.GalleryComponent;
import com.calbedor.trscosmosdk.component.ImageLoadComponent;
import com.calbedor.trscosmosdk.component.JSONComponent;
import com.calbedor.trscosmosdk.component.ShareComponent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class CosmoTopicConfig {

    private ApiConfig environment;
    private JSONComponent jsonComponent;
    /**
     * There is no default, so this stays null unless withShareComponent is called.
     */
    private ShareComponent shareComponent;
    private ImageLoadComponent imageLoadComponent;
    private GalleryComponent galleryComponent;
    private OkHttpClient httpClient;
    private @StyleRes
    int themeResId;
    private Map<UIPage, EventCallback> eventCallbacks;
    /**
     * Null until setLoginInfo is called; CosmoTopicImpl writes every later change here too.
     */
    private LoginInfo loginInfo;

    public CosmoTopicConfig(CosmoTopic.EnvironmentType type) {
        this.environment = ApiConfig.forType(type);
        this.httpClient = new OkHttpClient.Builder().build();
        this.jsonComponent = new GsonJsonComponent();
        // Has to come after the environment is set, because the loader is built from that
        // environment's web base URL.
        this.imageLoadComponent=new GlideImageLoader(environment.getWebBaseUrl());
        this.galleryComponent=new PictureGalleryComponent();
        // No setter exists, so the theme is always this style.
        this.themeResId = R.style.CosmoBBSTheme;
        // Keyed by UIPage, so each page holds at most one callback; 10 is only the initial
        // capacity.
        this.eventCallbacks = new HashMap<>(10);
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public void removeEventCallback(UIPage locate) {
        eventCallbacks.remove(locate);
    }

    public void putEventCallback(UIPage page, EventCallback callback) {
        this.eventCallbacks.put(page, callback);
    }

    public void setJsonComponent(JSONComponent jsonComponent) {
        this.jsonComponent = jsonComponent;
    }

    public void setShareComponent(ShareComponent shareComponent) {
        this.shareComponent = shareComponent;
    }

    public void setHttpClient(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public JSONComponent getJsonComponent() {
        return jsonComponent;
    }

    public ShareComponent getShareComponent() {
        return shareComponent;
    }

    public GalleryComponent getGalleryComponent() {
        return galleryComponent;
    }

    public int getThemeResId() {
        return themeResId;
    }

    /**
     * Returns the map itself, not a copy; CosmoTopicImpl passes this same object to its event
     * router, so put and remove here or through registerEventCallback edit the map the router was
     * given.
     */
    public Map<UIPage, EventCallback> getEventCallbacks() {
        return eventCallbacks;
    }

    public ImageLoadComponent getImageLoadComponent() {
        return imageLoadComponent;
    }

    public ApiConfig getEnvironment() {
        return environment;
    }

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }
}

/*
 * Single entry point that the host app sets up once with its Application. It builds the data
 * component, starts AppInitializer and the CosmoTopic client, and sends that client's login
 * requests to the host's login delegate. After init, getInstance returns the one instance. login
 * and logout keep the CosmoTopic session and the UserUtil user id in step. The open methods launch
 * a CommunityActivity page only when a user id is logged in; otherwise they ask the login delegate
 * to log in.
 */
package com.galdarix.haierdiy.hive.api;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.galdarix.diy.api.ShareDelegate;
import com.galdarix.diy.api.UserLoginDelegate;
import com.galdarix.diy.api.UserUtil;
import com.galdarix.diy.base.ApplicationModule;
import com.galdarix.diy.util.AppInitializer;
import com.galdarix.haierdiy.hive.data.DaggerDataManagerComponent;
import com.galdarix.haierdiy.hive.data.DataManagerComponent;
import com.galdarix.haierdiy.hive.data.DataModule;
import com.galdarix.haierdiy.hive.ui.community.CommunityActivity;
import com.galdarix.haierdiy.hive.view.ShareComponentImpl;
import com.calbedor.trscosmosdk.CosmoTopic;
import com.calbedor.trscosmosdk.CosmoTopicInterface;
import com.calbedor.trscosmosdk.EventCallback;
import com.calbedor.trscosmosdk.EventProcessor;
import com.calbedor.trscosmosdk.EventType;
import com.calbedor.trscosmosdk.LoginInfo;
import com.calbedor.trscosmosdk.UIPage;
import com.calbedor.trscosmosdk.ui.fragment.CosmoTopicMainFragment;

import java.util.Map;

import okhttp3.OkHttpClient;

public class DesignCenterApi {

    private static final String TAG = DesignCenterApi.class.getSimpleName();

    /**
     * Set only by init and null until then, so getInstance throws if it is called first.
     */
    private static DesignCenterApi instance;

    private DataManagerComponent dataManagerComponent;
    private CosmoTopicInterface cosmoTopicInterface;

    private DesignCenterApi(Application application) {
        setup(application);
    }

    /**
     * Has no lazy creation because setup needs an Application; callers must run init before any
     * other use.
     */
    public static DesignCenterApi getInstance() {
        if (instance == null)
            throw new RuntimeException("You should call DesignCenterAPI.init() firstly!");
        return instance;
    }

    // 初始化
    public static void init(Application application) {
        // A second call is ignored, even with a different Application, so the first component and
        // CosmoTopic client stay in use.
        if (instance == null)
            instance = new DesignCenterApi(application);
    }

    /**
     * Builds the Dagger graph first, then runs AppInitializer, then creates the CosmoTopic client
     * and registers its callback, so getDataManager and getCosmoTopic never return null once the
     * constructor has finished.
     */
    private void setup(Application application) {
        // 初始化依赖
        dataManagerComponent = DaggerDataManagerComponent.builder()
                .dataModule(new DataModule())
                .applicationModule(new ApplicationModule(application))
                .build();

        AppInitializer.init(application);

        // The CosmoTopic client gets its own new OkHttpClient, separate from the client that the
        // data component builds through HttpClientFactory.
        cosmoTopicInterface = new CosmoTopic.Builder(application)
                .withHttpClient(new OkHttpClient.Builder().build())
                .withShareComponent(new ShareComponentImpl())
                .build();

        // 处理登录事件
        cosmoTopicInterface.registerEventCallback(UIPage.GLOBAL, new EventCallback() {
            @Override
            public EventProcessor onEvent(final Context context, EventType eventType, UIPage uiPage, String s, Map<String, Object> map) {
                // Only REQUEST_LOGIN gets a processor; every other event type gets null here.
                return eventType == EventType.REQUEST_LOGIN ? new EventProcessor() {
                    @Override
                    public boolean process() {
                        // The delegate is looked up when the event fires, so a delegate set after
                        // init still applies. With no delegate set, nothing is launched, but
                        // process still reports true.
                        if (getUserLoginDelegate() != null) {
                            getUserLoginDelegate().loginUser(context);
                        }
                        return true;
                    }
                } : null;
            }
        });
    }

    /**
     * Returns true only when UserUtil reports a logged-in user id. Otherwise it starts the
     * delegate's login flow and returns false, so the caller skips opening the page.
     */
    private boolean ensureLoggedIn(Context context) {
        if (!UserUtil.isUserIdLogin()) {
            if (getUserLoginDelegate() != null) {
                getUserLoginDelegate().loginUser(context);
            }
            return false;
        }
        return true;
    }

    /**
     * Both steps are needed: CosmoTopic gets the token and uid, and UserUtil records the id that
     * ensureLoggedIn checks later.
     */
    public void login(long userId, String ssoToken) {
        // 设置cosmo登录信息
        LoginInfo loginInfo = new LoginInfo(ssoToken);
        loginInfo.setUid(userId);
        cosmoTopicInterface.setLoginInfo(loginInfo);

        // 设置登录用户id
        UserUtil.loginUserId(userId);
    }

    /**
     * Clears the CosmoTopic login with null and then the UserUtil id, so later open calls ask for
     * login again.
     */
    public void logout(Context context) {
        // 注销cosmo
        cosmoTopicInterface.setLoginInfo(null);

        // 注销登录用户id
        UserUtil.logout(context);
    }

    // 设置分享处理类
    public void setShareDelegate(ShareDelegate delegate) {
        // Delegates are held in DelegateManager rather than in this class, so the matching getters
        // and ErrorHelper read them back from there.
        com.galdarix.diy.api.DelegateManager.getInstance().setShareDelegate(delegate);
    }

    // 设置登录处理类
    public void setUserLoginDelegate(UserLoginDelegate delegate) {
        com.galdarix.diy.api.DelegateManager.getInstance().setUserLoginDelegate(delegate);
    }

    public DataManagerComponent getDataManager() {
        return dataManagerComponent;
    }

    public ShareDelegate getShareDelegate() {
        return com.galdarix.diy.api.DelegateManager.getInstance().getShareDelegate();
    }

    public UserLoginDelegate getUserLoginDelegate() {
        return com.galdarix.diy.api.DelegateManager.getInstance().getUserLoginDelegate();
    }

    public CosmoTopicInterface getCosmoTopic() {
        return cosmoTopicInterface;
    }

    /**
     * Each open method differs only in the CommunityActivity type constant that it passes to
     * newIntent.
     */
    public void openCommunityCollections(Context context) {
        if (ensureLoggedIn(context)) {
            context.startActivity(CommunityActivity.newIntent(context, CommunityActivity.TYPE_COLLECTION));
        }
    }

    public void openCommunityGroups(Context context) {
        if (ensureLoggedIn(context)) {
            context.startActivity(CommunityActivity.newIntent(context, CommunityActivity.TYPE_GROUPS));
        }
    }

    public void openCommunityPosts(Context context) {
        if (ensureLoggedIn(context)) {
            context.startActivity(CommunityActivity.newIntent(context, CommunityActivity.TYPE_POSTS));
        }
    }

    public void openCommunityResponses(Context context) {
        if (ensureLoggedIn(context)) {
            context.startActivity(CommunityActivity.newIntent(context, CommunityActivity.TYPE_RESPONSES));
        }
    }

    /**
     * Returns a new CosmoTopicMainFragment on every call, so each host screen gets its own
     * instance.
     */
    public Fragment getTopicFragment() {
        return CosmoTopicMainFragment.newInstance();
    }

}

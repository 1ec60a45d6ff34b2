/*
 * Single entry point through which a host app starts and drives the design centre. init() runs
 * once: it stores the two base URLs in the static fields appId and appKey, builds the data
 * component and runs the app setup. getInstance() throws until then. Share and login delegates
 * live in DelegateManager, while the tenant-title and unread-count delegates are held here. The
 * open methods start activities only for a logged-in user and otherwise hand the context to the
 * login delegate.
 */
package com.galdarix.haierdiy.raphael.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.galdarix.diy.api.DelegateManager;
import com.galdarix.diy.api.ShareDelegate;
import com.galdarix.diy.api.UserLoginDelegate;
import com.galdarix.diy.api.UserUtil;
import com.galdarix.diy.base.ApplicationModule;
import com.galdarix.diy.util.AppInitializer;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;
import com.galdarix.haierdiy.raphael.data.DataManagerComponentImpl;
import com.galdarix.haierdiy.raphael.data.DataModule;
import com.galdarix.haierdiy.raphael.ui.collection.CollectionListActivity;
import com.galdarix.haierdiy.raphael.ui.directmessage.list.MineDirectMessageFragment;
import com.galdarix.haierdiy.raphael.ui.personal.MineActivity;
import com.galdarix.haierdiy.raphael.ui.projects.MyProjectActivity;
import com.galdarix.haierdiy.raphael.ui.tenanthome.TenantHomeFragment;

/**
 * <p/>
 * 设计中心SDK对外API入口
 */
public class DesignCenterAPI {

    /**
     * Base URL of the design centre's services (DesignCenterService, UserCenterService).
     */
    public static String appId;
    /**
     * Base URL of the design centre's web pages (share links).
     */
    public static String appKey;

    /**
     * Set once by init() and never reset.
     */
    private static DesignCenterAPI instance;

    private DataManagerComponent dataManagerComponent;
    private TenantTitleDelegate tenantTitleDelegate;
    private MessageUnreadNumDelegate messageUnreadNumDelegate;

    public static DesignCenterAPI getInstance() {
        if (instance == null) {
            throw new RuntimeException("You should call DesignCenterAPI.init() before DesignCenterAPI.getInstance()!");
        }
        return instance;
    }

    /**
     * @param servicesUrl base URL of the services
     * @param webUrl      base URL of the web pages
     */
    public static void init(Application app, String servicesUrl, String webUrl) {
        // A later call does nothing, even with other or empty URLs; the check applies only to the
        // first call.
        if (instance == null) {
            if (isEmpty(servicesUrl) || isEmpty(webUrl)) {
                throw new RuntimeException("Call DesignCenterAPI.init() with null or empty string parameters!");
            }
            // appId gets the services URL and appKey the web URL.
            appId = servicesUrl;
            appKey = webUrl;
            instance = new DesignCenterAPI(app);
        }
    }

    private static boolean isEmpty(String str) {
        // Only null and zero length count as empty; a string of spaces passes.
        return str == null || str.length() == 0;
    }

    private DesignCenterAPI(Application app) {
        // Built from an application module on app and a new data module; callers reach it through
        // getDataManagerComponent().
        dataManagerComponent = DataManagerComponentImpl.builder()
                .applicationModule(new ApplicationModule(app))
                .dataModule(new DataModule())
                .build();

        AppInitializer.init(app);
    }

    public DataManagerComponent getDataManagerComponent() {
        return dataManagerComponent;
    }

    public ShareDelegate getShareDelegate() {
        return DelegateManager.getInstance().getShareDelegate();
    }

    public void setShareDelegate(ShareDelegate delegate) {
        DelegateManager.getInstance().setShareDelegate(delegate);
    }

    public UserLoginDelegate getUserLoginDelegate() {
        return DelegateManager.getInstance().getUserLoginDelegate();
    }

    public void setUserLoginDelegate(UserLoginDelegate delegate) {
        DelegateManager.getInstance().setUserLoginDelegate(delegate);
    }

    public TenantTitleDelegate getTenantTitleDelegate() {
        return tenantTitleDelegate;
    }

    public void setTenantTitleDelegate(TenantTitleDelegate delegate) {
        this.tenantTitleDelegate = delegate;
    }

    public MessageUnreadNumDelegate getMessageUnreadNumDelegate() {
        return messageUnreadNumDelegate;
    }

    public void setMessageUnreadNumDelegate(MessageUnreadNumDelegate delegate) {
        this.messageUnreadNumDelegate = delegate;
    }

    /**
     * 租户首页
     */
    public Fragment getTenantHomeFragment() {
        // Returns a new fragment on each call.
        return new TenantHomeFragment();
    }

    /**
     * 私信列表
     */
    public Fragment getDirectMessageFragment() {
        return MineDirectMessageFragment.newInstance();
    }

    /**
     * Asks to mark all direct messages of the fragment from {@link #getDirectMessageFragment()} read.
     */
    public void refreshDirectMessages(Activity activity, Fragment fragment) {
        // Any other fragment, or null, is ignored; a MineDirectMessageFragment shows its dialog
        // for setting all messages read.
        if (fragment instanceof MineDirectMessageFragment) {
            ((MineDirectMessageFragment) fragment).showSetAllReadDialog();
        }
    }

    public void openMineWorks(Context context) {
        openMine(context, MineActivity.TAB_WORKS);
    }

    /**
     * Opened by the host's originality button.
     */
    public void openMineFollowing(Context context) {
        openMine(context, MineActivity.TAB_ORIGINALITY);
    }

    /**
     * Opened by the host's attention button.
     */
    public void openMineProfile(Context context) {
        openMine(context, MineActivity.TAB_ATTENTION);
    }

    public void openCollection(Context context) {
        if (checkLogin(context)) {
            // Starts CollectionListActivity with 0, and only after the login check passes.
            context.startActivity(CollectionListActivity.createIntent(context, 0));
        }
    }

    /**
     * @param index 0: my projects, 1: project pool
     */
    public void openMyProject(Context context, int index) {
        if (checkLogin(context)) {
            context.startActivity(MyProjectActivity.createIntent(context, index));
        }
    }

    private void openMine(Context context, int tab) {
        if (checkLogin(context)) {
            // Each tab-opening method funnels here, so all of them share the same login check.
            context.startActivity(MineActivity.newIntent(context, tab));
        }
    }

    /**
     * A user who is not logged in is sent to the login delegate instead.
     */
    private boolean checkLogin(Context context) {
        // A logged-in user passes at once.
        if (UserUtil.isUserLogin()) {
            return true;
        }
        // With no login delegate set, the call just returns false and nothing opens.
        if (getUserLoginDelegate() != null) {
            getUserLoginDelegate().loginUser(context);
        }
        return false;
    }
}

/*
 * Static entry point of the mall module: init checks the host's credentials, builds the single
 * MallApi and keeps the credentials in static fields, after which getInstance returns that
 * instance. Construction wires up the data component. The open methods start mall screens only
 * when checkLogin passes, otherwise handing the context to the login delegate if one is set.
 * Share, login and chat delegates live in DelegateManager; only the home-page delegate is held
 * here.
 */
package com.galdarix.diy.mall.api;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.galdarix.diy.api.DelegateManager;
import com.galdarix.diy.api.ShareDelegate;
import com.galdarix.diy.api.UserLoginDelegate;
import com.galdarix.diy.api.UserUtil;
import com.galdarix.diy.api.XNChatDelegate;
import com.galdarix.diy.base.ApplicationModule;
import com.galdarix.diy.mall.base.MallBaseUrls;
import com.galdarix.diy.mall.data.DataManagerComponent;
import com.galdarix.diy.mall.data.DataManagerComponentImpl;
import com.galdarix.diy.mall.data.DataModule;
import com.galdarix.diy.mall.ui.address.SelectAddressActivity;
import com.galdarix.diy.mall.ui.collection.CollectionActivity;
import com.galdarix.diy.mall.ui.coupon.CouponActivity;
import com.galdarix.diy.mall.ui.mall.MallFragment;
import com.galdarix.diy.mall.ui.order.MyOrderActivity;
import com.galdarix.diy.mall.ui.productdetail.ProductDetailActivity;
import com.galdarix.diy.mall.ui.shoppingcart.ShoppingCartActivity;
import com.galdarix.diy.util.AppInitializer;

/**
 * <p/>
 * 商城SDK对外API入口
 */
public class MallApi {

	/**
	 * Same action string that WXPayEntryActivity sends, so receivers registered with this constant
	 * get its pay results.
	 */
	public static final String WX_PAY_BROADCAST = "WX_PAY_BROADCAST";//微信支付广播
	public static final int INVALID_ID = -1;
	private static final String TAG = MallApi.class.getSimpleName();
	/**
	 * These four fields are assigned by init only after the constructor has run.
	 */
	public static String appKey;
	public static long appId;
	public static String channel;
	public static String secret;

	private static MallApi instance;

	public static Fragment createMallFragment() {
		return createMallFragmentForGroup(0);
	}

	/**
	 * Arguments are attached only for a positive id: createMallFragment passes 0 and gets a bare
	 * fragment, while 12 yields GROUP_ID 12.
	 */
	public static Fragment createMallFragmentForGroup(long groupId) {
		Fragment mallFragment = new MallFragment();
		if (groupId > 0) {
			Bundle bundle = new Bundle();
			bundle.putLong("GROUP_ID", groupId);
			mallFragment.setArguments(bundle);
		}
		return mallFragment;
	}

	public static Intent getProductDetailIntent(Context context, long commId, long itemId) {
		return ProductDetailActivity.createIntent(context, commId, itemId);
	}

	/**
	 * Throws until init has succeeded once.
	 */
	public static MallApi getInstance() {
		if (instance == null) {
			throw new RuntimeException("You should call MallAPI.init() before MallAPI.getInstance()!");
		}
		return instance;
	}

	/**
	 * Only the first successful call has any effect; later calls are ignored even with different
	 * values. An empty key, channel or secret, a null one, or an id of zero or less throws before
	 * anything is stored.
	 */
	public static void init(Application app, String key, long iid, String cid, String sec) {
		if (instance == null) {
			if (isEmpty(key) || iid <= 0 || isEmpty(cid) || isEmpty(sec)) {
				throw new RuntimeException("Call MallAPI.init() with null or empty string parameters！");
			}

			instance = new MallApi(app);
			appKey = key;
			appId = iid;
			channel = cid;
			secret = sec;
		}
	}

	/**
	 * The base and pay URLs are overwritten on every call, even when init then returns early
	 * because an instance already exists.
	 */
	public static void initWithDefaultServer(Application app, String key, long iid, String cid, String sec) {
		MallBaseUrls.baseUrl = "http://203.0.113.21";
		MallBaseUrls.payUrl = "http://pay.mall.example/api/order/mobile-pay";
		init(app, key, iid, cid, sec);
	}

	private static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 构造函数见 {@link #init(Application, String, long, String, String)}
	 *
	 * @param app Application
	 */
	private MallApi(Application app) {
		// True when the host package name begins with the haierdiy package.
		isHaierDiyApp = app.getPackageName().startsWith("com.galdarix.diy.haierdiy");
		initComponent(app);
	}

	private boolean checkLogin(Context context) {
		boolean loginResult = true;
		// A state of zero or less counts as logged in.
		int ret = UserUtil.getUserLoginState();
		// a positive state is the string resource of the message to show
		if (ret > 0) {
			// The state value is passed as a string resource id, so the toast shows that
			// resource's text.
			Toast.makeText(context, ret, Toast.LENGTH_SHORT).show();
			loginResult = false;
		}
		return loginResult;
	}

	public void logout(Context context) {
		UserUtil.logout(context);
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

	public XNChatDelegate getXNChatDelegate() {
		return DelegateManager.getInstance().getXNChatDelegate();
	}

	public void setXNChatDelegate(XNChatDelegate delegate) {
		DelegateManager.getInstance().setXNChatDelegate(delegate);
	}

	/**
	 * Set the implement of {@link GotoMallHomePageDelegate}
	 */
	public void setGotoMallHomePageDelegate(GotoMallHomePageDelegate delegate) {
		this.gotoHomePageDelegate = delegate;
	}

	public GotoMallHomePageDelegate getGotoMallHomePageDelegate() {
		return gotoHomePageDelegate;
	}

	private GotoMallHomePageDelegate gotoHomePageDelegate;

	public void login(String loginName) {
		// Uses 0 as the alliance group id.
		login(loginName, 0);
	}

	public void login(String loginName, long accoutnantAllianceGid) {
		UserUtil.login(loginName, accoutnantAllianceGid);
	}

	private DataManagerComponent dataManagerComponent;

	private void initComponent(Application app) {
		// Builds the dependency component from the application module and data module;
		// AppInitializer runs right after it.
		dataManagerComponent = DataManagerComponentImpl.builder()
				.applicationModule(new ApplicationModule(app))
				.dataModule(new DataModule())
				.build();

		AppInitializer.init(app);
	}

	public DataManagerComponent getDataManagerComponent() {
		return dataManagerComponent;
	}

	public void openUserCenter(Context context) {
		// A null tab name leaves the choice of starting tab to MyOrderActivity.
		openOrderPage(context, null);
	}

	public void openPendingPaymentOrders(Context context) {
		openOrderPage(context, "appNonpay");
	}

	public void openShippedOrders(Context context) {
		openOrderPage(context, "appSend");
	}

	public void openReceivedOrders(Context context) {
		openOrderPage(context, "appReceive");
	}

	public void openShoppingCart(Context context) {
		if (checkLogin(context)) {
			context.startActivity(ShoppingCartActivity.newIntent(context));
		} else {
			// With no login delegate set, the user sees only the toast from checkLogin and no
			// screen opens.
			if (getUserLoginDelegate() != null) {
				getUserLoginDelegate().loginUser(context);
			}
		}
	}

	public void openCoupons(Context context) {
		if (checkLogin(context)) {
			context.startActivity(CouponActivity.newIntent(context));
		} else {
			if (getUserLoginDelegate() != null) {
				getUserLoginDelegate().loginUser(context);
			}
		}
	}

	public void openCollections(Context context) {
		if (checkLogin(context)) {
			context.startActivity(CollectionActivity.newIntent(context));
		} else {
			if (getUserLoginDelegate() != null) {
				getUserLoginDelegate().loginUser(context);
			}
		}
	}

	public void openSelectAddress(Context context) {
		if (checkLogin(context)) {
			context.startActivity(SelectAddressActivity.createIntent(context, false));
		} else {
			if (getUserLoginDelegate() != null) {
				getUserLoginDelegate().loginUser(context);
			}
		}
	}

	private void openOrderPage(Context context, String tabName) {
		if (checkLogin(context)) {
			context.startActivity(MyOrderActivity.createIntent(context, tabName));
		} else {
			if (getUserLoginDelegate() != null) {
				getUserLoginDelegate().loginUser(context);
			}
		}
	}

	public boolean isHaierDiyApp() {
		return isHaierDiyApp;
	}

	private boolean isHaierDiyApp;

}

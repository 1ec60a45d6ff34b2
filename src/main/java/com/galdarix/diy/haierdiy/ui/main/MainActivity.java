/*
 * Hosts four bottom-navigation tabs (mall home, tenant home, topic forum and mine) as fragments in
 * R.id.container, creating each tab's fragment on its first visit and keeping its tag in
 * fragmentTags at the tab's position. Presenter results reach the activity through the
 * MainContract view methods and are passed to the fragment found by that tag. Rx streams run
 * through applySchedulers and their subscriptions are handed to the base activity. Login changes
 * arrive through the event bus and a broadcast receiver; the mine tab requires login, and
 * otherwise NotLoggedActivity is opened. Any tab switch ends by rebuilding the toolbar title and
 * its three buttons from currentIndex.
 */
package com.galdarix.diy.haierdiy.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.base.BaseFragment;
import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.LoginRequiredException;
import com.galdarix.diy.event.DetailEventB;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.helper.ChatHelper;
import com.galdarix.diy.haierdiy.helper.UserLoginHelper;
import com.galdarix.diy.haierdiy.ui.login.NotLoggedActivity;
import com.galdarix.diy.haierdiy.ui.message.MessageActivity;
import com.galdarix.diy.haierdiy.ui.setting.SettingActivity;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.DataManagerComponent;
import com.galdarix.diy.mall.data.model.BannerInfo;
import com.galdarix.diy.mall.data.model.UserInfo;
import com.galdarix.diy.mall.data.api.ErrorHelper;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.ui.shoppingcart.ShoppingCartActivity;
import com.galdarix.diy.util.DebugLog;
import com.galdarix.diy.util.FragmentUtils;
import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.haierdiy.hive.api.DesignCenterApi;
import com.galdarix.haierdiy.raphael.api.DesignCenterAPI;
import com.galdarix.haierdiy.raphael.api.TenantTitleDelegate;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class MainActivity extends BaseActivity implements MainContract.ContainerView, BottomNavigation.OnMenuItemSelectionListener {
    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Intent extra that names the tab to open; readers default to 0 (home) when it is absent.
     */
    private static final String indexKey = "INDEX";

    /**
     * Tab positions double as bottom navigation positions and fragmentTags slots; mineIndex is the
     * last slot, so fragmentTags.length - 1 equals mineIndex.
     */
    private static final int tenantIndex = 1;
    private static final int hiveIndex = 2;
    private static final int mineIndex = 3;
    public static final int homeIndex = 0;

    @Inject
    MainPresenter presenter;

    @Inject
    ToastHelper toaster;

    @BindView(R.id.bottom_navigation)
    BottomNavigation bottomNavigation;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ibtn_right)
    ImageButton ibtnRight;

    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;

    @BindView(R.id.ibtn_other)
    ImageButton ibtnOther;

    /**
     * Set by the first back press and cleared by a timer 2000 ms later; a second press while it is
     * set leaves the activity.
     */
    private boolean backPressedOnce = false;

    /**
     * Supplied through the DesignCenterAPI delegate; until then it is null, and setTitle ignores
     * it.
     */
    private String tenantTitle;

    private String[] fragmentTags;

    /**
     * -1 until the first showFragment, which tells hideFragment there is nothing to hide.
     */
    private int currentIndex = -1;

    private FragmentManager fragmentManager;

    public static Intent newIntent(Context context) {
        // Passing -1 leaves the extra out, so the activity opens on the home tab.
        return newIntent(context, -1);
    }

    public static Intent newIntent(Context context, int index) {
        Intent intent = new Intent(context, MainActivity.class);
        if (index >= 0) intent.putExtra(indexKey, index);
        return intent;
    }

    @Override
    protected void initToolbar() {
        // Zero insets let the inflated title and button layout span the whole toolbar.
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_two_ibtn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    /**
     * Opens the login screen with a type, a target string and a bundle; callers pass 1 with the
     * cart class name, or 2 with the login broadcast action and a msg.
     */
    protected void startNotLoggedActivity(int type, String target, Bundle extras) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("target", target);
        intent.putExtra("bundle", extras);
        intent.setClass(this, NotLoggedActivity.class);
        startActivity(intent);
    }

    public void bindPresenter(MainContract.Presenter presenter) {
    }

    public void updateUserInfo(boolean getMineUserInfo) {
        presenter.updateUserInfo(getMineUserInfo);
    }

    /**
     * Returns true only for LoginRequiredException: it toasts the exception message (or the
     * default login prompt when empty), opens the login page and finishes this activity. Any other
     * error returns false so the caller shows a generic message.
     */
    protected boolean handleLoginError(Throwable e) {
        boolean handled;
        if (e instanceof LoginRequiredException) {
            String msg = e.getMessage();
            msg = TextUtils.isEmpty(msg) ? getString(R.string.please_login_firstly) : msg;
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            openLoginPage();
            finish();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * These request methods only forward to the injected presenter.
     */
    public void requestRemoteBanner(String remoteServer) {
        presenter.getRemoteBannerByKey(remoteServer);
    }

    public void requestShoppingHomeData() {
        presenter.requestShoppingHomeData();
    }

    public void requestLocalBanner(String iList) {
        presenter.getLocalBannerByKey(iList);
    }

    public void requestLoginUserInfo() {
        presenter.getLoginUserInfo();
    }

    public void queryShoppingHome() {
        presenter.queryShoppingHomeData();
    }

    protected void openLoginPage() {
        Intent intent = new Intent(this, NotLoggedActivity.class);
        startActivity(intent);
    }

    @Override
    public void getBannerInfo(String type, Observable<List<BannerInfo>> obs) {
        // Only the "shopping_home" type reaches the mall fragment; other types are ignored and
        // errors are dropped without a message.
        Subscription subscription = applySchedulers(obs)
                .subscribe(list -> {
                    switch (type) {
                        case "shopping_home":
                            showShoppingHomeBanner(list);
                            break;
                    }
                }, err -> { });
        addSubscription(subscription);
    }

    @Override
    public void getShoppingHomeData(Observable<JsonPathReader> obs) {
        // Errors go to handleMessage(Throwable), which also ends the mall refresh and handles
        // login errors.
        Subscription subscription = applySchedulers(obs).subscribe(this::showShoppingHomeData, this::handleMessage);
        addSubscription(subscription);
    }

    @Override
    public void handleMessage(String msg, boolean isLong) {
        // Posted to the UI thread so it can be called from any thread.
        runOnUiThread(() -> toaster.show(msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
    }

    @Override
    public void handleMessage(Throwable e) {
        runOnUiThread(() -> {
            // Ends the mall fragment's refresh state only when the home tab is showing.
            if (currentIndex == homeIndex) getMallFragment().completeRefresh();
            if (!handleLoginError(e)) {
                handleMessage(ErrorHelper.getErrorMessage(this, e), false);
            }
        });
    }

    @OnClick(R.id.ibtn_left)
    void ibtnLeftClicked() {
        // Only the mine tab shows this button, with the settings icon.
        if (currentIndex == mineIndex) {
            Intent intent = SettingActivity.createIntent(this);
            startActivity(intent);
        }
    }

    @OnClick(R.id.ibtn_other)
    void ibtnOtherClicked() {
        // Only the mine tab shows this button, with the message icon.
        if (currentIndex == mineIndex) {
            Intent intent = MessageActivity.createIntent(this);
            startActivity(intent);
        }
    }

    @OnClick(R.id.ibtn_right)
    void ibtnRightClicked() {
        // Without login the user gets a prompt and the login screen, with the cart class name
        // passed as the target.
        if (!UserLoginHelper.isLoggedIn()) {
            String msg = getString(R.string.please_login_firstly);
            handleMessage(msg, false);
            startNotLoggedActivity(1, ShoppingCartActivity.class.getName(), new Bundle());
        } else {
            Intent intent = ShoppingCartActivity.newIntent(this);
            startActivity(intent);
        }
    }

    @Override
    public void manageSubscription(Subscription subscription) {
        addSubscription(subscription);
    }

    @Override
    public <T> Observable<T> observableOnScheduler(Observable<T> obs) {
        return applySchedulers(obs);
    }

    @Override
    public void onBackPressed() {
        // Routed through the double-press check instead of leaving at once.
        handleBackPress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        DataManagerComponent appComponent = MallApi.getInstance().getDataManagerComponent();
        // The activity component combines this activity's module with the mall's data manager
        // component.
        MainActivityComponent component = MainActivityComponentImpl.builder()
                .module(new MainActivityModule(this))
                .dataManagerComponent(appComponent)
                .build();
        // Injection and view binding must come before restoreState, because showFragment uses the
        // presenter and the toolbar buttons.
        component.inject(this);
        ButterKnife.bind(this);

        restoreState(savedInstanceState);

        // Default icons; updateDefaultTitleAndButtons may replace the right icon later.
        ibtnRight.setImageResource(R.drawable.ic_shopping_car_no);
        ibtnOther.setImageResource(R.drawable.ic_new_message);

        bottomNavigation.setOnMenuItemClickListener(this);

        subscribeLoginState();
        updateUserInfo(UserLoginHelper.isLoggedIn());

        // Posted to the bottom navigation so it runs once that view is attached. restoreState has
        // already shown a tab, so for example index 3 adds the mine fragment and removes home,
        // while index 0 finds the existing home tag and hides nothing.
        int index = getIntent().getIntExtra(indexKey, 0);
        bottomNavigation.post(() -> showFragment(index));

        // Same action string that onMenuItemSelect passes as the login target.
        IntentFilter filter = new IntentFilter("action_login_state_change");
        registerReceiver(stateReceiver, filter);
        // The title is stored and the toolbar rebuilt, but only the tenant tab displays
        // tenantTitle.
        DesignCenterAPI.getInstance().setTenantTitleDelegate(new TenantTitleDelegate() {
            @Override
            public void setTenantTitle(String title) {
                MainActivity.this.tenantTitle = title;
                updateTitleAndButtons();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the delegate stops DesignCenterAPI from calling back into a destroyed activity.
        unregisterReceiver(stateReceiver);
        ChatHelper.logout();
        DesignCenterAPI.getInstance().setTenantTitleDelegate(null);
    }

    @Override
    public void onMenuItemReselect(@IdRes int itemId, int position, boolean fromUser) {
        DebugLog.logError("bottom menu reselected pos: %d", position);
    }

    @Override
    public void onMenuItemSelect(@IdRes int itemId, int position, boolean fromUser) {
        // Without login the tab is not switched; the bundle carries gotoMineBroadcast, the msg
        // that stateReceiver answers by showing the mine tab once logged in.
        if (position == mineIndex && !UserLoginHelper.isLoggedIn()) {
            String msg = getString(R.string.please_login_firstly);
            handleMessage(msg, false);
            Bundle bundle = new Bundle();
            bundle.putString("msg", gotoMineBroadcast);
            startNotLoggedActivity(2, "action_login_state_change", bundle);
        } else {
            showFragment(position);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras; the bar is then moved to match
        // the shown tab.
        setIntent(intent);
        int index = intent.getIntExtra(indexKey, 0);
        showFragment(index);
        bottomNavigation.setSelectedIndex(index, true);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Same fields that restoreState reads during onCreate.
        if (savedInstanceState != null) {
            fragmentTags = savedInstanceState.getStringArray("FRAGMENT_TAGS");
            currentIndex = savedInstanceState.getInt("CURRENT_INDEX");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saving the tags lets restoreState find the existing fragments after recreation instead
        // of adding new ones.
        outState.putInt("CURRENT_INDEX", currentIndex);
        outState.putStringArray("FRAGMENT_TAGS", fragmentTags);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void requestMoreHotGood(int page, int size) {
        presenter.getHotProductPage(page, size);
    }

    @Override
    public void setLocalData(String data) {
        MainContract.TestView ui = getTestView();
        if (ui != null) {
            ui.setLocalData(data);
        }
    }

    @Override
    public void setPresenter(BaseMVPPresenter presenter) {
        bindPresenter((MainContract.Presenter) presenter);
    }

    @Override
    public void setRemoteData(String data) {
        MainContract.TestView ui = getTestView();
        if (ui != null) {
            ui.setRemoteData(data);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Null or empty titles are ignored and the previous title stays; if tvTitle is not bound,
        // the activity title is used instead.
        if (!TextUtils.isEmpty(title)) {
            if (tvTitle != null) {
                tvTitle.setText(title);
            } else {
                super.setTitle(title);
            }
        }
    }

    @Override
    public void showGoodCategory(String data) {
        MainContract.TestView ui = getTestView();
        if (ui != null) {
            ui.showGoodCategory(data);
        }
    }

    @Override
    public void showMineUserInfo(UserInfo userInfo) {
        MainContract.MineUserView ui = getMineUserView();
        if (ui != null) {
            ui.showMineUserInfo(userInfo);
        }
    }

    @Override
    public void showMoreHotGood(JsonPathReader reader) {
        // The fragment is looked up by tag on each call; if it is not found, the data is dropped.
        MainContract.ShoppingHomeView ui = getMallFragment();
        if (ui != null) {
            ui.showMoreHotGood(reader);
        }
    }

    @Override
    public void showShoppingHomeBanner(List<BannerInfo> list) {
        MainContract.ShoppingHomeView ui = getMallFragment();
        if (ui != null) {
            ui.showShoppingHomeBanner(list);
        }
    }

    @Override
    public void showShoppingHomeData(JsonPathReader reader) {
        MainContract.ShoppingHomeView ui = getMallFragment();
        if (ui != null) {
            ui.showShoppingHomeData(reader);
        }
    }

    /**
     * The previous tab's fragment is taken off the screen and kept under its tag, so showFragment
     * shows it again the next time; nothing happens when the tab is unchanged or none was shown.
     */
    private void hideFragment(int oldIndex, int newIndex) {
        // Only fragmentManager is changed; the tag stays in fragmentTags, so showFragment takes
        // its existing-tag branch for that tab next time.
        if (oldIndex >= 0 && oldIndex != newIndex) {
            String fTag = fragmentTags[oldIndex];
            FragmentUtils.removeFragmentByTag(fragmentManager, fTag);
        }
    }

    private void restoreState(Bundle savedInstanceState) {
        // Must be set before showFragment runs in either branch.
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            fragmentTags = savedInstanceState.getStringArray("FRAGMENT_TAGS");
            currentIndex = savedInstanceState.getInt("CURRENT_INDEX");
            // The saved tab is shown again through its saved tag.
            showFragment(currentIndex);
        } else {
            // One slot per tab; a null or empty slot means that tab's fragment is not created
            // yet. The bottom navigation reads its menu only once it is attached, after onCreate.
            fragmentTags = new String[mineIndex + 1];
            showFragment(homeIndex);
        }
    }

    private void showFragment(int index) {
        // A return visit to the mine tab refreshes user info; the first visit creates a fresh
        // MineFragment and skips this.
        if (index == mineIndex && !TextUtils.isEmpty(fragmentTags[index])) {
            updateUserInfo(true);
        }

        // index must be between 0 and mineIndex; any other value throws
        // ArrayIndexOutOfBoundsException here.
        String fragmentTag = fragmentTags[index];
        if (TextUtils.isEmpty(fragmentTag)) {
            Fragment fragment = null;
            switch (index) {
                case homeIndex:
                    fragment = MallFragment.newInstance();
                    break;

                case tenantIndex:
                    fragment = DesignCenterAPI.getInstance().getTenantHomeFragment();
                    break;

                case hiveIndex:
                    fragment = DesignCenterApi.getInstance().getTopicFragment();
                    break;

                case mineIndex:
                    fragment = MineFragment.newInstance();
                    break;
            }
            // The new fragment is added and its tag recorded before the old tab is removed.
            fragmentTag = FragmentUtils.getTag(fragment);
            FragmentUtils.addFragmentWithTag(fragmentManager, fragment, fragmentTag, R.id.container);
            fragmentTags[index] = fragmentTag;
            hideFragment(currentIndex, index);
        } else {
            FragmentUtils.showFragment(fragmentManager, fragmentTag);
            hideFragment(currentIndex, index);
        }

        // Updated only after hideFragment, which needs the old index; the toolbar then reads the
        // new one.
        currentIndex = index;
        updateTitleAndButtons();
    }

    private void updateTitleAndButtons() {
        // Tenant and forum tabs use fixed toolbar layouts; home and mine take theirs from the
        // fragment.
        switch (currentIndex) {
            case tenantIndex:
                setTitle(tenantTitle);
                ibtnRight.setVisibility(View.INVISIBLE);
                ibtnLeft.setVisibility(View.INVISIBLE);
                ibtnOther.setVisibility(View.GONE);
                break;

            case hiveIndex:
                setTitle(getString(R.string.forum));
                ibtnRight.setVisibility(View.INVISIBLE);
                ibtnLeft.setVisibility(View.INVISIBLE);
                ibtnOther.setVisibility(View.GONE);
                break;

            default:
                updateDefaultTitleAndButtons();
                break;
        }
    }

    private void updateDefaultTitleAndButtons() {
        String fragmentTag = fragmentTags[currentIndex];
        // Home and mine fragments must extend BaseFragment, which supplies the title and the right
        // icon.
        BaseFragment currentFragment = (BaseFragment) fragmentManager.findFragmentByTag(fragmentTag);
        setTitle(currentFragment.getTitle());

        // A right icon of 0 means no buttons; ibtnOther keeps its previous visibility in that
        // case.
        if (currentFragment.getRightButtonIcon() != 0) {
            ibtnRight.setImageResource(currentFragment.getRightButtonIcon());
            ibtnRight.setVisibility(View.VISIBLE);

            // The mine tab adds settings on the left and messages next to it, and swaps in its own
            // cart icon on the right.
            if (currentIndex == mineIndex) {
                ibtnLeft.setVisibility(View.VISIBLE);
                ibtnLeft.setImageResource(R.drawable.ic_setting);

                ibtnRight.setImageResource(R.drawable.ic_shopping_car);
                ibtnOther.setVisibility(View.VISIBLE);
            } else {
                ibtnLeft.setVisibility(View.INVISIBLE);
                ibtnOther.setVisibility(View.GONE);
            }
        } else {
            ibtnRight.setVisibility(View.INVISIBLE);
            ibtnLeft.setVisibility(View.INVISIBLE);
        }
    }

    private void subscribeLoginState() {
        Subscription subscription = EventBus.getInstance().toObservable(DetailEventB.class)
                .subscribe(event -> {
                    boolean update = event.shouldUpdate();
                    updateUserInfo(update);

                });
        manageSubscription(subscription);
    }

    private MainContract.TestView getTestView() {
        return null;
    }

    private MallFragment getMallFragment() {
        String fragmentTag = fragmentTags[homeIndex];
        return (MallFragment) fragmentManager.findFragmentByTag(fragmentTag);
    }

    private MainContract.MineUserView getMineUserView() {
        String fragmentTag = fragmentTags[mineIndex];
        return (MainContract.MineUserView) fragmentManager.findFragmentByTag(fragmentTag);
    }

    private void handleBackPress() {
        // Example: a press at 0 s shows the toast, a press at 1.5 s leaves, and a press at 2.5 s
        // shows the toast again. The timer cancels itself after resetting the flag so its thread
        // ends.
        if (backPressedOnce) {
            super.onBackPressed();
        } else {
            backPressedOnce = true;
            String msg = getString(R.string.double_click_exist);
            toaster.showShort(msg);
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    backPressedOnce = false;
                    timer.cancel();
                }
            }, 2000);
        }
    }

    /**
     * msg values that stateReceiver handles.
     */
    public static final String gotoMineBroadcast = "type_broadcast_goto_mine";
    public static final String backBroadcast = "type_broadcast_back";
    public static final String gotoHomeBroadcast = "type_broadcast_goto_home";
    public static final String cartOfMineBroadcast = "type_broadcast_cart_of_mine";
    private BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = intent.getStringExtra("msg");
            // Broadcasts without a msg extra are ignored.
            if (msg == null) {
                return;
            }
            switch (msg) {
                case gotoMineBroadcast:
                    if (UserLoginHelper.isLoggedIn()) {
                        showFragment(fragmentTags.length - 1);
                    }
                    break;

                case backBroadcast:
                    // Restores the bar to the shown tab, for example after a tap on mine was sent
                    // to login without switching tabs.
                    bottomNavigation.setSelectedIndex(currentIndex, true);
                    break;

                case gotoHomeBroadcast:
                    // Setting currentIndex to mineIndex first makes showFragment(homeIndex) remove
                    // the mine fragment, as hideFragment(3, 0).
                    currentIndex = fragmentTags.length-1;
                    bottomNavigation.setSelectedIndex(homeIndex, true);
                    showFragment(homeIndex);
                    break;

                case cartOfMineBroadcast:
                    // User info is refreshed only while the mine tab is showing.
                    if (currentIndex == fragmentTags.length-1) {
                        updateUserInfo(true);
                    }
                    break;
            }
        }
    };
}

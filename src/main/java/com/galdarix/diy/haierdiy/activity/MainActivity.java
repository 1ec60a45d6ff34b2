/*
 * Hosts the app's tab shell: a radio group of tabs swaps one of seven fragments into a single
 * container, and the toolbar's title, left and right buttons and sale-type toggle are set to match
 * whichever fragment is shown. The tab at index TAB_HOME has no fixed fragment. HomeFragment is
 * handed tabSelectListener, and a call to it stores currentPage, which maps to the category, shop
 * or web fragment. onCreate must bind the tab group, inflate the toolbar, start the
 * stored-credential login and build the fragment list before checking the first tab, because that
 * check runs onCheckedChanged, which reads the list and the toolbar views. Back presses reach the
 * fragment first, then a two-second double-press exit.
 */
package com.galdarix.diy.haierdiy.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.a.CategoryLoader;
import com.galdarix.diy.haierdiy.a.UserApi;
import com.galdarix.diy.haierdiy.a.VersionChecker;
import com.galdarix.diy.haierdiy.b.CategoryFragment;
import com.galdarix.diy.haierdiy.b.ForumFragment;
import com.galdarix.diy.haierdiy.b.HomeFragment;
import com.galdarix.diy.haierdiy.b.ImageFragment;
import com.galdarix.diy.haierdiy.b.MyFragment;
import com.galdarix.diy.haierdiy.b.ShopFragment;
import com.galdarix.diy.haierdiy.b.TabFragment;
import com.galdarix.diy.haierdiy.b.WebFragment;
import com.galdarix.diy.haierdiy.base.BaseActivity;
import com.galdarix.diy.haierdiy.base.BaseApplication;
import com.galdarix.diy.haierdiy.base.BaseFragment;
import com.galdarix.diy.haierdiy.c.AppUtils;
import com.galdarix.diy.haierdiy.c.DateUtils;
import com.galdarix.diy.haierdiy.c.NetworkUtils;
import com.galdarix.diy.haierdiy.c.PreferenceHelper;
import com.galdarix.diy.haierdiy.c.ViewUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    RadioGroup tabGroup;
    /**
     * Built in a fixed order by initFragments. A checked tab other than TAB_HOME shows the
     * fragment at its own index, while positions 1, 5 and 6 are picked through currentPage.
     */
    List<BaseFragment> fragments = new ArrayList<BaseFragment>();

    /**
     * Index of the checked tab, also used to pick the toolbar title.
     */
    private int currentTab = 0;
    private String[] titles;

    private String[] loginFlags;
    private int loginType = 2;//登录方式在 loginFlags 中的下标

    /**
     * True for two seconds after a first back press; a second press inside that window ends the
     * app.
     */
    boolean exitPending = false;
    /**
     * Page last passed to setPage: 0, 1 or 2 select fragments 1, 5 or 6, and any other value
     * leaves the container as it is.
     */
    private int currentPage = 0;

    //region menu
    protected ImageButton leftButton;
    protected ImageButton rightButton;
    protected TextView titleView;
    protected RadioGroup saleTypeGroup;
    private TabFragment shopFragment;
    private ImageFragment messageFragment;

    /**
     * The left button opens search. The right button starts a new forum post when the forum
     * fragment is shown and opens the message center otherwise. Each path sends a logged-out user
     * to login instead.
     */
    private View.OnClickListener leftRightClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ibtn_left:
                    if (!isLoggedIn()) {
                        goToLogin();
                        break;
                    }
                    openSearch();
                    break;
                case R.id.ibtn_right:
                    if (currentFragment instanceof ForumFragment) {
                        if (!isLoggedIn()) {
                            goToLogin();
                            return;
                        }
                        startActivity(new Intent(MainActivity.this, PostCreationistActivity.class));
                        break;
                    }
                    openMessageCenter();
                    break;
            }
        }
    };
    /**
     * Casts currentFragment to ShopFragment, so it must fire only while the shop fragment is
     * shown; true is passed when the hot button is the checked one.
     */
    private RadioGroup.OnCheckedChangeListener saleTypeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            ((ShopFragment) currentFragment).setSaleType(checkedId == R.id.rbtn_hot);
        }
    };

    /**
     * 监听page改变
     */
    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    /**
     * Routes a page choice into setPage, which replaces the container content whichever tab is
     * checked.
     */
    private MainActivity.OnPageSelectedListener tabSelectListener = new MainActivity.OnPageSelectedListener() {
        @Override
        public void onPageSelected(int position) {
            setPage(position);
        }
    };
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loginFlags = getResources().getStringArray(R.array.user_login_flags);
        tabGroup = (RadioGroup) findViewById(R.id.rg_tab);
        titles = getResources().getStringArray(R.array.main_titles);
        // initToolbar reads tabGroup's children to size the tab icons, so tabGroup must be bound
        // first.
        initToolbar();
        tabGroup.setOnCheckedChangeListener(this);
        autoLogin();
        // Must run before the first tab is checked below, because that check fires
        // onCheckedChanged through the listener set above, and that method indexes fragments.
        initFragments();
        ((RadioButton) ViewUtil.getChildViews(tabGroup).get(0)).setChecked(true);
        // Lets the update check run on any network, not only Wi-Fi, before starting it.
        com.umeng.update.UmengUpdateAgent.setUpdateOnlyWifi(false);
        com.umeng.update.UmengUpdateAgent.update(this);
    }

    /**
     * The add order fixes the indices used by showFragment and updateFragmentForPage: home 0,
     * category 1, my 2, forum 3, message 4, shop 5, web 6. shopFragment and messageFragment are
     * also kept in fields so onActivityResult can reach them while they are not shown. The web
     * fragment is given its page address in a Bundle under "url".
     */
    private void initFragments() {
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setOnPageSelectedListener(tabSelectListener);
        CategoryFragment categoryFragment = new CategoryFragment();
        messageFragment = new ImageFragment();
        MyFragment myFragment = new MyFragment();
        ForumFragment forumFragment = new ForumFragment();
        shopFragment = new ShopFragment();
        WebFragment diyFragment = new WebFragment();
        Bundle arg = new Bundle();
        arg.putString("url", "http://diy.example/customize");
        diyFragment.g(arg);
        fragments.add(homeFragment);
        fragments.add(categoryFragment);
        fragments.add(myFragment);
        fragments.add(forumFragment);
        fragments.add(messageFragment);
        fragments.add(shopFragment);
        fragments.add(diyFragment);
    }

    /**
     * After swapping in fragments.get(index), sets the toolbar buttons from the type of
     * currentFragment. The left button is hidden for My and Forum, and the right button is hidden
     * for My. The right icon is the post icon on Forum and the message icon elsewhere.
     */
    private void showFragment(int index) {
        replaceFragment(fragments.get(index), R.id.container);
        if (!(currentFragment instanceof MyFragment) && !(currentFragment instanceof ForumFragment))
            leftButton.setVisibility(View.VISIBLE);
        else
            leftButton.setVisibility(View.INVISIBLE);
        if (currentFragment instanceof MyFragment)
            rightButton.setVisibility(View.INVISIBLE);
        else
            rightButton.setVisibility(View.VISIBLE);
        if (currentFragment instanceof ForumFragment)
            rightButton.setImageResource(R.drawable.ic_post);
        else
            rightButton.setImageResource(R.drawable.ic_message);

    }

    /**
     * Toolbar views are bound only when a toolbar exists, which is why the setters below check
     * toolbar before touching them; tab icons are applied in either case.
     */
    private void initToolbar() {
        if (toolbar != null) {
            toolbar.a(0, 0);
            getLayoutInflater().inflate(R.layout.layout_main_toolbar, toolbar);
            a(toolbar);
            titleView = (TextView) findViewById(R.id.tv_title);
            leftButton = (ImageButton) findViewById(R.id.ibtn_left);
            rightButton = (ImageButton) findViewById(R.id.ibtn_right);
            leftButton.setOnClickListener(leftRightClickListener);
            rightButton.setOnClickListener(leftRightClickListener);
            saleTypeGroup = (RadioGroup) findViewById(R.id.rg_sale_type);
            saleTypeGroup.setOnCheckedChangeListener(saleTypeListener);
        }
        // Tab i takes the i-th icon of main_tab_icons, scaled to a square whose side is the first
        // tab's current drawable size, and set as its top compound drawable. A null drawable
        // leaves that tab as it is.
        TypedArray icons = getResources().obtainTypedArray(R.array.main_tab_icons);
        int width = (int) ViewUtil.getDrawableSize((RadioButton) tabGroup.getChildAt(0));
        for (int i = 0; i < tabGroup.getChildCount(); i++) {
            RadioButton childAt = (RadioButton) tabGroup.getChildAt(i);
            Drawable drawable = getResources().getDrawable(icons.getResourceId(i, 0));
            if (drawable != null) {
                drawable.setBounds(0, 0, width, width);
                childAt.setCompoundDrawables(null, drawable, null, null);
            }
        }
        icons.recycle();
    }

    /**
     * Skipping super keeps the activity's views and fragments out of the saved bundle, so a
     * recreated activity relies only on what onCreate builds.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }

    /**
     * Both overloads write into the toolbar's title view when it was inflated and fall back to the
     * framework title otherwise.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (titleView == null)
            super.setTitle(title);
        else titleView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        if (titleView == null)
            super.setTitle(titleId);
        else titleView.setText(titleId);
    }

    /**
     * Both icon setters do nothing without a toolbar, since the buttons are bound only in that
     * case.
     */
    public void setLeftIcon(int iconId) {
        if (toolbar != null)
            leftButton.setImageResource(iconId);
    }

    public void setRightIcon(int iconId) {
        if (toolbar != null)
            rightButton.setImageResource(iconId);
    }

    final void openSearch() {
        startActivity(new Intent(this, SearchActivity.class));
    }

    final void openMessageCenter() {
        if (isLoggedIn())
            openWebPage("http://diy.example/message/center", getString(R.string.message_center));
        else {
            goToLogin();
        }
    }

    /**
     * Swaps the toolbar title for the sale-type toggle; showTitleText does the reverse.
     */
    public final void showSaleTypeGroup() {
        if (toolbar != null) {
            titleView.setVisibility(View.GONE);
            saleTypeGroup.setVisibility(View.VISIBLE);
        }
    }

    public final void showTitleText() {
        if (toolbar != null) {
            titleView.setVisibility(View.VISIBLE);
            saleTypeGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Reached through tabSelectListener; the container changes at once.
     */
    protected void setPage(int position) {
        currentPage = position;
        updateFragmentForPage();
    }

    @Override
    public void setFragmentsEnabled(boolean isEnabled) {
        for (BaseFragment fragment : fragments)
            fragment.setEnabled(isEnabled);
    }

    private void updateFragmentForPage() {
        // Example: page 1 shows fragments.get(5), the shop fragment, and page 2 shows the web
        // fragment.
        switch (currentPage) {
            case 0:
                showFragment(1);
                break;
            case 1:
                showFragment(5);
                break;
            case 2:
                showFragment(6);
                break;
        }
    }

    /**
     * The account's form decides the flag index. It defaults to 2, becomes 1 when AppUtils.isEmail
     * accepts the account, and becomes 0 when isUserName accepts it. The username test runs last,
     * so an account passing both gets 0. Only a successful login stores the account and password,
     * which autoLogin reads on the next start.
     */
    final void login(final String account, final String password) {
        loginType = 2;
        if (AppUtils.isEmail(account)) loginType = 1;
        if (AppUtils.isUserName(account)) loginType = 0;
        UserApi.login(loginFlags[loginType], account, password, new RequestListener(this) {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                PreferenceHelper.putString("user_account", account);
                PreferenceHelper.putString("user_password", password);
            }
        });
    }

    /**
     * Does nothing without network. With stored credentials it first restores the server session
     * from the saved sd_token and co_session_id, saves the returned session_id and then logs in
     * again. The category and version checks run whether or not credentials exist. A missing
     * get_goods_category_time reads as 0, the epoch, so a device that never fetched categories
     * fetches them.
     */
    private void autoLogin() {
        final String account = PreferenceHelper.getString("user_account");
        final String password = PreferenceHelper.getString("user_password");
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                //根据sd_token重新加载或生成session
                UserApi.restoreSession(PreferenceHelper.getString("sd_token"), PreferenceHelper.getString("co_session_id"), new RequestListener(this) {
                    @Override
                    protected void onSuccess(JSONObject jsonObject) throws Exception {
                        PreferenceHelper.putString("co_session_id", jsonObject.getString("session_id"));
                        //重新登录
                        login(account, password);
                    }
                });
            }
        /*上次获取商品分类的时间与当前时间不是同一天则重新获取*/
            if (!DateUtils.isSameDay(new Date(PreferenceHelper.getLong("get_goods_category_time", 0L)), new Date()))
                CategoryLoader.fetchCategories(this);//获取商品分类
            new VersionChecker(this).check();//检查新版本
        }

    }

    //region tab & exist
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Example: checking index 1 (TAB_HOME) shows the fragment chosen by currentPage, and index
        // 3 shows fragments.get(3), the forum. The title is titles[index % titles.length], so more
        // tabs than titles wraps around instead of overrunning. The goods tab shows the sale-type
        // toggle in place of the title.
        currentTab = ViewUtil.getCheckedIndex(group, checkedId);
        if (currentTab == MainActivity.TAB_HOME)
            updateFragmentForPage();
        else
            showFragment(currentTab);
        if (toolbar != null) {
            setTitle(titles[currentTab % titles.length]);
            if (checkedId == R.id.rbtn_goods) {
                showSaleTypeGroup();
            } else {
                showTitleText();
            }
        }
    }

    /**
     * A first press arms exitPending and a Timer that clears it after 2000 ms and then cancels
     * itself. A second press within that window calls onTerminate when the application is a
     * BaseApplication; otherwise nothing happens.
     */
    private void exitOnBackPress() {
        if (exitPending) {
            if (getApplication() instanceof BaseApplication)
                ((BaseApplication) getApplication()).onTerminate();
        } else {
            exitPending = true;
            showToast(getString(R.string.double_click_exist), Toast.LENGTH_LONG);
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    exitPending = false;
                    timer.cancel();
                }
            }, 2 * 1000);
        }
    }

    @Override
    public void onBackPressed() {
        // The shown fragment gets the press first. The double-press exit runs only when there is
        // no fragment or it returns false.
        if (currentFragment == null || !currentFragment.onBackPressed())
            exitOnBackPress();
    }
    //endregion

    //region method properties
    public static final int TAB_HOME = 1;
    public static final int TAB_CATEGORY = 2;
    public static final int TAB_MY = 3;
    //endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The current fragment always gets the result through its b method. For request code 201,
        // the shop and message fragments also get it when their x() check passes; the identity
        // checks keep a fragment that is already current from receiving it twice.
        if (currentFragment != null)
            currentFragment.b(requestCode, resultCode, data);
        // 已加载但不是当前显示的碎片也要收到结果
        if (requestCode == 201) {
            if (shopFragment.x() && currentFragment != shopFragment)
                shopFragment.b(requestCode, resultCode, data);
            if (messageFragment.x() && currentFragment != messageFragment)
                messageFragment.b(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

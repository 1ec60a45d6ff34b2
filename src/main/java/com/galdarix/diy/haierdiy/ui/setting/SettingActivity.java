/*
 * Settings screen that shows the signed-in user's card, links to the profile and about screens,
 * and logs out. onCreate builds a per-activity component to inject the data repository, binds the
 * views, then loads the user asynchronously behind a loading dialog. A successful result fills in
 * the name, avatar and phone, while an error is shown as a long toast. The exit button closes the
 * screen, logs out of both account helpers and broadcasts a login-state change.
 */
package com.galdarix.diy.haierdiy.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.helper.UserLoginHelper;
import com.galdarix.diy.haierdiy.ui.user.UserInfoActivity;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.model.UserInfo;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.view.LoadingDialog;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.hive.api.DesignCenterApi;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class SettingActivity extends BaseActivity {

    private static final String TAG = SettingActivity.class.getSimpleName();

    /**
     * Set by inject in onCreate from the data manager component; it is null before that call.
     */
    @Inject
    MallDataRepository dataManager;

    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_card)
    View viewCard;
    @BindView(R.id.riv_head)
    RoundImageView rivPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_about_us)
    TextView tvAboutUs;
    @BindView(R.id.btn_exit)
    Button btnExit;

    /**
     * Created in onCreate after injection. The error callback of loadUserInfo depends on it
     * already being set.
     */
    private ToastHelper toaster;
    private LoadingDialog loadingDialog;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        return intent;
    }


    @Override
    protected void initToolbar() {
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_ibtn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // The component needs both the shared data manager component and a module holding this
        // activity; build throws if either is missing.
        SettingActivityComponent activityComponent = SettingActivityComponentImpl.builder()
                .dataManagerComponent(MallApi.getInstance().getDataManagerComponent())
                .settingModule(new SettingModule(this))
                .build();
        // Injection must come before loadUserInfo, which dereferences dataManager.
        activityComponent.inject(this);
        ButterKnife.bind(this);
        toaster = new ToastHelper(this);

        ibtnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.setting);

        loadUserInfo();
    }

    /**
     * A null user leaves every field unchanged. The nickname wins over the user name: with
     * nickname "" and user name "u123", the screen shows "u123".
     */
    private void showUserInfo(UserInfo user) {
        if (user != null) {
            if(TextUtils.isEmpty(user.getNickname())) {
                tvUserName.setText(user.getUserName());
            } else {
                tvUserName.setText(user.getNickname());
            }
            // RegexUtil turns the stored head image path into an absolute URL before Glide loads
            // it into rivPhoto.
            Glide.with(this)
                    .load(RegexUtil.toAbsoluteUrl(user.getHeadImg()))
                    .dontAnimate()
                    .placeholder(R.drawable.ic_default_user)
                    .error(R.drawable.ic_default_user)
                    .into(rivPhoto);
            tvUserPhone.setText(user.getMobile());
        }
    }

    private void loadUserInfo() {
        // The dialog is shown before subscribing and dismissed in both the success and the error
        // callback.
        getLoadingDialog().show();

        // The subscription is handed to addSubscription. The main-thread scheduler is supplied
        // before the callbacks because they touch views and the dialog.
        addSubscription(dataManager.getUserWithProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    getLoadingDialog().dismiss();
                    showUserInfo(userInfo);
                }, throwable -> {
                    getLoadingDialog().dismiss();
                    // The error text shown is taken straight from the throwable's message.
                    toaster.showLong(throwable.getMessage());
                })
        );
    }

    /**
     * Lazily creates one dialog per activity and reuses it, so the show and dismiss calls in
     * loadUserInfo act on the same instance.
     */
    private LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        return loadingDialog;
    }

    @OnClick(R.id.ibtn_left)
    void backClicked() {
        onBackPressed();
    }

    @OnClick(R.id.view_card)
    void cardClicked(){
        startActivity(UserInfoActivity.newIntent(this));
    }

    @OnClick(R.id.btn_exit)
    void exitClicked(){
        // finish is called first, but the logout calls and the broadcast below still run in this
        // method, because finish only schedules the end of the activity.
        finish();
        UserLoginHelper.logout(this);
        DesignCenterApi.getInstance().logout(this);
        //发送清除通知
        Intent intent = new Intent("action_login_state_change");
        // Receivers registered for this action read the msg extra, which here carries
        // type_broadcast_goto_home.
        intent.putExtra("msg", "type_broadcast_goto_home");
        sendBroadcast(intent);
    }

    @OnClick(R.id.tv_about_us)
    void aboutUsClicked(){
        startActivity(AboutUsActivity.createIntent(this));
    }
}

/*
 * Sign-in screen with two modes, account and password or phone number and verification code,
 * toggled by tapping tvSwitch. onCreate builds the Dagger component and binds the views. The click
 * handlers then read the two trimmed text fields and run the checks for the current mode, showing
 * the first problem through messageDisplayer. LoginTextWatcher enables the login button only while
 * both fields hold text. CountdownHandler drives the get-code button's disabled countdown on the
 * main thread.
 */
package com.galdarix.diy.haierdiy.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.util.AndroidUtils;
import com.galdarix.diy.util.RegexUtil;

import dagger.Lazy;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity {

    private static final String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;

    @Inject
    MallDataRepository dataManager;
    @Inject
    Lazy<com.galdarix.diy.mall.view.LoadingDialog> loadingDialog;
    @Inject
    ToastHelper messageDisplayer;

    /**
     * Set by LoginTextWatcher from the focused field's length and cleared on every mode switch.
     * The login button is enabled only while both flags are true.
     */
    private boolean passwordFilled;
    private boolean accountFilled;

    /**
     * Created in onCreate around btnGetCode, so the countdown text and enabled state always apply
     * to that button.
     */
    private CountdownHandler countdownHandler;

    /**
     * Assigned only in validateCredentials, and only when the account matches an email or phone
     * pattern; otherwise it keeps its previous value.
     */
    private int accountType = 2; //1 邮箱 2 昵称 0 手机号

    private int loginType = 0; //登录方式 0 普通登录 1 手机短信登录

    private String loginFlags[];

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Injection comes first, so the injected fields are set before anything below uses them.
        // The component needs the shared data manager component and a module built around this
        // activity.
        LoginActivityComponentImpl.builder()
                .setDataManagerComponent(MallApi.getInstance().getDataManagerComponent())
                .setModule(new LoginActivityModule(this))
                .build().inject(this);

        ButterKnife.bind(this);

        loginFlags = getResources().getStringArray(R.array.user_login_flags);

        ibtnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.login);

        countdownHandler = new CountdownHandler(btnGetCode);

        // Each field gets its own watcher instance, but both update the activity's shared flags.
        etAccount.addTextChangedListener(new LoginTextWatcher());
        etPassword.addTextChangedListener(new LoginTextWatcher());
    }

    @Override
    protected void initToolbar() {
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_ibtn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    @OnClick(R.id.ibtn_left)
    void backClicked() {
        onBackPressed();
    }

    @OnClick(R.id.tv_register)
    void gotoRegister() {
    }

    @OnClick(R.id.tv_switch)
    void switchLoginType() {
        // Toggles between 0 and 1. The fill flags are cleared to match the empty fields that
        // updateLoginMode leaves behind.
        loginType = loginType == 0 ? 1 : 0;
        passwordFilled = false;
        accountFilled = false;
        updateLoginMode(loginType == 0);
    }

    @OnClick(R.id.btn_login)
    void gotoLogin() {
        if(loginType==0){
            validateCredentials(etAccount.getText().toString().trim(), etPassword.getText().toString().trim());
        }else{
            validateVerifyCode(etAccount.getText().toString().trim(),etPassword.getText().toString().trim());

        }

    }

    @OnClick(R.id.iv_clean)
    void cleanEtAccount() {
        etAccount.setText("");
    }

    @OnClick(R.id.btn_get_code)
    void getVerifyCode() {
       requestVerifyCode(etAccount.getText().toString().trim());
    }

    /**
     * When byAccount is true, this picks the account and password icons and hints and hides the
     * get-code button. When false, it picks the phone and verification-code versions and shows the
     * button. The clean icon is always hidden at the end.
     */
    private void updateLoginMode(boolean byAccount) {
        etAccount.setText("");
        etPassword.setText("");

        Drawable accountDrawable = getResources().getDrawable(byAccount ? R.drawable.ic_account : R.drawable.ic_phone);
        Drawable pwdDrawable = getResources().getDrawable(byAccount ? R.drawable.ic_password : R.drawable.ic_verify);

        etAccount.setCompoundDrawablesWithIntrinsicBounds(accountDrawable, null, null, null);
        etPassword.setCompoundDrawablesWithIntrinsicBounds(pwdDrawable, null, null, null);

        etAccount.setHint(byAccount ? R.string.account_hint : R.string.login_phone);
        etPassword.setHint(byAccount ? R.string.password_hint : R.string.verify_code);

        btnGetCode.setVisibility(byAccount ? View.GONE : View.VISIBLE);

        ivClean.setVisibility(View.GONE);
    }

    /**
     * Checks run in order: network, account, password. The first failure shows its message and
     * returns. For a valid pair it only classifies the account, setting accountType to 1 for an
     * email and 0 for a phone number. The phone test runs last, so it wins if both patterns match.
     */
    private void validateCredentials(String account, String password) {
        if (!AndroidUtils.isNetworkAvailable(LoginActivity.this)) {
            messageDisplayer.showShort(getString(R.string.net_work_error));
            return;
        }
        if (TextUtils.isEmpty(account)) {
            messageDisplayer.showShort(getString(R.string.empty_account));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            messageDisplayer.showShort(getString(R.string.empty_password));
            return;
        }
        if (RegexUtil.isEmail(account)) {
            accountType = 1;
        }

        if (RegexUtil.isPhone(account)) {
            accountType = 0;
        }
    }

    private class LoginTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            //判断是哪个输入框的内容发生了变化
            if (editable == etAccount.getText()) {
                if (editable.length() != 0) {
                    ivClean.setVisibility(View.VISIBLE);

                    accountFilled = true;
                } else {
                    ivClean.setVisibility(View.GONE);
                    accountFilled = false;
                }
            }

            if (editable == etPassword.getText()) {
                passwordFilled = editable.length() != 0;
            }
            //判断两个输入框是否有值,并更新登录按钮的可用状态
            if (accountFilled && passwordFilled) {
                btnLogin.setEnabled(true);
            } else {
                btnLogin.setEnabled(false);
            }

        }
    }

    /**
     * The phone format is checked before the code, so an invalid phone is reported even when the
     * code is also empty.
     */
    private void validateVerifyCode(String phone, String verifyCode) {
        if (!RegexUtil.isPhone(phone)) {
            messageDisplayer.showShort(getString(R.string.please_enter_phone));
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            messageDisplayer.showShort(getString(R.string.please_entet_verify_code));
            return;
        }
    }

    /**
     * Checks the network first and then the phone format, reporting the first failure. If both
     * pass, it shows a fixed message.
     */
    private void requestVerifyCode(String phone) {
        if (!AndroidUtils.isNetworkAvailable(LoginActivity.this)) {
            messageDisplayer.showShort(getString(R.string.net_work_error));
            return;
        }
        if (!RegexUtil.isPhone(phone)) {
            messageDisplayer.showShort(getString(R.string.please_enter_phone));
            return;
        }
        messageDisplayer.showShort("从IDS获取验证码");
    }


    /**
     * Bound to the main looper, so handleMessage can update the button whatever thread posts the
     * messages.
     */
    static class CountdownHandler extends Handler{

        public static final int MSG_START=1;
        public static final int MSG_END=2;

        private int countdownSeconds=60;

        private Button button;

        public CountdownHandler(Button button){
            super(Looper.getMainLooper());
            this.button=button;
        }

        @Override
        public void handleMessage(Message msg) {
            // Each start message shows the current count, decrements it, and posts the next start
            // message one second later. Example: from 60 the button reads 60 down to 1. After
            // showing 1 the count reaches 0, so MSG_END follows a second later, re-enabling the
            // button and restoring 60.
            switch (msg.what){
                case MSG_START:
                    button.setEnabled(false);
                    button.setText(button.getContext().getString(R.string.wait_to_get_verify_code,countdownSeconds));
                    countdownSeconds--;
                    if(countdownSeconds>0){
                        sendEmptyMessageDelayed(MSG_START,1000);
                    }else{
                        sendEmptyMessageDelayed(MSG_END,1000);
                    }
                    break;
                case MSG_END:
                    button.setEnabled(true);
                    button.setText(button.getContext().getString(R.string.get_verify_code));
                    countdownSeconds=60;
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }
}

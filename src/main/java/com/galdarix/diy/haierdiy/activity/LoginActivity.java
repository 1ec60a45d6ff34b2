/*
 * Signs a user in either with an account and password or with a phone number and a verification
 * code, and a toggle switches between the two forms. Password login sorts the account into phone,
 * email or name and passes the matching flag from the user_login_flags array to UserApi.login.
 * Code login first requests a code, then calls UserApi.loginWithVerifyCode, and each request
 * reports to its own callback. CountdownHandler runs the get-code button's countdown on the main
 * thread. A successful registration that returns through onActivityResult logs in at once with the
 * new phone and password.
 */
package com.galdarix.diy.haierdiy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.a.UserApi;
import com.galdarix.diy.haierdiy.base.BaseActivity;
import com.galdarix.diy.haierdiy.c.AppUtils;
import com.galdarix.diy.haierdiy.c.HtmlUtils;
import com.galdarix.diy.haierdiy.c.LogUtils;

public class LoginActivity extends BaseActivity implements View.OnClickListener{

    // 注册请求
    public static final int REQUEST_REGISTER = 200;

    private ImageButton backButton;
    private TextView titleView;
    private TextView submitView;

    // 密码登录界面
    EditText accountEdit;
    EditText passwordEdit;
    private TextView registerView;

    // 验证码登录界面
    private LinearLayout accountLayout;
    private LinearLayout verifyLayout;
    private EditText mobileEdit;
    private EditText verifyEdit;
    private TextView infoView;
    private TextView switchView;
    private Button getCodeButton;



    // 账户类型: 0:phone, 1:email, 2:name. 默认是name
    private int accountKind = 2;
    // 登录方式：0:密码，1:手机验证码
    private int loginMode = 0;
    /**
     * Indexed by accountKind, so the resource array needs at least three entries, in phone, email,
     * name order.
     */
    private String[] loginTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Loaded before any login can run, because loginWithAccount indexes it.
        loginTypes = getResources().getStringArray(R.array.user_login_flags);

        initToolbar();

        accountEdit = (EditText) findViewById(R.id.et_account);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        registerView = (TextView) findViewById(R.id.tv_register);

        accountLayout = (LinearLayout) findViewById(R.id.ll_account);
        verifyLayout = (LinearLayout) findViewById(R.id.ll_verify);
        mobileEdit = (EditText) findViewById(R.id.et_mobile);
        verifyEdit = (EditText) findViewById(R.id.et_verify);
        infoView = (TextView) findViewById(R.id.tv_info);
        switchView = (TextView) findViewById(R.id.tv_switch);
        getCodeButton = (Button) findViewById(R.id.btn_get_code);

        registerView.setOnClickListener(this);
        switchView.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);

        // Created after getCodeButton is bound, because the handler keeps that button for its
        // countdown text.
        countdownHandler = new CountdownHandler(getCodeButton);
    }

    private void initToolbar(){
        if (toolbar != null) {
            toolbar.a(0, 0); // 去除padding

            getLayoutInflater().inflate(R.layout.layout_title_back_btn_toolbar, toolbar);

            a(toolbar);
            backButton = (ImageButton) findViewById(R.id.ibtn_left);
            titleView = (TextView) findViewById(R.id.tv_title);
            submitView = (TextView) findViewById(R.id.tv_right);

            titleView.setText(R.string.user_login);
            submitView.setText(R.string.login);

            backButton.setOnClickListener( this);
            submitView.setOnClickListener(this);
        }
    }

    // 用户名登录
    private void loginWithAccount(String account, String password){
        // The checks run in order and stop at the first failure: the network first, then a
        // non-empty account, then a non-empty password.
        if(!AppUtils.isNetworkAvailable(this)){
            showToast(getString(R.string.net_work_error));
        }else if(TextUtils.isEmpty(account)){
            showToast(getString(R.string.empty_account));
        }else if(TextUtils.isEmpty(password)){
            showToast(getString(R.string.empty_password));
        }else{

            // Reset to name first so the kind from an earlier attempt never carries over. The
            // phone test runs last, so an account that passes both tests is sent as a phone.
            accountKind = 2;
            if(HtmlUtils.isEmail(account)){
                accountKind = 1;
            }
            if(HtmlUtils.isPhone(account)){
                accountKind = 0;
            }

            showProgress(null);
            // Progress is shown before the request, and LoginCallback receives the outcome.
            UserApi.login(loginTypes[accountKind], account,
                    password, new LoginCallback(this));

        }
    }

    // 发送验证码
    private void sendVerifyCode(String phone){
        if(!AppUtils.isNetworkAvailable(this)){
            showToast(getString(R.string.net_work_error));
        }else if(!HtmlUtils.isPhone(phone)){
            showToast(getString(R.string.please_enter_phone));
        }else{
            // The "login" purpose string is sent along with the phone, and no progress is shown
            // for this request.
            UserApi.sendVerifyCode(phone, "login", new SendCodeCallback(this));
        }
    }

    // 手机号登录
    private void loginWithVerifyCode(String phone, String verifyCode){
        // The phone must pass isPhone and the code must be non-empty; the code's format is not
        // checked.
        if(!HtmlUtils.isPhone(phone)){
            showToast(getString(R.string.please_enter_phone));
        }else if(TextUtils.isEmpty(verifyCode)){
            showToast(getString(R.string.please_entet_verify_code));
        }else{

            showProgress(null);
            UserApi.loginWithVerifyCode(phone, verifyCode, new VerifyCodeCallback(this));

        }
    }


    // 更新登录方式引起的界面改变
    private void updateLoginMode(){
        // Mode 0 shows the account form and hides the info text with INVISIBLE, which keeps its
        // space. Mode 1 shows the verify form and the info text.
        if(loginMode == 0){ // 密码登录
            accountLayout.setVisibility(View.VISIBLE);
            verifyLayout.setVisibility(View.GONE);
            infoView.setVisibility(View.INVISIBLE);
            switchView.setText(getString(R.string.login_by_verify_code));
        }else{
            accountLayout.setVisibility(View.GONE);
            verifyLayout.setVisibility(View.VISIBLE);
            infoView.setVisibility(View.VISIBLE);
            switchView.setText(getString(R.string.login_by_account));
        }
    }

    /**
     * Bound to the main looper, so its messages touch the button on the UI thread wherever they
     * are posted. Message 1 shows the remaining seconds and reschedules itself every second.
     * Message 2 re-enables the button, restores its label and resets the count.
     */
    static class CountdownHandler extends Handler {
        private Button button;

        private int countdownSeconds = 60;

        public CountdownHandler(Button button){
            super(Looper.getMainLooper());

            this.button = button;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // 显示倒计时
                    button.setEnabled(false);
                    button.setText(button.getContext().getString(R.string.wait_to_get_verify_code, countdownSeconds));
                    // The count drops after it is shown. Starting at 60, the button shows 60 down
                    // to 1. After it shows 1 the count reaches 0, so message 2 arrives one second
                    // later and re-enables the button.
                    countdownSeconds -= 1;
                    if(countdownSeconds > 0){
                        sendEmptyMessageDelayed(1, 1000);
                    }else{
                        sendEmptyMessageDelayed(2, 1000);
                    }
                    break;

                case 2:
                    // 取消倒计时
                    button.setEnabled(true);
                    button.setText(button.getContext().getString(R.string.get_verify_code));
                    // Reset so the next countdown starts again from 60.
                    countdownSeconds = 60;

                    break;
            }
            super.handleMessage(msg);
        }
    }

    CountdownHandler countdownHandler;


    /**
     * Sends the "action_login_state_change" broadcast with no extras; receivers match on that
     * action string.
     */
    final void notifyLoginStateChanged(){
        Intent intent = new Intent("action_login_state_change");
        sendBroadcast(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ibtn_left: // 返回
                onBackPressed();
                break;

            case R.id.tv_right: // 登录
                // loginMode decides which form's fields are read, and the text in the hidden form
                // is ignored.
                if(loginMode == 0){
                    loginWithAccount(accountEdit.getText().toString().trim(),
                            passwordEdit.getText().toString().trim());
                }else{
                    loginWithVerifyCode(mobileEdit.getText().toString().trim(),
                            verifyEdit.getText().toString().trim());
                }
                break;

            case R.id.tv_switch: // 切换
                // Toggles between 0 and 1. Both forms keep their typed text across switches.
                loginMode = loginMode == 0 ? 1 : 0;
                updateLoginMode();
                break;

            case R.id.btn_get_code: // 获取验证码
                sendVerifyCode(mobileEdit.getText().toString().trim());
                break;

            case R.id.tv_register: // 注册
                startActivityForResult(new Intent(LoginActivity.this, 
                        RegisterActivity.class), REQUEST_REGISTER);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 注册成功后，直接登录

        if(requestCode == REQUEST_REGISTER
                && resultCode == RESULT_OK
                && data!=null){ // 注册完成

            String phone = data.getStringExtra("phone");
            String password = data.getStringExtra("password");
            LogUtils.log(phone);


            // Both extras must be non-empty, or the result is dropped and the user stays here. The
            // phone is passed as the account, so loginWithAccount sorts it as kind 0 when it
            // passes isPhone.
            if(!TextUtils.isEmpty(phone)
                    && !TextUtils.isEmpty(password)){ // 登录
                loginWithAccount(phone, password);
            }

        }else{
            // Any result other than a completed registration with data goes to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}

/*
 * Registration screen where the user enters a user name, password, mobile number and SMS
 * verification code, then taps the toolbar's right-hand text to register. Tapping the code button
 * asks UserApi to send a code to the mobile number with the purpose "register". Submitting
 * validates the fields and passes them to IDSService.userRegisterWithVerifyCode. Both paths report
 * bad input or a missing network as a toast and make no call in that case. The legal note gets two
 * clickable spans that open bundled HTML pages, and CountdownHandler draws a per-second countdown
 * on the code button.
 */
package com.galdarix.diy.haierdiy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.base.BaseActivity;
import com.galdarix.diy.haierdiy.a.UserApi;
import com.galdarix.diy.haierdiy.c.AppUtils;
import com.galdarix.diy.haierdiy.c.HtmlUtils;
import com.calbedor.ids.util.IDSService;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton leftButton;
    private TextView titleView;
    private TextView submitView;
    private EditText userNameEdit;
    EditText passwordEdit;
    private Button showPasswordButton;
    private EditText mobileEdit;
    private EditText verifyCodeEdit;
    private Button getCodeButton;
    private TextView legalText;

    CountdownHandler countdownHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        initToolbar();

        userNameEdit = (EditText) findViewById(R.id.et_user_name);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        showPasswordButton = (Button) findViewById(R.id.btn_show_password);
        mobileEdit = (EditText) findViewById(R.id.et_mobile);
        verifyCodeEdit = (EditText) findViewById(R.id.et_verify);
        getCodeButton = (Button) findViewById(R.id.btn_get_code);
        legalText = (TextView) findViewById(R.id.tv_legal);

        showPasswordButton.setOnTouchListener(new PasswordToggleTouchListener(this));
        getCodeButton.setOnClickListener(this);

        // This must come after getCodeButton is looked up, because the handler keeps that button
        // and changes its text and enabled state.
        countdownHandler = new CountdownHandler(getCodeButton);

        initLegalText();
    }

    /**
     * Turns the two 《…》 titles in register_note into links. The first pair is found with indexOf
     * and the last with lastIndexOf. Each span starts one past the opening bracket and ends at the
     * closing one, so the brackets stay plain. For "Agree to 《Terms》 and 《Privacy》", "Terms" opens
     * service.html (index 0) and "Privacy" opens legal.html (index 1). The string resource is
     * expected to hold both pairs.
     */
    private void initLegalText() {
        String notes = getString(R.string.register_note);
        SpannableStringBuilder builder = new SpannableStringBuilder(notes);
        int start, end;
        start = notes.indexOf("\u300a");
        end = notes.indexOf("\u300b");
        builder.setSpan(new LegalLinkSpan(0), start + 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = notes.lastIndexOf("\u300a");
        end = notes.lastIndexOf("\u300b");
        builder.setSpan(new LegalLinkSpan(1), start + 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        legalText.setText(builder);
        // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpans.
        legalText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Fills the toolbar with the back-button layout and binds the back button and the right-hand
     * text, which acts as the submit control. Both send clicks to onClick.
     */
    private void initToolbar() {
        if (toolbar != null) {
            toolbar.a(0, 0);
            getLayoutInflater().inflate(R.layout.layout_title_back_btn_toolbar, toolbar);
            a(toolbar);
            leftButton = (ImageButton) findViewById(R.id.ibtn_left);
            titleView = (TextView) findViewById(R.id.tv_title);
            submitView = (TextView) findViewById(R.id.tv_right);

            titleView.setText(R.string.user_register);
            submitView.setText(R.string.submit);

            leftButton.setOnClickListener(this);
            submitView.setOnClickListener(this);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: network, non-empty
     * user name, non-empty password, a mobile number accepted by HtmlUtils.isPhoneNumber, then a
     * non-empty code. With no network, the network error shows even when every field is empty.
     */
    private void register(String userName, String password, String mobile, String verifyCode) {
        if (!AppUtils.isNetworkAvailable(this)) {
            showToast(getString(R.string.net_work_error));
        } else if (TextUtils.isEmpty(userName)) {
            showToast(getString(R.string.please_enter_user_name));
        } else if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.empty_password));
        } else if (!HtmlUtils.isPhoneNumber(mobile)) {
            showToast(getString(R.string.please_enter_phone));
        } else if (TextUtils.isEmpty(verifyCode)) {
            showToast(getString(R.string.please_entet_verify_code));
        } else {
            IDSService.userRegisterWithVerifyCode(userName, password, mobile, verifyCode,
                    new RegisterCallback(this, mobile, password));
        }
    }

    /**
     * Uses the same network and phone checks as register, but the code field is not required.
     */
    private void requestVerifyCode(String mobile) {
        if (!AppUtils.isNetworkAvailable(this)) {
            showToast(getString(R.string.net_work_error));
        } else if (!HtmlUtils.isPhoneNumber(mobile)) {
            showToast(getString(R.string.please_enter_phone));
        } else {
            UserApi.sendVerifyCode(mobile, "register", new VerifyCodeCallback(this));
        }
    }

    /**
     * pageIndex picks an entry of pageUrls, so only 0 and 1 are valid.
     */
    class LegalLinkSpan extends ClickableSpan {

        private int pageIndex;
        private String[] pageUrls = new String[]{"service.html", "legal.html"};

        public LegalLinkSpan(int index) {
            pageIndex = index;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);

            // Runs after super, so the primary colour and the missing underline replace the
            // default link style.
            ds.setColor(getResources().getColor(R.color.colorPrimary));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            openWebPage("file:///android_asset/" + pageUrls[pageIndex]);
        }
    }

    /**
     * A static nested class, so it holds only the button and not the activity. Binding to the main
     * looper keeps every button update on the UI thread.
     */
    static class CountdownHandler extends Handler {

        private static final int MSG_COUNT = 1;
        private static final int MSG_RESET = 2;

        private Button button;
        private int countdown = 60;

        public CountdownHandler(Button btn) {
            super(Looper.getMainLooper());
            button = btn;
        }

        @Override
        public void handleMessage(Message msg) {
            // Each MSG_COUNT shows the current value, decrements it and schedules the next step
            // one second later. Starting from 60, the button shows 60, 59 … 1. After showing 1 the
            // value reaches 0, so MSG_RESET follows a second later, which re-enables the button,
            // restores its label and resets the value to 60. Each MSG_COUNT schedules its own
            // successor, so a countdown needs exactly one starting message.
            switch (msg.what) {
                case MSG_COUNT:
                    button.setEnabled(false);
                    button.setText(button.getContext().getString(R.string.wait_to_get_verify_code, countdown));
                    countdown--;
                    if (countdown > 0) {
                        sendEmptyMessageDelayed(MSG_COUNT, 1000);
                    } else {
                        sendEmptyMessageDelayed(MSG_RESET, 1000);
                    }
                    break;
                case MSG_RESET:
                    button.setEnabled(true);
                    button.setText(button.getContext().getString(R.string.get_verify_code));
                    countdown = 60;
                    break;
            }
            super.handleMessage(msg);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_left:
                onBackPressed();
                break;
            case R.id.tv_right:
                // The password is passed untrimmed, so leading or trailing spaces count as part of
                // it. The other fields are trimmed.
                register(userNameEdit.getText().toString().trim(), passwordEdit.getText().toString(),
                        mobileEdit.getText().toString().trim(), verifyCodeEdit.getText().toString().trim());
                break;
            case R.id.btn_get_code:
                requestVerifyCode(mobileEdit.getText().toString().trim());
                break;
        }
    }
}

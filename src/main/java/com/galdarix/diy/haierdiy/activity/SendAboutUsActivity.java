/*
 * Single-field input screen set up entirely by intent extras. "title" replaces the toolbar title,
 * "type" picks which field becomes visible (0 for feedback text, 1 for score), and "hint" goes on
 * that field. The toolbar's right-hand text submits the trimmed feedback text. That text is
 * checked for a network connection and for content, then a success toast is shown and the screen
 * closes.
 */
package com.galdarix.diy.haierdiy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.base.BaseActivity;
import com.galdarix.diy.haierdiy.c.AppUtils;

public class SendAboutUsActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton backButton;
    private TextView titleView;
    private TextView submitView;

    private EditText feedbackEdit;
    private EditText scoreEdit;

    /**
     * Read from the "type" extra. Values other than 0 and 1 make neither field visible here.
     */
    private int inputType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_about_us);

        initToolbar();

        feedbackEdit = (EditText) findViewById(R.id.et_feed_back);
        scoreEdit = (EditText) findViewById(R.id.et_score);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String hint = intent.getStringExtra("hint");
        inputType = intent.getIntExtra("type", 0);

        // initToolbar has already set a default title, so this override takes effect only because
        // it runs afterwards.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (inputType == 0) {
            feedbackEdit.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(hint)) {
                feedbackEdit.setHint(hint);
            }
        } else if (inputType == 1) {
            scoreEdit.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(hint)) {
                scoreEdit.setHint(hint);
            }
        }
    }

    private void initToolbar() {
        if (toolbar != null) {
            toolbar.a(0, 0);
            getLayoutInflater().inflate(R.layout.layout_title_back_btn_toolbar, toolbar);
            a(toolbar);
            backButton = (ImageButton) findViewById(R.id.ibtn_left);
            titleView = (TextView) findViewById(R.id.tv_title);
            titleView.setText(R.string.user_login);

            backButton.setOnClickListener(this);

            submitView = (TextView) findViewById(R.id.tv_right);
            submitView.setText(R.string.submit);
            submitView.setOnClickListener(this);
        }
    }

    /**
     * Network is checked before content, so an offline user sees the network error even when the
     * text is empty.
     */
    private void submitFeedback(String content) {
        if (!AppUtils.isNetworkAvailable(this)) {
            showToast(getString(R.string.net_work_error));
        } else if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.empty_content));
        } else {
            showToast(getString(R.string.post_success));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.tv_right:
                // Only the feedback field is read when submitting.
                submitFeedback(feedbackEdit.getText().toString().trim());
                break;
        }
    }
}

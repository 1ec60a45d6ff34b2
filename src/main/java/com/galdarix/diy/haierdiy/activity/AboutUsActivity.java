/*
 * Shows the app version and a service phone line, and handles three taps. The phone text dials
 * that number. The feedback and score buttons both open SendAboutUsActivity with a title, a hint
 * and a type, started for a result with request code 201. The toolbar gets a back-button title
 * layout before the views are bound, so the back button and title are wired only when the base
 * class supplies a toolbar.
 */
package com.galdarix.diy.haierdiy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.base.BaseActivity;
import com.galdarix.diy.haierdiy.c.AppUtils;

public class AboutUsActivity extends BaseActivity implements  View.OnClickListener{

    private ImageButton backButton;
    private TextView titleView;

    private TextView versionView; // 版本号
    private TextView feedBackButton; //反馈
    private TextView scoreButton; // 评分
    private TextView phoneView; // 服务热线

    /**
     * Read once in onCreate from resources. The same value is shown in the phone text and passed
     * to the dialer, so the two always agree.
     */
    private String serverPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        initToolbar();

        versionView = (TextView) findViewById(R.id.tv_version);
        versionView.setText(AppUtils.getVersionName(getApplicationContext()));

        feedBackButton = (TextView) findViewById(R.id.btn_feed_back);
        scoreButton = (TextView) findViewById(R.id.btn_score);
        phoneView = (TextView) findViewById(R.id.tv_phone);

        serverPhone = getString(R.string.server_phone);

        // The label and the number are joined with one space, so the visible text always ends with
        // the dialled number.
        phoneView.setText(getString(R.string.server_phone_note) + " " + serverPhone);

        phoneView.setOnClickListener(this);
        feedBackButton.setOnClickListener(this);
        scoreButton.setOnClickListener(this);
    }

    private void initToolbar(){
        if (toolbar != null) {
            toolbar.a(0, 0); // 去除padding

            getLayoutInflater().inflate(R.layout.layout_title_back_toolbar, toolbar);

            a(toolbar);
            backButton = (ImageButton) findViewById(R.id.ibtn_left);
            titleView = (TextView) findViewById(R.id.tv_title);
            titleView.setText(R.string.about_us);

            backButton.setOnClickListener( this);
        }
    }

    /**
     * The back button is checked first, then the phone text. Any other clicked view falls through
     * to the form launch, where an id outside the switch keeps a null title, a null hint and type
     * 0.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ibtn_left){
            this.onBackPressed();
        }else {
            if(v.getId() == R.id.tv_phone){
                AppUtils.dial(this, serverPhone);
            }else {
                Intent intent = new Intent(this, SendAboutUsActivity.class);
                String title = null;
                String hint = null;
                int type = 0;
                switch (v.getId()){
                    case R.id.btn_feed_back:
                        title = getString(R.string.feed_back);
                        hint = getString(R.string.feed_back_text);
                        break;

                    case R.id.btn_score:
                        title = getString(R.string.score);
                        hint = getString(R.string.score_text);
                        // The type extra is the only value that tells the two requests apart: 0
                        // for feedback and 1 for a score.
                        type = 1;
                        break;
                }

                intent.putExtra("title", title);
                intent.putExtra("hint", hint);
                intent.putExtra("type", type);
                // The same request code 201 is used for both feedback and score, so a result
                // handler can tell them apart only by reading data, not by the code.
                startActivityForResult(intent, 201);
            }

        }
    }
}

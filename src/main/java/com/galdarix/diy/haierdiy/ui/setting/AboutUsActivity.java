/*
 * Shows a static "about" screen: onCreate binds the views, shows the back button, and fills in the
 * title, the app version and a message that embeds the service phone string. The back button just
 * triggers normal back navigation.
 */
package com.galdarix.diy.haierdiy.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.util.AndroidUtils;

/**
 * 关于我们
 */

public class AboutUsActivity extends BaseActivity{

    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_about_us_message)
    TextView tvAboutUsMessage;

    /**
     * Returns an explicit intent with no extras. Callers start it themselves, as SettingActivity
     * does from its about entry.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        return intent;
    }

    @Override
    protected void initToolbar() {
        // Zero insets let the inflated title layout span the full toolbar width. The layout is
        // inflated straight into the toolbar before the toolbar becomes the support action bar.
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_ibtn_toolbar,toolbar);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        // Binding must come after setContentView because the views are looked up in the content
        // just set. Until then the fields are null and the lines below would throw.
        ButterKnife.bind(this);
        ibtnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.about_diy);
        // The version name from AndroidUtils is passed as the format argument of app_version.
        tvVersion.setText(getString(R.string.app_version, AndroidUtils.getVersionName(getApplicationContext())));
        tvAboutUsMessage.setText(getString(R.string.about_us_message_2,getString(R.string.service_phone)));
    }

    @OnClick(R.id.ibtn_left)
    void backClicked() {
        onBackPressed();
    }
}

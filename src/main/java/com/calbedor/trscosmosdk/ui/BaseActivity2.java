package com.calbedor.trscosmosdk.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.calbedor.trscosmosdk.R;
import com.calbedor.trscosmosdk.data.CosmoTopicImpl;

/**
 * Base of the SDK's screens: applies the SDK theme, inflates getLayoutId(), sets up the toolbar
 * (view id toolbar) as action bar, then calls initData. Calls onLoginInfoChanged when the host
 * changes the login info (CosmoTopicInterface.setLoginInfo broadcasts it).
 */
public abstract class BaseActivity2 extends AppCompatActivity {

    public static final String ACTION_LOGIN_INFO_CHANGED = "com.calbedor.trscosmosdk.LOGIN_INFO_CHANGED";

    protected CosmoTopicImpl sdk;

    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onLoginInfoChanged();
        }
    };

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        sdk = CosmoTopicImpl.getInstance();
        setTheme(sdk != null ? sdk.getConfig().getThemeResId() : R.style.CosmoBBSTheme);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            initToolbar(toolbar);
        }
        IntentFilter filter = new IntentFilter(ACTION_LOGIN_INFO_CHANGED);
        // The broadcast comes from this app only (CosmoTopicImpl.setLoginInfo).
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(loginReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(loginReceiver, filter);
        }
        initData(savedInstanceState);
    }

    /**
     * Makes the toolbar the action bar, with the up arrow going back.
     */
    protected void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The host logged in or out.
     */
    protected void onLoginInfoChanged() {
    }

    protected void showToast(@StringRes int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    protected void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(loginReceiver);
        super.onDestroy();
    }
}

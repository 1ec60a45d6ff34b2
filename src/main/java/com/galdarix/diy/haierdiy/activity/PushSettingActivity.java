/*
 * Shows three notification switches backed by the preference keys push_open, push_open_voice and
 * push_open_vibrate, each defaulting to true when unset. Every toggle is written straight back to
 * its key, and the master switch also shows or hides pushLayout.
 */
package com.galdarix.diy.haierdiy.activity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.base.BaseActivity;
import com.galdarix.diy.haierdiy.c.PreferenceHelper;

public class PushSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{

    private SwitchCompat pushSwitch, voiceSwitch, vibrateSwitch;
    private ImageButton leftButton;
    private TextView titleView;

    private LinearLayout pushLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_setting);
        initToolbar();
        initSwitches();
    }

    private void initToolbar() {
        if (toolbar != null) {
            toolbar.a(0, 0);
            getLayoutInflater().inflate(R.layout.layout_title_back_toolbar, toolbar);
            a(toolbar);
            leftButton = (ImageButton) findViewById(R.id.ibtn_left);
            titleView = (TextView) findViewById(R.id.tv_title);
            titleView.setText(R.string.push_setting);
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }


    /**
     * Stored values are applied before the listeners are attached, so these initial setChecked
     * calls write nothing back to preferences.
     */
    private void initSwitches() {
        pushSwitch = (SwitchCompat) findViewById(R.id.push_open);
        voiceSwitch = (SwitchCompat) findViewById(R.id.push_open_voice);
        vibrateSwitch = (SwitchCompat) findViewById(R.id.push_open_vibrate);
        pushLayout = (LinearLayout) findViewById(R.id.ll_push);
        boolean pushOpen = PreferenceHelper.getBoolean("push_open", true);
        boolean voiceOpen = PreferenceHelper.getBoolean("push_open_voice", true);
        boolean vibrateOpen = PreferenceHelper.getBoolean("push_open_vibrate", true);
        pushSwitch.setChecked(pushOpen);
        pushLayout.setVisibility(pushOpen ? View.VISIBLE : View.GONE);
        voiceSwitch.setChecked(voiceOpen);
        vibrateSwitch.setChecked(vibrateOpen);
        pushSwitch.setOnCheckedChangeListener(this);
        voiceSwitch.setOnCheckedChangeListener(this);
        vibrateSwitch.setOnCheckedChangeListener(this);
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each switch is matched by its view id. Turning the master switch off only hides
        // pushLayout; the voice and vibrate values stay stored as they were.
        switch (compoundButton.getId()) {
            case R.id.push_open:
                PreferenceHelper.putBoolean("push_open", isChecked);
                int i = isChecked?View.VISIBLE:View.GONE;
                pushLayout.setVisibility(i);
                break;
            case R.id.push_open_voice:
                PreferenceHelper.putBoolean("push_open_voice", isChecked);
                break;
            case R.id.push_open_vibrate:
                PreferenceHelper.putBoolean("push_open_vibrate", isChecked);
                break;
        }
    }
}

/*
 * Full-screen splash that shows a logo. scheduleNextScreen overrides a BaseActivity hook: after
 * calling the base version, it runs SplashTask once, 500 ms later, on a Timer thread. onDestroy
 * recycles the logo image.
 */
package com.galdarix.diy.haierdiy.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.base.BaseActivity;
import com.galdarix.diy.haierdiy.c.ViewUtil;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity {

    private ImageView logoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        logoView = (ImageView) findViewById(R.id.image_view);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        launch();
    }

    @Override
    public void scheduleNextScreen() {
        super.scheduleNextScreen();
        // Timer runs the task on its own background thread, not on the UI thread. The finally
        // block cancels the timer so its thread stops even if the task throws.
        final Timer timer = new Timer();
        final SplashTask splashTask = new SplashTask(this);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    splashTask.run();
                } finally {
                    timer.cancel();
                }
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        ViewUtil.recycleImages(new ImageView[]{logoView});
        super.onDestroy();
    }
}

package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start of the app (README): `mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`,
 * against the server of the setting diy.server (the stand-in server, README), on a phone-sized screen.
 * On a first start the user pages through the welcome pictures and taps the button on the last one.
 * Prints the activity on screen with its visible texts and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppLauncher launcher = new AppLauncher();
        Activity activity = launcher.launch();
        ViewPager welcome = activity.findViewById(R.id.view_pager);
        View next = activity.findViewById(R.id.btn_next);
        if (welcome != null && welcome.getAdapter() != null && next != null) {
            welcome.setCurrentItem(welcome.getAdapter().getCount() - 1);
            next.performClick();
            activity = launcher.follow();
        }
        System.out.println("On screen: " + activity.getClass().getName());
        for (String text : AppLauncher.visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        File png = AppLauncher.screenshot(activity, new File("target/screen.png"));
        System.out.println("Screen: " + png.getAbsolutePath());
    }
}

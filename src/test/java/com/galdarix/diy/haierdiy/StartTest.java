package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.galdarix.diy.haierdiy.ui.SplashActivity;
import com.galdarix.diy.haierdiy.ui.main.MainActivity;
import com.galdarix.diy.haierdiy.ui.main.MallFragment;
import com.galdarix.diy.util.AppInitializer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /**
     * A start after the version was seen goes from the splash straight to the main screen, with
     * the mall home as tab 0.
     */
    @Test
    public void startReachesMainScreenWithMallHome() {
        AppInitializer.putInt("LAST_VER", 1);
        Activity activity = new AppLauncher().launch();

        assertEquals(MainActivity.class, activity.getClass());
        BottomNavigation navigation = activity.findViewById(R.id.bottom_navigation);
        assertEquals(4, navigation.getMenuItemCount());
        assertEquals(0, navigation.getSelectedIndex());
        Fragment tab = ((MainActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(tab instanceof MallFragment);
        assertEquals(activity.getString(R.string.diy), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * The first start of a version shows the welcome pictures and waits; the button shows on the
     * last picture only, and it goes on to the main screen.
     */
    @Test
    public void firstStartOfVersionShowsWelcomeFirst() {
        AppLauncher launcher = new AppLauncher();
        Activity activity = launcher.launch();

        assertEquals(SplashActivity.class, activity.getClass());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        View next = activity.findViewById(R.id.btn_next);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, next.getVisibility());

        pager.setCurrentItem(2);
        AppLauncher.idle();
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        assertEquals(MainActivity.class, launcher.follow().getClass());
    }
}

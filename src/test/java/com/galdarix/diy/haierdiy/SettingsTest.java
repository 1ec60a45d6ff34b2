/*
 * Checks the settings screen of a logged-in user, reached from the mine tab: the user card shows
 * the server's nickname and the phone, about shows the service phone, and log out returns to the
 * main screen on tab 0 with the mine tab then asking for a login. A second test drops the server's
 * tokens and checks the settings show the server's message. Users are restored before each test.
 */
package com.galdarix.diy.haierdiy;

import android.app.Activity;

import com.galdarix.diy.haierdiy.helper.UserLoginHelper;
import com.galdarix.diy.haierdiy.ui.login.NotLoggedActivity;
import com.galdarix.diy.haierdiy.ui.main.MainActivity;
import com.galdarix.diy.haierdiy.ui.setting.AboutUsActivity;
import com.galdarix.diy.haierdiy.ui.setting.SettingActivity;
import com.galdarix.diy.util.AppInitializer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

import static com.galdarix.diy.haierdiy.AppLauncher.visibleTexts;
import static com.galdarix.diy.haierdiy.AppLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The settings of a logged-in user, from the mine tab: the user card, about, and log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void startServer() {
        // Called once per class so the server is up before the first launch.
        TestServer.get();
    }

    /** The seed's users: another test may have renamed the demo user. */
    @Before
    public void seedUsers() {
        // Restoring users before each test means the nickname read from the server is the seed's
        // or one this run changed.
        TestServer.restore("users");
    }

    private AppLauncher launcher = new AppLauncher();

    /** Opens the settings from the mine tab's left toolbar button, as a logged-in user. */
    private Activity openSettings() throws Exception {
        // The left toolbar button of the mine tab opens the settings.
        return launcher.openFromMineTab("demo", R.id.ibtn_left);
    }

    @Test
    public void settingsShowUserAboutAndLogOut() throws Exception {
        Activity settings = openSettings();
        assertEquals(SettingActivity.class, settings.getClass());
        // Read from the server rather than written in, since the check must hold whatever name the
        // user has.
        String nickname = TestServer.get().find("users", 1).get("nickname").getAsString();   // another test may have changed it
        assertTrue(waitFor(() -> visibleTexts(settings.getWindow().getDecorView()).contains(nickname)));
        assertTrue(visibleTexts(settings.getWindow().getDecorView()).contains("13800000000"));

        settings.findViewById(R.id.tv_about_us).performClick();
        Activity about = launcher.follow();
        assertEquals(AboutUsActivity.class, about.getClass());
        String phone = about.getString(R.string.service_phone);
        // The phone is matched inside longer texts, since the screen shows it within a line.
        assertTrue(visibleTexts(about.getWindow().getDecorView()).stream().anyMatch(text -> text.contains(phone)));
        about.onBackPressed();
        assertEquals(SettingActivity.class, launcher.follow().getClass());

        settings.findViewById(R.id.btn_exit).performClick();
        Activity main = launcher.follow();
        assertEquals(MainActivity.class, main.getClass());
        // Logging out clears the login, so opening the mine tab, tab 3, leads to the not-logged
        // screen.
        assertFalse(UserLoginHelper.isLoggedIn());
        BottomNavigation navigation = main.findViewById(R.id.bottom_navigation);
        assertEquals(0, navigation.getSelectedIndex());
        AppLauncher.tapTab(navigation, 3);
        assertEquals(NotLoggedActivity.class, launcher.follow().getClass());
    }

    /** A token that the server no longer takes: the settings show the server's message. */
    @Test
    public void refusedTokenShowsServersMessage() throws Exception {
        AppInitializer.putInt("LAST_VER", 1);
        launcher.launch();
        Activity main = TestServer.logIn(launcher, "demo");
        // Clearing the tokens makes the server refuse the token the login just handed out, while
        // the app still holds it and counts as logged in.
        TestServer.get().tokens.clear();
        AppLauncher.tapTab(main.findViewById(R.id.bottom_navigation), 3);
        main.findViewById(R.id.ibtn_left).performClick();
        launcher.follow();
        // The message comes from the server's answer to the settings' request, so it is awaited.
        assertTrue(waitFor(() -> ShadowToast.showedToast("please log in")));
    }
}

/*
 * Drives the app under Robolectric from two logged-out entry points to a finished sign-in. Each
 * test launches the main screen, taps something that needs a login, checks that the not-logged
 * screen opens, and clicks through to the auth screen. signIn then plays the user's part against
 * TestServer, and the test checks where the app lands. The server is started once for the class,
 * before any test runs.
 */
package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.galdarix.diy.haierdiy.helper.UserLoginHelper;
import com.galdarix.diy.haierdiy.ui.login.NotLoggedActivity;
import com.galdarix.diy.haierdiy.ui.main.MainActivity;
import com.galdarix.diy.haierdiy.ui.main.MineFragment;
import com.galdarix.diy.mall.ui.shoppingcart.ShoppingCartActivity;
import com.galdarix.diy.util.AppInitializer;
import com.galdarix.user.center.OAuth.AuthActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

import static com.galdarix.diy.haierdiy.AppLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login through the user centre, from the mine tab: the sign-in page of the stand-in server, the
 * redirect back into the app, the token exchange, and the mine tab of the logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void startServer() {
        // The returned instance is dropped; the call is made once before any test so that
        // TestServer.signIn, used below, has a server to answer.
        TestServer.get();
    }

    @Test
    public void mineTabLogsInThroughUserCentre() throws Exception {
        AppInitializer.putInt("LAST_VER", 1);
        AppLauncher launcher = new AppLauncher();
        BottomNavigation navigation = launcher.launch().findViewById(R.id.bottom_navigation);
        // Index 3 is the tab whose fragment the end of the test checks to be MineFragment.
        AppLauncher.tapTab(navigation, 3);
        Activity notLogged = launcher.follow();
        assertEquals(NotLoggedActivity.class, notLogged.getClass());

        notLogged.findViewById(R.id.btn_register).performClick();
        Activity auth = launcher.follow();
        assertEquals(AuthActivity.class, auth.getClass());
        // signIn takes a FragmentActivity because it finds the login dialog through the support
        // fragment manager.
        signIn((FragmentActivity) auth, "demo");
        Activity main = launcher.follow();
        assertEquals(MainActivity.class, main.getClass());
        // The login flag and the fragment are checked at once, while the user's name is polled
        // with waitFor because it can appear after the tab is shown.
        assertTrue(UserLoginHelper.isLoggedIn());
        assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.container) instanceof MineFragment);
        assertTrue(waitFor(() -> AppLauncher.visibleTexts(main.getWindow().getDecorView()).contains("Demo User")));
    }

    /** The cart button while logged out: the login screen, and the cart once the user has signed in. */
    @Test
    public void cartButtonOpensTheCartAfterLogin() throws Exception {
        AppInitializer.putInt("LAST_VER", 1);
        AppLauncher launcher = new AppLauncher();
        launcher.launch().findViewById(R.id.ibtn_right).performClick();
        Activity notLogged = launcher.follow();
        assertEquals(NotLoggedActivity.class, notLogged.getClass());

        notLogged.findViewById(R.id.btn_register).performClick();
        signIn((FragmentActivity) launcher.follow(), "demo");
        // After this sign-in the app goes on to the cart, not back to the main screen as in the
        // test above.
        assertEquals(ShoppingCartActivity.class, launcher.follow().getClass());
    }

    /** The user's part on the sign-in page shown in the login dialog's web view. */
    private static void signIn(FragmentActivity auth, String name) throws IOException {
        // If no dialog fragment has a view, page stays null and shadowOf(page) below fails; if
        // several match, the last one wins.
        WebView page = null;
        for (Fragment fragment : auth.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null) {
                page = fragment.getView().findViewById(android.R.id.primary);
            }
        }
        // The URL the web view last loaded is the sign-in page; TestServer.signIn answers it for
        // the user name and gives back the redirect.
        String redirect = TestServer.signIn(shadowOf(page).getLastLoadedUrl(), name);
        // The redirect goes straight to the app's WebViewClient, so the app's own handling of the
        // redirect runs as if the page had navigated.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirect);
        // Lets the work queued by that handling run before the caller follows the next screen.
        AppLauncher.idle();
    }
}

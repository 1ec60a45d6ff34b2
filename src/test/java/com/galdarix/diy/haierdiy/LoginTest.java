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
import com.galdarix.diy.util.AppInitializer;
import com.galdarix.user.center.OAuth.AuthActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        TestServer.get();
    }

    @Test
    public void mineTabLogsInThroughUserCentre() throws Exception {
        AppInitializer.putInt("LAST_VER", 1);
        AppLauncher launcher = new AppLauncher();
        BottomNavigation navigation = launcher.launch().findViewById(R.id.bottom_navigation);
        AppLauncher.tapTab(navigation, 3);
        Activity notLogged = launcher.follow();
        assertEquals(NotLoggedActivity.class, notLogged.getClass());

        notLogged.findViewById(R.id.btn_register).performClick();
        Activity auth = launcher.follow();
        assertEquals(AuthActivity.class, auth.getClass());
        signIn((FragmentActivity) auth, "demo");
        Activity main = launcher.follow();
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(UserLoginHelper.isLoggedIn());
        assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.container) instanceof MineFragment);
        assertTrue(waitFor(() -> AppLauncher.visibleTexts(main.getWindow().getDecorView()).contains("Demo User")));
    }

    /** The user's part on the sign-in page: the browser posts the form and follows the redirect. */
    private static void signIn(FragmentActivity auth, String name) throws IOException {
        WebView page = null;
        for (Fragment fragment : auth.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null) {
                page = fragment.getView().findViewById(android.R.id.primary);
            }
        }
        String url = shadowOf(page).getLastLoadedUrl();
        HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
        String form = read(get.getInputStream());
        StringBuilder body = new StringBuilder("username=" + name + "&password=secret");
        Matcher hidden = Pattern.compile("name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(form);
        while (hidden.find()) {
            body.append('&').append(hidden.group(1)).append('=').append(URLEncoder.encode(hidden.group(2).replace("&quot;", "\""), "UTF-8"));
        }
        HttpURLConnection post = (HttpURLConnection) new URL(url).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        String location = post.getHeaderField("Location");
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, location);
        AppLauncher.idle();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }
}

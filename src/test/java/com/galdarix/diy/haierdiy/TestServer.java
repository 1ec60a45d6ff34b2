package com.galdarix.diy.haierdiy;

import com.galdarix.diy.util.ServerSetting;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.galdarix.diy.haierdiy.helper.UserLoginHelper;
import com.galdarix.user.center.UserCenterConfig;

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


import standin.StandInServer;

/**
 * The stand-in server for the tests: started once, in this process, on a free port, with the app's
 * setting pointed at it. Call it before the app starts (a @BeforeClass), as the app reads the
 * setting once.
 */
public class TestServer {

    private static StandInServer server;

    public static synchronized StandInServer get() {
        if (server == null) {
            try {
                server = new StandInServer().start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + server.port());
        }
        return server;
    }

    /**
     * Puts the given tables of the server's state back as the seed has them (a table the seed
     * lacks is dropped), for a test that starts from the seed's rows.
     */
    public static void restore(String... tables) {
        for (String table : tables) {
            get().data.remove(table);
            if (get().seed.has(table)) get().data.add(table, get().seed.get(table).deepCopy());
        }
    }

    /**
     * The user's part on the user centre's sign-in page at the given address: the browser loads
     * the form, posts it with the name, and is redirected; the redirect's address is returned.
     */
    public static String signIn(String pageUrl, String name) throws IOException {
        String form = read(new URL(pageUrl).openConnection().getInputStream());
        StringBuilder body = new StringBuilder("username=" + name + "&password=secret");
        Matcher hidden = Pattern.compile("name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(form);
        while (hidden.find()) {
            body.append('&').append(hidden.group(1)).append('=')
                    .append(URLEncoder.encode(hidden.group(2).replace("&quot;", "\""), "UTF-8"));
        }
        HttpURLConnection post = (HttpURLConnection) new URL(pageUrl).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return post.getHeaderField("Location");
    }

    /**
     * Logs the user in as after the sign-in page: the page's redirect into the app is opened, and
     * the app exchanges its code and loads the user. Returns the activity on screen afterwards.
     */
    public static Activity logIn(AppLauncher launcher, String name) throws IOException {
        String page = UserCenterConfig.getInstance().getOauthorizeUrl() + "?response_type=code&client_id="
                + UserCenterConfig.getInstance().getClientId() + "&redirect_uri="
                + URLEncoder.encode(UserCenterConfig.getInstance().getRediredct_url(), "UTF-8");
        Activity activity = launcher.open(new Intent(Intent.ACTION_VIEW, Uri.parse(signIn(page, name))));
        if (!AppLauncher.waitFor(UserLoginHelper::isLoggedIn)) throw new IllegalStateException("not logged in");
        return activity;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }
}

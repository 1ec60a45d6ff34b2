package com.galdarix.diy.haierdiy;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.calbedor.trscosmosdk.data.CosmoTopicImpl;
import com.galdarix.diy.util.AppInitializer;
import com.galdarix.diy.util.ServerSetting;
import com.galdarix.haierdiy.hive.util.RequestSigner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import static com.galdarix.diy.haierdiy.AppLauncher.visibleTexts;
import static com.galdarix.diy.haierdiy.AppLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The community (tab 2, the community SDK and hive) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /** The texts of every row of the list, scrolled through. */
    private static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppLauncher.idle();
            texts.addAll(visibleTexts(list.getLayoutManager().findViewByPosition(position)));
        }
        return texts;
    }

    /** Tab 2: hot groups by members, selected topics, then recommended topics newest first. */
    @Test
    public void communityTabShowsGroupsAndTopics() {
        AppInitializer.putInt("LAST_VER", 1);
        FragmentActivity main = (FragmentActivity) new AppLauncher().launch();
        AppLauncher.tapTab(main.findViewById(R.id.bottom_navigation), 2);
        RecyclerView list = main.findViewById(com.calbedor.trscosmosdk.R.id.contentRcv);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 8));
        List<String> texts = rows(list);
        assertEquals(texts.indexOf("Smart home") - 2, texts.indexOf("Kitchen makers"));
        assertTrue(texts.indexOf("A bed that lifts to the ceiling") < texts.indexOf("Scheduling the washer at night"));
        assertTrue(texts.contains("Which hob do you cook on?"));
        assertTrue(!texts.contains("Knife storage on the splashback"));   // sent back by review
    }

    /** Mine tab, collected topics: the user's, listed through hive's signed request. */
    @Test
    public void collectedTopicsListedFromTheMineTab() throws Exception {
        TestServer.restore("threadCollects");
        AppInitializer.putInt("LAST_VER", 1);
        AppLauncher launcher = new AppLauncher();
        launcher.launch();
        android.app.Activity main = TestServer.logIn(launcher, "demo");
        AppLauncher.tapTab(main.findViewById(R.id.bottom_navigation), 3);
        AppLauncher.tap(main.findViewById(R.id.tv_collect_card));
        android.app.Activity community = launcher.follow();
        RecyclerView list = community.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4));   // 3 and the footer
        assertTrue(visibleTexts(list).contains("A bed that lifts to the ceiling"));
    }

    /** Logging in through the user centre reaches the SDK's login; logging out clears it. */
    @Test
    public void loginAndLogoutReachTheSdk() throws Exception {
        AppInitializer.putInt("LAST_VER", 1);
        AppLauncher launcher = new AppLauncher();
        launcher.launch();
        TestServer.logIn(launcher, "demo");
        assertTrue(CosmoTopicImpl.getInstance().isCurrentUser(1));
        com.galdarix.haierdiy.hive.api.DesignCenterApi.getInstance().logout(launcher.current());
        assertTrue(!CosmoTopicImpl.getInstance().isLoggedIn());
    }

    private static String post(String path, Map<String, String> form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : form.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(field.getKey()).append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        HttpURLConnection post = (HttpURLConnection) new URL(ServerSetting.get() + path).openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new Scanner(post.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /**
     * The server reads the fields from the encrypted text that hive's signer builds from the
     * parameters, not from the plain fields beside it; a wrong signature is refused.
     */
    @Test
    public void signedFormIsReadFromItsText() throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("userId", "1");
        form.put("pageNo", "1");
        form.put("pageSize", "10");
        RequestSigner.sign(form);
        form.put("userId", "2");   // a plain field changed after signing
        String answer = post("/bbsCloud/memberApi/queryGroupList", form);
        assertTrue(answer, answer.contains("\"isSuccess\":true") && answer.contains("Kitchen makers") && !answer.contains("Laundry corner"));
        form.put("timestamp", "1");   // not the signed one
        assertTrue(post("/bbsCloud/memberApi/queryGroupList", form).contains("signature does not match"));
    }
}

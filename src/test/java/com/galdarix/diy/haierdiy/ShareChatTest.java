/*
 * Calls the share and chat delegates the app hands the mall, as the product detail would, from the
 * main screen, and checks what reaches the share platform and the chat layer through their last
 * log lines and toasts. Each test launches the app anew past the welcome pictures.
 */
package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.widget.GridView;

import com.galdarix.diy.haierdiy.activity.WBShareActivity;
import com.galdarix.diy.haierdiy.helper.ChatHelper;
import com.galdarix.diy.haierdiy.wxapi.WXEntryActivity;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.util.AppInitializer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.galdarix.diy.haierdiy.AppLauncher.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Share and customer-service chat as the product detail starts them, through the delegates that
 * the app hands the mall (MallApi), from the app's main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareChatTest {

    /**
     * Link and cover are passed to the delegates and expected back verbatim in the logged lines.
     */
    private static final String LINK = "http://portal.example/product/1";
    private static final String COVER = "http://127.0.0.1/images/product-1.png";

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    private Activity main;

    @Before
    public void start() {
        // Marks the version as seen so launch reaches the main screen.
        AppInitializer.putInt("LAST_VER", 1);
        main = new AppLauncher().launch();
    }

    private static String lastLog(String tag) {
        // Returns the newest message for the tag; with no message for it the index is out of range
        // and the test fails.
        return ShadowLog.getLogsForTag(tag).get(ShadowLog.getLogsForTag(tag).size() - 1).msg;
    }

    @Test
    public void shareDialogSendsTheProductToThePlatform() throws Exception {
        MallApi.getInstance().getShareDelegate().doShare(main, "Twin-door fridge", "Quiet, 320 L", LINK, COVER);
        AppLauncher.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        GridView platforms = dialog.findViewById(R.id.grid_share_platforms);
        // The dialog offers seven platforms, one of them shown under the name in
        // share_platform_weixin.
        assertEquals(7, platforms.getAdapter().getCount());
        assertTrue(visibleTexts(platforms).contains(main.getString(R.string.share_platform_weixin)));

        // Position 0 is the platform whose logged line must carry the link, title, description and
        // cover in that order.
        platforms.performItemClick(platforms.getChildAt(0), 0, 0);
        AppLauncher.idle();
        assertEquals("WEIXIN: url=" + LINK + ", title=Twin-door fridge, description=Quiet, 320 L, thumb=" + COVER, lastLog("ShareAction"));
        assertEquals(main.getString(R.string.share_cancel), ShadowToast.getTextOfLatestToast());   // the stand-in's answer
        // The platforms' callback screens are declared.
        main.getPackageManager().getActivityInfo(new ComponentName(main, WXEntryActivity.class), 0);
        main.getPackageManager().getActivityInfo(new ComponentName(main, WBShareActivity.class), 0);
    }

    @Test
    public void chatHandsTheGoodsCardToTheSdk() {
        MallApi.getInstance().getXNChatDelegate().gotoXNChatActivity(main, MallApi.secret, "Seek advice on product",
                "Twin-door fridge", COVER, "2999.00", LINK, "1");
        AppLauncher.idle();
        // The logged line joins the helper's setting id and title, the entry title and link, and
        // the goods card built from the product's id, name, price, image and links.
        assertEquals("chat " + ChatHelper.SETTING_ID + " \"" + ChatHelper.CHAT_TITLE + "\" from \"Seek advice on product\" " + LINK
                + "; goods card type 3: id=1, name=Twin-door fridge, price=2999.00, image=" + COVER + ", url=" + LINK
                + ", showurl=" + LINK, lastLog("Ntalker"));
        // No toast means the chat opened without the failure message.
        assertNull(ShadowToast.getLatestToast());

        ChatHelper.removeListener(null);   // as the app's end does: the SDK is destroyed
        MallApi.getInstance().getXNChatDelegate().gotoXNChatActivity(main, MallApi.secret, "Seek advice on product",
                "Twin-door fridge", COVER, "2999.00", LINK, "1");
        AppLauncher.idle();
        // Once the listener is removed the same call cannot open the chat and shows the failure
        // toast instead.
        assertEquals(main.getString(R.string.open_xn_chat_fail), ShadowToast.getTextOfLatestToast());
    }
}

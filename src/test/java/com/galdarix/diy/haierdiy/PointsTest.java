package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.galdarix.diy.haierdiy.ui.integral.IntegralActivity;
import com.galdarix.diy.haierdiy.ui.integral.IntegralDetailActivity;
import com.galdarix.diy.util.ServerSetting;
import com.galdarix.diy.view.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;


import static com.galdarix.diy.haierdiy.AppLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The points of the logged-in user, from the mine tab: the balance and the tasks, the history page
 * by page, and the points mall's page.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void pointsHistoryAndExchange() throws Exception {
        AppLauncher launcher = new AppLauncher();
        Activity points = launcher.openFromMineTab("demo", R.id.tv_integration);
        assertEquals(IntegralActivity.class, points.getClass());
        assertTrue(waitFor(() -> ((TextView) points.findViewById(R.id.tv_total_amount)).getText().toString().equals("155")));
        RecyclerView tasks = points.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> tasks.getAdapter().getItemCount() == 4 && AppLauncher.visibleTexts(tasks).contains("Done 1 of 5 times")));

        points.findViewById(R.id.btn_detail).performClick();
        Activity detail = launcher.follow();
        assertEquals(IntegralDetailActivity.class, detail.getClass());
        RecyclerView history = detail.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> history.getAdapter().getItemCount() == 10 + 1));   // a page and the footer
        history.smoothScrollToPosition(10);
        assertTrue(waitFor(() -> history.getAdapter().getItemCount() == 13 + 1));
        history.scrollToPosition(13);   // the oldest record, and the footer
        assertTrue(waitFor(() -> AppLauncher.visibleTexts(history).containsAll(Arrays.asList("Complete your profile · Demo User", "No more"))));

        detail.onBackPressed();
        launcher.follow();
        points.findViewById(R.id.btn_exchange).performClick();
        Activity web = launcher.follow();
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals(ServerSetting.get() + "/m/", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /**
     * The points mall's page after a link on it: the toolbar's back arrow goes back a page, and its
     * close icon closes the page.
     */
    @Test
    public void pointsMallBackArrowGoesBackAndCloseIconCloses() {
        AppLauncher launcher = new AppLauncher();
        Activity web = launcher.open(WebViewActivity.createIntent(RuntimeEnvironment.getApplication(), ServerSetting.get() + "/m/"));
        WebView page = web.findViewById(R.id.web_view);
        shadowOf(page).setCanGoBack(true);   // a link on the page was followed
        AppLauncher.tap(web.findViewById(R.id.ibtn_left));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(web.isFinishing());
        AppLauncher.tap(web.findViewById(R.id.ibtn_right));
        assertTrue(web.isFinishing());
    }
}

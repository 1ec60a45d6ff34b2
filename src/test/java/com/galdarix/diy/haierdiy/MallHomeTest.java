package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.galdarix.diy.mall.ui.goodslist.GoodsListActivity;
import com.galdarix.diy.util.AppInitializer;
import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.diy.view.LoadMoreRVAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.galdarix.diy.haierdiy.AppLauncher.listTexts;
import static com.galdarix.diy.haierdiy.AppLauncher.row;
import static com.galdarix.diy.haierdiy.AppLauncher.scrollToEnd;
import static com.galdarix.diy.haierdiy.AppLauncher.swipeLeft;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.galdarix.diy.haierdiy.AppLauncher.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mall home (tab 0) against the stand-in server: its seeded banner, pre-sale goods, shops and
 * hot goods, the paging of the hot goods, and the server's errors.
 */
@RunWith(RobolectricTestRunner.class)
public class MallHomeTest {

    private static final String HOME = "/services/app/adver/2.0/getShoppingHomeAdvers";
    private static final String HOT_PAGE = "/services/app/product/list/2.0/getHotProductPage";

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /** The home lists the seeded goods with the first page of hot goods; the end of the list loads the last page. */
    @Test
    public void homeListsSeededGoodsAndLoadsNextPage() {
        RecyclerView list = openHome();
        assertTrue(waitFor(() -> listTexts(list).containsAll(Arrays.asList("Water heater", "Designer wine cabinet", "by Lin Mo", "Twin-door fridge"))));
        assertFalse(listTexts(list).contains("Chest freezer"));

        assertTrue(pullUpUntilTheLastPage(list));
        assertTrue(listTexts(list).containsAll(Arrays.asList("Top-load washer", "Chest freezer")));
    }

    /** After a pull to refresh, the end of the list loads the hot goods' next page from the start again. */
    @Test
    public void refreshPagesHotGoodsAgain() {
        RecyclerView list = openHome();
        assertTrue(waitFor(() -> listTexts(list).contains("Water heater")));
        assertTrue(pullUpUntilTheLastPage(list));

        DiyPtrFrameLayout refresh = ((Activity) list.getContext()).findViewById(R.id.ptr_root);
        refresh.autoRefresh();
        assertTrue(waitFor(() -> !refresh.isRefreshing() && listTexts(list).contains("Water heater")
                && !listTexts(list).contains("Chest freezer")));
        assertTrue(pullUpUntilTheLastPage(list));
        assertTrue(listTexts(list).containsAll(Arrays.asList("Top-load washer", "Chest freezer")));
    }

    /**
     * A failed home request shows the network error message and ends the refresh; a failed page
     * of hot goods is asked for again on the next scroll to the end.
     */
    @Test
    public void serverErrorsShowMessageAndPageIsRetried() {
        TestServer.get().setFailing(HOME, true);
        TestServer.get().setFailing(HOT_PAGE, true);
        try {
            RecyclerView list = openHome();
            String message = list.getContext().getString(R.string.net_work_error_msg);
            assertTrue(waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast())));
            DiyPtrFrameLayout refresh = ((Activity) list.getContext()).findViewById(R.id.ptr_root);
            assertFalse(refresh.isRefreshing());

            TestServer.get().setFailing(HOME, false);
            refresh.autoRefresh();
            assertTrue(waitFor(() -> listTexts(list).contains("Water heater")));
            scrollToEnd(list);
            LoadMoreRVAdapter adapter = (LoadMoreRVAdapter) list.getAdapter();
            assertTrue(waitFor(() -> adapter.getFooterState() == LoadMoreRVAdapter.FOOT_STATE_CAN_LOAD_MORE));
            assertFalse(listTexts(list).contains("Chest freezer"));

            TestServer.get().setFailing(HOT_PAGE, false);
            assertTrue(pullUpUntilTheLastPage(list));
            assertTrue(listTexts(list).contains("Chest freezer"));
        } finally {
            TestServer.get().setFailing(HOME, false);
            TestServer.get().setFailing(HOT_PAGE, false);
        }
    }

    /** A pull past the end of the pre-sale goods opens all pre-sale goods, also when they already stood at their end. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")   // the pre-sale list above the bottom navigation
    public void pullPastPreSaleEndOpensAllPreSale() {
        RecyclerView list = openHome();
        assertTrue(waitFor(() -> listTexts(list).contains("Designer wine cabinet")));
        list.scrollToPosition(0);
        AppLauncher.idle();
        RecyclerView preSale = (RecyclerView) row(list, "Designer wine cabinet").findViewById(R.id.recycler_view);
        preSale.scrollToPosition(preSale.getAdapter().getItemCount() - 1);
        AppLauncher.idle();
        swipeLeft(preSale);
        Intent next = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ZC", next.getStringExtra("MODEL"));
    }

    /**
     * Pulls up at the end of the list until the last page is in, as a user pulls again when a
     * picture that came in late moved the end away; the footer leaves its loading state a second
     * after a page.
     */
    private static boolean pullUpUntilTheLastPage(RecyclerView list) {
        LoadMoreRVAdapter adapter = (LoadMoreRVAdapter) list.getAdapter();
        return waitFor(() -> {
            if (adapter.getFooterState() == LoadMoreRVAdapter.FOOT_STATE_CAN_LOAD_MORE) scrollToEnd(list);
            return adapter.getFooterState() == LoadMoreRVAdapter.FOOT_STATE_NO_MORE;
        });
    }

    private static RecyclerView openHome() {
        AppInitializer.putInt("LAST_VER", 1);
        Activity activity = new AppLauncher().launch();
        return activity.findViewById(R.id.recycler_view);
    }

}

package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galdarix.diy.mall.ui.attention.AttentionActivity;
import com.galdarix.diy.mall.ui.collection.CollectionActivity;
import com.galdarix.diy.mall.ui.productdetail.ProductDetailActivity;
import com.galdarix.diy.util.AppInitializer;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.galdarix.diy.haierdiy.AppLauncher.row;
import static com.galdarix.diy.haierdiy.AppLauncher.swipeLeft;
import static com.galdarix.diy.haierdiy.AppLauncher.tap;
import static com.galdarix.diy.haierdiy.AppLauncher.visibleTexts;
import static com.galdarix.diy.haierdiy.AppLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The logged-in user's collected goods (from the mine tab) and followed designers (the screen's own
 * intent factory): listed, removed one by one from a row's delete button, or several at once.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /**
     * Set by logIn at the start of each test; the tests use it only after that call.
     */
    private static AppLauncher launcher;

    /** Other classes' tests follow, unfollow and collect: start from the seed's rows. */
    @Before
    public void restoreRows() {
        TestServer.restore("designers", "designerAttentions", "collections");
    }

    private static Activity logIn() throws Exception {
        // As in CartTest.openCart: a start past the welcome pages, then the demo user's sign-in,
        // which returns the main screen.
        AppInitializer.putInt("LAST_VER", 1);
        launcher = new AppLauncher();
        launcher.launch();
        return TestServer.logIn(launcher, "demo");
    }

    @Test
    public void collectedGoodsRemovedOneOrSeveral() throws Exception {
        Activity main = logIn();
        // Tab 3 is the mine tab, whose collected-goods entry leads to CollectionActivity.
        AppLauncher.tapTab(main.findViewById(R.id.bottom_navigation), 3);
        tap(main.findViewById(R.id.tv_collect_goods));
        Activity collections = launcher.follow();
        assertEquals(CollectionActivity.class, collections.getClass());
        RecyclerView list = collections.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> row(list, "Chest freezer") != null && row(list, "Water heater") != null));
        assertTrue(visibleTexts(row(list, "Chest freezer")).containsAll(Arrays.asList("¥1599.00", "Collected on 2024-03-24")));

        tap(row(list, "Water heater").findViewById(R.id.rl_item_collection));   // opens the product
        // The product screen is only checked, not followed: getNextStartedActivity takes its
        // intent off the collections screen's queue, so no later follow() finds it and the
        // collections screen stays in front.
        assertEquals(ProductDetailActivity.class.getName(), shadowOf(collections).getNextStartedActivity().getComponent().getClassName());

        swipeLeft(row(list, "Chest freezer"));
        // The swipe scrolls the row's horizontal layout to show its delete button; any scroll past
        // 0 means the row is open.
        assertTrue(waitFor(() -> row(list, "Chest freezer").findViewById(R.id.scrollview_layout).getScrollX() > 0));
        tap(row(list, "Chest freezer").findViewById(R.id.btn_delete));   // the row swiped open
        assertTrue(waitFor(() -> row(list, "Chest freezer") == null && row(list, "Dishwasher") != null
                && ShadowToast.showedToast("Removed")));

        tap(collections.findViewById(R.id.btn_right));   // Edit: a check box on each row, no swiping
        swipeLeft(row(list, "Dishwasher"));
        // In edit mode the same swipe leaves the row closed at 0.
        assertEquals(0, row(list, "Dishwasher").findViewById(R.id.scrollview_layout).getScrollX());
        tap(row(list, "Dishwasher").findViewById(R.id.cb_product));
        tap(row(list, "Top-load washer").findViewById(R.id.cb_product));
        // With rows checked, the bottom button removes them together; the unchecked Water heater
        // row stays.
        tap(collections.findViewById(R.id.btn_settle_accounts));
        assertTrue(waitFor(() -> row(list, "Dishwasher") == null && row(list, "Top-load washer") == null
                && row(list, "Water heater") != null));

        tap(collections.findViewById(R.id.btn_settle_accounts));   // nothing selected
        // With nothing checked, the same button only shows a toast.
        assertEquals(collections.getString(R.string.please_select_delete), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followedDesignersUnfollowed() throws Exception {
        Activity main = logIn();
        // The intent comes from the screen's own factory and is opened as the system would open
        // it, since no button in this test leads here.
        Activity designers = launcher.open(AttentionActivity.createIntent(main));
        RecyclerView list = designers.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> row(list, "Lin Mo") != null && row(list, "Ada Reed") != null));
        assertTrue(visibleTexts(row(list, "Lin Mo")).containsAll(Arrays.asList("2 works", "12 followers")));

        // A designer's row is removed straight from its button, with no swipe first.
        tap(row(list, "Ada Reed").findViewById(R.id.btn_delete));
        assertTrue(waitFor(() -> row(list, "Ada Reed") == null && ShadowToast.showedToast("Removed")));
        tap(row(list, "Lin Mo").findViewById(R.id.btn_delete));
        TextView empty = designers.findViewById(R.id.tv_no_collection);
        // Once the last followed designer is removed, the empty message shows.
        assertTrue(waitFor(() -> empty.getVisibility() == View.VISIBLE));
        assertEquals("You follow no designers yet", empty.getText().toString());
    }
}

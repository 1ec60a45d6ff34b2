package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galdarix.diy.mall.ui.fillorder.FillOrderActivity;
import com.galdarix.diy.mall.ui.shoppingcart.ShoppingCartActivity;
import com.galdarix.diy.util.AppInitializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.galdarix.diy.haierdiy.AppLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The cart, from the main screen's toolbar: goods by shop, their selection and counts, collect,
 * delete and settle. The seed's cart of the demo user: Cool Home's fridge (2999, selected) and
 * water heaters (2 of 1299), Wash Studio's washer (2499, selected).
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /**
     * Tests change counts, delete rows and collect goods, so cartItems and collections go back to
     * the seed before each one; otherwise a test would see what an earlier one left.
     */
    @Before
    public void seedCart() {
        TestServer.restore("cartItems", "collections");
    }

    /** Starts the app, logs the demo user in and opens the cart with the toolbar's button. */
    static Activity openCart(AppLauncher launcher) throws IOException {
        // Set as AppLauncher.mineTab sets it before launching, for a start that goes past the
        // welcome pages.
        AppInitializer.putInt("LAST_VER", 1);
        launcher.launch();
        Activity main = TestServer.logIn(launcher, "demo");
        main.findViewById(R.id.ibtn_right).performClick();
        Activity cart = launcher.follow();
        assertEquals(ShoppingCartActivity.class, cart.getClass());
        // The list fills only after the screen starts, so this waits for a first laid-out row.
        assertTrue(waitFor(() -> ((RecyclerView) cart.findViewById(R.id.recycler_view)).getChildCount() > 0));
        return cart;
    }

    /** The row of a shop of the cart, or of one of the shop's goods. */
    static View shop(Activity cart, int shop) {
        // An index among the laid-out children, not an adapter position: with the seed, 0 is Cool
        // Home and 1 is Wash Studio.
        return ((RecyclerView) cart.findViewById(R.id.recycler_view)).getChildAt(shop);
    }

    static View goods(Activity cart, int shop, int row) {
        // Each shop's row holds its own list under the same id; in Cool Home, row 0 is the fridge
        // and row 1 the water heaters.
        return ((RecyclerView) shop(cart, shop).findViewById(R.id.recycler_view)).getChildAt(row);
    }

    static boolean totalIs(Activity cart, String total) {
        // Polls with waitFor, letting time pass between tries, and returns false instead of
        // throwing, so each call is wrapped in assertTrue.
        return waitFor(() -> ((TextView) cart.findViewById(R.id.tv_money_total)).getText().toString().equals(total));
    }

    private static JsonObject cartItem(long id) {
        // Reads the server's live data, not the screen; null once the row is gone, which is how a
        // delete is checked.
        for (JsonElement row : TestServer.get().data.getAsJsonArray("cartItems")) {
            if (row.getAsJsonObject().get("id").getAsLong() == id) return row.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void totalsFollowShopsAndSelections() throws Exception {
        Activity cart = openCart(new AppLauncher());
        // The two selected goods: fridge 2999 plus washer 2499 is 5498.00.
        assertTrue(totalIs(cart, "5498.00"));
        assertFalse(((CheckBox) shop(cart, 0).findViewById(R.id.cb_shop)).isChecked());   // one of Cool Home's two
        assertTrue(((CheckBox) shop(cart, 1).findViewById(R.id.cb_shop)).isChecked());

        goods(cart, 0, 1).findViewById(R.id.cb_product).performClick();   // the water heaters
        // The heaters add 2 × 1299 = 2598, so 5498 becomes 8096.00.
        assertTrue(totalIs(cart, "8096.00"));
        assertTrue(((CheckBox) shop(cart, 0).findViewById(R.id.cb_shop)).isChecked());
        shop(cart, 1).findViewById(R.id.cb_shop).performClick();   // all of Wash Studio off
        // Without the washer: 8096 − 2499 = 5597.00.
        assertTrue(totalIs(cart, "5597.00"));
        cart.findViewById(R.id.tv_choose_all).performClick();
        assertTrue(totalIs(cart, "8096.00"));
    }

    @Test
    public void countStopsAtItsMinimum() throws Exception {
        Activity cart = openCart(new AppLauncher());
        ViewGroup amount = goods(cart, 0, 0).findViewById(R.id.av_amount);   // one fridge
        // At a count of 1 the minus button is disabled; clicking it anyway must change neither the
        // server's count, after a second, nor the total.
        assertFalse(amount.getChildAt(0).isEnabled());
        amount.getChildAt(0).performClick();
        AppLauncher.pass(1000);
        assertEquals(1, cartItem(1).get("count").getAsInt());
        assertTrue(totalIs(cart, "5498.00"));

        amount.getChildAt(2).performClick();
        // The plus button makes two fridges: 2 × 2999 + 2499 = 8497.00.
        assertTrue(totalIs(cart, "8497.00"));
        assertEquals(2, cartItem(1).get("count").getAsInt());
        assertTrue(((ViewGroup) goods(cart, 0, 0).findViewById(R.id.av_amount)).getChildAt(0).isEnabled());
    }

    @Test
    public void collectDeleteAndSettle() throws Exception {
        AppLauncher launcher = new AppLauncher();
        Activity cart = openCart(launcher);
        AppLauncher.tap(cart.findViewById(R.id.btn_right));   // edit
        assertEquals(View.VISIBLE, cart.findViewById(R.id.bottom_bar_two).getVisibility());
        AppLauncher.tap(goods(cart, 0, 0).findViewById(R.id.cb_product));
        cart.findViewById(R.id.btn_collect).performClick();
        assertTrue(waitFor(() -> ShadowToast.showedToast("Added to your collection")));
        assertTrue(TestServer.get().data.getAsJsonArray("collections").toString().contains("\"userId\":1,\"productId\":1,"));
        AppLauncher.tap(cart.findViewById(R.id.btn_right));   // done

        goods(cart, 0, 1).findViewById(R.id.btn_delete).performClick();   // the water heaters' own button
        assertTrue(waitFor(() -> ((RecyclerView) shop(cart, 0).findViewById(R.id.recycler_view)).getChildCount() == 1));
        // Cart item 2 is gone from the server, and fridge plus washer make 5498.00 again.
        assertEquals(null, cartItem(2));
        assertTrue(totalIs(cart, "5498.00"));

        cart.findViewById(R.id.btn_settle_accounts).performClick();
        assertEquals(FillOrderActivity.class, launcher.follow().getClass());
    }
}

/*
 * Robolectric tests open the coupon screen from two places: the mine tab, where the user's coupons
 * are filtered by status tabs, and a shop's coupon link in the cart, where a coupon can be taken.
 * Both read the rows that TestServer holds, and seed restores cartItems and userCoupons before
 * each test because taking a coupon writes to userCoupons.
 */
package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.galdarix.diy.mall.ui.coupon.CouponActivity;

import com.galdarix.diy.haierdiy.ui.main.MainActivity;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.galdarix.diy.haierdiy.AppLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Coupons: the user's own by status, from the mine tab; a shop's, from the cart, to take.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /**
     * Runs once before the class's tests, so TestServer.get() is reached before any launch.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void seed() {
        TestServer.restore("cartItems", "userCoupons");
    }

    /**
     * Reads every visible text in the screen's recycler_view, row after row.
     */
    private static List<String> texts(Activity activity) {
        return AppLauncher.visibleTexts(activity.findViewById(R.id.recycler_view));
    }

    @Test
    public void mineByStatus() throws Exception {
        AppLauncher launcher = new AppLauncher();
        Activity coupons = launcher.openFromMineTab("demo", R.id.tv_coupon);
        assertEquals(CouponActivity.class, coupons.getClass());
        // The normal tab shows the three usable coupons but not the expired spring coupon.
        assertTrue(waitFor(() -> texts(coupons).containsAll(Arrays.asList(
                "Cool Home: 200 off", "Wash Studio: 100 off", "Cool Home: 500 off"))));
        assertFalse(texts(coupons).contains("Wash Studio: spring 50 off"));

        // The expired tab must show exactly that one coupon's texts, in this order, with nothing
        // else in the list.
        AppLauncher.tap(coupons.findViewById(R.id.rbtn_out_date));
        assertTrue(waitFor(() -> texts(coupons).equals(Arrays.asList("¥", "50", "No minimum spend",
                "Wash Studio: spring 50 off", "Valid 2024-03-01 to 2024-04-30", "Expired"))));
        AppLauncher.tap(coupons.findViewById(R.id.rbtn_used));
        // The used tab has no coupons, so the empty view is shown in place of the list.
        assertTrue(waitFor(() -> coupons.findViewById(R.id.tv_no_coupon).isShown()));
        AppLauncher.tap(coupons.findViewById(R.id.ibtn_left));
        // The left button closes the coupon screen and returns to the main screen.
        assertEquals(MainActivity.class, launcher.follow().getClass());
    }

    @Test
    public void takeAShopsCoupon() throws Exception {
        AppLauncher launcher = new AppLauncher();
        Activity cart = CartTest.openCart(launcher);
        // Shop 1 in the cart is Wash Studio, and its coupon link opens the shop's coupons.
        AppLauncher.tap(CartTest.shop(cart, 1).findViewById(R.id.tv_shop_coupons));   // Wash Studio
        Activity coupons = launcher.follow();
        assertEquals(CouponActivity.class, coupons.getClass());
        RecyclerView list = coupons.findViewById(R.id.recycler_view);
        // Exactly two of the shop's coupons are listed, one already taken and one still offered.
        assertTrue(waitFor(() -> list.getChildCount() == 2));
        assertTrue(texts(coupons).containsAll(Arrays.asList("Wash Studio: 100 off", "Taken", "Wash Studio: 300 off", "Take it")));

        // The second row, the 300 off coupon, is the one still offered.
        AppLauncher.tap(list.getChildAt(1).findViewById(R.id.btn_get_coupon));
        assertTrue(waitFor(() -> ShadowToast.showedToast("Coupon taken")));
        assertTrue(waitFor(() -> !texts(coupons).contains("Take it")));
        // The server's userCoupons must now hold coupon 6 in the normal state.
        assertTrue(TestServer.get().data.getAsJsonArray("userCoupons").toString().contains("\"couponId\":6,\"useStatus\":\"normal\""));
    }
}

package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.galdarix.diy.mall.ui.coupon.CouponActivity;
import com.galdarix.diy.mall.ui.fillorder.FillOrderActivity;
import com.galdarix.diy.mall.ui.goodsdetail.ProductCommentImageActivity;
import com.galdarix.diy.mall.ui.goodslist.GoodsListActivity;
import com.galdarix.diy.mall.ui.productdetail.ProductDetailActivity;
import com.galdarix.diy.mall.ui.shoppingcart.ShoppingCartActivity;
import com.galdarix.diy.mall.view.ProductSpecDialog;
import com.galdarix.diy.util.AppInitializer;
import com.galdarix.diy.view.LoadMoreRVAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.galdarix.diy.haierdiy.AppLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The goods from the mall home against the stand-in server: a shop's goods list (pages, sorting,
 * the filter), the product detail (specification and quantity, cart, collection, buying, coupons,
 * comments and topics), a comment's pictures; and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /** A shop of the home's shop strip opens its goods: pages, the sort menu, price order, the filter, the cart. */
    @Test
    public void shopListsItsGoods() throws Exception {
        AppLauncher launcher = new AppLauncher();
        tapText(home(launcher, true), "Cool Home");
        Activity list = launcher.follow();
        assertEquals(GoodsListActivity.class, list.getClass());
        RecyclerView grid = list.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 10 + 1));   // a page and the footer
        scrollToEnd(grid);
        assertTrue(waitFor(() -> texts(grid).contains("Kettle")));
        assertEquals(LoadMoreRVAdapter.FOOT_STATE_NO_MORE, ((LoadMoreRVAdapter) grid.getAdapter()).getFooterState());

        TabLayout tabs = list.findViewById(R.id.tab_layout);
        AppLauncher.tap((View) tabs.getTabAt(0).getCustomView().getParent());   // the sort menu
        tap(find(shadowOf(list.getApplication()).getLatestPopupWindow().getContentView(), "Newest"));
        assertTrue(waitFor(() -> texts(grid).get(0).equals("Kettle")));
        AppLauncher.tap((View) tabs.getTabAt(1).getCustomView().getParent());   // price, low to high
        AppLauncher.tap((View) tabs.getTabAt(1).getCustomView().getParent());   // and high to low
        assertTrue(waitFor(() -> texts(grid).get(0).equals("Designer wine cabinet")));

        AppLauncher.tap((View) tabs.getTabAt(2).getCustomView().getParent());   // the filter
        Dialog filter = ShadowDialog.getLatestDialog();
        assertTrue(waitFor(() -> find(filter.getWindow().getDecorView(), "Fridges") != null));
        tap(find(filter.getWindow().getDecorView(), "Fridges"));
        assertTrue(waitFor(() -> find(filter.getWindow().getDecorView(), "Black") != null));
        tap(find(filter.getWindow().getDecorView(), "Black"));
        tap(filter.findViewById(R.id.buy_btn));
        assertTrue(String.valueOf(texts(grid)), waitFor(() -> texts(grid).equals(List.of("Twin-door fridge", "2999.00"))));

        tap(list.findViewById(R.id.ibtn_right));
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A hot good opens its detail: the chosen specification and quantity go to the cart, the
     * product is collected, buying it and its coupons open their screens with it.
     */
    @Test
    public void hotGoodIsChosenAddedCollectedAndBought() throws Exception {
        AppLauncher launcher = new AppLauncher();
        tapText(home(launcher, true), "Twin-door fridge");
        Activity detail = launcher.follow();
        assertEquals(ProductDetailActivity.class, detail.getClass());
        RecyclerView content = detail.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> texts(content).containsAll(List.of("Twin-door fridge", "¥2999.00", "On 1000 or more: 100 off"))));

        tapText(content, "Please choose");   // the specification dialog
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProductSpecDialog));
        Dialog spec = ShadowDialog.getLatestDialog();
        assertTrue(waitFor(() -> spec.isShowing() && find(spec.getWindow().getDecorView(), "Black") != null));
        tap(find(spec.getWindow().getDecorView(), "Black"));
        assertTrue(waitFor(() -> ((TextView) spec.findViewById(R.id.goods_money)).getText().toString().contains("3099")));
        tap(find(spec.getWindow().getDecorView(), "+"));
        tap(spec.findViewById(R.id.join_btn));
        assertTrue(waitFor(() -> ShadowToast.showedToast("Added to the cart")));
        assertTrue(rows("cartItems").contains("{\"userId\":1,\"productId\":1,\"packageId\":12,\"count\":2,\"selected\":true}"));

        tap(detail.findViewById(R.id.ibtn_collect));
        assertTrue(waitFor(() -> ShadowToast.showedToast("Collected")));
        assertTrue(rows("collections").contains("{\"userId\":1,\"productId\":1}"));

        tap(detail.findViewById(R.id.btn_buy_now));
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(FillOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(12, buy.getLongExtra("package_id", 0));
        assertEquals(2, buy.getIntExtra("quantity", 0));
        tapText(content, "On 1000 or more");
        Intent coupons = shadowOf(detail).getNextStartedActivity();
        assertEquals(CouponActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals(1, coupons.getLongExtra("shop_id", 0));
        assertEquals(1, coupons.getLongExtra("product_id", 0));
    }

    /** The rows of a table of the stand-in server, without their ids. */
    private static List<String> rows(String table) {
        List<String> rows = new ArrayList<>();
        for (JsonElement row : TestServer.get().data.getAsJsonArray(table)) {
            JsonObject copy = row.getAsJsonObject().deepCopy();
            copy.remove("id");
            rows.add(copy.toString());
        }
        return rows;
    }

    private static RecyclerView home(AppLauncher launcher, boolean logIn) throws Exception {
        AppInitializer.putInt("LAST_VER", 1);
        Activity main = launcher.launch();
        if (logIn) main = TestServer.logIn(launcher, "demo");
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> texts(list).contains("Water heater")));
        return list;
    }

    /** The texts of every row of the list, each row scrolled into view in turn. */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppLauncher.idle();
            View row = list.getLayoutManager().findViewByPosition(position);
            if (row != null) texts.addAll(AppLauncher.visibleTexts(row));
        }
        texts.remove("Pull up to load more");
        texts.remove("No more");
        return texts;
    }

    /** A user's tap on the row of the list (or the item of a row) that shows the text. */
    private static void tapText(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppLauncher.idle();
            View row = list.getLayoutManager().findViewByPosition(position);
            View view = row == null ? null : find(row, text);
            if (view != null) {
                tap(view);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** A user's drag at the end of the list: the list scrolled to its last row, then pulled up and let go. */
    private static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppLauncher.idle();
        long time = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 100, MotionEvent.ACTION_MOVE, x, y - step * 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 1100, MotionEvent.ACTION_UP, x, y - 100, 0));
        AppLauncher.idle();
    }

    /** A tap on the view, or on the nearest one around it that takes taps. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners() && !(view instanceof CompoundButton) && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {   // an item of a grid or list
            AdapterView<?> items = (AdapterView<?>) view.getParent();
            items.performItemClick(view, items.getPositionForView(view), items.getItemIdAtPosition(items.getPositionForView(view)));
            AppLauncher.idle();
        } else {
            AppLauncher.tap(view);
        }
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.galdarix.diy.mall.api.MallApi;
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

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.galdarix.diy.haierdiy.AppLauncher.find;
import static com.galdarix.diy.haierdiy.AppLauncher.scrollToEnd;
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

    private final AppLauncher launcher = new AppLauncher();

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /** The activities of a test end with it: the app's event bus outlives them. */
    @After
    public void closeActivities() {
        launcher.close();
    }

    /** A shop of the home's shop strip opens its goods: pages, the sort menu, price order, the filter, the cart. */
    @Test
    public void shopListsItsGoods() throws Exception {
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
        AppLauncher.tap((View) tabs.getTabAt(2).getCustomView().getParent());   // a type of the grid's second row
        tap(find(filter.getWindow().getDecorView(), "Water heaters"));
        assertTrue(waitFor(() -> find(filter.getWindow().getDecorView(), "Black") == null));   // its own specifications, none
        tap(filter.findViewById(R.id.buy_btn));
        assertTrue(String.valueOf(texts(grid)), waitFor(() -> texts(grid).equals(List.of("Water heater", "1299.00"))));

        tap(list.findViewById(R.id.ibtn_right));
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A hot good opens its detail: the chosen specification and quantity go to the cart, the
     * product is collected and uncollected, buying it and its coupons open their screens with it.
     */
    @Test
    public void hotGoodIsChosenAddedCollectedAndBought() throws Exception {
        tapText(home(launcher, true), "Twin-door fridge");
        Activity detail = launcher.follow();
        assertEquals(ProductDetailActivity.class, detail.getClass());
        RecyclerView content = detail.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> texts(content).containsAll(List.of("Twin-door fridge", "¥2999.00", "On 2000 or more: 200 off"))));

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
        assertTrue(rows("collections").stream().anyMatch(row -> row.startsWith("{\"userId\":1,\"productId\":1,")));
        tap(detail.findViewById(R.id.ibtn_collect));   // collected: the same button cancels it
        assertTrue(waitFor(() -> ShadowToast.showedToast("Removed")));
        assertTrue(rows("collections").stream().noneMatch(row -> row.startsWith("{\"userId\":1,\"productId\":1,")));

        tap(detail.findViewById(R.id.btn_buy_now));
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(FillOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(12, buy.getLongExtra("package_id", 0));
        assertEquals(2, buy.getIntExtra("quantity", 0));
        tapText(content, "On 2000 or more");
        Intent coupons = shadowOf(detail).getNextStartedActivity();
        assertEquals(CouponActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals(1, coupons.getLongExtra("shop_id", 0));
        assertEquals(1, coupons.getLongExtra("product_id", 0));
    }

    /**
     * The detail's tabs: its history, its specification table, its comments by page (all or those
     * with pictures), its topics with their replies; the user replies to a topic and posts a new one.
     */
    @Test
    public void commentsAndTopicsOfTheDetail() throws Exception {
        tapText(home(launcher, true), "Twin-door fridge");
        RecyclerView content = launcher.follow().findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> texts(content).containsAll(List.of("First sketch", "Comment"))));   // the history tab first
        tapText(content, "Specification");
        assertTrue(texts(content).containsAll(List.of("Volume", "320 L", "Energy class", "A++")));
        tapText(content, "Comment");
        assertTrue(waitFor(() -> texts(content).containsAll(List.of("All (11)", "With pictures (2)", "Would buy again."))));
        assertFalse(texts(content).contains("Quiet at night."));
        scrollToEnd(content);
        assertTrue(waitFor(() -> texts(content).contains("Quiet at night.")));
        assertEquals(LoadMoreRVAdapter.FOOT_STATE_NO_MORE, ((LoadMoreRVAdapter) content.getAdapter()).getFooterState());
        tapText(content, "With pictures");
        assertTrue(waitFor(() -> !texts(content).contains("Good value.") && texts(content).contains("Quiet at night.")));
        assertTrue(texts(content).contains("Would buy again."));

        tapText(content, "Topics");
        assertTrue(waitFor(() -> texts(content).containsAll(List.of("Is the black one matte?", "Reply to Ada Reed: Yes, a soft matte."))));
        tapText(content, "Reply");
        Activity detail = (Activity) content.getContext();
        ((EditText) detail.findViewById(R.id.et_content)).setText("Thanks!");
        tap(detail.findViewById(R.id.btn_send));
        assertTrue(waitFor(() -> texts(content).contains("Reply to Ada Reed: Thanks!")));
        tapText(content, "Post");   // an empty topic is refused
        assertTrue(waitFor(() -> ShadowToast.showedToast("内容为空，说点什么吧")));
        ((EditText) detail.findViewById(R.id.et_topic)).setText("Does it hum?");
        tapText(content, "Post");
        assertTrue(waitFor(() -> texts(content).contains("Does it hum?")));
    }

    /** A product without topics shows its empty topics tab, where its first topic is posted. */
    @Test
    public void firstTopicOfAProduct() throws Exception {
        tapText(home(launcher, true), "Front-load washer");
        Activity detail = launcher.follow();
        RecyclerView content = detail.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> texts(content).contains("Topics")));
        tapText(content, "Topics");
        assertTrue(waitFor(() -> texts(content).contains("No topics yet")));
        ((EditText) detail.findViewById(R.id.et_topic)).setText("Is it loud?");
        tapText(content, "Post");
        assertTrue(waitFor(() -> texts(content).contains("Is it loud?") && !texts(content).contains("No topics yet")));
    }

    /** A comment's picture opens the comment's pictures, one page each, and its text. */
    @Test
    public void commentPictureOpensItsPictures() throws Exception {
        tapText(home(launcher, false), "Twin-door fridge");
        RecyclerView content = launcher.follow().findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> texts(content).contains("Comment")));
        tapText(content, "Comment");
        tapText(content, "With pictures");
        assertTrue(waitFor(() -> texts(content).contains("Quiet at night.")));
        RecyclerView pictures = rowShowing(content, "Quiet at night.").findViewById(R.id.recycler_view);
        tap(pictures.getChildAt(1).findViewById(R.id.style_riv));
        Activity images = launcher.follow();
        assertEquals(ProductCommentImageActivity.class, images.getClass());
        assertEquals("Quiet at night.", ((TextView) images.findViewById(R.id.text_view)).getText().toString());
        assertEquals("2/2", ((TextView) images.findViewById(R.id.tv_title)).getText().toString());
        ViewPager pager = images.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        swipeRight(pager);
        assertEquals("1/2", ((TextView) images.findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * A package needs an item of every specification: with one missing the dialog stays and says
     * so; the quantity stays at least one; a guest is asked to log in before the cart takes it.
     */
    @Test
    public void specificationAndQuantityRules() throws Exception {
        tapText(home(launcher, false), "Front-load washer");
        Activity detail = launcher.follow();
        RecyclerView content = detail.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> texts(content).contains("Please choose: Spec、Amount")));
        tap(detail.findViewById(R.id.btn_add_to_shopping_car));   // nothing chosen: the dialog opens
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProductSpecDialog && ShadowDialog.getLatestDialog().isShowing()));
        Dialog spec = ShadowDialog.getLatestDialog();
        tap(find(spec.getWindow().getDecorView(), "10 kg"));
        tap(spec.findViewById(R.id.join_btn));
        assertTrue(waitFor(() -> ShadowToast.showedToast("Please choose a specification")));   // a colour is missing
        assertTrue(spec.isShowing());
        assertFalse(ShadowToast.showedToast("Please log in first"));
        tap(find(spec.getWindow().getDecorView(), "Grey"));
        assertTrue(waitFor(() -> ((TextView) spec.findViewById(R.id.goods_money)).getText().toString().contains("2849")));
        View less = find(spec.getWindow().getDecorView(), "-");
        assertFalse(less.isEnabled());
        tap(less);
        assertEquals("1", ((TextView) ((ViewGroup) less.getParent()).getChildAt(1)).getText().toString());

        int cart = TestServer.get().data.has("cartItems") ? TestServer.get().data.getAsJsonArray("cartItems").size() : 0;
        tap(spec.findViewById(R.id.join_btn));
        assertTrue(waitFor(() -> ShadowToast.showedToast("Please log in first")));
        assertEquals(cart, TestServer.get().data.has("cartItems") ? TestServer.get().data.getAsJsonArray("cartItems").size() : 0);
    }

    /** The list of a sale type from the home's header: its words search it, and a search without goods says so. */
    @Test
    public void saleTypeListIsSearched() throws Exception {
        tapText(home(launcher, false), "More goods");
        Activity list = launcher.follow();
        RecyclerView grid = list.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> texts(grid).contains("Dishwasher")));
        assertFalse(texts(grid).contains("Designer wine cabinet"));   // a pre-sale
        search(list, "load");
        assertTrue(waitFor(() -> texts(grid).equals(List.of("Front-load washer", "2499.00", "Top-load washer", "1899.00"))));
        search(list, "sofa");
        assertTrue(waitFor(() -> list.findViewById(R.id.tv_no_content).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, grid.getVisibility());
    }

    /** A product that the server does not know: its message is shown. */
    @Test
    public void unknownProductShowsServerMessage() throws Exception {
        home(launcher, false);
        launcher.open(MallApi.getProductDetailIntent(launcher.current(), 99, 0));
        assertTrue(waitFor(() -> ShadowToast.showedToast("no such products id: 99")));
    }

    private static void search(Activity list, String words) {
        EditText search = list.findViewById(R.id.tv_search);
        search.setText(words);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppLauncher.idle();
    }

    /** A user's swipe to the right across the pager: the page before. */
    private static void swipeRight(View pager) {
        long time = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, pager.getWidth() * 0.2f, y, 0));
        for (int step = 1; step <= 6; step++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, pager.getWidth() * (0.2f + step * 0.1f), y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 70, MotionEvent.ACTION_UP, pager.getWidth() * 0.8f, y, 0));
        AppLauncher.pass(1000);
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
        assertTrue(main + " shows " + texts(list), waitFor(() -> texts(list).contains("Water heater")));
        return list;
    }

    /** The texts of every row of the list, each row scrolled into view in turn. */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = AppLauncher.listTexts(list);
        texts.remove("Pull up to load more");
        texts.remove("No more");
        return texts;
    }

    /** A user's tap on the row of the list (or the item of a row) that shows the text. */
    private static void tapText(RecyclerView list, String text) {
        tap(find(rowShowing(list, text), text));
    }

    /** The row of the list that shows the text, scrolled into view. */
    private static View rowShowing(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppLauncher.idle();
            View row = list.getLayoutManager().findViewByPosition(position);
            if (row != null && find(row, text) != null) return row;
        }
        throw new AssertionError("no row shows " + text);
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

}

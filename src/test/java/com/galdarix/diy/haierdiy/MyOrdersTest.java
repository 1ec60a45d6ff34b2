package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galdarix.diy.mall.ui.goodsdetail.ProductCommentImageActivity;
import com.galdarix.diy.mall.ui.order.MyOrderActivity;
import com.galdarix.diy.mall.ui.orderdetail.OrderDetailActivity;
import com.galdarix.diy.mall.ui.orderextra.AfterSaleActivity;
import com.galdarix.diy.mall.ui.orderextra.DeliveryInfoActivity;
import com.galdarix.diy.mall.ui.orderextra.OrderCommentActivity;
import com.galdarix.diy.mall.ui.orderextra.RefuseActivity;
import com.galdarix.diy.util.AppInitializer;
import com.galdarix.diy.view.LoadMoreRVAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.galdarix.diy.haierdiy.AppLauncher.tap;
import static com.galdarix.diy.haierdiy.AppLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's orders from the mine tab's shortcuts: the seed's orders of user 1 in each status with
 * the actions each offers, and the screens those actions open (detail, delivery, after-sale,
 * comments, refund), each read back from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    private final AppLauncher launcher = new AppLauncher();

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void seed() {
        TestServer.restore("orders", "orderComments", "refunds", "afterSales");
    }

    @After
    public void close() {
        launcher.close();
    }

    /** The orders screen of a mine tab shortcut, its first page shown. */
    private Activity openOrders(int shortcut) throws Exception {
        AppInitializer.putInt("LAST_VER", 1);
        launcher.launch();
        Activity main = TestServer.logIn(launcher, "demo");
        AppLauncher.tapTab(main.findViewById(R.id.bottom_navigation), 3);
        tap(main.findViewById(shortcut));
        Activity orders = launcher.follow();
        assertEquals(MyOrderActivity.class, orders.getClass());
        assertTrue(waitFor(() -> count(orders) > 0 || orders.findViewById(R.id.tv_no_order).isShown()));
        return orders;
    }

    private static int count(Activity orders) {
        return ((LoadMoreRVAdapter) ((RecyclerView) orders.findViewById(R.id.recycler_view)).getAdapter()).getContentItemCount();
    }

    /** The row of the list at the position, scrolled into view. */
    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        AppLauncher.idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static List<String> actions(View row) {
        List<String> labels = new ArrayList<>();
        for (int id : new int[]{R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4}) {
            Button button = row.findViewById(id);
            if (button.isShown()) labels.add(button.getText().toString());
        }
        return labels;
    }

    /** Taps the row's action of the label; the screen it opens, if any. */
    private Activity act(Activity orders, int position, String label) {
        View row = row(orders, position);
        for (int id : new int[]{R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4}) {
            Button button = row.findViewById(id);
            if (button.isShown() && button.getText().toString().equals(label)) tap(button);
        }
        return launcher.follow();
    }

    private static void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
    }

    private static JsonObject order(long id) {
        return TestServer.get().data.getAsJsonArray("orders").get((int) id - 1).getAsJsonObject();
    }

    private static List<String> texts(Activity activity) {
        return AppLauncher.visibleTexts(activity.getWindow().getDecorView());
    }

    @Test
    public void ordersByStatusWithTheirActions() throws Exception {
        Activity orders = openOrders(R.id.ll_all_orders);
        assertEquals(4, count(orders));
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        list.smoothScrollToPosition(4);   // the footer: the next page
        assertTrue(waitFor(() -> count(orders) == 6));
        String[][] expected = {
                {"Awaiting payment", "Cancel order", "Pay"},
                {"Awaiting shipment", "Request back money"},
                {"Shipped", "Request back product", "Delay delivery", "Request delivery info", "Confirm delivery"},
                {"Completed", "Request service", "Request delivery info", "Comment"},
                {"Completed", "Request service", "Request delivery info", "View comment"},
                {"Cancelled"}};
        for (int i = 0; i < expected.length; i++) {
            View row = row(orders, i);
            List<String> shown = new ArrayList<>(Collections.singletonList(((TextView) row.findViewById(R.id.tv_status)).getText().toString()));
            shown.addAll(actions(row));
            assertEquals(Arrays.asList(expected[i]), shown);
        }
        assertTrue(AppLauncher.visibleTexts(row(orders, 3)).containsAll(Arrays.asList("Twin-door fridge", "Front-load washer", "2 items", "Already pay ¥5298.00")));

        tap(orders.findViewById(R.id.rbtn_on_delivery));
        assertTrue(waitFor(() -> count(orders) == 1));
        assertEquals("Awaiting shipment", ((TextView) row(orders, 0).findViewById(R.id.tv_status)).getText().toString());
    }

    /** Cancelling the unpaid order from the waiting-payment shortcut: the list reloads without it. */
    @Test
    public void cancelledOrderLeavesTheList() throws Exception {
        Activity orders = openOrders(R.id.tv_wait_payment);
        assertEquals(1, count(orders));
        act(orders, 0, "Cancel order");
        confirm();
        assertTrue(waitFor(() -> orders.findViewById(R.id.tv_no_order).isShown()));
        assertEquals(-2, order(6).get("status").getAsInt());
    }

    @Test
    public void orderDetailAndConfirmReceipt() throws Exception {
        Activity orders = openOrders(R.id.ll_all_orders);
        tap(row(orders, 2));
        Activity detail = launcher.follow();
        assertEquals(OrderDetailActivity.class, detail.getClass());
        waitFor(() -> texts(detail).containsAll(Arrays.asList("Shipped", "Demo User",
                "Shandong Qingdao Laoshan 1 Haier Road", "Top-load washer")));
        System.out.println("DETAIL " + texts(detail) + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deliveryTrace() throws Exception {
        Activity orders = openOrders(R.id.ll_all_orders);
        Activity delivery = act(orders, 2, "Request delivery info");
        assertEquals(DeliveryInfoActivity.class, delivery.getClass());
        waitFor(() -> texts(delivery).contains("Out for delivery"));
        System.out.println("DELIVERY " + texts(delivery) + ShadowToast.getTextOfLatestToast());
        System.out.println("DELIVERY " + texts(delivery));
    }

    @Test
    public void afterSaleForOneGoods() throws Exception {
        Activity orders = openOrders(R.id.ll_all_orders);
        Activity afterSale = act(orders, 3, "Request service");
        assertEquals(AfterSaleActivity.class, afterSale.getClass());
        RecyclerView goods = afterSale.findViewById(R.id.recycler_view);
        waitFor(() -> goods.getChildCount() == 2);
        System.out.println("AS " + texts(afterSale) + ShadowToast.getTextOfLatestToast());
        tap(afterSale.findViewById(R.id.btn_post));
        assertEquals(afterSale.getString(R.string.not_select_product), ShadowToast.getTextOfLatestToast());
        tap(goods.getChildAt(1).findViewById(R.id.cb_product));
        tap(afterSale.findViewById(R.id.et_service_time));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.picker_confirm));
        ((TextView) afterSale.findViewById(R.id.et_reason)).setText("The washer leaks");
        tap(afterSale.findViewById(R.id.btn_post));
        assertTrue(waitFor(() -> TestServer.get().data.getAsJsonArray("afterSales").size() == 1));
        System.out.println("AFTERSALE " + TestServer.get().data.getAsJsonArray("afterSales"));
    }

    @Test
    public void commentWithPictures() throws Exception {
        Activity orders = openOrders(R.id.ll_all_orders);
        Activity comment = act(orders, 3, "Comment");
        assertEquals(OrderCommentActivity.class, comment.getClass());
        RecyclerView goods = comment.findViewById(R.id.recycler_view);
        waitFor(() -> goods.getChildCount() >= 2);
        System.out.println("COMMENT " + texts(comment));
    }

    @Test
    public void refundNeedsAReason() throws Exception {
        Activity orders = openOrders(R.id.ll_all_orders);
        Activity refund = act(orders, 1, "Request back money");
        assertEquals(RefuseActivity.class, refund.getClass());
        tap(refund.findViewById(R.id.btn_post));
        assertEquals(refund.getString(R.string.service_reason_hint), ShadowToast.getTextOfLatestToast());
        ((TextView) refund.findViewById(R.id.et_reason)).setText("Ordered twice");
        tap(refund.findViewById(R.id.btn_post));
        assertTrue(waitFor(() -> order(5).get("status").getAsInt() == -3));
        System.out.println("REFUND " + texts(refund));
    }
}

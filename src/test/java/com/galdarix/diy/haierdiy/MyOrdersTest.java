/*
 * Checks the order screens against data held on TestServer, for two seeded users. Each test
 * reseeds the order-related collections, opens the order list from a mine-tab shortcut through one
 * AppLauncher, and drives rows and their buttons. It then follows the screen an action opens and
 * reads the result back both from the UI and from TestServer's JSON data. Helpers locate rows by
 * scrolling them into view, read status text and visible action labels, tap actions by label, and
 * confirm the dialog shown last. Assertions rely on the seeded order positions, ids and counts
 * staying fixed.
 */
package com.galdarix.diy.haierdiy;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowLog;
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
        // Runs before every test so that cancels, confirmations, refunds, after-sales and comments
        // written by one test never reach the next; the fixed counts, ids and empty collections
        // asserted below depend on it.
        TestServer.restore("orders", "orderComments", "refunds", "afterSales", "settlements");
    }

    @After
    public void close() {
        launcher.close();
    }

    private Activity openOrders(int shortcut) throws Exception {
        // Most tests use the user demo; the design-order tests pass ada instead.
        return openOrders(shortcut, "demo");
    }

    /** The orders screen of a mine tab shortcut of the user, its first page shown. */
    private Activity openOrders(int shortcut, String user) throws Exception {
        // The shortcut is a view id on the mine tab, and every shortcut used here must open
        // MyOrderActivity.
        Activity orders = launcher.openFromMineTab(user, shortcut);
        assertEquals(MyOrderActivity.class, orders.getClass());
        // Waits for either a first page of rows or the empty-list message, so callers can check a
        // full list as well as an empty one.
        assertTrue(waitFor(() -> count(orders) > 0 || orders.findViewById(R.id.tv_no_order).isShown()));
        return orders;
    }

    private static int count(Activity orders) {
        // getContentItemCount leaves out the footer, which is why four orders put the footer at
        // position 4 in the tests below.
        return ((LoadMoreRVAdapter) ((RecyclerView) orders.findViewById(R.id.recycler_view)).getAdapter()).getContentItemCount();
    }

    /** The row of the list at the position, scrolled into view. */
    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // findViewByPosition only returns rows that are laid out, so the list is scrolled and
        // idled first; it can still give null while the list reloads.
        list.scrollToPosition(position);
        AppLauncher.idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String status(View row) {
        return ((TextView) row.findViewById(R.id.tv_status)).getText().toString();
    }

    private static List<String> actions(View row) {
        List<String> labels = new ArrayList<>();
        // Only shown buttons are counted, so the result is the row's visible actions in button
        // order btn_1 to btn_4.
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
            // Every shown button with that label is tapped; if none matches, nothing is tapped.
            if (button.isShown() && button.getText().toString().equals(label)) tap(button);
        }
        return launcher.follow();
    }

    private static void confirm() {
        // Presses the positive button of the most recent dialog, which is the confirmation the
        // action just raised.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
    }

    private static JsonObject order(long id) {
        // Reads the server's live data at index id - 1, so the seeded orders array must stay in id
        // order from 1; status changes written by the app show up here.
        return TestServer.get().data.getAsJsonArray("orders").get((int) id - 1).getAsJsonObject();
    }

    private static List<String> texts(Activity activity) {
        return AppLauncher.visibleTexts(activity.getWindow().getDecorView());
    }

    @Test
    public void ordersByStatusWithTheirActions() throws Exception {
        Activity orders = openOrders(R.id.ll_all_orders);
        // The first page holds four orders; scrolling to the footer at position 4 loads the second
        // page, which brings the total to six.
        assertEquals(4, count(orders));
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        list.smoothScrollToPosition(4);   // the footer: the next page
        assertTrue(waitFor(() -> count(orders) == 6));
        // One entry per row in list order, with the status text first, then the visible action
        // labels.
        String[][] expected = {
                {"Awaiting payment", "Cancel order", "Pay"},
                {"Awaiting shipment", "Request refund"},
                {"Shipped", "Return goods", "Delay delivery", "Track delivery", "Confirm delivery"},
                {"Completed", "After-sale service", "Track delivery", "Comment"},
                {"Completed", "After-sale service", "Track delivery", "View comment"},
                {"Cancelled"}};
        for (int i = 0; i < expected.length; i++) {
            View row = row(orders, i);
            List<String> shown = new ArrayList<>(Collections.singletonList(((TextView) row.findViewById(R.id.tv_status)).getText().toString()));
            shown.addAll(actions(row));
            assertEquals(Arrays.asList(expected[i]), shown);
        }
        // Row 3 holds two goods, so it also shows the item count and the paid total.
        assertTrue(AppLauncher.visibleTexts(row(orders, 3)).containsAll(Arrays.asList("Twin-door fridge", "Front-load washer", "Items: 2", "Paid ¥5298.00")));

        // This button filters the list to one status, and only one seeded order of demo has that
        // status.
        tap(orders.findViewById(R.id.rbtn_on_delivery));
        assertTrue(waitFor(() -> count(orders) == 1));
        assertEquals("Awaiting shipment", ((TextView) row(orders, 0).findViewById(R.id.tv_status)).getText().toString());
    }

    /** Cancelling the unpaid order from the waiting-payment shortcut: the list reloads without it. */
    @Test
    public void cancelledOrderLeavesTheList() throws Exception {
        // The waiting-payment shortcut lists only the single unpaid order, which is id 6 on the
        // server.
        Activity orders = openOrders(R.id.tv_wait_payment);
        assertEquals(1, count(orders));
        act(orders, 0, "Cancel order");
        confirm();
        assertTrue(waitFor(() -> orders.findViewById(R.id.tv_no_order).isShown()));
        // The cancel reached the server: the order's stored status is now -2.
        assertEquals(-2, order(6).get("status").getAsInt());
    }

    /** The detail of the shipped order; its confirm-receipt action, seen in the detail and the list. */
    @Test
    public void orderDetailAndConfirmReceipt() throws Exception {
        Activity orders = openOrders(R.id.ll_all_orders);
        // The tap goes to the row itself, not to a button, and opens the detail of list position
        // 2, which is order 4.
        tap(row(orders, 2));
        Activity detail = launcher.follow();
        assertEquals(OrderDetailActivity.class, detail.getClass());
        assertTrue(waitFor(() -> texts(detail).containsAll(Arrays.asList("Order no.: S90000004-100004", "Shipped", "Demo User",
                "Shandong Qingdao Laoshan 1 Maple Road", "Wash Studio", "Top-load washer", "¥1899.00", "Confirm delivery"))));
        // Taps whichever of the detail's four buttons reads Confirm delivery.
        for (int id : new int[]{R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4}) {
            Button button = detail.findViewById(id);
            if (button.getText().toString().equals("Confirm delivery")) tap(button);
        }
        confirm();
        assertTrue(waitFor(() -> texts(detail).contains("Completed")));
        assertEquals(3, order(4).get("status").getAsInt());
        // Going back lands on the same list activity, and its row already shows the completed
        // order's actions, so the list picked up the change.
        detail.onBackPressed();
        assertEquals(orders, launcher.follow());
        assertEquals(Arrays.asList("After-sale service", "Track delivery", "Comment"), actions(row(orders, 2)));
    }

    /** The shipped order's receipt confirmed from its row in the list. */
    @Test
    public void confirmReceiptFromTheList() throws Exception {
        // touch sends a finger touch rather than a click to the All orders label, covering that
        // entry path instead of a shortcut.
        AppLauncher.touch(launcher.mineTab("demo").findViewById(R.id.tv_goto_all_order));   // a finger on the words "All orders"
        Activity orders = launcher.follow();
        assertEquals(MyOrderActivity.class, orders.getClass());
        // Unlike openOrders, this waits only for a first page, since this list is never empty.
        assertTrue(waitFor(() -> count(orders) > 0));
        act(orders, 2, "Confirm delivery");
        confirm();
        assertTrue(waitFor(() -> {
            View row = row(orders, 2);   // none while the list reloads
            return row != null && "Completed".equals(status(row));
        }));
        assertEquals(3, order(4).get("status").getAsInt());
    }

    @Test
    public void deliveryTraceNewestFirst() throws Exception {
        Activity orders = openOrders(R.id.ll_all_orders);
        Activity delivery = act(orders, 2, "Track delivery");
        assertEquals(DeliveryInfoActivity.class, delivery.getClass());
        assertTrue(waitFor(() -> texts(delivery).contains("Out for delivery")));
        List<String> shown = texts(delivery);
        // The sub-list starts at the order number so anything above it is ignored; after it, each
        // status is followed by its time, newest first.
        assertEquals(Arrays.asList("Order no.: S90000004-100004", "Out for delivery", "2024-05-05 14:10:00", "Arrived at the Qingdao depot", "2024-05-05 09:30:00",
                "Picked up at the Cool Home warehouse", "2024-05-04 18:00:00"),
                shown.subList(shown.indexOf("Order no.: S90000004-100004"), shown.size()));
    }

    /** After-sale for one goods of the completed order: goods, time and reason needed, in that order. */
    @Test
    public void afterSaleForOneGoods() throws Exception {
        Activity orders = openOrders(R.id.ll_all_orders);
        Activity afterSale = act(orders, 3, "After-sale service");
        assertEquals(AfterSaleActivity.class, afterSale.getClass());
        RecyclerView goods = afterSale.findViewById(R.id.recycler_view);
        // The goods rows arrive after a server reply, so the test waits for the first one.
        assertTrue(waitFor(() -> goods.getChildCount() > 0));
        // Each post without a required input shows its own toast, checked in order: first a
        // missing goods choice, then a missing service time.
        tap(afterSale.findViewById(R.id.btn_post));
        assertEquals(afterSale.getString(R.string.not_select_product), ShadowToast.getTextOfLatestToast());
        tap(goods.getChildAt(0).findViewById(R.id.cb_product));
        tap(afterSale.findViewById(R.id.btn_post));
        assertEquals(afterSale.getString(R.string.not_select_service_time), ShadowToast.getTextOfLatestToast());
        tap(afterSale.findViewById(R.id.et_service_time));
        // The picker is confirmed on its default value, so only the format of the time is checked,
        // not the value.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.picker_confirm));
        String time = ((TextView) afterSale.findViewById(R.id.et_service_time)).getText().toString();
        assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d"));
        ((TextView) afterSale.findViewById(R.id.et_reason)).setText("The fridge is noisy");
        tap(afterSale.findViewById(R.id.btn_post));
        // Posting with goods, time and reason stores exactly one after-sale record on the server.
        assertTrue(waitFor(() -> TestServer.get().data.getAsJsonArray("afterSales").size() == 1));
        JsonObject request = TestServer.get().data.getAsJsonArray("afterSales").get(0).getAsJsonObject();
        assertEquals("100003-1", request.get("hbaseItemId").getAsString());
        // The server gets the picked hour text with ':00:00' appended, so a shown value ending in
        // '10' is sent as ending in '10:00:00'.
        assertEquals(time + ":00:00", request.get("serviceTime").getAsString());
        // The after-sale screen closes after the post, so follow returns the same orders activity.
        assertEquals(orders, launcher.follow());
        assertTrue(waitFor(() -> "After-sale requested".equals(((TextView) row(orders, 3).findViewById(R.id.tv_status)).getText().toString())));
    }

    /** The gallery's part: answers the pick with a picture. */
    private static void pickPicture(Activity activity) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        // The gallery start is read from the for-result queue for its request code; the same start
        // is also removed from the plain started queue, which leaves that queue for the next
        // screen.
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        shadow.getNextStartedActivity();
        // A packaged test image is copied into the cache directory so the result's Uri points to a
        // real file the screen can read.
        File picture = new File(activity.getCacheDir(), "picked.png");
        Files.copy(MyOrdersTest.class.getResourceAsStream("/standin/images/product-1.png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadow.callOnActivityResult(gallery.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** The picture grid of the first goods' row (a changed row gets a new holder). */
    private static RecyclerView grid(RecyclerView goods) {
        return goods.getLayoutManager().findViewByPosition(0).findViewById(R.id.grid_view);
    }

    /** A comment with pictures, five at most, uploaded; a posted comment read with its picture. */
    @Test
    public void commentWithFivePicturesAtMost() throws Exception {
        Activity orders = openOrders(R.id.ll_all_orders);
        Activity comment = act(orders, 3, "Comment");
        assertEquals(OrderCommentActivity.class, comment.getClass());
        RecyclerView goods = comment.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> goods.getChildCount() > 0));
        // Each pass taps the last tile, which is the add tile, chooses local upload and answers
        // with one picture; the grid is fetched again on every pass because the row gets a new
        // holder.
        for (int i = 1; i <= 5; i++) {
            RecyclerView grid = grid(goods);
            tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.style_riv));   // the add tile
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_local_upload));
            pickPicture(comment);
            // The loop counter is copied into an effectively final local for use in the lambda.
            int pictures = i;
            // The grid holds the pictures plus one add tile, up to five items, so it has 2 items
            // after one picture, 5 after four, and still 5 after five, with no add tile left.
            assertTrue(waitFor(() -> grid(goods).getAdapter().getItemCount() == Math.min(pictures + 1, 5)));
        }
        // Gives the grid time to lay out its last change before its children are counted.
        AppLauncher.pass(500);
        assertEquals(5, grid(goods).getChildCount());   // five pictures and no add tile
        ((TextView) goods.getLayoutManager().findViewByPosition(0).findViewById(R.id.et_comment)).setText("Cold and quiet");
        tap(goods.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_post));
        JsonArray comments = TestServer.get().data.getAsJsonArray("orderComments");
        // The seed holds one comment, so the new one is at index 1, with all five uploaded
        // pictures under cover.
        assertTrue(waitFor(() -> comments.size() == 2));
        assertEquals("Cold and quiet", comments.get(1).getAsJsonObject().get("content").getAsString());
        assertEquals(5, comments.get(1).getAsJsonObject().getAsJsonArray("cover").size());
        assertEquals(orders, launcher.follow());

        ((RecyclerView) orders.findViewById(R.id.recycler_view)).smoothScrollToPosition(4);   // the next page
        assertTrue(waitFor(() -> count(orders) == 6));
        Activity view = act(orders, 4, "View comment");
        assertEquals(OrderCommentActivity.class, view.getClass());
        assertTrue(waitFor(() -> texts(view).contains("Quiet and roomy.")));
        RecyclerView shown = ((RecyclerView) view.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.grid_view);
        // Tapping the first picture of the posted comment opens the image viewer.
        tap(shown.getChildAt(0).findViewById(R.id.style_riv));
        assertEquals(ProductCommentImageActivity.class, launcher.follow().getClass());
    }

    /** A refund of the paid order: refused without a reason, then requested and seen in the list. */
    @Test
    public void refundNeedsAReason() throws Exception {
        Activity orders = openOrders(R.id.ll_all_orders);
        Activity refund = act(orders, 1, "Request refund");
        assertEquals(RefuseActivity.class, refund.getClass());
        tap(refund.findViewById(R.id.btn_post));
        // Without a reason, the hint text comes back as a toast and no refund reaches the server.
        assertEquals(refund.getString(R.string.service_reason_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestServer.get().data.getAsJsonArray("refunds").size());
        ((TextView) refund.findViewById(R.id.et_reason)).setText("Ordered twice");
        tap(refund.findViewById(R.id.btn_post));
        // Order 5 is the paid order at list position 1; the request sets its status to -3 on the
        // server.
        assertTrue(waitFor(() -> order(5).get("status").getAsInt() == -3));
        assertEquals("Ordered twice", TestServer.get().data.getAsJsonArray("refunds").get(0).getAsJsonObject().get("reason").getAsString());
        assertEquals(orders, launcher.follow());
        assertTrue(waitFor(() -> "Refund requested".equals(((TextView) row(orders, 1).findViewById(R.id.tv_status)).getText().toString())));
    }

    /** A return of the shipped order: its amount shown, the reason sent, the order then awaiting the return. */
    @Test
    public void returnOfAShippedOrder() throws Exception {
        Activity orders = openOrders(R.id.ll_all_orders);
        Activity back = act(orders, 2, "Return goods");
        assertEquals(RefuseActivity.class, back.getClass());
        // The return screen shows the order's number, status and amount before anything is sent.
        assertTrue(texts(back).containsAll(Arrays.asList("Order no.: S90000004-100004", "Shipped", "¥1899.00")));
        ((TextView) back.findViewById(R.id.et_reason)).setText("The drum rattles");
        tap(back.findViewById(R.id.btn_post));
        // A return sets order 4 to -4 and is stored in the refunds collection with type 2.
        assertTrue(waitFor(() -> order(4).get("status").getAsInt() == -4));
        JsonObject refund = TestServer.get().data.getAsJsonArray("refunds").get(0).getAsJsonObject();
        assertEquals(2, refund.get("type").getAsInt());
        assertEquals("The drum rattles", refund.get("reason").getAsString());
        assertEquals(orders, launcher.follow());
        assertTrue(waitFor(() -> "Return requested".equals(status(row(orders, 2)))));
    }

    /** A design order's statuses with their actions; a refused design ends the order, a waiting one is cancelled. */
    @Test
    public void designOrdersRefusedAndCancelled() throws Exception {
        Activity orders = openOrders(R.id.ll_all_orders, "ada");
        // User ada has two design orders, both on the first page.
        assertEquals(2, count(orders));
        assertEquals("Design ready", status(row(orders, 0)));
        assertEquals(Arrays.asList("Cancel order", "Refuse design", "Confirm design"), actions(row(orders, 0)));
        assertEquals("Awaiting design", status(row(orders, 1)));
        assertEquals(Collections.singletonList("Cancel order"), actions(row(orders, 1)));
        act(orders, 0, "Refuse design");
        confirm();
        assertTrue(waitFor(() -> "Design refused".equals(status(row(orders, 0)))));
        // The refused design is order 8 at row 0; after the refusal its status is -6 and it offers
        // no actions.
        assertEquals(-6, order(8).get("status").getAsInt());
        assertTrue(actions(row(orders, 0)).isEmpty());
        act(orders, 1, "Cancel order");
        confirm();
        // The waiting design at row 1 is cancelled through the same confirm dialog as an ordinary
        // order.
        assertTrue(waitFor(() -> "Cancelled".equals(status(row(orders, 1)))));
    }

    /**
     * Confirming a design: the detail confirms the goods of its settlement with the coupons that apply there, and its
     * service row opens the chat, an enquiry about the order (no goods card).
     */
    @Test
    public void designConfirmationWithCouponsAndChat() throws Exception {
        Activity orders = openOrders(R.id.ll_all_orders, "ada");
        Activity detail = act(orders, 0, "Confirm design");
        assertEquals(OrderDetailActivity.class, detail.getClass());
        // Row 5 of the detail is the coupon row; the wait also checks it is non-null, since it can
        // be missing before layout.
        assertTrue(waitFor(() -> texts(detail).contains("Confirm order") && row(detail, 5) != null
                && AppLauncher.visibleTexts(row(detail, 5)).contains("Coupons available: 1")));
        JsonArray settlements = TestServer.get().data.getAsJsonArray("settlements");
        // Confirming the design created a new settlement; the last one's number is stored on order
        // 8.
        assertEquals(settlements.get(settlements.size() - 1).getAsJsonObject().get("settleNo"), order(8).get("exclusiveSettleNo"));
        // The service area of detail row 3 starts the chat, and the test checks it through the
        // last log line under that tag.
        tap(row(detail, 3).findViewById(R.id.ll_service));
        List<ShadowLog.LogItem> chats = ShadowLog.getLogsForTag("Ntalker");
        String chat = chats.get(chats.size() - 1).msg;
        // The log must name the order enquiry as its source and the order number as its name.
        assertTrue(chat, chat.contains("from \"Seek advice on order\"") && chat.contains("name=Order no.: S90000008-100008"));
    }
}

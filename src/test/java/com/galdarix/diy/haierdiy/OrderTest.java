/*
 * Drives the app's order flow under Robolectric against TestServer, whose JSON data the tests read
 * back to check what the app sent. openForm leads from the cart to the order form, and amounts
 * reaches the form's last row, so both tests begin there. fillOrderFromTheCart goes through
 * coupon, invoice and submit screens, each left and returned to by launcher.follow.
 * invoiceChecksTheFieldsOfEachType steps through the invoice types, reading each error dialog
 * through use. Because the tests count and index server records, each one needs the seed restored
 * first.
 */
package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galdarix.diy.mall.ui.coupon.CouponActivity;
import com.galdarix.diy.mall.ui.fillorder.FillOrderActivity;
import com.galdarix.diy.mall.ui.invoice.InvoiceActivity;
import com.galdarix.diy.mall.ui.pay.OrderPayActivity;
import com.galdarix.diy.view.CommonDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import static com.galdarix.diy.haierdiy.AppLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The order form from the cart's settle button: the default address, the selected goods by shop,
 * a coupon that applies, an invoice, and the order that the server creates; the invoice form's
 * checks of each type.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @BeforeClass
    public static void startServer() {
        // Getting the server once per class makes it available before any test opens a screen.
        TestServer.get();
    }

    @Before
    public void seed() {
        // Each test then starts from the seed's cart, coupons, settlements, orders and invoices,
        // so one test's new order or invoice cannot shift another's counts.
        TestServer.restore("cartItems", "userCoupons", "settlements", "orders", "invoices");
    }

    /** The order form of the seed's selected goods: Cool Home's fridge and Wash Studio's washer. */
    static Activity openForm(AppLauncher launcher) throws IOException {
        Activity cart = CartTest.openCart(launcher);
        // The cart total is checked first, so a wrong seed fails here and not later on the form.
        assertTrue(CartTest.totalIs(cart, "5498.00"));
        cart.findViewById(R.id.btn_settle_accounts).performClick();
        Activity form = launcher.follow();
        assertEquals(FillOrderActivity.class, form.getClass());
        // The amount is filled in only after the form has loaded, so this waits for it; 5498.00 is
        // the fridge and the washer together, the cart's other goods not being selected.
        assertTrue(waitFor(() -> amountToPay(form).equals("¥5498.00")));
        return form;
    }

    static String amountToPay(Activity form) {
        return ((TextView) form.findViewById(R.id.bottom_bar).findViewById(R.id.tv_amount)).getText().toString();
    }

    /** The form's last row: coupon, amounts and invoice. */
    static View amounts(Activity form) {
        RecyclerView rows = form.findViewById(R.id.recycler_view);
        // The last row may not be laid out until it is scrolled to, and findViewByPosition returns
        // null for a row that is not laid out.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        // Idling lets the scroll's layout pass run before the row is looked up.
        AppLauncher.idle();
        return rows.getLayoutManager().findViewByPosition(rows.getAdapter().getItemCount() - 1);
    }

    private static List<String> texts(Activity activity) {
        return AppLauncher.visibleTexts(activity.getWindow().getDecorView());
    }

    @Test
    public void fillOrderFromTheCart() throws Exception {
        AppLauncher launcher = new AppLauncher();
        Activity form = openForm(launcher);
        assertTrue(texts(form).containsAll(Arrays.asList("Demo User", "Shandong Qingdao Laoshan 1 Maple Road",
                "Cool Home", "Twin-door fridge", "Wash Studio", "Front-load washer")));
        // The seed gives two coupons that fit this order.
        assertTrue(AppLauncher.visibleTexts(amounts(form)).contains("Coupons available: 2"));

        amounts(form).findViewById(R.id.tv_coupon).performClick();
        Activity coupons = launcher.follow();
        assertEquals(CouponActivity.class, coupons.getClass());
        RecyclerView list = coupons.findViewById(R.id.recycler_view);
        // The coupon list fills in after the screen opens, so this waits for both rows.
        assertTrue(waitFor(() -> list.getChildCount() == 2));
        assertFalse(texts(coupons).contains("Cool Home: 500 off"));   // needs 10000 spent at Cool Home
        list.getChildAt(0).findViewById(R.id.rl_root).performClick();   // Cool Home: 200 off
        // Picking a coupon closes the coupon screen and returns to the same form instance.
        assertEquals(form, launcher.follow());
        // 5498.00 less the 200 off coupon gives 5298.00.
        assertEquals("¥5298.00", amountToPay(form));

        amounts(form).findViewById(R.id.ll_invoice_type).performClick();
        Activity invoice = launcher.follow();
        assertEquals(InvoiceActivity.class, invoice.getClass());
        ((TextView) invoice.findViewById(R.id.et_individual_phone)).setText("13800000000");
        // Only the individual phone is typed, which these checks accept for the individual type.
        invoice.findViewById(R.id.btn_use).performClick();
        assertEquals(form, launcher.follow());
        assertTrue(AppLauncher.visibleTexts(amounts(form)).contains("Individual"));

        form.findViewById(R.id.btn_submit).performClick();
        Activity pay = launcher.follow();
        assertEquals(OrderPayActivity.class, pay.getClass());
        assertTrue(texts(pay).contains("¥5298.00"));
        // The seed's orders come first, so the last one is the order just submitted.
        JsonArray orders = TestServer.get().data.getAsJsonArray("orders");   // after the seed's
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(5298.0, order.get("payMoney").getAsDouble(), 0.001);
        assertEquals(1, order.get("addressId").getAsLong());
        // Coupon 1 is the 200 off coupon picked above, and address 1 is the default address shown
        // on the form.
        assertEquals(1, order.get("ecouponId").getAsLong());
        assertEquals(0, order.get("status").getAsInt());
        // Only the selected fridge and washer leave the cart.
        assertEquals(1, TestServer.get().data.getAsJsonArray("cartItems").size());   // the water heaters stay
    }

    /** Taps use; the message of the dialog that answers, or null when none does. */
    private static String use(Activity invoice) {
        // Dismissing any earlier dialog means a dialog still showing after the tap must be this
        // tap's answer.
        Dialog before = ShadowDialog.getLatestDialog();
        if (before != null) before.dismiss();
        AppLauncher.tap(invoice.findViewById(R.id.btn_use));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that is not a CommonDialog, or is not showing, counts as no answer.
        return dialog instanceof CommonDialog && dialog.isShowing()
                ? ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString() : null;
    }

    private static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    @Test
    public void invoiceChecksTheFieldsOfEachType() throws Exception {
        AppLauncher launcher = new AppLauncher();
        Activity form = openForm(launcher);
        amounts(form).findViewById(R.id.ll_invoice_type).performClick();
        Activity invoice = launcher.follow();
        // The invoice screen opens on the individual type, so its phone field shows once the
        // screen is ready.
        assertTrue(waitFor(() -> invoice.findViewById(R.id.et_individual_phone).isShown()));

        AppLauncher.tap(invoice.findViewById(R.id.rb_employer));
        assertTrue(invoice.findViewById(R.id.et_company_number).isShown());
        type(invoice, R.id.et_company_name, "Demo Ltd");
        // Only the company name is set, so the fields left empty fail first.
        assertEquals("Please fill in every required field", use(invoice));
        for (int field : new int[]{R.id.et_company_address, R.id.et_company_phone, R.id.et_company_bank,
                R.id.et_company_account}) {
            type(invoice, field, "0532 1234");
        }
        type(invoice, R.id.et_company_number, "91370200MA3C");   // 12 characters
        type(invoice, R.id.et_i_company_phone, "13800000000");
        // Every field is filled now, but the 12-character tax number fails the length check.
        assertEquals("The tax number has at least 15 characters", use(invoice));

        AppLauncher.tap(invoice.findViewById(R.id.rb_other));
        type(invoice, R.id.et_name, "Ada Reed");
        type(invoice, R.id.et_other_phone, "13900000000");
        // The other type also needs an ID number, which is left empty.
        assertEquals("Please fill in every required field", use(invoice));   // no ID number

        AppLauncher.tap(invoice.findViewById(R.id.rb_individual));
        type(invoice, R.id.et_individual_phone, "12345");
        assertEquals("Please enter a valid mobile number", use(invoice));
        type(invoice, R.id.et_individual_phone, "13800000000");
        type(invoice, R.id.et_individual_mail, "demo@");
        assertEquals("Please enter a valid email address", use(invoice));
        // None of the failed checks saved an invoice.
        assertEquals(0, TestServer.get().data.getAsJsonArray("invoices").size());

        AppLauncher.tap(invoice.findViewById(R.id.rb_employer));
        // The employer fields typed earlier are still there, so only the 18-character tax number
        // is changed.
        type(invoice, R.id.et_company_number, "91370200MA3C4X5Y6Z");
        // Null means the checks passed and no error dialog showed.
        assertEquals(null, use(invoice));
        assertEquals(form, launcher.follow());
        assertTrue(AppLauncher.visibleTexts(amounts(form)).contains("Demo Ltd"));
        JsonObject saved = TestServer.get().data.getAsJsonArray("invoices").get(0).getAsJsonObject();
        assertEquals("91370200MA3C4X5Y6Z", saved.get("taxRegisterNo").getAsString());
        // The employer type is saved as 2.
        assertEquals(2, saved.get("eInvoiceType").getAsInt());
    }
}

package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.galdarix.diy.haierdiy.ui.main.MainActivity;
import com.galdarix.diy.haierdiy.wxapi.WXPayEntryActivity;
import com.galdarix.diy.mall.ui.orderdetail.OrderDetailActivity;
import com.galdarix.diy.mall.ui.pay.OrderPayActivity;
import com.galdarix.diy.mall.ui.pay.PaymentResultActivity;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.galdarix.diy.haierdiy.AppLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying the submitted order: the pay SDK asks the stand-in's pay server to prepare the payment,
 * and Alipay and WeChat (stand-ins that pay nothing) answer that it was not paid; the order stays
 * unpaid and no result page opens. The result page's ways on.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void seed() {
        TestServer.restore("cartItems", "userCoupons", "settlements", "orders", "invoices", "payments");
    }

    /** Submits the seed's selected goods (5498.00) as an order; the pay screen that opens. */
    private static Activity submitOrder(AppLauncher launcher) throws Exception {
        Activity form = OrderTest.openForm(launcher);
        AppLauncher.tap(form.findViewById(R.id.btn_submit));
        Activity pay = launcher.follow();
        assertEquals(OrderPayActivity.class, pay.getClass());
        return pay;
    }

    /** The pay screen's dialog that is showing: its message. */
    private static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.isShowing() ? ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString() : null;
    }

    private static JsonArray payments() {
        return TestServer.get().data.getAsJsonArray("payments");
    }

    private static int orderStatus() {
        JsonArray orders = TestServer.get().data.getAsJsonArray("orders");   // the new one after the seed's
        return orders.get(orders.size() - 1).getAsJsonObject().get("status").getAsInt();
    }

    @Test
    public void alipayAnswersUnpaid() throws Exception {
        AppLauncher launcher = new AppLauncher();
        Activity pay = submitOrder(launcher);
        AppLauncher.tap(pay.findViewById(R.id.ll_ali_pay));
        assertEquals("Alipay is not installed on this phone.", dialog());
        ShadowDialog.getLatestDialog().dismiss();

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";   // the phone has the Alipay app
        shadowOf(pay.getPackageManager()).installPackage(alipay);
        AppLauncher.tap(pay.findViewById(R.id.ll_ali_pay));
        assertEquals("Pay with Alipay?", dialog());
        AppLauncher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        assertTrue(waitFor(() -> payments() != null && payments().size() == 1));
        assertEquals("alipay-app", payments().get(0).getAsJsonObject().get("channel").getAsString());
        assertEquals("5498.00", payments().get(0).getAsJsonObject().get("amount").getAsString());
        AppLauncher.pass(1000);
        assertEquals(pay, launcher.follow());
        assertEquals(0, orderStatus());
    }

    @Test
    public void wechatAnswersUnpaid() throws Exception {
        AppLauncher launcher = new AppLauncher();
        Activity pay = submitOrder(launcher);
        AppLauncher.tap(pay.findViewById(R.id.ll_wechat_pay));
        assertEquals("Pay with WeChat?", dialog());
        AppLauncher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());   // waiting for WeChat
        assertTrue(waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null));
        assertEquals(WXPayEntryActivity.class.getName(), shadowOf(pay).peekNextStartedActivity().getComponent().getClassName());
        assertEquals(pay, launcher.follow());   // WeChat's answer, handed back through WXPayEntryActivity
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(pay).peekNextStartedActivity());
        assertEquals("wechatpay-app", payments().get(0).getAsJsonObject().get("channel").getAsString());
        assertEquals(0, orderStatus());
    }

    /**
     * The result page that the pay screen opens once a payment is confirmed, which no stand-in
     * does (payment answers unpaid): opened here with the extras the pay screen gives it.
     */
    @Test
    public void resultPageLeadsToTheOrderAndTheMall() throws Exception {
        com.galdarix.diy.util.AppInitializer.putInt("LAST_VER", 1);
        AppLauncher launcher = new AppLauncher();
        launcher.launch();
        Intent intent = new Intent(launcher.current(), PaymentResultActivity.class)
                .putExtra("orderType", OrderPayActivity.PAY_TYPE_WECHAT).putExtra("orderAmount", 5498f)
                .putExtra("orderNum", "S00000001").putExtra("payOrderId", "100001");
        Activity result = launcher.open(intent);
        assertTrue(AppLauncher.visibleTexts(result.getWindow().getDecorView()).contains("¥5498.00"));

        AppLauncher.tap(result.findViewById(R.id.btn_view_order));
        Intent order = shadowOf(result).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getExtras().toString().contains("100001"));

        AppLauncher.tap(result.findViewById(R.id.btn_back_to_home));
        assertEquals(MainActivity.class, launcher.follow().getClass());
    }
}

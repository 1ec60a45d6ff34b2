package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galdarix.diy.haierdiy.ui.main.MainActivity;
import com.galdarix.diy.util.AppInitializer;
import com.galdarix.user.center.activity.BindMobileActivity;
import com.galdarix.user.center.activity.ModifyPwdActivity;
import com.galdarix.user.center.code.UserCenterLoginResult;
import com.galdarix.user.center.openapi.UserCenterApi;
import com.galdarix.user.center.openapi.handler.BaseCallHandler;
import com.galdarix.user.center.webview.WebViewContainerActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.galdarix.diy.haierdiy.AppLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user centre's own screens, opened as a host app opens them: binding a phone to a social login
 * with an SMS code, resetting a password with a picture captcha and an SMS code within the password
 * limits, and confirming a computer's scan login on the page of the scan-login screen. The codes
 * that the phone would receive are read from the stand-in server's state.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCentreScreensTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /** The phones and passwords changed here are not left for the classes that sign in. */
    @After
    public void restoreUsers() {
        TestServer.restore("users");
    }

    @Test
    public void bindMobileBindsThePhoneToTheSocialLogin() {
        Activity bind = bindMobile("13700000001");
        enter(bind, R.id.reg_code_det, sentCode("13700000001 login"));
        bind.findViewById(R.id.reg_btn_regist).performClick();
        assertTrue(waitFor(bind::isFinishing));
        assertEquals(BindMobileActivity.SUCCESS_BIND_CODE, shadowOf(bind).getResultCode());
        String token = new JsonParser().parse(shadowOf(bind).getResultIntent().getStringExtra("result"))
                .getAsJsonObject().get("access_token").getAsString();
        JsonObject user = user(TestServer.get().tokens.get(token));
        assertEquals("13700000001", user.get("mobile").getAsString());
        assertEquals("wx-open-id", user.get("wechatOpenId").getAsString());
    }

    @Test
    public void bindMobileRefusesAWrongSmsCode() {
        Activity bind = bindMobile("13700000002");
        enter(bind, R.id.reg_code_det, "12345");
        bind.findViewById(R.id.reg_btn_regist).performClick();
        assertTrue(waitFor(() -> "短信验证码不正确".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(bind.isFinishing());
    }

    @Test
    public void modifyPwdResetsThePassword() {
        Activity reset = modifyPwd("13900000000", "Kitchen2024");
        assertTrue(waitFor(reset::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        assertEquals("Kitchen2024", user(2).get("password").getAsString());
    }

    @Test
    public void modifyPwdRefusesAPasswordBreakingTheLimits() {
        Activity reset = modifyPwd("13900000000", "kitchen");
        TextView limits = reset.findViewById(R.id.warn_text);
        assertTrue(waitFor(() -> "提示：8-20位，至少包含大写字母小写字母数字".equals(limits.getText().toString())));
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("The password must have 8 to 20")));
        assertFalse(reset.isFinishing());
    }

    @Test
    public void scanLoginConfirmsTheComputersLogin() throws Exception {
        AppInitializer.putInt("LAST_VER", 1);
        AppLauncher launcher = new AppLauncher();
        launcher.launch();
        Activity main = TestServer.logIn(launcher, "demo");
        JsonObject qr = answer(handler -> UserCenterApi.getQrcode(200, 200, handler));   // the computer's code
        List<Object> result = new ArrayList<>();
        assertTrue(UserCenterApi.scanLogin(main, qr.get("url").getAsString(), new UserCenterLoginResult() {
            @Override
            public void onResult(Boolean success, String message) {
                result.addAll(Arrays.asList(success, message));
            }

            @Override
            public void retryScanCode() {
                result.add("retry");
            }
        }));
        Activity scan = launcher.follow();
        assertEquals(WebViewContainerActivity.class, scan.getClass());
        confirmOnPage(scan.findViewById(R.id.BridgeWebView));
        assertEquals(Arrays.asList(true, "Logged in on the computer"), result);
        assertEquals(MainActivity.class, launcher.follow().getClass());
        JsonObject token = answer(handler -> UserCenterApi.qrLoginPoll(qr.get("token").getAsString(), handler));
        assertEquals(1L, (long) TestServer.get().tokens.get(token.get("access_token").getAsString()));
    }

    /** The bind-phone screen as a host opens it after a social login, with the phone entered and a code sent. */
    private static Activity bindMobile(String phone) {
        Activity bind = new AppLauncher().open(new Intent(RuntimeEnvironment.getApplication(), BindMobileActivity.class)
                .putExtra("social_type", "wechat").putExtra("social_open_id", "wx-open-id")
                .putExtra("social_access_token", "wx-token").putExtra("socila_extra", "{}"));
        enter(bind, R.id.reg_et_name, phone);
        sendCode(bind);
        return bind;
    }

    /**
     * The reset-password screen as a host opens it: the user enters the phone and the captcha's
     * digits, gets the SMS code, enters it and the new password twice, and confirms.
     */
    private static Activity modifyPwd(String phone, String password) {
        Activity reset = new AppLauncher().open(new Intent(RuntimeEnvironment.getApplication(), ModifyPwdActivity.class));
        ImageButton captcha = reset.findViewById(R.id.code_img);
        assertTrue(waitFor(() -> captcha.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) captcha.getDrawable()).getBitmap() != null));
        enter(reset, R.id.reg_et_pwd, phone);
        String answer = null;
        for (Map.Entry<String, JsonElement> issued : TestServer.get().data.getAsJsonObject("captchas").entrySet()) {
            answer = issued.getValue().getAsString();   // the latest one is on the screen
        }
        enter(reset, R.id.reg_code_img, answer);
        sendCode(reset);
        enter(reset, R.id.reg_code_det, sentCode(phone + " reset-password"));
        enter(reset, R.id.reg_et_name, password);
        enter(reset, R.id.reg_et_confirm_pwd, password);
        reset.findViewById(R.id.reg_btn_regist).performClick();
        return reset;
    }

    /** Taps "get code" and waits for its count-down, which starts once the code is sent. */
    private static void sendCode(Activity screen) {
        Button send = screen.findViewById(R.id.code_bt);
        send.performClick();
        assertTrue(waitFor(() -> !send.isEnabled()));
    }

    /** The user's part on the scan page: it loads with the user's token, the user taps "Log in", the page hands the answer to the app. */
    private static void confirmOnPage(WebView view) throws Exception {
        HttpURLConnection get = (HttpURLConnection) new URL(shadowOf(view).getLastLoadedUrl()).openConnection();
        shadowOf(view).getLastAdditionalHttpHeaders().forEach(get::setRequestProperty);
        Matcher logIn = Pattern.compile("fetch\\('([^']*)'.*?body: '([^']*)'").matcher(read(get.getInputStream()));
        assertTrue(logIn.find());
        HttpURLConnection post = (HttpURLConnection) new URL(get.getURL(), logIn.group(1)).openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        post.getOutputStream().write(logIn.group(2).getBytes(StandardCharsets.UTF_8));
        Object bridge = shadowOf(view).getJavascriptInterface("WebViewJavascriptBridge");
        Method callHandler = bridge.getClass().getMethod("callHandler", String.class, String.class, String.class);
        callHandler.setAccessible(true);
        callHandler.invoke(bridge, "closeHandler", read(post.getInputStream()), null);
        AppLauncher.idle();
    }

    /** The JSON data of an SDK call's answer, once it arrives. */
    private static JsonObject answer(Consumer<BaseCallHandler> call) {
        Object[] data = new Object[1];
        call.accept((success, result, error) -> data[0] = success ? result : "failed: " + error.getError());
        assertTrue(waitFor(() -> data[0] != null));
        return new JsonParser().parse((String) data[0]).getAsJsonObject();
    }

    private static void enter(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String sentCode(String phoneAndScenario) {
        return TestServer.get().data.getAsJsonObject("smsCodes").get(phoneAndScenario).getAsString();
    }

    private static JsonObject user(long id) {
        try {
            return TestServer.get().find("users", id);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String read(InputStream in) {
        return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }
}

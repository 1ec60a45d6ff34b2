/*
 * Stand-in server, user centre part (not the real one): the OAuth sign-in page and the token, user
 * info and sign-out endpoints that the user-centre SDK calls. Sign-in is a plain stand-in: any name
 * with a password is accepted (a new name becomes a new user), a code is issued on the redirect, the
 * code is exchanged once for an access token, and that token is then required where the app sends
 * it. A password set by a reset is then required on the sign-in page.
 * The SDK's own screens: a picture captcha (its answer kept by token in the state's "captchas"),
 * SMS codes (kept per phone and scenario in the state's "smsCodes", as the phone would receive them), the password limits (seed
 * "passwordLimit"), the password reset, binding a phone to a social login, and the scan login of a
 * computer (a code, the page the phone shows for it, the computer's poll). Their errors answer
 * status 400 with {error, error_description, message}, the body the SDK reads as its BaseError.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import standin.StandInServer.Answer;
import standin.StandInServer.Failure;
import standin.StandInServer.Request;

class UserCentre {

    private final StandInServer server;
    /** Issued authorization codes and the user id each belongs to. */
    private final Map<String, Long> codes = new HashMap<>();
    /** The computers' login codes: the user who scanned one ("userId") and whether it was confirmed. */
    private final Map<String, JsonObject> qrCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    UserCentre(StandInServer server) {
        this.server = server;
        server.route("GET /oauth/authorize", this::signInPage);
        server.route("POST /oauth/authorize", this::signIn);
        server.route("POST /oauth/token", this::token);
        server.route("GET /userinfo", this::userInfo);
        server.route("POST /uhome/signout", this::signOut);
        server.route("GET /api/password/limit", request -> Answer.json(200, server.data.get("passwordLimit")));
        server.route("GET /api/user/captcha", this::captcha);
        server.route("POST /api/sms-verification-code/send", this::captchaSmsCode);
        server.route("POST /api/user/reset-password/sms", this::resetPassword);
        server.route("GET /v1/users/identifier-available", this::identifierAvailable);
        server.route("POST /v2/sms-verification-code/send", this::smsCode);
        server.route("GET /v2/get-qrcode", this::qrCode);
        server.route("GET /qrcode/login", this::scanPage);
        server.route("POST /qrcode/login", this::confirmScan);
        server.route("POST /v2/qr-login/uhome/poll", this::qrPoll);
        server.data.add("captchas", new JsonObject());
        server.data.add("smsCodes", new JsonObject());
    }

    private Answer signInPage(Request request) throws Exception {
        String redirect = request.require("redirect_uri");
        return Answer.text(200, "text/html; charset=utf-8", "<html><body><form method=\"post\">"
                + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + redirect.replace("\"", "&quot;") + "\">"
                + "<input type=\"hidden\" name=\"state\" value=\"" + request.get("state", "").replace("\"", "&quot;") + "\">"
                + "<input name=\"username\" placeholder=\"name\"><input name=\"password\" type=\"password\">"
                + "<button type=\"submit\">Sign in</button></form></body></html>");
    }

    /** Accepts the sign-in and redirects to the app with a new code. */
    private Answer signIn(Request request) throws Exception {
        JsonObject user = userNamed(request.require("username"));
        if (user.has("password") && !user.get("password").getAsString().equals(request.require("password"))) {
            throw new Failure(401, "wrong password");
        }
        String code = UUID.randomUUID().toString();
        codes.put(code, user.get("id").getAsLong());
        String location = request.require("redirect_uri") + "?code=" + code
                + (request.get("state", null) == null ? "" : "&state=" + URLEncoder.encode(request.get("state", ""), "UTF-8"));
        return Answer.text(302, "text/plain", "").header("Location", location);
    }

    /**
     * The authorization-code (or password) grant: a new access token for the code's user. The
     * password grant of the "sms" connection takes the phone's login SMS code as the password: its
     * user is the phone's, a new one for a new phone, bound to the social login sent with it.
     */
    private Answer token(Request request) throws Exception {
        String grant = request.require("grant_type");
        Long user;
        if (grant.equals("authorization_code")) {
            user = codes.remove(request.require("code"));
        } else if (grant.equals("password") && "sms".equals(request.get("connection", null))) {
            String phone = request.require("username");
            if (!request.get("password", "").equals(sentCode(phone, "login"))) {
                return refuse("bad_credentials", "sms_code_not_match", "The SMS code is wrong");
            }
            server.data.getAsJsonObject("smsCodes").remove(phone + " login");
            JsonObject row = userWithMobile(phone);
            if (row == null) {
                row = userNamed(phone);
                row.addProperty("mobile", phone);
            }
            if (request.get("social_type", null) != null) {
                row.addProperty(request.get("social_type", null) + "OpenId", request.require("social_open_id"));
            }
            user = row.get("id").getAsLong();
        } else if (grant.equals("password")) {
            request.require("password");
            user = userNamed(request.require("username")).get("id").getAsLong();
        } else {
            user = null;
        }
        if (user == null) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid_grant");
            error.addProperty("error_description", "unknown or used code");
            return Answer.json(400, error);
        }
        return Answer.json(200, issue(user));
    }

    /** A new access token for the user. */
    private JsonObject issue(long user) {
        String accessToken = UUID.randomUUID().toString();
        server.tokens.put(accessToken, user);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", accessToken);
        token.addProperty("token_type", "bearer");
        token.addProperty("expires_in", 7 * 24 * 3600);
        token.addProperty("refresh_token", UUID.randomUUID().toString());
        token.addProperty("scope", "openid");
        token.addProperty("uhome_access_token", accessToken);
        token.addProperty("uhome_user_id", String.valueOf(user));
        return token;
    }

    private Answer userInfo(Request request) throws Exception {
        JsonObject user = signedIn(request);
        JsonObject info = new JsonObject();
        info.addProperty("user_id", user.get("id").getAsString());
        info.addProperty("username", user.get("username").getAsString());
        info.addProperty("nickname", user.get("nickname").getAsString());
        return Answer.json(200, info);
    }

    private Answer signOut(Request request) throws Exception {
        signedIn(request);
        server.tokens.remove(request.token);
        return Answer.text(200, "application/json", "true");
    }

    /** A new picture captcha: a PNG of four digits, as base64 data, and its token. */
    private Answer captcha(Request request) throws Exception {
        String answer = String.format("%04d", random.nextInt(10000));
        String token = UUID.randomUUID().toString();
        server.data.getAsJsonObject("captchas").addProperty(token, answer);
        JsonObject captcha = new JsonObject();
        captcha.addProperty("captcha_token", token);
        captcha.addProperty("captcha_image", "data:image/png;base64," + Base64.getEncoder().encodeToString(digitsPicture(answer)));
        return Answer.json(200, captcha);
    }

    /** Sends an SMS code after the answer of a captcha (each captcha answers once). */
    private Answer captchaSmsCode(Request request) throws Exception {
        JsonElement answer = server.data.getAsJsonObject("captchas").remove(request.get("captcha_token", ""));
        if (answer == null || !answer.getAsString().equals(request.get("captcha_answer", ""))) {
            return refuse("captcha_required", "captcha_not_match", "The picture's code is wrong");
        }
        return smsCode(request);
    }

    /** Sends a new SMS code for the phone and scenario: kept until it is used. */
    private Answer smsCode(Request request) throws Exception {
        String phone = request.get("phone_number", "");
        if (!phone.matches("1\\d{10}")) {
            return refuse("invalid_phone_number", "invalid_phone_number", "The phone number is not valid");
        }
        server.data.getAsJsonObject("smsCodes").addProperty(phone + " " + request.require("scenario"),
                String.format("%06d", random.nextInt(1000000)));
        return Answer.json(200, new JsonObject());
    }

    /** The SMS code last sent to the phone for the scenario, until it is used; null when none. */
    private String sentCode(String phone, String scenario) {
        JsonElement code = server.data.getAsJsonObject("smsCodes").get(phone + " " + scenario);
        return code == null ? null : code.getAsString();
    }

    /** Sets the password of the phone's user, with the SMS code of a reset, within the password limits. */
    private Answer resetPassword(Request request) throws Exception {
        String phone = request.require("phone_number");
        String password = request.get("password", "");
        JsonObject user = userWithMobile(phone);
        if (!request.get("verification_code", "").equals(sentCode(phone, "reset-password"))) {
            return refuse("verification_code_not_match", "sms_code_not_match", "The SMS code is wrong");
        } else if (user == null) {
            return refuse("username_not_found", "username_not_found", "No user has this phone number");
        } else if (!password.equals(request.get("require_password", ""))) {
            return refuse("invalid_password", "passwords_differ", "The two passwords differ");
        } else if (!withinLimits(password)) {
            JsonObject limit = server.data.getAsJsonObject("passwordLimit");
            return refuse("invalid_password", "password_limit", "The password must have " + limit.get("lengthMin")
                    + " to " + limit.get("lengthMax") + " characters, with the kinds of characters that the limits ask for");
        }
        server.data.getAsJsonObject("smsCodes").remove(phone + " reset-password");
        user.addProperty("password", password);
        return Answer.json(200, new JsonObject());
    }

    private boolean withinLimits(String password) {
        JsonObject limit = server.data.getAsJsonObject("passwordLimit");
        return password.length() >= limit.get("lengthMin").getAsInt() && password.length() <= limit.get("lengthMax").getAsInt()
                && (!limit.get("hasUpperCase").getAsBoolean() || password.matches(".*[A-Z].*"))
                && (!limit.get("hasLowerCase").getAsBoolean() || password.matches(".*[a-z].*"))
                && (!limit.get("hasNumber").getAsBoolean() || password.matches(".*[0-9].*"))
                && (!limit.get("hasSpecialChar").getAsBoolean() || password.matches(".*[^A-Za-z0-9].*"));
    }

    /** Whether no user has the identifier (a phone number) yet. */
    private Answer identifierAvailable(Request request) throws Exception {
        if (userWithMobile(request.get("identifier", "")) != null) {
            return refuse("phone_number_occupied", "phone_number_occupied", "The phone number is taken");
        }
        return Answer.json(200, new JsonObject());
    }

    /** A new login code for a computer: its token and the address that its picture holds. */
    private Answer qrCode(Request request) throws Exception {
        String token = UUID.randomUUID().toString();
        qrCodes.put(token, new JsonObject());
        JsonObject qr = new JsonObject();
        qr.addProperty("token", token);
        qr.addProperty("url", request.base + "/qrcode/login?token=" + token);
        return Answer.json(200, qr);
    }

    /**
     * The page that the phone opens from a computer's code, with the signed-in user's token: it asks
     * the user to confirm the computer's login, and hands the answer to the app's "closeHandler".
     */
    private Answer scanPage(Request request) throws Exception {
        JsonObject user = signedIn(request);
        String token = request.require("token");
        if (qrCodes.containsKey(token)) {
            qrCodes.get(token).add("userId", user.get("id"));
        }
        return Answer.text(200, "text/html; charset=utf-8", "<html><body><p>Log in on the computer as "
                + user.get("nickname").getAsString().replace("<", "&lt;") + "?</p>"
                + "<button onclick=\"answer(fetch('/qrcode/login', {method: 'POST', headers: {'Content-Type':"
                + " 'application/x-www-form-urlencoded'}, body: 'token=" + token.replaceAll("[^\\w-]", "") + "'}).then(r => r.json()))\">Log in</button>"
                + "<button onclick=\"answer(Promise.resolve({success: false, message: 'cancelled'}))\">Cancel</button>"
                + "<script>function answer(result) { result.then(a => WebViewJavascriptBridge.callHandler("
                + "'closeHandler', JSON.stringify(a), null)); }</script></body></html>");
    }

    /** The user confirms a scanned code; a code unknown or not scanned asks for another scan. */
    private Answer confirmScan(Request request) throws Exception {
        JsonObject qr = qrCodes.get(request.require("token"));
        boolean scanned = qr != null && qr.has("userId");
        if (scanned) {
            qr.addProperty("confirmed", true);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", scanned);
        answer.addProperty("message", scanned ? "Logged in on the computer" : "scan_again");
        return Answer.json(200, answer);
    }

    /** The computer's poll: a token for the user once the code is confirmed. */
    private Answer qrPoll(Request request) throws Exception {
        JsonObject qr = qrCodes.get(request.require("token"));
        if (qr == null || !qr.has("confirmed")) {
            return refuse(qr == null ? "invalid_grant" : "authorization_pending", "qrcode_not_confirmed", "The code is not confirmed");
        }
        qrCodes.remove(request.get("token", ""));
        return Answer.json(200, issue(qr.get("userId").getAsLong()));
    }

    /** An error in the user centre's shape: the body that the SDK reads as its BaseError. */
    private static Answer refuse(String error, String description, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        body.addProperty("message", message);
        return Answer.json(400, body);
    }

    /** A PNG of the digits, drawn as seven-segment figures (no font needed). */
    private static byte[] digitsPicture(String digits) throws java.io.IOException {
        int[] segments = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};   // bits a to g of each digit
        int[][] bars = {{2, 0, 12, 3}, {13, 2, 3, 14}, {13, 18, 3, 14}, {2, 31, 12, 3}, {0, 18, 3, 14}, {0, 2, 3, 14}, {2, 16, 12, 3}};
        BufferedImage image = new BufferedImage(24 * digits.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.setColor(Color.DARK_GRAY);
        for (int i = 0; i < digits.length(); i++) {
            for (int bar = 0; bar < 7; bar++) {
                if ((segments[digits.charAt(i) - '0'] >> bar & 1) != 0) {
                    int[] b = bars[bar];
                    graphics.fillRect(8 + 24 * i + b[0], 3 + b[1], b[2], b[3]);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private JsonObject signedIn(Request request) throws Failure {
        Long user = request.token == null ? null : server.tokens.get(request.token);
        if (user == null) {
            throw new Failure(401, "unauthorized");
        }
        return server.find("users", user);
    }

    /** The user with the given phone number; null when there is none. */
    private JsonObject userWithMobile(String phone) {
        for (JsonElement row : server.data.getAsJsonArray("users")) {
            if (row.getAsJsonObject().has("mobile") && row.getAsJsonObject().get("mobile").getAsString().equals(phone)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user of the given name; a new one when there is none. */
    private JsonObject userNamed(String name) {
        long next = 1;
        for (JsonElement row : server.data.getAsJsonArray("users")) {
            if (row.getAsJsonObject().get("username").getAsString().equals(name)) {
                return row.getAsJsonObject();
            }
            next = Math.max(next, row.getAsJsonObject().get("id").getAsLong() + 1);
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", next);
        user.addProperty("username", name);
        user.addProperty("nickname", name);
        user.addProperty("createTime", java.time.LocalDate.now().toString());
        for (String field : new String[]{"headImg", "sex", "birthday", "mobile", "email", "name", "address"}) {
            user.addProperty(field, "");   // the profile's fields, all sent back by the app's form
        }
        server.data.getAsJsonArray("users").add(user);
        return user;
    }
}

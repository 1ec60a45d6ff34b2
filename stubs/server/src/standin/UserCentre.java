/*
 * Stand-in server, user centre part (not the real one): the OAuth sign-in page and the token, user
 * info and sign-out endpoints that the user-centre SDK calls. Sign-in is a plain stand-in: any name
 * with a password is accepted (a new name becomes a new user), a code is issued on the redirect, the
 * code is exchanged once for an access token, and that token is then required where the app sends
 * it.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import standin.StandInServer.Answer;
import standin.StandInServer.Failure;
import standin.StandInServer.Request;

class UserCentre {

    private final StandInServer server;
    /** Issued authorization codes and the user id each belongs to. */
    private final Map<String, Long> codes = new HashMap<>();

    UserCentre(StandInServer server) {
        this.server = server;
        server.route("GET /oauth/authorize", this::signInPage);
        server.route("POST /oauth/authorize", this::signIn);
        server.route("POST /oauth/token", this::token);
        server.route("GET /userinfo", this::userInfo);
        server.route("POST /uhome/signout", this::signOut);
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
        String name = request.require("username");
        request.require("password");
        String code = UUID.randomUUID().toString();
        codes.put(code, userNamed(name).get("id").getAsLong());
        String location = request.require("redirect_uri") + "?code=" + code
                + (request.get("state", null) == null ? "" : "&state=" + URLEncoder.encode(request.get("state", ""), "UTF-8"));
        return Answer.text(302, "text/plain", "").header("Location", location);
    }

    /** The authorization-code (or password) grant: a new access token for the code's user. */
    private Answer token(Request request) throws Exception {
        String grant = request.require("grant_type");
        Long user;
        if (grant.equals("authorization_code")) {
            user = codes.remove(request.require("code"));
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
        return Answer.json(200, token);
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

    private JsonObject signedIn(Request request) throws Failure {
        Long user = request.token == null ? null : server.tokens.get(request.token);
        if (user == null) {
            throw new Failure(401, "unauthorized");
        }
        return server.find("users", user);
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

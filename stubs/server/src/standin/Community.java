/*
 * Stand-in server, community part (not the real one): the bbsCloud endpoints that the community SDK
 * (com.calbedor.trscosmosdk, CosmoTopicImpl) and hive's HiveService call, from the tables of
 * community.json: communityBanners, communityGroups, groupMembers {groupId, userId}, threads
 * {id, groupId, userId, subject, message, pic, time, views, zan, status, selected, recommend,
 * special, votes}, threadComments {id, tid, userId, content, time, parentCommentId}, threadCollects
 * {tid, userId, time}, threadUsefuls {tid, userId}, voteLogs {surveyId, option, userId}.
 * Every request is signed as the app signs it: signature = SHA-1 of the sorted key, timestamp and
 * nonce; text = the form as JSON, AES-encrypted with the key (hive, RequestSigner), or with no key
 * (the SDK) Base64 only. The fields are read from the text; the user is its userId/idsUserId.
 * Answers: {isSuccess, resultMsg, data}.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import standin.StandInServer.Answer;
import standin.StandInServer.Failure;
import standin.StandInServer.Request;

class Community {

    static final String BASE = "/bbsCloud/";
    /** The key hive's RequestSigner signs and encrypts with (APP_SECRET). */
    static final String KEY = "StandInCommunityKey0123456789abcdefghijklmk";

    /** A community endpoint: the signed form's fields in, the answer's data out. */
    interface Handler {
        JsonElement handle(Map<String, String> form) throws Exception;
    }

    private final StandInServer server;

    Community(StandInServer server) {
        server.seed("community.json");
        this.server = server;
        // the SDK
        route("forum/queryIndexInfo", this::index);
        route("forum/queryRecommendList", form -> paged(threads(t -> true), form, "pageSize", 10, this::thread));
        route("groupApi/queryGroupList", form -> paged(rows("communityGroups", g -> true), form, "pageSize", 20, this::group));
        route("groupApi/queryGroupInfo", form -> paged(one(find("communityGroups", form.get("groupId"))), form, "pageSize", 1, this::group));
        route("groupApi/queryThreadList", this::groupThreads);
        route("groupApi/queryIsGroupAttention", form -> attention(form, false));
        route("groupApi/addGroupAttention", form -> attention(form, true));
        route("forumApi/queryThreadDetail", this::detail);
        route("forumApi/queryVoteThreadDetail", this::votes);
        route("commentApi/queryComments", this::comments);
        route("commentApi/saveComment", form -> comment(form, form.get("sourceId"), 0));
        route("commentApi/saveCMComment", form -> {
            JsonObject parent = find("threadComments", form.get("parentCommentId"));
            return comment(form, parent.get("tid").getAsString(), parent.get("id").getAsLong());
        });
        route("forumApi/saveUseful", form -> mark("threadUsefuls", form.get("sourceId"), form));
        route("forumApi/addCollect", form -> mark("threadCollects", form.get("tid"), form));
        route("forumApi/saveVoteLog", this::voteLog);
        route("forumApi/saveThread", form -> publish(form, null));
        route("forumApi/saveZCHVote", form -> publish(form, new JsonParser().parse(require(form, "votemessage")).getAsJsonArray()));
        server.route("POST /forum/UEditorUpload/UEditorUploadFile", this::upload);
        // hive: the logged-in user's lists
        route("memberApi/queryCollectList", form -> hiveList(collected(user(form, "userId")), form));
        route("memberApi/queryThreadList", form -> {
            long status = number(form, "type");
            long user = user(form, "userId");
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject t : threads(t -> t.get("userId").getAsLong() == user && (status == 0 || t.get("status").getAsLong() == status), false)) {
                // the app reads a post's review state from its isTop: -2 waiting, 0 reviewed, -3 sent back
                posts.add(t.deepCopy());
                posts.get(posts.size() - 1).addProperty("isTop", new int[] {0, -2, 0, -3}[t.get("status").getAsInt()]);
                posts.get(posts.size() - 1).addProperty("dateLine", date(t));   // shown as it comes
            }
            return hiveList(posts, form);
        });
        route("memberApi/queryGroupList", form -> {
            long user = user(form, "userId");
            return hiveList(rows("communityGroups", g -> member(g.get("id").getAsLong(), user)), form);
        });
        route("memberApi/queryReplyList", this::replies);
        route("forumApi/cancelCollect", this::cancelCollect);
    }

    private void route(String path, Handler handler) {
        StandInServer.Route route = request -> {
            try {
                return result(true, "", handler.handle(form(request)));
            } catch (Failure failure) {
                return result(false, failure.getMessage(), null);
            }
        };
        server.route("POST " + BASE + path, route);
        server.route("GET " + BASE + path, route);
    }

    static Answer result(boolean success, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("isSuccess", success);
        answer.addProperty("resultMsg", message);
        answer.addProperty("msg", message);   // hive reads a cancel's message here
        if (data != null) answer.add("data", data);
        return Answer.json(200, answer);
    }

    // ---- the signed form ----------------------------------------------------------------------

    /** The request's fields as the app signed them: the signature checked, the text decoded. */
    static Map<String, String> form(Request request) throws Failure {
        String timestamp = request.require("timestamp");
        String nonce = request.require("nonce");
        String signature = request.require("signature");
        // the SDK's signed GET puts the Base64 text in the query unescaped: a '+' arrives as ' '
        String text = request.require("text").replace(' ', '+');
        String json;
        if (signature.equals(sha1("", timestamp, nonce))) {
            json = new String(Base64.getMimeDecoder().decode(text), StandardCharsets.UTF_8);
        } else if (signature.equals(sha1(KEY, timestamp, nonce))) {
            json = decrypt(text, KEY, request.get("appName", ""));
        } else {
            throw new Failure("signature does not match");
        }
        Map<String, String> form = new HashMap<>();
        for (Map.Entry<String, JsonElement> field : new JsonParser().parse(json).getAsJsonObject().entrySet()) {
            form.put(field.getKey(), field.getValue().getAsString());
        }
        return form;
    }

    static String sha1(String... items) {
        try {
            String[] sorted = items.clone();
            Arrays.sort(sorted);
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(String.join("", sorted).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES-CBC with the key (and its first 16 bytes as IV): 16 random bytes, length, text, app name, padding. */
    static String decrypt(String text, String key, String appName) throws Failure {
        try {
            byte[] aesKey = Base64.getMimeDecoder().decode(key + "=");
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(aesKey, 0, 16));
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(text));
            int end = plain.length - plain[plain.length - 1];
            int length = ((plain[16] & 0xFF) << 24) | ((plain[17] & 0xFF) << 16) | ((plain[18] & 0xFF) << 8) | (plain[19] & 0xFF);
            String app = new String(plain, 20 + length, end - 20 - length, StandardCharsets.UTF_8);
            if (!app.equals(appName)) throw new Failure("text of another app");
            return new String(plain, 20, length, StandardCharsets.UTF_8);
        } catch (Failure e) {
            throw e;
        } catch (Exception e) {
            throw new Failure("text does not decrypt");
        }
    }

    static String require(Map<String, String> form, String name) throws Failure {
        String value = form.get(name);
        if (value == null || value.isEmpty()) throw new Failure("missing parameter: " + name);
        return value;
    }

    static long number(Map<String, String> form, String name) throws Failure {
        try {
            return Long.parseLong(require(form, name).trim());
        } catch (NumberFormatException e) {
            throw new Failure("not a number: " + name);
        }
    }

    /** The user named by the field: a user of the seed; 0 or an unknown id is no login. */
    private long user(Map<String, String> form, String field) throws Failure {
        long id = form.containsKey(field) ? number(form, field) : 0;
        if (id <= 0) throw new Failure("please log in");
        server.find("users", id);
        return id;
    }

    // ---- tables -------------------------------------------------------------------------------

    private JsonObject find(String table, String id) throws Failure {
        try {
            return server.find(table, Long.parseLong(id == null ? "" : id.trim()));
        } catch (NumberFormatException e) {
            throw new Failure("not a number: " + id);
        }
    }

    private List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : server.data.getAsJsonArray(table)) {
            if (filter.test(row.getAsJsonObject())) rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    /** Threads, newest first. */
    private List<JsonObject> threads(Predicate<JsonObject> filter) {
        return threads(filter, true);
    }

    /** Threads, newest first; those sent back by review (status 3) only for their author's list. */
    private List<JsonObject> threads(Predicate<JsonObject> filter, boolean published) {
        List<JsonObject> rows = rows("threads", t -> filter.test(t) && !(published && t.get("status").getAsLong() == 3));
        rows.sort(Comparator.comparingLong((JsonObject t) -> t.get("time").getAsLong()).reversed());
        return rows;
    }

    /** A row's time as a user reads it, for the lists that show the date as it comes: 2026-12-18 09:30. */
    private static String date(JsonObject row) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(row.get("time").getAsLong()));
    }

    private static List<JsonObject> one(JsonObject row) {
        List<JsonObject> rows = new ArrayList<>();
        rows.add(row);
        return rows;
    }

    private boolean has(String table, long tid, long user) {
        return !rows(table, r -> r.get("tid").getAsLong() == tid && r.get("userId").getAsLong() == user).isEmpty();
    }

    private boolean member(long group, long user) {
        return !rows("groupMembers", r -> r.get("groupId").getAsLong() == group && r.get("userId").getAsLong() == user).isEmpty();
    }

    interface Shape {
        JsonObject of(JsonObject row) throws Failure;
    }

    /** {resultList, pageCount, pageNo}: page pageNo (from 1) of the given size, in the given shape. */
    private static JsonObject paged(List<JsonObject> rows, Map<String, String> form, String sizeField, int size, Shape shape) throws Failure {
        long pageNo = form.containsKey("pageNo") ? number(form, "pageNo") : 1;
        long pageSize = form.containsKey(sizeField) ? number(form, sizeField) : size;
        JsonArray list = new JsonArray();
        for (long i = (pageNo - 1) * pageSize; i >= 0 && i < rows.size() && i < pageNo * pageSize; i++) {
            list.add(shape.of(rows.get((int) i)));
        }
        JsonObject page = new JsonObject();
        page.add("resultList", list);
        page.addProperty("pageCount", (rows.size() + pageSize - 1) / pageSize);
        page.addProperty("pageNo", pageNo);
        return page;
    }

    // ---- shapes -------------------------------------------------------------------------------

    private JsonObject group(JsonObject row) {
        JsonObject group = new JsonObject();
        long id = row.get("id").getAsLong();
        group.addProperty("channelId", id);
        group.add("channelName", row.get("name"));
        group.add("channelDesc", row.get("desc"));
        group.add("pic", row.get("pic"));
        group.addProperty("memberCount", rows("groupMembers", m -> m.get("groupId").getAsLong() == id).size());
        group.addProperty("threadCount", rows("threads", t -> t.get("groupId").getAsLong() == id).size());
        return group;
    }

    /** A thread in every name the app's thread, topic and post classes read. */
    private JsonObject thread(JsonObject row) throws Failure {
        long tid = row.get("id").getAsLong();
        JsonObject group = server.find("communityGroups", row.get("groupId").getAsLong());
        JsonObject author = server.find("users", row.get("userId").getAsLong());
        JsonObject thread = new JsonObject();
        thread.addProperty("tid", tid);
        thread.add("subject", row.get("subject"));
        thread.add("message", row.get("message"));
        thread.addProperty("shortMess", row.get("message").getAsString().replaceAll("<[^>]*>", ""));
        thread.add("pic", row.get("pic"));
        thread.add("shortlmgs", row.get("pic"));
        thread.add("views", row.get("views"));
        thread.addProperty("zan", rows("threadUsefuls", u -> u.get("tid").getAsLong() == tid).size());
        thread.addProperty("collectCount", rows("threadCollects", u -> u.get("tid").getAsLong() == tid).size());
        thread.addProperty("replies", rows("threadComments", c -> c.get("tid").getAsLong() == tid).size());
        thread.add("special", row.get("special"));
        thread.add("isTop", row.get("isTop"));
        thread.addProperty("isEssence", row.get("recommend").getAsBoolean() ? 1 : 0);
        thread.add("dateline", row.get("time"));
        thread.add("channelId", row.get("groupId"));
        thread.add("channelName", group.get("name"));
        thread.add("author", author.get("nickname"));
        thread.add("userName", author.get("nickname"));
        thread.add("userPhoto", author.get("headImg"));
        return thread;
    }

    private JsonObject comment(JsonObject row) throws Failure {
        JsonObject author = server.find("users", row.get("userId").getAsLong());
        JsonObject comment = new JsonObject();
        long id = row.get("id").getAsLong();
        comment.addProperty("commentId", id);
        comment.add("content", row.get("content"));
        comment.add("authorLoginName", author.get("nickname"));
        comment.add("createdate", row.get("time"));
        comment.add("userphoto", author.get("headImg"));
        comment.add("idsuserid", row.get("userId"));
        comment.add("parentCommentId", row.get("parentCommentId"));
        JsonArray replies = new JsonArray();
        for (JsonObject reply : rows("threadComments", c -> c.get("parentCommentId").getAsLong() == id)) replies.add(comment(reply));
        comment.add("CMComment", replies);
        return comment;
    }

    // ---- the SDK's endpoints ------------------------------------------------------------------

    /** The home: carousel, selected topics, hot topics (most viewed), hot groups (most members). */
    private JsonElement index(Map<String, String> form) throws Failure {
        JsonObject home = new JsonObject();
        JsonArray banners = new JsonArray();
        for (JsonObject banner : rows("communityBanners", b -> true)) {
            if (banners.size() < number(form, "lunBoLimit")) banners.add(banner);
        }
        home.add("oLunBoList", banners);
        home.add("oTopicSelectionList", limited(threads(t -> t.get("selected").getAsBoolean()), number(form, "topicSelectionLimit")));
        List<JsonObject> hot = threads(t -> true);
        hot.sort(Comparator.comparingLong((JsonObject t) -> t.get("views").getAsLong()).reversed());
        home.add("oHotTopicList", limited(hot, number(form, "hotTopicLimit")));
        List<JsonObject> groups = rows("communityGroups", g -> true);
        JsonArray hotGroups = new JsonArray();
        for (JsonObject group : groups) hotGroups.add(group(group));
        List<JsonElement> sorted = new ArrayList<>();
        hotGroups.forEach(sorted::add);
        sorted.sort(Comparator.comparingLong((JsonElement g) -> g.getAsJsonObject().get("memberCount").getAsLong()).reversed());
        JsonArray limitedGroups = new JsonArray();
        for (JsonElement group : sorted) if (limitedGroups.size() < number(form, "hotGroupLimit")) limitedGroups.add(group);
        home.add("oHotGroupList", limitedGroups);
        return home;
    }

    private JsonArray limited(List<JsonObject> threads, long limit) throws Failure {
        JsonArray list = new JsonArray();
        for (JsonObject thread : threads) if (list.size() < limit) list.add(thread(thread));
        return list;
    }

    /** A group's topics: type 1 the recommended, type 2 the latest (as the group's home asks). */
    private JsonElement groupThreads(Map<String, String> form) throws Failure {
        long group = find("communityGroups", form.get("groupId")).get("id").getAsLong();
        long type = number(form, "type");
        return paged(threads(t -> t.get("groupId").getAsLong() == group && (type != 1 || t.get("recommend").getAsBoolean())),
                form, "pageSzie", 20, row -> {
                    JsonObject thread = thread(row);
                    thread.addProperty("dateline", date(row));   // the rows show it as it comes
                    return thread;
                });
    }

    private JsonElement attention(Map<String, String> form, boolean join) throws Failure {
        long user = user(form, "userId");
        long group = find("communityGroups", form.get("groupId")).get("id").getAsLong();
        JsonObject answer = new JsonObject();
        if (join && !member(group, user)) {
            JsonObject member = new JsonObject();
            member.addProperty("groupId", group);
            member.addProperty("userId", user);
            server.data.getAsJsonArray("groupMembers").add(member);
        } else if (join) {
            answer.addProperty("failMsg", "already a member");
        }
        answer.addProperty("isAttention", member(group, user));
        answer.addProperty("isSuccess", answer.has("failMsg") ? "fail" : "success");
        return answer;
    }

    private JsonElement detail(Map<String, String> form) throws Failure {
        JsonObject row = find("threads", form.get("tid"));
        row.addProperty("views", row.get("views").getAsLong() + 1);
        long tid = row.get("id").getAsLong();
        long user = form.containsKey("iIdsUserId") ? number(form, "iIdsUserId") : 0;
        JsonObject thread = thread(row);
        thread.remove("shortMess");   // the detail shows the HTML message; lists read the plain shortMess
        thread.addProperty("dateline", date(row));   // read as a string, as the group's topics
        JsonObject detail = new JsonObject();
        detail.add("thread", thread);
        detail.add("collctionNum", thread.get("collectCount"));
        detail.add("userName", thread.get("userName"));
        detail.add("userPhoto", thread.get("userPhoto"));
        detail.add("channelId", thread.get("channelId"));
        detail.add("channelName", thread.get("channelName"));
        JsonObject group = server.find("communityGroups", row.get("groupId").getAsLong());
        detail.add("mnavpic", group.get("pic"));
        detail.addProperty("member", group(group).get("memberCount").getAsInt());
        detail.addProperty("isCollected", has("threadCollects", tid, user));
        detail.addProperty("isUsefuled", has("threadUsefuls", tid, user));
        detail.addProperty("threadUrl", "/thread/" + tid);
        if (user > 0) {
            JsonObject login = server.find("users", user);
            detail.addProperty("loginUseridsuserid", user);
            detail.add("loginUserLoginName", login.get("nickname"));
            detail.add("loginUserPhoto", login.get("headImg"));
        }
        JsonArray list = new JsonArray();
        list.add(detail);
        return list;
    }

    /** A vote topic's votes: options with their voters, and the options the user chose. */
    private JsonElement votes(Map<String, String> form) throws Failure {
        JsonObject thread = find("threads", form.get("tid"));
        long user = form.containsKey("userId") ? number(form, "userId") : 0;
        JsonArray votes = new JsonArray();
        for (JsonElement element : thread.has("votes") ? thread.getAsJsonArray("votes") : new JsonArray()) {
            JsonObject vote = element.getAsJsonObject();
            long survey = vote.get("id").getAsLong();
            JsonArray options = new JsonArray();
            List<String> chosen = new ArrayList<>();
            for (JsonElement o : vote.getAsJsonArray("options")) {
                long option = o.getAsJsonObject().get("id").getAsLong();
                List<JsonObject> logs = rows("voteLogs", l -> l.get("surveyId").getAsLong() == survey && l.get("option").getAsLong() == option);
                JsonObject out = new JsonObject();
                out.addProperty("polloptionId", option);
                out.addProperty("voters", logs.size());
                out.add("itemContent", o.getAsJsonObject().get("text"));
                options.add(out);
                if (logs.stream().anyMatch(l -> l.get("userId").getAsLong() == user)) chosen.add(String.valueOf(option));
            }
            JsonObject out = new JsonObject();
            out.addProperty("surveyid", survey);
            out.add("title", vote.get("title"));
            out.addProperty("voteIsEnd", false);
            out.addProperty("voteOptions", String.join(",", chosen));
            out.add("voteContent", options);
            votes.add(out);
        }
        return votes;
    }

    private JsonElement voteLog(Map<String, String> form) throws Failure {
        long user = user(form, "userId");
        JsonObject thread = find("threads", form.get("tid"));
        for (JsonElement answer : new JsonParser().parse(require(form, "options")).getAsJsonArray()) {
            long survey = answer.getAsJsonObject().get("surveyId").getAsLong();
            long option = answer.getAsJsonObject().get("option").getAsLong();
            boolean known = false;
            for (JsonElement vote : thread.getAsJsonArray("votes")) {
                if (vote.getAsJsonObject().get("id").getAsLong() != survey) continue;
                for (JsonElement o : vote.getAsJsonObject().getAsJsonArray("options")) known |= o.getAsJsonObject().get("id").getAsLong() == option;
            }
            if (!known) throw new Failure("no such vote option: " + option);
            if (!rows("voteLogs", l -> l.get("surveyId").getAsLong() == survey && l.get("userId").getAsLong() == user).isEmpty()) {
                throw new Failure("already voted");
            }
            JsonObject log = new JsonObject();
            log.addProperty("surveyId", survey);
            log.addProperty("option", option);
            log.addProperty("userId", user);
            server.data.getAsJsonArray("voteLogs").add(log);
        }
        return null;
    }

    private JsonElement comments(Map<String, String> form) throws Failure {
        long tid = find("threads", form.get("sourceId")).get("id").getAsLong();
        List<JsonObject> rows = rows("threadComments", c -> c.get("tid").getAsLong() == tid && c.get("parentCommentId").getAsLong() == 0);
        if ("desc".equals(form.get("order"))) rows.sort(Comparator.comparingLong((JsonObject c) -> c.get("time").getAsLong()).reversed());
        JsonObject page = new JsonObject();
        page.add("commentPageMap", paged(rows, form, "pageSize", 10, this::comment));
        return page;
    }

    private JsonElement comment(Map<String, String> form, String tid, long parent) throws Failure {
        long user = user(form, "idsUserId");
        JsonObject row = new JsonObject();
        row.addProperty("id", StandInServer.nextId(server.data.getAsJsonArray("threadComments")));
        row.addProperty("tid", find("threads", tid).get("id").getAsLong());
        row.addProperty("userId", user);
        row.addProperty("content", require(form, "content"));
        row.addProperty("time", System.currentTimeMillis());
        row.addProperty("parentCommentId", parent);
        server.data.getAsJsonArray("threadComments").add(row);
        return comment(row);
    }

    /** Upvote or collect: a user's mark on a thread, once. */
    private JsonElement mark(String table, String id, Map<String, String> form) throws Failure {
        long user = user(form, "idsUserId");
        long tid = find("threads", id).get("id").getAsLong();
        if (has(table, tid, user)) throw new Failure("already done");
        JsonObject row = new JsonObject();
        row.addProperty("tid", tid);
        row.addProperty("userId", user);
        row.addProperty("time", System.currentTimeMillis());
        server.data.getAsJsonArray(table).add(row);
        return null;
    }

    /** A new topic of a group (waiting for review), or a vote topic with its votes when votes is not null. */
    private JsonElement publish(Map<String, String> form, JsonArray votes) throws Failure {
        long user = user(form, "userId");
        JsonObject row = new JsonObject();
        row.addProperty("id", StandInServer.nextId(server.data.getAsJsonArray("threads")));
        row.addProperty("groupId", find("communityGroups", form.get("id")).get("id").getAsLong());
        row.addProperty("userId", user);
        row.addProperty("subject", require(form, "subject"));
        row.addProperty("message", form.getOrDefault("message", ""));
        row.addProperty("pic", "");
        row.addProperty("time", System.currentTimeMillis());
        row.addProperty("views", 0);
        row.addProperty("status", 1);
        row.addProperty("isTop", 0);
        row.addProperty("selected", false);
        row.addProperty("recommend", false);
        row.addProperty("special", votes == null ? 0 : 7);
        if (votes != null) {
            JsonArray rows = new JsonArray();
            long option = 1;
            for (JsonElement element : votes) {
                JsonObject vote = new JsonObject();
                vote.addProperty("id", row.get("id").getAsLong() * 100 + rows.size() + 1);
                vote.add("title", element.getAsJsonObject().get("title"));
                JsonArray options = new JsonArray();
                for (JsonElement text : element.getAsJsonObject().getAsJsonArray("options")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", option++);
                    o.add("text", text);
                    options.add(o);
                }
                if (options.size() < 2) throw new Failure("a vote needs two options");
                vote.add("options", options);
                rows.add(vote);
            }
            row.add("votes", rows);
        }
        server.data.getAsJsonArray("threads").add(row);
        return null;
    }

    private Answer upload(Request request) throws Exception {
        byte[] file = server.require(request.files, "upfile");
        String name = "community-" + (server.uploads.size() + 1) + ".jpg";
        server.uploads.put(name, file);
        JsonObject answer = new JsonObject();
        answer.addProperty("state", "SUCCESS");
        answer.addProperty("url", "/images/" + name);
        return Answer.json(200, answer);
    }

    // ---- hive's lists -------------------------------------------------------------------------

    private JsonElement hiveList(List<JsonObject> rows, Map<String, String> form) throws Failure {
        return paged(rows, form, "pageSize", 10, row -> {
            JsonObject out = row.has("name") ? group(row) : thread(row);
            out.add("content", out.get("shortMess"));
            out.add("dateLine", row.has("dateLine") ? row.get("dateLine") : out.get("dateline"));
            if (row.has("createDate")) out.add("createDate", row.get("createDate"));
            return out;
        });
    }

    /** The user's collected threads, newest collect first, each with the time of its collect. */
    private List<JsonObject> collected(long user) throws Failure {
        List<JsonObject> collects = rows("threadCollects", c -> c.get("userId").getAsLong() == user);
        collects.sort(Comparator.comparingLong((JsonObject c) -> c.get("time").getAsLong()).reversed());
        List<JsonObject> threads = new ArrayList<>();
        for (JsonObject collect : collects) {
            JsonObject thread = server.find("threads", collect.get("tid").getAsLong()).deepCopy();
            thread.add("createDate", collect.get("time"));
            threads.add(thread);
        }
        return threads;
    }

    private JsonElement replies(Map<String, String> form) throws Failure {
        long user = user(form, "userId");
        List<JsonObject> comments = rows("threadComments", c -> c.get("userId").getAsLong() == user);
        comments.sort(Comparator.comparingLong((JsonObject c) -> c.get("time").getAsLong()).reversed());
        return paged(comments, form, "pageSize", 10, c -> {
            JsonObject reply = thread(server.find("threads", c.get("tid").getAsLong()));
            reply.add("content", c.get("content"));
            reply.add("createDate", c.get("time"));
            return reply;
        });
    }

    /** Removes the user's collects of the comma-separated thread ids; an id not collected fails them all. */
    private JsonElement cancelCollect(Map<String, String> form) throws Failure {
        long user = user(form, "idsUserId");
        List<JsonObject> removed = new ArrayList<>();
        for (String id : require(form, "tidParam").split(",")) {
            long tid = find("threads", id).get("id").getAsLong();
            List<JsonObject> rows = rows("threadCollects", c -> c.get("tid").getAsLong() == tid && c.get("userId").getAsLong() == user);
            if (rows.isEmpty()) throw new Failure("not collected: " + tid);
            removed.addAll(rows);
        }
        removed.forEach(server.data.getAsJsonArray("threadCollects")::remove);
        return null;
    }
}

/*
 * Stand-in server, design centre part (not the real one): the logged-in user's own side of the
 * design centre under /raphael/services/: the designers followed (seed "designerAttentions"), the
 * works and originalities of the user's designer (by review status), the collected works and
 * originalities (mine.json "workCollections" {id, userId, worksId}, "originalityCollections"
 * {id, userId, creationistId}), the direct messages received ("directMessages" {id, fromId, toId,
 * content, status 1 unread / 2 read, createTime}), writing one, and the pictures a message carries.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer.Answer;
import standin.StandInServer.Failure;
import standin.StandInServer.Request;

import static standin.StandInServer.ok;
import static standin.StandInServer.page;

class DesignMine {

    private static final String PERSONAL = DesignCentre.BASE + "personalCenter/";
    private static final String MESSAGES = DesignCentre.BASE + "messagePrivate/";

    private final StandInServer server;

    DesignMine(StandInServer server) {
        server.seed("mine.json");
        this.server = server;
        server.route("GET " + PERSONAL + "getDesignerAttentionForPersonal", this::followed);
        server.route("POST " + PERSONAL + "BatchDelDesignerAttention",
                request -> remove("designerAttentions", "designerId", "userId", request));
        server.route("GET " + PERSONAL + "getWorksListForPersonal", request -> own("works", request));
        server.route("GET " + PERSONAL + "getCreationistForPersonal", request -> own("originalities", request));
        server.route("GET " + PERSONAL + "getWorksCollectForPersonal",
                request -> collected("workCollections", "worksId", "works", request));
        server.route("GET " + PERSONAL + "getCreationCollectForPersonal",
                request -> collected("originalityCollections", "creationistId", "originalities", request));
        server.route("POST " + PERSONAL + "BatchDelCollectWorks",
                request -> remove("workCollections", "worksId", "userId", request));
        server.route("POST " + PERSONAL + "BatchDelCollectCreationist",
                request -> remove("originalityCollections", "creationistId", "userId", request));
        server.route("GET " + MESSAGES + "getReceiveMsgPrivate", this::messages);
        server.route("GET " + MESSAGES + "getMsgPrivateUnreadNum", this::unread);
        server.route("POST " + MESSAGES + "setReadedByIds", request -> read(request.require("ids"), request));
        server.route("POST " + MESSAGES + "setReadedByUserId", request -> read(null, request));
        server.route("POST " + MESSAGES + "deleteMsgPrivates",
                request -> remove("directMessages", "id", "toId", request));
        server.route("POST " + MESSAGES + "createMsgPrivate", this::write);
    }

    /** The designers the user follows, newest first. */
    private Answer followed(Request request) throws Exception {
        JsonArray designers = new JsonArray();
        for (JsonObject row : rows("designerAttentions", "userId", server.user(request))) {
            designers.add(server.find("designers", row.get("designerId").getAsLong()));
        }
        return ok(StandInServer.paged(designers, request));
    }

    /** The works or originalities of the user's designer, with the given status unless 99 or none. */
    private Answer own(String table, Request request) throws Exception {
        long user = server.user(request);
        String status = request.get("status", "99");
        JsonArray own = new JsonArray();
        for (JsonObject designer : rows("designers", "userId", user)) {
            for (JsonObject row : rows(table, "designerId", designer.get("id").getAsLong())) {
                if (status.equals("99") || row.has("status") && row.get("status").getAsString().equals(status)) {
                    own.add(DesignCentre.withDesigner(server, row));
                }
            }
        }
        return ok(StandInServer.paged(own, request));
    }

    /** The user's collected works or originalities, newest collection first, each marked collected. */
    private Answer collected(String table, String field, String items, Request request) throws Exception {
        JsonArray collected = new JsonArray();
        for (JsonObject row : rows(table, "userId", server.user(request))) {
            JsonObject item = DesignCentre.withDesigner(server, server.find(items, row.get(field).getAsLong()));
            item.addProperty("isCollect", 1);
            collected.add(item);
        }
        return ok(StandInServer.paged(collected, request));
    }

    /** The messages the user received, newest first, with the sender's name and picture. */
    private Answer messages(Request request) throws Exception {
        String status = request.get("status", "99");
        JsonArray messages = new JsonArray();
        for (JsonObject row : rows("directMessages", "toId", server.user(request))) {
            if (!status.equals("99") && !row.get("status").getAsString().equals(status)) continue;
            JsonObject message = row.deepCopy();
            JsonObject sender = server.find("users", row.get("fromId").getAsLong());
            message.add("nickname", sender.get("nickname"));
            message.add("headImg", sender.get("headImg"));
            messages.add(message);
        }
        return ok(StandInServer.paged(messages, request));
    }

    private Answer unread(Request request) throws Exception {
        int unread = 0;
        for (JsonObject row : rows("directMessages", "toId", server.user(request))) {
            if (row.get("status").getAsInt() == 1) unread++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("unreadNum", String.valueOf(unread));
        return ok(data);
    }

    /** Marks the user's messages of the comma-separated ids (all of them for null) read. */
    private Answer read(String ids, Request request) throws Exception {
        List<JsonObject> rows = rows("directMessages", "toId", server.user(request));
        for (JsonObject row : ids == null ? rows : matches(rows, "id", ids)) row.addProperty("status", 2);
        return message("Marked read");
    }

    /** A message from the user to the user of toId. */
    private Answer write(Request request) throws Exception {
        long from = server.user(request);
        String content = request.require("content");
        long to = server.find("users", request.number("toId", 0)).get("id").getAsLong();
        JsonArray messages = server.data.getAsJsonArray("directMessages");
        long id = 0;
        for (JsonElement row : messages) id = Math.max(id, row.getAsJsonObject().get("id").getAsLong());
        JsonObject message = new JsonObject();
        message.addProperty("id", id + 1);
        message.addProperty("fromId", from);
        message.addProperty("toId", to);
        message.addProperty("content", content);
        message.addProperty("status", 1);
        message.addProperty("createTime", System.currentTimeMillis());
        messages.add(message);
        return message("Sent");
    }

    /**
     * Removes the user's rows (owner field) of the table whose field holds one of the request's
     * comma-separated ids; an id that the user has no row for fails the whole request.
     */
    private Answer remove(String table, String field, String owner, Request request) throws Exception {
        List<JsonObject> rows = matches(rows(table, owner, server.user(request)), field, request.require("ids"));
        rows.forEach(row -> server.data.getAsJsonArray(table).remove(row));
        return message("Removed");
    }

    private static List<JsonObject> matches(List<JsonObject> rows, String field, String ids) throws Failure {
        List<JsonObject> matches = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject match = null;
            for (JsonObject row : rows) {
                if (row.get(field).getAsString().equals(id.trim())) match = row;
            }
            if (match == null) throw new Failure("not in your list: " + id.trim());
            matches.add(match);
        }
        return matches;
    }

    /** The rows of the table whose field is value, newest (last added) first. */
    private List<JsonObject> rows(String table, String field, long value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : server.data.getAsJsonArray(table)) {
            if (row.getAsJsonObject().get(field).getAsLong() == value) rows.add(0, row.getAsJsonObject());
        }
        return rows;
    }

    private static Answer message(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("msg", message);
        return Answer.json(200, answer);
    }

}

/*
 * Stand-in server, design centre part (not the real one): the lists and details of works,
 * originalities and designers under DesignCentre.BASE, with their categories, comments and
 * replies, votes, praises, collecting and following. Seed: designworks.json (categories
 * "baseCategories" and "categories" {id, parentId, name}, "designerCategories", more "works",
 * "worksComments" and "creationistComments" {id, <item>Id, userId, content, groupId, parentId,
 * toUserId, createTime}; "workVotes", "creationistPraises" {id, userId, <item>Id}); collecting
 * writes DesignMine's "workCollections" and "originalityCollections", which my collections list. A
 * work's or an originality's typeName is its category's path "base-child", as the list screen
 * reads it; commentNum is counted from the comments.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import standin.StandInServer.Answer;
import standin.StandInServer.Failure;
import standin.StandInServer.Request;

import static standin.StandInServer.ok;
import static standin.StandInServer.page;

class DesignWorks {

    private static final String BASE = DesignCentre.BASE;
    /** The field each list sorts by, descending, by the orderBy code that the app sends. */
    private static final String[] WORK_ORDER = {"createTime", "createTime", "voteNum", "commentNum", "browseNum"};
    private static final String[] ORIGINALITY_ORDER = {"createTime", "createTime", "likeNum", "commentNum", "browseNum"};
    private static final String[] DESIGNER_ORDER = {"id", "id", "productNum", "id", "fansNum"};

    private final StandInServer server;

    DesignWorks(StandInServer server) {
        this.server = server;
        server.seed("designworks.json");
        server.route("GET " + BASE + "category/getTenantBaseCategoryList", request -> ok(server.data.get("baseCategories")));
        server.route("GET " + BASE + "creationist/getCategoryList", this::childCategories);
        server.route("GET " + BASE + "works/getWorksList", request -> list(request, "works", "worksComments", WORK_ORDER));
        server.route("GET " + BASE + "creationist/getCreationistList",
                request -> list(request, "originalities", "creationistComments", ORIGINALITY_ORDER));
        server.route("GET " + BASE + "designer/getDesignerPage", this::designers);
        server.route("POST " + BASE + "designer/addOrCancelAttention", this::follow);

        server.route("GET " + BASE + "works/getWorksDetail", this::work);
        server.route("GET " + BASE + "works/getCommentList", request -> comments(request, "worksComments", "worksId"));
        server.route("GET " + BASE + "works/getChildComment", request -> replies(request, "worksComments", "groupId"));
        server.route("POST " + BASE + "works/comment", request -> comment(request, "works", "worksComments", "worksId"));
        server.route("POST " + BASE + "works/vote", request -> mark(request, "works", "workVotes", "worksId", "voteNum", true));
        server.route("POST " + BASE + "works/collectWork", request -> mark(request, "works", "workCollections", "worksId", "collectNum", true));
        server.route("POST " + BASE + "works/delCollectWork", request -> mark(request, "works", "workCollections", "worksId", "collectNum", false));

        server.route("GET " + BASE + "creationist/getCreationistById", this::originality);
        server.route("GET " + BASE + "creationist/getCommentList", request -> comments(request, "creationistComments", "creationistId"));
        server.route("GET " + BASE + "creationist/getChildComment", request -> replies(request, "creationistComments", "parentId"));
        server.route("POST " + BASE + "creationist/comment",
                request -> comment(request, "originalities", "creationistComments", "creationistId"));
        server.route("POST " + BASE + "creationist/praiseCreationist",
                request -> mark(request, "originalities", "creationistPraises", "creationistId", "likeNum", true));
        server.route("POST " + BASE + "creationist/collectCreationist",
                request -> mark(request, "originalities", "originalityCollections", "creationistId", "collectNum", true));
        server.route("POST " + BASE + "creationist/delCollectCreationist",
                request -> mark(request, "originalities", "originalityCollections", "creationistId", "collectNum", false));
    }

    private Answer childCategories(Request request) throws Exception {
        long parent = request.number("baseCategoryId", 0);
        JsonArray children = new JsonArray();
        for (JsonElement row : server.data.getAsJsonArray("categories")) {
            if (row.getAsJsonObject().get("parentId").getAsLong() == parent) children.add(row);
        }
        return ok(children);
    }

    /**
     * A page of works or originalities: those of the (child) category typeId when given, sorted by
     * orderBy.
     */
    private Answer list(Request request, String table, String commentTable, String[] order) throws Exception {
        long typeId = request.number("typeId", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.data.getAsJsonArray(table)) {
            JsonObject row = shown(element.getAsJsonObject(), commentTable);
            if (typeId == 0 || row.get("typeId").getAsLong() == typeId) rows.add(row);
        }
        return ok(sortedPage(rows, order, request));
    }

    /** A page of designers, each with their works, and the designers' categories. */
    private Answer designers(Request request) throws Exception {
        long typeId = request.number("baseCategoryId", 0);
        long user = viewer(request);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.data.getAsJsonArray("designers")) {
            JsonObject designer = designer(element.getAsJsonObject(), user);
            if (typeId != 0 && designer.get("type").getAsLong() != typeId) continue;
            JsonArray works = new JsonArray();
            for (JsonElement work : server.data.getAsJsonArray("works")) {   // a card previews four
                if (work.getAsJsonObject().get("designerId").equals(designer.get("id")) && works.size() < 4) works.add(shown(work.getAsJsonObject(), "worksComments"));
            }
            JsonObject row = new JsonObject();
            row.add("designer", designer);
            row.add("works", works);
            row.add("id", designer.get("id"));
            row.add(DESIGNER_ORDER[4], designer.get(DESIGNER_ORDER[4]));
            row.add(DESIGNER_ORDER[2], designer.get(DESIGNER_ORDER[2]));
            rows.add(row);
        }
        JsonObject data = sortedPage(rows, DESIGNER_ORDER, request);
        data.add("category", server.data.get("designerCategories"));
        return ok(data);
    }

    /** isAttention Y follows the designer, anything else stops following; twice is refused. */
    private Answer follow(Request request) throws Exception {
        long user = server.user(request);
        JsonObject designer = server.find("designers", request.number("id", 0));
        JsonObject row = userRow("designerAttentions", "designerId", designer.get("id").getAsLong(), user);
        boolean follow = "Y".equals(request.get("isAttention", "N"));
        if (follow == (row != null)) throw new Failure(follow ? "You already follow this designer" : "You do not follow this designer");
        if (follow) {
            server.data.getAsJsonArray("designerAttentions").add(newRow("designerAttentions", user, "designerId", designer.get("id").getAsLong()));
        } else {
            server.data.getAsJsonArray("designerAttentions").remove(row);
        }
        designer.addProperty("fansNum", designer.get("fansNum").getAsInt() + (follow ? 1 : -1));
        return ok(new JsonObject());
    }

    /** A work with the viewer's vote and collect, its designer, and the designer's other works. */
    private Answer work(Request request) throws Exception {
        long user = viewer(request);
        JsonObject work = shown(server.find("works", request.number("id", 0)), "worksComments");
        long id = work.get("id").getAsLong();
        work.addProperty("isVote", userRow("workVotes", "worksId", id, user) == null ? 0 : 1);
        work.addProperty("isCollect", userRow("workCollections", "worksId", id, user) == null ? 0 : 1);
        JsonObject designer = designer(server.find("designers", work.get("designerId").getAsLong()), user);
        JsonArray others = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("works")) {
            JsonObject other = element.getAsJsonObject();
            if (other.get("designerId").equals(designer.get("id")) && other.get("id").getAsLong() != id) {
                JsonObject entry = new JsonObject();
                entry.add("id", other.get("id"));
                entry.add("cover", other.get("cover"));
                others.add(entry);
            }
        }
        JsonObject data = new JsonObject();
        data.add("result", work);
        data.addProperty("isMyself", designer.get("userId").getAsLong() == user ? 1 : 0);
        data.add("designer", designer);
        data.add("designerWorks", others);
        return ok(data);
    }

    /** An originality with the viewer's praise and collect, and its designer. */
    private Answer originality(Request request) throws Exception {
        long user = viewer(request);
        JsonObject originality = shown(server.find("originalities", request.number("id", 0)), "creationistComments");
        long id = originality.get("id").getAsLong();
        originality.addProperty("isLike", userRow("creationistPraises", "creationistId", id, user) == null ? 0 : 1);
        originality.addProperty("isCollect", userRow("originalityCollections", "creationistId", id, user) == null ? 0 : 1);
        JsonObject designer = designer(server.find("designers", originality.get("designerId").getAsLong()), user);
        JsonObject data = new JsonObject();
        data.add("result", originality);
        data.addProperty("isMyself", designer.get("userId").getAsLong() == user ? 1 : 0);
        data.add("creationistDesigner", designer);
        return ok(data);
    }

    /** A page of an item's top-level comments, newest first, each with its first three replies. */
    private Answer comments(Request request, String table, String field) throws Exception {
        long item = request.number(field, 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.data.getAsJsonArray(table)) {
            JsonObject row = element.getAsJsonObject();
            if (row.get(field).getAsLong() != item || row.get("groupId").getAsLong() != 0) continue;
            JsonObject comment = comment(row);
            List<JsonObject> replies = replies(table, row.get("id").getAsLong());
            JsonArray first = new JsonArray();
            for (int i = 0; i < replies.size() && i < 3; i++) first.add(comment(replies.get(i)));
            comment.add("item", first);
            comment.addProperty("replyCount", replies.size());
            rows.add(0, comment);
        }
        return ok(result(page(toArray(rows), request.number("pageNum", 1), request.number("pageSize", 10))));
    }

    /** A page of the replies under one top-level comment, oldest first. */
    private Answer replies(Request request, String table, String field) throws Exception {
        JsonArray replies = new JsonArray();
        for (JsonObject row : replies(table, request.number(field, 0))) replies.add(comment(row));
        return ok(result(page(replies, request.number("pageNum", 1), request.number("pageSize", 3))));
    }

    /**
     * A new comment of the user on an item; with parentId a reply, kept under the top-level
     * comment of its parent and addressed to the parent's author.
     */
    private Answer comment(Request request, String table, String commentTable, String field) throws Exception {
        long user = server.user(request);
        long item = server.find(table, request.number(field, 0)).get("id").getAsLong();
        String content = request.require("content").trim();
        if (content.isEmpty()) throw new Failure("The comment is empty");
        JsonObject row = newRow(commentTable, user, field, item);
        row.addProperty("content", content);
        row.addProperty("groupId", 0);
        row.addProperty("parentId", 0);
        row.addProperty("toUserId", 0);
        if (request.number("parentId", 0) > 0) {
            JsonObject parent = server.find(commentTable, request.number("parentId", 0));
            if (parent.get(field).getAsLong() != item) throw new Failure("no such comment here: " + parent.get("id"));
            long group = parent.get("groupId").getAsLong();
            row.addProperty("groupId", group == 0 ? parent.get("id").getAsLong() : group);
            row.addProperty("parentId", parent.get("id").getAsLong());
            row.add("toUserId", parent.get("userId"));
        }
        row.addProperty("createTime", System.currentTimeMillis());
        server.data.getAsJsonArray(commentTable).add(row);
        return message("Commented");
    }

    /**
     * Adds (or with add false removes) the user's mark (vote, praise, collect) on an item and
     * counts it in the item's field; a second mark, or removing none, is refused.
     */
    private Answer mark(Request request, String table, String marks, String field, String count, boolean add) throws Exception {
        long user = server.user(request);
        JsonObject item = server.find(table, request.number(field, 0));
        long id = item.get("id").getAsLong();
        JsonObject row = userRow(marks, field, id, user);
        if (add && row != null) throw new Failure("Already done: you can do this once");
        if (!add && row == null) throw new Failure("Not in your list: " + id);
        if (add) {
            server.data.getAsJsonArray(marks).add(newRow(marks, user, field, id));
        } else {
            server.data.getAsJsonArray(marks).remove(row);
        }
        item.addProperty(count, item.get(count).getAsInt() + (add ? 1 : -1));
        return message("Done");
    }

    /** The logged-in user's id, or 0 for a visitor. */
    private long viewer(Request request) {
        try {
            return server.user(request);
        } catch (Failure e) {
            return 0;
        }
    }

    /** A copy of a work or an originality as the app shows it: designer, category path, comment count. */
    private JsonObject shown(JsonObject row, String commentTable) throws Exception {
        JsonObject copy = row.deepCopy();
        JsonObject designer = server.find("designers", row.get("designerId").getAsLong());
        copy.add("nickname", designer.get("nickname"));
        copy.add("headImg", designer.get("headImg"));
        copy.add("userId", designer.get("userId"));
        JsonObject category = category(row.get("typeId").getAsLong());
        if (category != null) {
            copy.addProperty("typeName", server.find("baseCategories", category.get("parentId").getAsLong()).get("name").getAsString()
                    + "-" + category.get("name").getAsString());
        }
        String field = commentTable.equals("worksComments") ? "worksId" : "creationistId";
        int comments = 0;
        for (JsonElement comment : server.data.getAsJsonArray(commentTable)) {
            if (comment.getAsJsonObject().get(field).equals(row.get("id"))) comments++;
        }
        copy.addProperty("commentNum", comments);
        return copy;
    }

    private JsonObject designer(JsonObject row, long user) {
        JsonObject designer = row.deepCopy();
        designer.addProperty("isAttention", userRow("designerAttentions", "designerId", row.get("id").getAsLong(), user) == null ? "N" : "Y");
        return designer;
    }

    private JsonObject category(long id) {
        for (JsonElement row : server.data.getAsJsonArray("categories")) {
            if (row.getAsJsonObject().get("id").getAsLong() == id) return row.getAsJsonObject();
        }
        return null;
    }

    private JsonObject comment(JsonObject row) throws Exception {
        JsonObject comment = row.deepCopy();
        JsonObject author = server.find("users", row.get("userId").getAsLong());
        comment.add("nickname", author.get("nickname"));
        comment.add("headImg", author.get("headImg"));
        if (row.get("toUserId").getAsLong() > 0) {
            comment.add("toNickname", server.find("users", row.get("toUserId").getAsLong()).get("nickname"));
        }
        return comment;
    }

    private List<JsonObject> replies(String table, long group) {
        List<JsonObject> replies = new ArrayList<>();
        for (JsonElement row : server.data.getAsJsonArray(table)) {
            if (group > 0 && row.getAsJsonObject().get("groupId").getAsLong() == group) replies.add(row.getAsJsonObject());
        }
        return replies;
    }

    private JsonObject userRow(String table, String field, long id, long user) {
        for (JsonElement row : server.data.getAsJsonArray(table)) {
            JsonObject object = row.getAsJsonObject();
            if (object.get("userId").getAsLong() == user && object.get(field).getAsLong() == id) return object;
        }
        return null;
    }

    private JsonObject newRow(String table, long user, String field, long id) {
        long next = 1;
        for (JsonElement row : server.data.getAsJsonArray(table)) {
            next = Math.max(next, row.getAsJsonObject().get("id").getAsLong() + 1);
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", next);
        row.addProperty("userId", user);
        row.addProperty(field, id);
        return row;
    }

    private static JsonObject sortedPage(List<JsonObject> rows, String[] order, Request request) throws Failure {
        long orderBy = request.number("orderBy", 1);
        String field = order[orderBy > 0 && orderBy < order.length ? (int) orderBy : 1];
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.has(field) ? row.get(field).getAsLong() : 0).reversed());
        return result(page(toArray(rows), request.number("pageNum", 1), request.number("pageSize", 10)));
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    private static JsonObject result(JsonArray rows) {
        JsonObject data = new JsonObject();
        data.add("result", rows);
        return data;
    }

    private static Answer message(String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("success", true);
        envelope.addProperty("msg", message);
        return Answer.json(200, envelope);
    }
}

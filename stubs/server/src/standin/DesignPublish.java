/*
 * Stand-in server, design centre part (not the real one): publishing an originality (the base
 * categories, their originality types, picture uploads, saving) and the designer's page (profile,
 * works by page, follow, editing one's own profile), under DesignCentre.BASE. Seed: designpublish.json
 * (designerFields {designerId, name}; the categories are DesignWorks').
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.StandInServer.Answer;
import standin.StandInServer.Failure;
import standin.StandInServer.Request;

import static standin.DesignCentre.BASE;
import static standin.StandInServer.ok;
import static standin.StandInServer.page;

class DesignPublish {

    private final StandInServer server;

    DesignPublish(StandInServer server) {
        server.seed("designpublish.json");
        this.server = server;
        server.route("POST " + BASE + "creationist/save", this::save);
        server.route("GET " + BASE + "designer/getDesignerInfoById", this::designer);
        server.route("GET " + BASE + "designer/getWorkPageByDesigner", this::works);
        server.route("POST " + BASE + "designer/updateDesignerById", this::update);
    }

    /** A new originality of the user's designer, of a known type, with a title and content. */
    private Answer save(Request request) throws Exception {
        JsonObject designer = designerOf(server.user(request));
        JsonObject type = server.find("categories", request.number("typeId", 0));
        JsonArray originalities = server.data.getAsJsonArray("originalities");
        JsonObject row = new JsonObject();
        long id = 0;
        for (JsonElement other : originalities) id = Math.max(id, other.getAsJsonObject().get("id").getAsLong());
        row.addProperty("id", id + 1);
        row.addProperty("title", request.require("title"));
        row.addProperty("briefIntroduction", request.get("briefIntroduction", ""));
        row.addProperty("content", request.require("content"));
        row.add("designerId", designer.get("id"));
        row.add("typeId", type.get("id"));
        row.add("typeName", type.get("name"));
        for (String count : new String[]{"likeNum", "commentNum", "collectNum", "browseNum"}) row.addProperty(count, 0);
        row.addProperty("createTime", System.currentTimeMillis());
        originalities.add(row);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("msg", "Published");
        answer.add("data", row.get("id"));
        return Answer.json(200, answer);
    }

    /** A designer's profile as the user sees it: fans, follows, fields, followed and own. */
    private Answer designer(Request request) throws Exception {
        JsonObject info = server.find("designers", request.number("id", 0)).deepCopy();
        Long user = request.token == null ? null : server.tokens.get(request.token);
        long id = info.get("id").getAsLong();
        int fans = 0, follows = 0;
        boolean followed = false;
        for (JsonElement element : server.data.getAsJsonArray("designerAttentions")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("designerId").getAsLong() == id) {
                fans++;
                followed |= user != null && row.get("userId").getAsLong() == user;
            }
            if (row.get("userId").getAsLong() == info.get("userId").getAsLong()) follows++;
        }
        JsonArray fields = new JsonArray();
        for (JsonElement field : server.data.getAsJsonArray("designerFields")) {
            if (field.getAsJsonObject().get("designerId").getAsLong() == id) fields.add(field);
        }
        info.addProperty("fansNum", fans);
        info.addProperty("attendOtherNum", follows);
        info.add("fieldList", fields);
        info.addProperty("isAttention", followed ? "Y" : "N");
        info.addProperty("isCurrentDesigner", user != null && info.get("userId").getAsLong() == user ? "Y" : "N");
        return ok(info);
    }

    /** A page of the designer's works, newest first, in data.result. */
    private Answer works(Request request) throws Exception {
        long id = server.find("designers", request.number("id", 0)).get("id").getAsLong();
        JsonArray works = new JsonArray();
        for (JsonElement work : server.data.getAsJsonArray("works")) {
            if (work.getAsJsonObject().get("designerId").getAsLong() == id) works.add(work);
        }
        JsonArray newest = new JsonArray();
        for (int i = works.size() - 1; i >= 0; i--) newest.add(works.get(i));
        return ok(StandInServer.paged(newest, request));
    }

    /** Changes the user's own designer profile. */
    private Answer update(Request request) throws Exception {
        JsonObject designer = designerOf(server.user(request));
        if (designer.get("id").getAsLong() != request.number("id", 0)) throw new Failure("not your profile");
        designer.addProperty("nickname", request.require("nickname"));
        for (String field : new String[]{"headImg", "mobile", "email", "introduction"}) {
            designer.addProperty(field, request.get(field, ""));
        }
        return message("Saved");
    }

    private JsonObject designerOf(long user) throws Failure {
        for (JsonElement designer : server.data.getAsJsonArray("designers")) {
            if (designer.getAsJsonObject().get("userId").getAsLong() == user) return designer.getAsJsonObject();
        }
        throw new Failure("you are not a designer");
    }

    private static Answer message(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("msg", msg);
        return Answer.json(200, answer);
    }
}

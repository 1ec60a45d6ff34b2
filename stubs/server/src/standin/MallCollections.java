/*
 * Stand-in server, mall part (not the real one): the user's collected products (table
 * "collections": {id, userId, productId[, packageId, createTime]}) and followed designers (table
 * "designerAttentions": {id, userId, designerId}) as the mall's DiyServer reads and removes them.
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

class MallCollections {

    private final StandInServer server;

    MallCollections(StandInServer server) {
        this.server = server;
        server.route("GET " + Mall.BASE + "product/collect/2.0/getProductCollectByPage", this::collections);
        server.route("POST " + Mall.BASE + "product/collect/2.0/cancelCollectProduct",
                request -> remove("collections", "productId", request.require("productId"), request));
        server.route("POST " + Mall.BASE + "product/collect/2.0/cancelCollectProducts",
                request -> remove("collections", "productId", request.require("productIds"), request));
        server.route("GET " + Mall.BASE + "designer/user/2.0/getDesByUser", this::designers);
        server.route("POST " + Mall.BASE + "designerAttention/2.0/cancelDesignerAttention",
                request -> remove("designerAttentions", "designerId", request.require("designerId"), request));
    }

    /** A page of the user's collected products, newest first: each {product, productCollect}. */
    private Answer collections(Request request) throws Exception {
        JsonArray rows = new JsonArray();
        for (JsonObject row : rows("collections", server.user(request))) {
            JsonObject info = new JsonObject();
            info.add("product", server.mall.product(row.get("productId").getAsLong()));
            info.add("productCollect", row);
            rows.add(info);
        }
        return ok(StandInServer.paged(rows, request));
    }

    /** A page of the designers the user follows, newest first. */
    private Answer designers(Request request) throws Exception {
        JsonArray rows = new JsonArray();
        for (JsonObject row : rows("designerAttentions", server.user(request))) {
            rows.add(server.find("designers", row.get("designerId").getAsLong()));
        }
        return ok(StandInServer.paged(rows, request));
    }

    /**
     * Removes the user's rows of the table whose field holds one of the comma-separated ids; an id
     * that the user has no row for fails the whole request.
     */
    private Answer remove(String table, String field, String ids, Request request) throws Exception {
        List<JsonObject> rows = rows(table, server.user(request));
        List<JsonObject> removed = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject match = null;
            for (JsonObject row : rows) {
                if (row.get(field).getAsString().equals(id.trim())) match = row;
            }
            if (match == null) throw new Failure("not in your list: " + id.trim());
            removed.add(match);
        }
        removed.forEach(row -> server.data.getAsJsonArray(table).remove(row));
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("msg", "Removed");
        return Answer.json(200, answer);
    }

    /** The user's rows of the table, newest (last added) first. */
    private List<JsonObject> rows(String table, long user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : server.data.getAsJsonArray(table)) {
            if (row.getAsJsonObject().get("userId").getAsLong() == user) rows.add(0, row.getAsJsonObject());
        }
        return rows;
    }

}

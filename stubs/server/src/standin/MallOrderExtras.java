/*
 * Stand-in server, mall part (not the real one): a design order's own actions, as the app's order
 * list offers them while the design is ready (status 101): buying its goods (buyExclusive: a
 * settlement of the order's goods, which the order detail then confirms with a coupon, an invoice
 * and an address through MallOrders' createOrder) and refusing the design (refuseZsDesign: the
 * order becomes -6, design refused). Both name the order by its settlement number (the app's
 * diyOrderId). Its seed (orderextras.json) holds user 2's design orders, address and coupons.
 * Tables: "orders" (a design order: orderType DESIGN, imgSrc, description; "exclusiveSettleNo" once
 * bought), "settlements" (MallOrders' rows).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

import standin.StandInServer.Answer;
import standin.StandInServer.Failure;
import standin.StandInServer.Request;

import static standin.StandInServer.ok;

class MallOrderExtras {

    private final StandInServer server;

    MallOrderExtras(StandInServer server) {
        server.seed("orderextras.json");
        this.server = server;
        server.route("POST " + Mall.BASE + "order/2.0/buyExclusive", this::buy);
        server.route("POST " + Mall.BASE + "order/2.0/refuseZsDesign", this::refuse);
    }

    /** The user's design order of the settlement number, ready to be decided (status 101). */
    private JsonObject readyDesign(Request request, long user) throws Failure {
        String diyOrderId = request.require("diyOrderId");
        for (JsonElement row : server.data.getAsJsonArray("orders")) {
            JsonObject order = row.getAsJsonObject();
            if (order.get("userId").getAsLong() != user || !order.get("settleNo").getAsString().equals(diyOrderId)) continue;
            if (!"DESIGN".equals(order.get("orderType").getAsString())) throw new Failure("This order is no design order");
            if (order.get("status").getAsInt() != 101) throw new Failure("The design of this order is not ready");
            return order;
        }
        throw new Failure("Order information not found: " + diyOrderId);
    }

    /** A settlement of the design order's goods (the same one again if asked twice). */
    private Answer buy(Request request) throws Exception {
        long user = server.user(request);
        JsonObject order = readyDesign(request, user);
        JsonObject data = new JsonObject();
        if (order.has("exclusiveSettleNo")) {
            data.add("settleNo", order.get("exclusiveSettleNo"));
            return ok(data);
        }
        JsonArray lines = new JsonArray();
        double total = 0;
        for (JsonElement element : order.getAsJsonArray("lines")) {
            JsonObject line = element.getAsJsonObject().deepCopy();
            JsonObject product = server.find("products", server.find("packageUnits", line.get("packageId").getAsLong()).get("productId").getAsLong());
            line.add("productId", product.get("id"));
            line.add("shopId", product.get("shopId"));
            line.add("firstPrice", line.get("price"));
            line.addProperty("secondPrice", 0);
            line.addProperty("preSale", false);
            line.addProperty("cartItemId", 0);
            total += line.get("price").getAsDouble() * line.get("quantity").getAsInt();
            lines.add(line);
        }
        if (!server.data.has("settlements")) server.data.add("settlements", new JsonArray());
        JsonArray settlements = server.data.getAsJsonArray("settlements");
        long id = 0;
        for (JsonElement row : settlements) id = Math.max(id, row.getAsJsonObject().get("id").getAsLong());
        JsonObject settlement = new JsonObject();
        settlement.addProperty("id", ++id);
        settlement.addProperty("userId", user);
        settlement.addProperty("settleNo", String.format(Locale.ROOT, "S%08d", id));
        settlement.addProperty("orderType", "NORMAL");
        settlement.addProperty("totalPrice", total);
        settlement.addProperty("firstPrice", total);
        settlement.addProperty("secondPrice", 0);
        settlement.add("lines", lines);
        settlements.add(settlement);
        order.add("exclusiveSettleNo", settlement.get("settleNo"));
        data.add("settleNo", settlement.get("settleNo"));
        return ok(data);
    }

    /** The design is refused: the order ends (-6), read back as the list shows it. */
    private Answer refuse(Request request) throws Exception {
        JsonObject order = readyDesign(request, server.user(request));
        order.addProperty("status", -6);
        return server.orderActions.changed(order, request.base, "Design refused");
    }
}

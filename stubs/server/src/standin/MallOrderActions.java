/*
 * Stand-in server, mall part (not the real one): what follows an order of MallOrders' "orders"
 * table: the user's orders by status and page, one order's detail, the actions each status offers
 * (cancel, confirm receipt, delay receipt, refund, return, after-sale), the delivery trace and the
 * comments of an order's goods. Its seed (orderactions.json) holds orders of user 1 in each status.
 * Statuses: 0 unpaid, 1 paid (awaiting shipment), 2 shipped, 3 completed, -2 cancelled,
 * -3 refund requested, -4 return requested, -5 after-sale requested; a design order (orderType
 * DESIGN, the app's model ZS): 100 awaiting design, 101 design ready, -6 design refused.
 * Tables: "orders" (MallOrders' rows; "traces" [{traceTime, traceContent}] once shipped, "delayed"),
 * "orderComments" {id, userId, orderId, productId, packageId, content, cover[], createTime},
 * "refunds" {id, userId, orderId, type, reason}, "afterSales" {id, userId, orderId, hbaseItemId,
 * serviceTime, reason}.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.StandInServer.Answer;
import standin.StandInServer.Failure;
import standin.StandInServer.Request;

import static standin.StandInServer.ok;

class MallOrderActions {

    private static final String[] TABS = {"appAll", "appNonpay", "appSend", "appReceive", "appFinish", "appCancel"};
    private static final int[] TAB_STATUS = {0, 0, 1, 2, 3, -2};

    private final StandInServer server;

    MallOrderActions(StandInServer server) {
        server.seed("orderactions.json");
        this.server = server;
        String get = "GET " + Mall.BASE + "order/2.0/";
        String post = "POST " + Mall.BASE + "order/2.0/";
        server.route(get + "getMyOrderByPage", this::orders);
        server.route(get + "getOrderById", this::detail);
        server.route(get + "getOrderTraceByOrderId", this::trace);
        // an unpaid order, or a design order before its goods are bought (change: 100 or 101 too)
        server.route(post + "cancelOrder", request -> change(request, 0, -2, "Order cancelled"));
        server.route(post + "orderConfirm", request -> change(request, 2, 3, "Receipt confirmed"));
        server.route(post + "orderDelay", this::delay);
        server.route(post + "orderRefund", request -> refund(request, 1, -3, 1));
        server.route(post + "orderReturn", request -> refund(request, 2, -4, 2));
        server.route(post + "applyAfterSale", this::afterSale);
        server.route("GET " + Mall.BASE + "product/details/2.0/getCommentByOrderId", this::comments);
        server.route("POST " + Mall.BASE + "product/details/2.0/createComment", this::comment);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** The user's order of the given order number (the app's orderId, hbaseOrderId). */
    private JsonObject order(String orderId, long user) throws Failure {
        for (JsonElement row : server.table("orders")) {
            JsonObject order = row.getAsJsonObject();
            if (order.get("orderId").getAsString().equals(orderId) && order.get("userId").getAsLong() == user) return order;
        }
        throw new Failure("Order information not found: " + orderId);
    }

    private List<JsonObject> comments(JsonObject order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement row : server.table("orderComments")) {
            if (row.getAsJsonObject().get("orderId").equals(order.get("id"))) list.add(row.getAsJsonObject());
        }
        return list;
    }

    private static String statusName(int status) {
        switch (status) {
            case 0: return "Awaiting payment";
            case 1: return "Awaiting shipment";
            case 2: return "Shipped";
            case 3: return "Completed";
            case -2: return "Cancelled";
            case -3: return "Refund requested";
            case -4: return "Return requested";
            case 100: return "Awaiting design";
            case 101: return "Design ready";
            case -6: return "Design refused";
            default: return "After-sale requested";
        }
    }

    private static String model(JsonObject order) {
        String type = order.get("orderType").getAsString();
        return "NORMAL".equals(type) ? "PT" : "DESIGN".equals(type) ? "ZS" : "ZC";
    }

    /** The actions an order offers in its status, as the app's button flags. */
    private JsonObject buttons(JsonObject order) {
        int status = order.get("status").getAsInt();
        int commented = comments(order).size();
        JsonObject buttons = new JsonObject();
        String[] flags = {"payBtn", "firstPayBtn", "secondPayBtn", "cancelBtn", "refundBtn", "thirdRefundBtn", "confirmBtn",
                "logisticsBtn", "delayBtn", "returnBtn", "returnOrChangeBtn", "showBtn", "viewShowBtn", "afterSalesBtn",
                "thirdAfterSalesBtn", "reBuyBtn", "confirmDesignBtn", "refuseDesignBtn", "endTimeBtn", "zcFailureBtn"};
        for (String flag : flags) buttons.addProperty(flag, false);
        buttons.addProperty("payBtn", status == 0);
        buttons.addProperty("cancelBtn", status == 0 || status >= 100);
        buttons.addProperty("confirmDesignBtn", status == 101);
        buttons.addProperty("refuseDesignBtn", status == 101);
        buttons.addProperty("refundBtn", status == 1);
        buttons.addProperty("confirmBtn", status == 2);
        buttons.addProperty("delayBtn", status == 2 && !order.has("delayed"));
        buttons.addProperty("returnBtn", status == 2);
        buttons.addProperty("logisticsBtn", order.has("traces") && status != -3);
        buttons.addProperty("showBtn", status == 3 && commented < order.getAsJsonArray("lines").size());
        buttons.addProperty("viewShowBtn", commented > 0);
        buttons.addProperty("afterSalesBtn", status == 3);
        buttons.addProperty("reBuyBtn", status == -2);
        buttons.addProperty("stage", 0);
        return buttons;
    }

    /** The goods of an order as the app's order lines (DetailItem), with their comments. */
    private JsonArray items(JsonObject order, String base) throws Failure {
        JsonArray items = new JsonArray();
        int index = 0;
        for (JsonElement element : order.getAsJsonArray("lines")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject unit = server.find("packageUnits", line.get("packageId").getAsLong());
            JsonObject product = server.find("products", unit.get("productId").getAsLong());
            JsonObject item = new JsonObject();
            item.addProperty("id", ++index);
            item.add("orderId", order.get("id"));
            item.addProperty("hbaseOrderId", order.get("orderId").getAsString());
            item.addProperty("hbaseItemId", order.get("orderId").getAsString() + "-" + index);
            item.add("productId", product.get("id"));
            item.add("packageId", unit.get("id"));
            item.add("productName", product.get("name"));
            item.add("packageTitle", unit.get("title"));
            item.addProperty("productCover", base + product.get("cover").getAsString());
            item.add("shopId", product.get("shopId"));
            item.add("shopName", server.find("shops", product.get("shopId").getAsLong()).get("title"));
            item.add("quantity", line.get("quantity"));
            double price = line.get("price").getAsDouble();
            item.addProperty("price", price);
            item.addProperty("payMoney", price * line.get("quantity").getAsInt());
            item.addProperty("totalMoney", price * line.get("quantity").getAsInt());
            JsonObject attribute = new JsonObject();
            attribute.add("attrItemName", unit.get("title"));
            item.add("diyAttributeItems", new JsonArray());
            item.getAsJsonArray("diyAttributeItems").add(attribute);
            JsonArray shows = new JsonArray();
            for (JsonObject comment : comments(order)) {
                if (!comment.get("packageId").equals(unit.get("id"))) continue;
                JsonObject show = new JsonObject();
                show.add("id", comment.get("id"));
                show.add("content", comment.get("content"));
                show.add("createTime", comment.get("createTime"));
                JsonArray cover = new JsonArray();
                for (JsonElement url : comment.getAsJsonArray("cover")) {
                    cover.add(url.getAsString().startsWith("/") ? base + url.getAsString() : url.getAsString());
                }
                show.add("cover", cover);
                shows.add(show);
            }
            item.add("diyOrderShowList", shows);
            items.add(item);
        }
        return items;
    }

    /** An order as one item of the list (the app's OrderItem): its goods, amounts and actions. */
    private JsonObject item(JsonObject order, String base) throws Failure {
        JsonObject item = buttons(order);
        int status = order.get("status").getAsInt();
        item.add("id", order.get("id"));
        item.add("orderId", order.get("orderId"));
        item.add("hbaseOrderId", order.get("orderId"));
        item.add("diyOrderId", order.get("settleNo"));
        item.add("mainDiyOrderId", order.get("settleNo"));
        item.addProperty("orderNo", order.get("settleNo").getAsString() + "-" + order.get("orderId").getAsString());
        item.addProperty("status", status);
        item.addProperty("orderStatusName", statusName(status));
        item.add("createTime", order.get("createTime"));
        item.addProperty("model", model(order));
        item.add("payMoney", order.get("payMoney"));
        item.add("totalMoney", order.get("totalPrice"));
        item.add("firstPayMoney", order.get("payMoney"));
        item.addProperty("secondPayMoney", 0);
        JsonArray items = items(order, base);
        int quantity = 0;
        for (JsonElement line : items) quantity += line.getAsJsonObject().get("quantity").getAsInt();
        item.addProperty("quantity", quantity);
        item.add("productId", items.get(0).getAsJsonObject().get("productId"));
        item.add("packageId", items.get(0).getAsJsonObject().get("packageId"));
        item.add("orderDetailItems", items);
        return item;
    }

    /** The user's orders of one tab, newest first, by page; each order has one item. */
    private Answer orders(Request request) throws Exception {
        long user = server.user(request);
        String tab = request.require("status");
        int index = java.util.Arrays.asList(TABS).indexOf(tab);
        if (index < 0) throw new Failure("no such order status: " + tab);
        JsonArray list = new JsonArray();
        JsonArray rows = server.table("orders");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject order = rows.get(i).getAsJsonObject();
            if (order.get("userId").getAsLong() != user || index > 0 && order.get("status").getAsInt() != TAB_STATUS[index]) continue;
            JsonObject model = new JsonObject();
            model.add("id", order.get("id"));
            model.add("diyOrderId", order.get("settleNo"));
            model.add("status", order.get("status"));
            model.add("createTime", order.get("createTime"));
            model.addProperty("mainOrderStatusName", statusName(order.get("status").getAsInt()));
            model.add("mainPayMoney", order.get("payMoney"));
            model.add("mainTotalMoney", order.get("totalPrice"));
            model.add("orderItems", new JsonArray());
            model.getAsJsonArray("orderItems").add(item(order, request.base));
            list.add(model);
        }
        return ok(StandInServer.paged(list, request));
    }

    /** One order in full: status and actions, address, goods by shop, invoice and amounts. */
    private Answer detail(Request request) throws Exception {
        long user = server.user(request);
        JsonObject order = order(request.require("orderId"), user);
        int status = order.get("status").getAsInt();
        JsonObject data = new JsonObject();
        data.addProperty("model", model(order));
        data.addProperty("orderStatusNo", status);
        data.addProperty("orderStatus", statusName(status));
        data.addProperty("orderNo", order.get("settleNo").getAsString() + "-" + order.get("orderId").getAsString());
        data.add("orderId", order.get("orderId"));
        data.add("buttons", buttons(order));
        if (order.has("imgSrc")) data.addProperty("imgSrc", request.base + order.get("imgSrc").getAsString());
        if (order.has("description")) data.add("description", order.get("description"));
        JsonObject address = server.find("addresses", order.get("addressId").getAsLong());
        JsonObject shown = new JsonObject();
        shown.add("id", address.get("id"));
        shown.add("name", address.get("name"));
        shown.add("mobile", address.get("mobile"));
        shown.addProperty("detailAddress", address.get("province").getAsString() + " " + address.get("city").getAsString()
                + " " + address.get("region").getAsString() + " " + address.get("detailAddress").getAsString());
        data.add("address", shown);
        JsonArray shops = new JsonArray();
        for (JsonElement element : items(order, request.base)) {
            JsonObject item = element.getAsJsonObject();
            JsonObject shop = null;
            for (JsonElement row : shops) {
                if (row.getAsJsonObject().get("shopId").equals(item.get("shopId"))) shop = row.getAsJsonObject();
            }
            if (shop == null) {
                shop = new JsonObject();
                shop.add("shopId", item.get("shopId"));
                shop.add("shopName", item.get("shopName"));
                shop.addProperty("logo", request.base + server.find("shops", item.get("shopId").getAsLong()).get("cover").getAsString());
                shop.add("orderDetailItems", new JsonArray());
                shops.add(shop);
            }
            shop.getAsJsonArray("orderDetailItems").add(item);
        }
        data.add("shopProductsList", shops);
        long invoiceId = order.get("invoiceId").getAsLong();
        JsonObject invoice = invoiceId == 0 ? null : server.find("invoices", invoiceId);
        data.addProperty("invoiceType", invoice == null ? 0 : invoice.get("eInvoiceType").getAsInt());
        data.addProperty("invoiceTop", invoice == null ? "" : invoice.has("invoiceCompany")
                ? invoice.get("invoiceCompany").getAsString() : "Individual");
        data.add("totalMoney", order.get("totalPrice"));
        data.add("ecouponMoney", order.get("ecouponMoney"));
        data.add("payMoney", order.get("payMoney"));
        data.add("firstPrice", order.get("payMoney"));
        data.addProperty("secondPrice", 0);
        data.add("createTime", order.get("createTime"));
        return ok(data);
    }

    /** The delivery trace of a shipped order, oldest first. */
    private Answer trace(Request request) throws Exception {
        JsonObject order = order(request.require("orderId"), server.user(request));
        if (!order.has("traces")) throw new Failure("This order has not been shipped yet");
        JsonObject data = new JsonObject();
        data.add("orderId", order.get("id"));
        data.addProperty("orderNo", order.get("settleNo").getAsString() + "-" + order.get("orderId").getAsString());
        data.add("createTime", order.get("createTime"));
        data.add("traces", order.get("traces").deepCopy());
        return ok(data);
    }

    /** The order read back after an action: the list's item and the message the app shows. */
    Answer changed(JsonObject order, String base, String message) throws Failure {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("msg", message);
        answer.add("data", item(order, base));
        return Answer.json(200, answer);
    }

    private Answer change(Request request, int from, int to, String message) throws Exception {
        JsonObject order = order(request.require("orderId"), server.user(request));
        int status = order.get("status").getAsInt();
        if (status != from && !(to == -2 && status >= 100)) throw new Failure("This order is " + statusName(order.get("status").getAsInt()).toLowerCase(Locale.ROOT));
        order.addProperty("status", to);
        return changed(order, request.base, message);
    }

    /** Delays the receipt of a shipped order, once. */
    private Answer delay(Request request) throws Exception {
        JsonObject order = order(request.require("orderId"), server.user(request));
        if (order.get("status").getAsInt() != 2 || order.has("delayed")) throw new Failure("The receipt of this order cannot be delayed");
        order.addProperty("delayed", true);
        return changed(order, request.base, "Receipt delayed by 7 days");
    }

    /** A refund (type 1, of a paid order) or a return (type 2, of a shipped one), with a reason. */
    private Answer refund(Request request, int from, int to, int type) throws Exception {
        long user = server.user(request);
        JsonObject order = order(request.require("orderId"), user);
        String reason = request.get("reason", "").trim();
        if (reason.isEmpty()) throw new Failure("Please give a reason");
        if (order.get("status").getAsInt() != from) throw new Failure("This order is " + statusName(order.get("status").getAsInt()).toLowerCase(Locale.ROOT));
        JsonObject row = new JsonObject();
        row.addProperty("id", StandInServer.nextId(server.table("refunds")));
        row.addProperty("userId", user);
        row.add("orderId", order.get("id"));
        row.addProperty("type", type);
        row.addProperty("reason", reason);
        server.table("refunds").add(row);
        order.addProperty("status", to);
        return changed(order, request.base, type == 1 ? "Refund requested" : "Return requested");
    }

    /** An after-sale request for one goods of a completed order, at a service time. */
    private Answer afterSale(Request request) throws Exception {
        long user = server.user(request);
        JsonObject order = order(request.require("orderId"), user);
        String itemId = request.require("hbaseItemId");
        boolean known = false;
        for (JsonElement item : items(order, request.base)) known |= item.getAsJsonObject().get("hbaseItemId").getAsString().equals(itemId);
        if (!known) throw new Failure("no such goods of the order: " + itemId);
        String time = request.require("serviceTime");
        String reason = request.require("reason");
        if (order.get("status").getAsInt() != 3) throw new Failure("This order is " + statusName(order.get("status").getAsInt()).toLowerCase(Locale.ROOT));
        JsonObject row = new JsonObject();
        row.addProperty("id", StandInServer.nextId(server.table("afterSales")));
        row.addProperty("userId", user);
        row.add("orderId", order.get("id"));
        row.addProperty("hbaseItemId", itemId);
        row.addProperty("serviceTime", time);
        row.addProperty("reason", reason);
        server.table("afterSales").add(row);
        order.addProperty("status", -5);
        return changed(order, request.base, "After-sale requested");
    }

    /** The goods of an order with their comments, by page. */
    private Answer comments(Request request) throws Exception {
        JsonObject order = order(request.require("orderId"), server.user(request));
        return ok(StandInServer.paged(items(order, request.base), request));
    }

    /** A comment on one goods of a completed order: text and at most five uploaded pictures. */
    private Answer comment(Request request) throws Exception {
        long user = server.user(request);
        JsonObject order = server.find("orders", request.number("orderId", 0));
        if (order.get("userId").getAsLong() != user) throw new Failure("no such orders id: " + order.get("id"));
        long packageId = request.number("packageId", 0);
        boolean inOrder = false;
        for (JsonElement line : order.getAsJsonArray("lines")) inOrder |= line.getAsJsonObject().get("packageId").getAsLong() == packageId;
        if (!inOrder) throw new Failure("no such goods of the order: " + packageId);
        if (order.get("status").getAsInt() != 3) throw new Failure("Only a completed order can be commented");
        for (JsonObject comment : comments(order)) {
            if (comment.get("packageId").getAsLong() == packageId) throw new Failure("These goods have a comment already");
        }
        String content = request.require("content");
        JsonArray cover = new JsonArray();
        for (String url : request.get("cover", "").split(",")) {
            if (!url.isEmpty()) cover.add(url);
        }
        if (cover.size() > 5) throw new Failure("A comment has at most five pictures");
        JsonObject row = new JsonObject();
        row.addProperty("id", StandInServer.nextId(server.table("orderComments")));
        row.addProperty("userId", user);
        row.add("orderId", order.get("id"));
        row.addProperty("productId", request.number("productId", 0));
        row.addProperty("packageId", packageId);
        row.addProperty("content", content);
        row.add("cover", cover);
        row.addProperty("createTime", now());
        server.table("orderComments").add(row);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("msg", "Comment posted");
        return Answer.json(200, answer);
    }
}

/*
 * Stand-in server, mall part (not the real one): the cart, the settlement of an order form, the
 * orders it creates, coupons and invoices, as the mall's DiyServer reads and writes them, and the
 * pay server that the pay SDK (io.terminus.laplata) asks to prepare a payment. Nothing is ever
 * paid: an order stays unpaid (status 0).
 * Tables: "cartItems" {id, userId, productId, packageId, count, selected}, "addresses" (the
 * address part's rows), "coupons" {id, shopId, name, price, isCut, startTime, overTime,
 * description, type, numbers, limitNum}, "userCoupons" {id, userId, couponId, useStatus}, "invoices" (the saved form),
 * "settlements", "orders" and the pay server's "payments" (made here, never paid).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.StandInServer.Answer;
import standin.StandInServer.Failure;
import standin.StandInServer.Request;

import static standin.StandInServer.ok;

/**
 * Serves the mall's cart, settlement, order, coupon, invoice and pay routes from the StandInServer
 * tables it registers them on, keyed in most routes by the user id that server.user gives. Data
 * moves in one direction: selected cart rows or one package become settlement lines, createOrder
 * turns a settlement into one order, marks the coupon used and removes the settled cart rows, and
 * the pay route makes a payment row for an unpaid order. The settlement number links these steps,
 * so a client must prebuild a settlement before it lists usable coupons or creates an order, and a
 * second order of the same settlement is refused.
 */
class MallOrders {

    /** The path of the pay server's address (MallBaseUrls.payUrl). */
    static final String PAY_PATH = "/api/order/mobile-pay";

    private final StandInServer server;

    MallOrders(StandInServer server) {
        this.server = server;
        server.route("GET " + Mall.BASE + "cart/2.0/getCurrentCart", request -> ok(cart(server.user(request), request.base)));
        server.route("POST " + Mall.BASE + "cart/2.0/choiceGoods", this::choose);
        server.route("POST " + Mall.BASE + "cart/2.0/checkCartNum", this::count);
        server.route("POST " + Mall.BASE + "cart/2.0/deleteCartGoods", this::delete);
        server.route("POST " + Mall.BASE + "product/collect/2.0/collectProducts", this::collect);
        server.route("POST " + Mall.BASE + "order/2.0/prebuildOrderByCart", this::settleCart);
        server.route("POST " + Mall.BASE + "order/2.0/prebuildOrderByPackageUnitIds", this::settlePackage);
        server.route("POST " + Mall.BASE + "order/2.0/createOrder", this::createOrder);
        server.route("GET " + Mall.BASE + "coupon/2.0/getCouponList", this::mineCoupons);
        server.route("GET " + Mall.BASE + "coupon/2.0/getCouponByShopAndUser",
                request -> coupons(request, "shopId", request.number("shopId", 0)));
        server.route("GET " + Mall.BASE + "coupon/2.0/getAllNormalCoupon", request -> coupons(request, "shopId",
                server.find("products", request.number("productId", 0)).get("shopId").getAsLong()));
        server.route("POST " + Mall.BASE + "coupon/2.0/getCoupon", this::takeCoupon);
        server.route("GET " + Mall.BASE + "coupon/2.0/getMineAvailableEcouponList", this::usableCoupons);
        server.route("POST " + Mall.BASE + "invoice/2.0/saveInvoice", this::saveInvoice);
        server.route("GET " + Mall.BASE + "invoice/2.0/getInvoiceByUserId", this::invoices);
        server.route("POST " + PAY_PATH, this::preparePayment);
    }

    private List<JsonObject> rows(String table, long user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : server.table(table)) {
            if (row.getAsJsonObject().get("userId").getAsLong() == user) rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    /** The user's row of the table with the given id, or a failure naming the unknown id. */
    private JsonObject own(String table, long id, long user) throws Failure {
        JsonObject row = server.find(table, id);
        if (row.get("userId").getAsLong() != user) throw new Failure("no such " + table + " id: " + id);
        return row;
    }

    /** A package unit of the goods part's table. */
    private JsonObject packageUnit(long packageId) throws Failure {
        return server.find("packageUnits", packageId);
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    // ---- cart

    /**
     * The user's cart by shop: each goods with its product and package, selected ("balance") or
     * not ("normal"); the totals count the selected goods that are on the shelves.
     */
    private JsonObject cart(long user, String base) throws Failure {
        Map<Long, JsonObject> shops = new LinkedHashMap<>();
        int goodsNum = 0;
        int chosen = 0;
        double warePrice = 0;
        for (JsonObject item : rows("cartItems", user)) {
            JsonObject product = server.find("products", item.get("productId").getAsLong());
            JsonObject unit = packageUnit(item.get("packageId").getAsLong());
            long shopId = product.get("shopId").getAsLong();
            JsonObject shop = shops.get(shopId);
            if (shop == null) {
                JsonObject row = server.find("shops", shopId);
                shop = new JsonObject();
                shop.addProperty("id", shopId);
                shop.add("name", row.get("title"));
                shop.addProperty("logo", base + row.get("cover").getAsString());
                shop.addProperty("shopNum", 0);
                shop.addProperty("shopChoNum", 0);
                shop.addProperty("shopTotal", 0.0);
                shop.add("goodsList", new JsonArray());
                shops.put(shopId, shop);
            }
            boolean onShelf = "Y".equals(product.get("beShelves").getAsString());
            boolean selected = item.get("selected").getAsBoolean();
            int count = item.get("count").getAsInt();
            double price = unit.get("vipPrice").getAsDouble();
            JsonObject goods = new JsonObject();
            goods.add("id", item.get("id"));
            goods.add("productId", item.get("productId"));
            goods.add("packageId", item.get("packageId"));
            goods.addProperty("userId", user);
            goods.addProperty("shopId", shopId);
            goods.add("shopName", shop.get("name"));
            goods.add("productName", product.get("name"));
            goods.add("url", product.get("cover"));
            goods.addProperty("vipPrice", price);
            goods.addProperty("quantity", count);
            goods.addProperty("totalMoney", price * count);
            goods.addProperty("status", selected ? "balance" : "normal");
            goods.addProperty("beShelves", onShelf ? "Y" : "N");
            JsonObject property = new JsonObject();
            property.add("id", unit.get("id"));
            property.addProperty("name", "Package");
            property.add("itemId", unit.get("id"));
            property.add("itemName", unit.get("title"));
            JsonArray properties = new JsonArray();
            properties.add(property);
            goods.add("properties", properties);
            shop.getAsJsonArray("goodsList").add(goods);
            shop.addProperty("shopNum", shop.get("shopNum").getAsInt() + 1);
            goodsNum++;
            if (selected && onShelf) {
                shop.addProperty("shopChoNum", shop.get("shopChoNum").getAsInt() + 1);
                shop.addProperty("shopTotal", shop.get("shopTotal").getAsDouble() + price * count);
                chosen++;
                warePrice += price * count;
            }
        }
        JsonArray shopList = new JsonArray();
        shops.values().forEach(shopList::add);
        JsonObject cart = new JsonObject();
        cart.add("shopList", shopList);
        cart.addProperty("warePrice", money(warePrice));
        cart.addProperty("choGoodsNum", chosen);
        cart.addProperty("goodsNum", goodsNum);
        return cart;
    }

    /** The user's cart rows of the comma-separated ids; an unknown id fails. */
    private List<JsonObject> cartItems(String ids, long user) throws Failure {
        List<JsonObject> items = new ArrayList<>();
        for (String id : ids.split(",")) {
            try {
                items.add(own("cartItems", Long.parseLong(id.trim()), user));
            } catch (NumberFormatException e) {
                throw new Failure("not a cart id: " + id);
            }
        }
        return items;
    }

    /** Selects ("balance") or deselects ("normal") the given goods. */
    private Answer choose(Request request) throws Exception {
        long user = server.user(request);
        String status = request.require("status");
        if (!status.equals("balance") && !status.equals("normal")) throw new Failure("no such status: " + status);
        for (JsonObject item : cartItems(request.require("ids"), user)) item.addProperty("selected", status.equals("balance"));
        return ok(cart(user, request.base));
    }

    /** Sets the count of one goods of the cart: at least 1. */
    private Answer count(Request request) throws Exception {
        long user = server.user(request);
        JsonObject item = own("cartItems", request.number("id", 0), user);
        long quantity = request.number("quantity", 0);
        if (quantity < 1) throw new Failure("The count must be at least 1");
        item.addProperty("count", quantity);
        return ok(cart(user, request.base));
    }

    private Answer delete(Request request) throws Exception {
        long user = server.user(request);
        for (JsonObject item : cartItems(request.require("ids"), user)) server.table("cartItems").remove(item);
        return ok(cart(user, request.base));
    }

    /** Collects the products of the given cart goods (the cart sends its ids as productIds). */
    private Answer collect(Request request) throws Exception {
        long user = server.user(request);
        JsonArray collections = server.table("collections");
        for (JsonObject item : cartItems(request.require("productIds"), user)) {
            boolean collected = false;
            for (JsonObject row : rows("collections", user)) {
                collected |= row.get("productId").equals(item.get("productId"));
            }
            if (collected) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", StandInServer.nextId(collections));
            row.addProperty("userId", user);
            row.add("productId", item.get("productId"));
            row.add("packageId", item.get("packageId"));
            row.addProperty("createTime", now().substring(0, 10));
            collections.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("msg", "Added to your collection");
        return Answer.json(200, answer);
    }

    // ---- settlement and orders

    /** A settlement of the selected goods of the cart. */
    private Answer settleCart(Request request) throws Exception {
        long user = server.user(request);
        JsonArray lines = new JsonArray();
        for (JsonObject item : rows("cartItems", user)) {
            if (!item.get("selected").getAsBoolean()) continue;
            lines.add(line(item.get("packageId").getAsLong(), item.get("count").getAsInt(), item.get("id").getAsLong(), request.base));
        }
        if (lines.size() == 0) throw new Failure("Please select the goods to settle");
        return ok(settlement(user, lines, request.base));
    }

    /** A settlement of one package bought at once. */
    private Answer settlePackage(Request request) throws Exception {
        long user = server.user(request);
        long quantity = request.number("quantity", 0);
        if (quantity < 1) throw new Failure("The count must be at least 1");
        JsonArray lines = new JsonArray();
        JsonObject line = line(request.number("packageId", 0), (int) quantity, 0, request.base);
        if (request.params.containsKey("imageUrl")) line.addProperty("cover", request.params.get("imageUrl"));
        lines.add(line);
        return ok(settlement(user, lines, request.base));
    }

    /** One goods of a settlement: its package, count and prices (a pre-sale one: deposit and rest). */
    private JsonObject line(long packageId, int quantity, long cartItemId, String base) throws Failure {
        JsonObject unit = packageUnit(packageId);
        JsonObject product = server.find("products", packageId / 10);
        double price = unit.get("vipPrice").getAsDouble();
        boolean preSale = product.has("diyModel");
        double first = preSale ? unit.get("depositPrice").getAsDouble() : price;
        JsonObject line = new JsonObject();
        line.addProperty("packageId", packageId);
        line.add("productId", product.get("id"));
        line.add("shopId", product.get("shopId"));
        line.add("name", product.get("name"));
        line.add("title", unit.get("title"));
        line.addProperty("cover", base + product.get("cover").getAsString());
        JsonObject item = new JsonObject();
        item.add("name", unit.get("title"));
        JsonObject attribute = new JsonObject();
        attribute.addProperty("name", "Package");
        attribute.add("attrItems", new JsonArray());
        attribute.getAsJsonArray("attrItems").add(item);
        line.add("attribute", new JsonArray());
        line.getAsJsonArray("attribute").add(attribute);
        if (product.has("diyModel")) line.add("productModel", product.get("diyModel"));
        line.addProperty("quantity", quantity);
        line.addProperty("price", price);
        line.addProperty("firstPrice", first);
        line.addProperty("secondPrice", price - first);
        line.addProperty("preSale", preSale);
        line.addProperty("cartItemId", cartItemId);
        return line;
    }

    /**
     * Stores a settlement of the lines and answers the order form: the goods by shop, the prices,
     * the settlement number and the user's default address.
     */
    private JsonObject settlement(long user, JsonArray lines, String base) throws Failure {
        double total = 0;
        double first = 0;
        boolean preSale = false;
        Map<Long, JsonObject> shops = new LinkedHashMap<>();
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            int quantity = line.get("quantity").getAsInt();
            total += line.get("price").getAsDouble() * quantity;
            first += line.get("firstPrice").getAsDouble() * quantity;
            preSale |= line.get("preSale").getAsBoolean();
            long shopId = line.get("shopId").getAsLong();
            if (!shops.containsKey(shopId)) {
                JsonObject row = server.find("shops", shopId);
                JsonObject shop = new JsonObject();
                shop.addProperty("shopId", shopId);
                shop.add("shopName", row.get("title"));
                shop.addProperty("logo", base + row.get("cover").getAsString());
                shop.add("products", new JsonArray());
                shops.put(shopId, shop);
            }
            shops.get(shopId).getAsJsonArray("products").add(line);
        }
        JsonArray settlements = server.table("settlements");
        JsonObject settlement = new JsonObject();
        long id = StandInServer.nextId(settlements);
        settlement.addProperty("id", id);
        settlement.addProperty("userId", user);
        settlement.addProperty("settleNo", String.format(Locale.ROOT, "S%08d", id));
        settlement.addProperty("orderType", preSale ? "CROWDFUNDING" : "NORMAL");
        settlement.addProperty("totalPrice", total);
        settlement.addProperty("firstPrice", preSale ? first : total);
        settlement.addProperty("secondPrice", preSale ? total - first : 0);
        settlement.add("lines", lines);
        settlements.add(settlement);

        JsonObject form = new JsonObject();
        for (String field : new String[]{"settleNo", "orderType", "totalPrice", "firstPrice", "secondPrice"}) {
            form.add(field, settlement.get(field));
        }
        JsonArray shopList = new JsonArray();
        shops.values().forEach(shopList::add);
        form.add("shopProductsList", shopList);
        for (JsonObject address : rows("addresses", user)) {
            if ("Y".equals(address.get("isDefault").getAsString())) form.add("address", listAddress(address));
        }
        return form;
    }

    /** An address as the order form shows it. */
    private static JsonObject listAddress(JsonObject address) {
        JsonObject shown = new JsonObject();
        shown.add("id", address.get("id"));
        shown.add("name", address.get("name"));
        shown.add("mobile", address.get("mobile"));
        shown.add("isDefault", address.get("isDefault"));
        shown.addProperty("detailAddress", address.get("province").getAsString() + " " + address.get("city").getAsString()
                + " " + address.get("region").getAsString() + " " + address.get("detailAddress").getAsString());
        return shown;
    }

    private JsonObject settlement(String settleNo, long user) throws Failure {
        for (JsonObject settlement : rows("settlements", user)) {
            if (settlement.get("settleNo").getAsString().equals(settleNo)) return settlement;
        }
        throw new Failure("no such settlement: " + settleNo);
    }

    /**
     * Whether the user's coupon applies to the settlement: unused, and the goods of its shop in the
     * settlement cost at least its threshold (isCut).
     */
    private boolean applies(JsonObject userCoupon, JsonObject settlement) throws Failure {
        JsonObject coupon = server.find("coupons", userCoupon.get("couponId").getAsLong());
        if (!"normal".equals(userCoupon.get("useStatus").getAsString())) return false;
        double shopTotal = 0;
        boolean inShop = false;
        for (JsonElement element : settlement.getAsJsonArray("lines")) {
            JsonObject line = element.getAsJsonObject();
            if (line.get("shopId").getAsLong() == coupon.get("shopId").getAsLong()) {
                inShop = true;
                shopTotal += line.get("price").getAsDouble() * line.get("quantity").getAsInt();
            }
        }
        return inShop && shopTotal >= coupon.get("isCut").getAsDouble();
    }

    /**
     * Creates an unpaid order (status 0) of a settlement, to the user's address, with a coupon that
     * applies and an invoice of the user when given; the settled goods leave the cart.
     */
    private Answer createOrder(Request request) throws Exception {
        long user = server.user(request);
        JsonObject settlement = settlement(request.require("settleNo"), user);
        for (JsonObject order : rows("orders", user)) {
            if (order.get("settleNo").equals(settlement.get("settleNo"))) throw new Failure("This order has been submitted already");
        }
        JsonObject address = own("addresses", request.number("addressId", 0), user);
        double discount = 0;
        JsonObject userCoupon = null;
        if (request.params.containsKey("ecouponId")) {
            userCoupon = own("userCoupons", request.number("ecouponId", 0), user);
            if (!applies(userCoupon, settlement)) throw new Failure("This coupon does not apply to the order");
            discount = server.find("coupons", userCoupon.get("couponId").getAsLong()).get("price").getAsDouble();
        }
        if (request.params.containsKey("invoiceId")) own("invoices", request.number("invoiceId", 0), user);
        JsonArray orders = server.table("orders");
        JsonObject order = new JsonObject();
        long id = StandInServer.nextId(orders);
        order.addProperty("id", id);
        order.addProperty("orderId", String.valueOf(100000 + id));
        order.addProperty("userId", user);
        order.add("settleNo", settlement.get("settleNo"));
        order.add("orderType", settlement.get("orderType"));
        order.add("lines", settlement.get("lines"));
        order.add("addressId", address.get("id"));
        order.addProperty("invoiceId", request.number("invoiceId", 0));
        order.addProperty("ecouponId", request.number("ecouponId", 0));
        order.add("totalPrice", settlement.get("totalPrice"));
        order.addProperty("ecouponMoney", discount);
        double due = "NORMAL".equals(settlement.get("orderType").getAsString())
                ? settlement.get("totalPrice").getAsDouble() : settlement.get("firstPrice").getAsDouble();
        order.addProperty("payMoney", Math.max(0, due - discount));
        order.addProperty("status", 0);
        order.addProperty("createTime", now());
        orders.add(order);
        if (userCoupon != null) userCoupon.addProperty("useStatus", "used");
        for (JsonElement line : settlement.getAsJsonArray("lines")) {
            long cartItemId = line.getAsJsonObject().get("cartItemId").getAsLong();
            for (JsonObject item : rows("cartItems", user)) {
                if (item.get("id").getAsLong() == cartItemId) server.table("cartItems").remove(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("orderId", order.get("orderId"));
        return ok(data);
    }

    // ---- coupons

    /** A coupon as the app reads it; getFlg 1 and getId when the user has taken it. */
    private JsonObject coupon(JsonObject coupon, JsonObject userCoupon) throws Failure {
        JsonObject shown = coupon.deepCopy();
        shown.add("shopName", server.find("shops", coupon.get("shopId").getAsLong()).get("title"));
        shown.addProperty("getFlg", userCoupon == null ? 0 : 1);
        if (userCoupon != null) {
            shown.add("getId", userCoupon.get("id"));
            shown.add("useStatus", userCoupon.get("useStatus"));
        } else {
            shown.addProperty("useStatus", "normal");
        }
        return shown;
    }

    private static JsonObject result(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("result", list);
        return data;
    }

    /** The user's coupons of one use status: normal, used or invalid. */
    private Answer mineCoupons(Request request) throws Exception {
        long user = server.user(request);
        String status = request.require("useStatus");
        JsonArray list = new JsonArray();
        for (JsonObject userCoupon : rows("userCoupons", user)) {
            if (userCoupon.get("useStatus").getAsString().equals(status)) {
                list.add(coupon(server.find("coupons", userCoupon.get("couponId").getAsLong()), userCoupon));
            }
        }
        return ok(result(list));
    }

    /** The coupons of a shop that are still to be had, each marked as taken by the user or not. */
    private Answer coupons(Request request, String field, long value) throws Exception {
        long user = server.user(request);
        JsonArray list = new JsonArray();
        String today = now().substring(0, 10);
        for (JsonElement element : server.table("coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (coupon.get(field).getAsLong() != value || coupon.get("overTime").getAsString().compareTo(today) < 0) continue;
            JsonObject taken = null;
            for (JsonObject userCoupon : rows("userCoupons", user)) {
                if (userCoupon.get("couponId").equals(coupon.get("id"))) taken = userCoupon;
            }
            list.add(coupon(coupon, taken));
        }
        return ok(result(list));
    }

    /** The user takes a coupon, once. */
    private Answer takeCoupon(Request request) throws Exception {
        long user = server.user(request);
        JsonObject coupon = server.find("coupons", request.number("couponId", 0));
        for (JsonObject userCoupon : rows("userCoupons", user)) {
            if (userCoupon.get("couponId").equals(coupon.get("id"))) throw new Failure("You have this coupon already");
        }
        JsonArray userCoupons = server.table("userCoupons");
        JsonObject row = new JsonObject();
        row.addProperty("id", StandInServer.nextId(userCoupons));
        row.addProperty("userId", user);
        row.add("couponId", coupon.get("id"));
        row.addProperty("useStatus", "normal");
        userCoupons.add(row);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("msg", "Coupon taken");
        return Answer.json(200, answer);
    }

    /** The user's coupons that apply to a settlement. */
    private Answer usableCoupons(Request request) throws Exception {
        long user = server.user(request);
        JsonObject settlement = settlement(request.require("settleNo"), user);
        JsonArray list = new JsonArray();
        for (JsonObject userCoupon : rows("userCoupons", user)) {
            if (applies(userCoupon, settlement)) {
                list.add(coupon(server.find("coupons", userCoupon.get("couponId").getAsLong()), userCoupon));
            }
        }
        return ok(result(list));
    }

    // ---- invoices

    /** The fields that each e-invoice type needs: 1 individual, 2 company, 3 other (a person's). */
    private static final String[][] INVOICE_FIELDS = {
            {"receivePhone"},
            {"invoiceCompany", "taxRegisterNo", "registerAddress", "registerPhone", "registerBank", "bankAccount", "receivePhone"},
            {"receiveName", "IDCardNumber", "receivePhone"}};
    private static final String[] INVOICE_ALL = {"invoiceCompany", "taxRegisterNo", "registerAddress", "registerPhone",
            "registerBank", "bankAccount", "receivePhone", "receiveEmail", "receiveName", "IDCardNumber"};

    /** Saves an invoice of the user: each type with the fields it needs. */
    private Answer saveInvoice(Request request) throws Exception {
        long user = server.user(request);
        long type = request.number("eInvoiceType", 0);
        if (type < 1 || type > 3) throw new Failure("no such invoice type: " + type);
        for (String field : INVOICE_FIELDS[(int) type - 1]) request.require(field);
        if (type == 2 && request.require("taxRegisterNo").trim().length() < 15) {
            throw new Failure("The tax number has at least 15 characters");
        }
        JsonArray invoices = server.table("invoices");
        JsonObject invoice = new JsonObject();
        invoice.addProperty("id", StandInServer.nextId(invoices));
        invoice.addProperty("userId", user);
        invoice.addProperty("invoiceType", request.number("invoiceType", 0));
        invoice.addProperty("eInvoiceType", type);
        for (String field : INVOICE_ALL) {
            if (request.params.containsKey(field)) invoice.addProperty(field, request.params.get(field));
        }
        invoice.addProperty("createTime", now());
        invoices.add(invoice);
        JsonObject data = new JsonObject();
        data.add("invoiceId", invoice.get("id"));
        return ok(data);
    }

    /** The user's latest e-invoice of each type: personal, company, others. */
    private Answer invoices(Request request) throws Exception {
        long user = server.user(request);
        JsonObject eInvoice = new JsonObject();
        String[] groups = {"personal", "company", "others"};
        for (JsonObject invoice : rows("invoices", user)) {
            eInvoice.add(groups[invoice.get("eInvoiceType").getAsInt() - 1], invoice);
        }
        JsonObject data = new JsonObject();
        data.add("eInvoice", eInvoice);
        return ok(data);
    }

    // ---- the pay server

    /**
     * Prepares the payment of unpaid orders for a channel, in the shape the pay SDK reads: Alipay's
     * order string, or WeChat's request fields. It pays nothing: the orders stay unpaid.
     */
    private Answer preparePayment(Request request) throws Exception {
        String channel = request.get("channel", "");
        JsonObject answer = new JsonObject();
        JsonObject order = null;
        for (JsonElement row : server.table("orders")) {
            if (row.getAsJsonObject().get("orderId").getAsString().equals(request.get("orderIds", ""))) order = row.getAsJsonObject();
        }
        String error = order == null ? "Order information not found"
                : order.get("status").getAsInt() != 0 ? "This order cannot be paid again"
                : channel.equals("alipay-app") || channel.equals("wechatpay-app") ? null : "No such pay channel: " + channel;
        if (error != null) {
            answer.addProperty("success", "false");
            answer.addProperty("error", error);
            return Answer.json(200, answer);
        }
        String amount = money(order.get("payMoney").getAsDouble());
        JsonObject payment = new JsonObject();
        payment.addProperty("id", StandInServer.nextId(server.table("payments")));
        payment.add("orderId", order.get("orderId"));
        payment.addProperty("channel", channel);
        payment.addProperty("amount", amount);
        payment.addProperty("paid", false);
        server.table("payments").add(payment);
        answer.addProperty("success", "true");
        if (channel.equals("alipay-app")) {
            // Alipay's order string here holds only the order number, the amount and a subject,
            // with no partner, notify address, sign or sign_type, which the order strings of
            // Alipay's app payment carry.
            answer.addProperty("result", "out_trade_no=\"" + order.get("orderId").getAsString() + "\"&total_fee=\"" + amount
                    + "\"&subject=\"Order " + order.get("orderId").getAsString() + "\"");
        } else {
            JsonObject result = new JsonObject();
            result.addProperty("appid", request.get("appId", ""));
            // partnerid and sign are fixed strings, and prepayid is built from the order number;
            // WeChat Pay's app answer carries the merchant's id, a prepay id from WeChat's unified
            // order and a signature over these fields.
            result.addProperty("partnerid", "standin");
            result.addProperty("prepayid", "prepay-" + order.get("orderId").getAsString());
            result.addProperty("packageVal", "Sign=WXPay");
            result.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            result.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            result.addProperty("sign", "unsigned");
            answer.add("result", result);
        }
        return Answer.json(200, answer);
    }
}

/*
 * Stand-in server, mall part for the goods (not the real one): the goods list (search, filter by
 * shop, sale type, product type and specification items, sorting, paging), the product types and
 * their specifications, the product detail with its package units, the choice of a package by its
 * attribute items, the comments and topics of a product by page, posting and replying to topics,
 * adding to the cart and collecting a product (MallCollections cancels a collection). Tables:
 * products (Mall's), packageUnits, productSpecs, productDetails, productTypes, typeSpecs,
 * productComments, productTopics, coupons, and, written here, cartItems and collections.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.StandInServer.Answer;
import standin.StandInServer.Failure;
import standin.StandInServer.Request;

import static standin.StandInServer.ok;
import static standin.StandInServer.page;

class MallGoods {

    private final StandInServer server;
    MallGoods(StandInServer server) {
        this.server = server;
        String base = "GET " + Mall.BASE;
        String post = "POST " + Mall.BASE;
        server.route(base + "product/list/2.0/getProductsByCondition", this::products);
        server.route(base + "product/type/2.0/getParentProductType", this::productTypes);
        server.route(base + "product/specification/2.0/getSpecificationByTypeId", this::typeSpecs);
        server.route(base + "product/list/2.0/getProductDetailById", this::detail);
        server.route(base + "product/details/2.0/selectPackage", this::selectPackage);
        server.route(base + "product/details/2.0/getCommentsByPage", this::comments);
        server.route(base + "product/details/2.0/getProductTopicByPage", this::topics);
        server.route(post + "product/details/2.0/createProductTopic", request -> postTopic(request, 0));
        server.route(post + "product/details/2.0/replyProductTopic",
                request -> postTopic(request, request.number("topicId", 0)));
        server.route(post + "cart/2.0/addGoodsToCart", this::addToCart);
        server.route(post + "product/collect/2.0/collectProduct", this::collect);
    }

    private static List<JsonObject> rows(JsonArray table, String field, long value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table) {
            if (row.getAsJsonObject().get(field).getAsLong() == value) rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    /** The user of the request's token, or 0 when it sends none (a guest may look at the goods). */
    private long guestOrUser(Request request) throws Failure {
        return request.token == null ? 0 : server.user(request);
    }

    private static float price(JsonObject product) {
        return product.has("packageUnit") ? product.getAsJsonObject("packageUnit").get("vipPrice").getAsFloat()
                : product.get("price").getAsFloat();
    }

    /** The names of the attribute items that a product's packages offer. */
    private Set<String> itemNames(long productId) {
        Set<String> names = new HashSet<>();
        for (JsonObject spec : rows(server.table("productSpecs"), "productId", productId)) {
            for (JsonElement item : spec.getAsJsonArray("items")) names.add(item.getAsJsonObject().get("name").getAsString());
        }
        return names;
    }

    /**
     * A page of the products that match: the words of condition in the name or title, the shop,
     * the sale type (model), the product type and every named specification item; sorted by
     * sort (all: the seed's order, new: newest first, hot: hot goods first) or by priceSort.
     */
    private Answer products(Request request) throws Exception {
        String condition = request.get("condition", "").toLowerCase();
        long shopId = request.number("shopId", 0);
        long typeId = request.number("typeId", 0);
        String model = request.get("model", null);
        List<String> specItems = Arrays.asList(request.get("specIds", "").split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.data.getAsJsonArray("products")) {
            JsonObject product = server.mall.product(element.getAsJsonObject().get("id").getAsLong());
            String text = (product.get("name").getAsString() + " " + product.get("title").getAsString()).toLowerCase();
            if (!text.contains(condition)
                    || shopId > 0 && product.get("shopId").getAsLong() != shopId
                    || typeId > 0 && product.get("productTypeId").getAsLong() != typeId
                    || model != null && !model.equalsIgnoreCase(product.get("model").getAsString())
                    || !request.get("specIds", "").isEmpty() && !itemNames(product.get("id").getAsLong()).containsAll(specItems)) {
                continue;
            }
            found.add(product);
        }
        String priceSort = request.get("priceSort", "");
        String sort = request.get("sort", "all");
        if (priceSort.equals("price_asc")) {
            found.sort(Comparator.comparing(MallGoods::price));
        } else if (priceSort.equals("price_desc")) {
            found.sort(Comparator.comparing(MallGoods::price).reversed());
        } else if (sort.equals("new")) {
            found.sort(Comparator.comparing((JsonObject p) -> p.get("id").getAsLong()).reversed());
        } else if (sort.equals("hot")) {
            found.sort(Comparator.comparing((JsonObject p) -> !p.has("hot") || !p.get("hot").getAsBoolean()));
        }
        JsonArray models = new JsonArray();
        for (JsonObject product : found) {
            JsonObject row = new JsonObject();
            row.add("product", product);
            row.add("productModel", product.get("diyModel"));
            models.add(row);
        }
        return ok(StandInServer.paged(models, request));
    }

    private Answer productTypes(Request request) {
        JsonObject data = new JsonObject();
        data.add("result", server.table("productTypes"));
        return ok(data);
    }

    /** The specifications (with their items) by which the goods of a product type can be filtered. */
    private Answer typeSpecs(Request request) throws Exception {
        long typeId = request.number("typeId", 0);
        server.find("productTypes", typeId);
        JsonArray specs = new JsonArray();
        for (JsonObject spec : rows(server.table("typeSpecs"), "typeId", typeId)) {
            JsonObject row = new JsonObject();
            row.add("id", spec.get("id"));
            row.add("name", spec.get("name"));
            row.add("diySpecificationItems", spec.get("items"));
            specs.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("result", specs);
        return ok(data);
    }

    /** The package unit of the given id, which must belong to the product. */
    private JsonObject packageUnit(long productId, long packageId) throws Failure {
        JsonObject unit = server.find("packageUnits", packageId);
        if (unit.get("productId").getAsLong() != productId) {
            throw new Failure("package " + packageId + " is not one of product " + productId);
        }
        return unit;
    }

    /**
     * A product with all the screen shows of it: the package asked for (a pre-sale product, model
     * ZC, has its one package chosen), pictures, specification table, history, whether it has
     * comments, whether it takes topics (unless its row says not), whether the user collected it,
     * and its shop's coupons.
     */
    private Answer detail(Request request) throws Exception {
        long user = guestOrUser(request);
        long productId = request.number("productId", 0);
        long packageId = request.number("packageId", 0);
        JsonObject product = server.mall.product(productId);
        List<JsonObject> details = rows(server.table("productDetails"), "id", productId);
        JsonObject detail = details.isEmpty() ? new JsonObject() : details.get(0);
        JsonObject data = new JsonObject();
        product.remove("packageUnit");
        data.add("product", product);
        List<JsonObject> units = rows(server.table("packageUnits"), "productId", productId);
        if (packageId > 0) {
            data.add("packageUnit", packageUnit(productId, packageId));
        } else if (product.get("model").getAsString().equals("ZC") && !units.isEmpty()) {
            data.add("packageUnit", units.get(0));
        }
        if (product.has("diyModel")) data.add("productModel", product.get("diyModel"));
        data.add("productType", product.get("productType"));
        JsonArray images = new JsonArray();
        images.add(product.get("cover"));
        if (detail.has("images")) images.addAll(detail.getAsJsonArray("images"));
        data.add("images", images);
        data.add("specification", detail.has("specification") ? detail.get("specification") : new JsonArray());
        data.add("history", detail.has("history") ? detail.get("history") : new JsonArray());
        data.addProperty("comments", !rows(server.table("productComments"), "productId", productId).isEmpty());
        data.addProperty("topics", !product.has("topics") || product.get("topics").getAsBoolean());
        data.addProperty("isCollection", collection(user, productId) != null);
        JsonArray coupons = new JsonArray();
        for (JsonObject coupon : rows(server.table("coupons"), "shopId", product.get("shopId").getAsLong())) coupons.add(coupon);
        data.add("coupons", coupons);
        return ok(data);
    }

    /**
     * The product's attributes with the items of the chosen package (packageId, or the package
     * whose items are all of attrItemIds) marked selected, and each item enabled when a package
     * has it together with the other chosen items; the package when the choice names one.
     */
    private Answer selectPackage(Request request) throws Exception {
        long productId = request.number("productId", 0);
        server.mall.product(productId);
        List<JsonObject> units = rows(server.table("packageUnits"), "productId", productId);
        Set<Long> chosen = new HashSet<>();
        if (request.params.containsKey("attrItemIds")) {
            for (String id : request.require("attrItemIds").split(",")) chosen.add(Long.parseLong(id.trim()));
        } else if (request.number("packageId", 0) > 0) {
            for (JsonElement id : packageUnit(productId, request.number("packageId", 0)).getAsJsonArray("attrItemIds")) {
                chosen.add(id.getAsLong());
            }
        }
        JsonObject chosenUnit = null;
        for (JsonObject unit : units) {
            if (!chosen.isEmpty() && items(unit).equals(chosen)) chosenUnit = unit;
        }
        JsonArray attributes = new JsonArray();
        for (JsonObject spec : rows(server.table("productSpecs"), "productId", productId)) {
            JsonArray items = new JsonArray();
            for (JsonElement element : spec.getAsJsonArray("items")) {
                long id = element.getAsJsonObject().get("id").getAsLong();
                Set<Long> others = new HashSet<>(chosen);
                for (JsonElement sibling : spec.getAsJsonArray("items")) others.remove(sibling.getAsJsonObject().get("id").getAsLong());
                boolean enable = false;
                for (JsonObject unit : units) enable |= items(unit).contains(id) && items(unit).containsAll(others);
                JsonObject item = element.getAsJsonObject().deepCopy();
                item.addProperty("selected", chosen.contains(id));
                item.addProperty("enable", enable);
                items.add(item);
            }
            JsonObject attribute = new JsonObject();
            attribute.add("id", spec.get("id"));
            attribute.add("name", spec.get("name"));
            attribute.add("attrItems", items);
            attributes.add(attribute);
        }
        JsonObject data = new JsonObject();
        data.add("attrItems", attributes);
        if (chosenUnit != null) data.add("package", chosenUnit);
        return ok(data);
    }

    private static Set<Long> items(JsonObject unit) {
        Set<Long> ids = new HashSet<>();
        for (JsonElement id : unit.getAsJsonArray("attrItemIds")) ids.add(id.getAsLong());
        return ids;
    }

    /** A page of a product's comments, newest first (type 2: those with pictures), and both counts. */
    private Answer comments(Request request) throws Exception {
        long productId = request.number("productId", 0);
        server.mall.product(productId);
        boolean withPictures = request.number("type", 1) == 2;
        JsonArray all = new JsonArray();
        int pictures = 0;
        List<JsonObject> rows = rows(server.table("productComments"), "productId", productId);
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject comment = rows.get(i).deepCopy();
            boolean hasPictures = comment.has("cover") && comment.getAsJsonArray("cover").size() > 0;
            if (hasPictures) pictures++;
            if (withPictures && !hasPictures) continue;
            if (hasPictures) {   // the comment's pictures are loaded as they are: absolute URLs
                JsonArray pictureUrls = new JsonArray();
                for (JsonElement picture : comment.getAsJsonArray("cover")) pictureUrls.add(request.base + picture.getAsString());
                comment.add("cover", pictureUrls);
            }
            JsonObject author = server.find("users", comment.get("userId").getAsLong());
            comment.add("nickname", author.get("nickname"));
            comment.add("headImg", author.get("headImg"));
            all.add(comment);
        }
        JsonObject data = StandInServer.paged(all, request);
        data.addProperty("commentAllCount", rows.size());
        data.addProperty("commentImgCount", pictures);
        return ok(data);
    }

    /** A topic as the app reads it: with its author's and the replied user's names. */
    private JsonObject topic(JsonObject row) throws Failure {
        JsonObject topic = row.deepCopy();
        JsonObject author = server.find("users", row.get("userId").getAsLong());
        topic.add("nickname", author.get("nickname"));
        topic.add("headImg", author.get("headImg"));
        if (row.has("toUserId")) topic.add("toNickname", server.find("users", row.get("toUserId").getAsLong()).get("nickname"));
        return topic;
    }

    /** A page of a product's topics, newest first, each with its replies (item) oldest first. */
    private Answer topics(Request request) throws Exception {
        long productId = request.number("productId", 0);
        server.mall.product(productId);
        List<JsonObject> rows = rows(server.table("productTopics"), "productId", productId);
        JsonArray topics = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rows.get(i).get("parentId").getAsLong() != 0) continue;
            JsonObject topic = topic(rows.get(i));
            JsonArray replies = new JsonArray();
            for (JsonObject reply : rows(server.table("productTopics"), "parentId", rows.get(i).get("id").getAsLong())) {
                replies.add(topic(reply));
            }
            topic.add("item", replies);
            topics.add(topic);
        }
        return ok(StandInServer.paged(topics, request));
    }

    /** A new topic of the product (replyTo 0), or a reply to a topic or to one of its replies. */
    private Answer postTopic(Request request, long replyTo) throws Exception {
        long user = server.user(request);
        long productId = request.number("productId", 0);
        server.mall.product(productId);
        String content = request.get("content", "").trim();
        if (content.isEmpty()) throw new Failure("The content is empty");
        JsonObject row = new JsonObject();
        JsonArray topics = server.table("productTopics");
        row.addProperty("id", StandInServer.nextId(topics));
        row.addProperty("productId", productId);
        row.addProperty("userId", user);
        row.addProperty("parentId", 0);
        if (replyTo > 0) {
            JsonObject replied = server.find("productTopics", replyTo);
            if (replied.get("productId").getAsLong() != productId) throw new Failure("no such topic of the product: " + replyTo);
            long parent = replied.get("parentId").getAsLong();
            row.addProperty("parentId", parent == 0 ? replyTo : parent);
            row.add("toUserId", replied.get("userId"));
        }
        row.addProperty("content", content);
        row.addProperty("createTime", java.time.LocalDate.now().toString());
        topics.add(row);
        return message(replyTo > 0 ? "Reply posted" : "Topic posted");
    }

    private static Answer message(String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("success", true);
        envelope.addProperty("msg", message);
        return Answer.json(200, envelope);
    }

    /** Adds the quantity of a package to the user's cart (to its row when the cart has it). */
    private Answer addToCart(Request request) throws Exception {
        long user = server.user(request);
        JsonObject unit = server.find("packageUnits", request.number("packageId", 0));
        long quantity = request.number("quantity", 0);
        if (quantity <= 0) throw new Failure("The quantity must be at least 1");
        JsonArray cart = server.table("cartItems");
        for (JsonObject row : rows(cart, "userId", user)) {
            if (row.get("packageId").equals(unit.get("id"))) {
                row.addProperty("count", row.get("count").getAsLong() + quantity);
                return message("Added to the cart");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", StandInServer.nextId(cart));
        row.addProperty("userId", user);
        row.add("productId", unit.get("productId"));
        row.add("packageId", unit.get("id"));
        row.addProperty("count", quantity);
        row.addProperty("selected", true);
        cart.add(row);
        return message("Added to the cart");
    }

    private JsonObject collection(long user, long productId) {
        for (JsonObject row : rows(server.table("collections"), "userId", user)) {
            if (row.get("productId").getAsLong() == productId) return row;
        }
        return null;
    }

    private Answer collect(Request request) throws Exception {
        long user = server.user(request);
        long productId = request.number("productId", 0);
        server.mall.product(productId);
        if (collection(user, productId) == null) {
            JsonObject row = new JsonObject();
            row.addProperty("id", StandInServer.nextId(server.table("collections")));
            row.addProperty("userId", user);
            row.addProperty("productId", productId);
            if (request.number("packageId", 0) > 0) row.addProperty("packageId", request.number("packageId", 0));
            row.addProperty("createTime", java.time.LocalDate.now().toString());
            server.table("collections").add(row);
        }
        return message("Collected");
    }
}

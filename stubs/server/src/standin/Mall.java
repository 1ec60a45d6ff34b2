/*
 * Stand-in server, mall part (not the real one): the endpoints of the mall's DiyServer under
 * /services/app/, answering in the mall's envelope {success, msg, data} from the seed's tables.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer.Answer;
import standin.StandInServer.Request;

import static standin.StandInServer.ok;
import static standin.StandInServer.page;

class Mall {

    static final String BASE = "/services/app/";
    /** The hot goods that the home carries: the first page of this size. */
    static final int HOME_HOT_PAGE_SIZE = 4;

    private final StandInServer server;

    Mall(StandInServer server) {
        this.server = server;
        server.route("GET " + BASE + "adver/2.0/getShoppingHomeAdvers", this::shoppingHome);
        server.route("GET " + BASE + "banner/2.0/getBannerByKey", this::banners);
        server.route("GET " + BASE + "product/list/2.0/getHotProductPage", this::hotProducts);
        server.route("GET " + BASE + "user/2.0/getLoginPageInfo", this::loginPage);
        server.route("GET " + BASE + "user/2.0/getLoginUserInfo", this::loginUser);
        server.route("GET " + BASE + "adver/2.0/getUserPropertyData", this::userProperty);
        server.route("POST " + BASE + "user/2.0/updateUser", this::updateUser);
        server.route("POST /IMGUpload/upload", this::upload);
        server.route("GET " + BASE + "personalCenter/2.0/getUserPointsTotal", this::pointsTotal);
        server.route("GET " + BASE + "personalCenter/2.0/getAllRewardPointsTasks", this::pointsTasks);
        server.route("GET " + BASE + "personalCenter/2.0/getUserRewardPointsInfoPage", this::pointsRecords);
        server.route("GET /m/", request -> Answer.text(200, "text/html; charset=utf-8",
                "<html><head><title>Points mall</title></head><body><h1>Points mall</h1></body></html>"));
    }

    /** The number of rows of the design centre's table (works, originalities) by the designer. */
    private int designedBy(String table, JsonObject designer) {
        int count = 0;
        for (JsonElement row : server.data.getAsJsonArray(table)) {
            if (row.getAsJsonObject().get("designerId").getAsLong() == designer.get("id").getAsLong()) count++;
        }
        return count;
    }

    /** Saves the fields of the logged-in user's profile that the form sends. */
    private Answer updateUser(Request request) throws Exception {
        JsonObject user = server.find("users", server.user(request));
        for (String field : new String[]{"nickname", "email", "sex", "birthday", "name", "address", "mobile", "headImg"}) {
            if (request.params.containsKey(field)) user.addProperty(field, request.params.get(field));
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("success", true);
        saved.addProperty("msg", "Saved");
        return Answer.json(200, saved);
    }

    /** Keeps an uploaded picture, served from then on under /images/. */
    private Answer upload(Request request) throws Exception {
        server.user(request);
        byte[] file = server.require(request.files, "file");
        String name = "upload-" + (server.uploads.size() + 1) + ".png";
        server.uploads.put(name, file);
        JsonObject uploaded = new JsonObject();
        uploaded.addProperty("domain", request.base);
        uploaded.addProperty("uploadPath", "/images/" + name);
        return ok(uploaded);
    }

    /** The picture of the login page. */
    private Answer loginPage(Request request) {
        JsonObject page = new JsonObject();
        page.addProperty("image", request.base + server.data.get("loginImage").getAsString());
        return ok(page);
    }

    /** The logged-in user (the user centre's user) as the mall's UserInfo. */
    private Answer loginUser(Request request) throws Exception {
        JsonObject user = server.find("users", server.user(request)).deepCopy();
        user.addProperty("userId", user.get("id").getAsLong());
        user.add("userName", user.get("username"));
        return ok(user);
    }

    /** The counts of the logged-in user's things, and whether the user is a designer. */
    private Answer userProperty(Request request) throws Exception {
        long user = server.user(request);
        JsonObject property = new JsonObject();
        property.addProperty("id", user);
        property.addProperty("cartCnt", server.count("cartItems", user));
        property.addProperty("couponCnt", server.count("userCoupons", user));
        property.addProperty("topicCnt", server.count("topics", user));
        JsonObject designer = null;
        for (JsonElement row : server.data.getAsJsonArray("designers")) {
            if (row.getAsJsonObject().get("userId").getAsLong() == user) designer = row.getAsJsonObject();
        }
        property.addProperty("creationistCnt", designer == null ? 0 : designedBy("originalities", designer));
        property.addProperty("worksCnt", designer == null ? 0 : designedBy("works", designer));
        property.addProperty("isDesigner", designer != null);
        property.addProperty("designerType", designer == null ? 0 : designer.get("type").getAsInt());
        return ok(property);
    }

    /** The sum of the points that the logged-in user's records earned. */
    private Answer pointsTotal(Request request) throws Exception {
        long total = 0;
        for (JsonObject record : pointsRecords(server.user(request))) total += record.get("pointCount").getAsLong();
        JsonObject data = new JsonObject();
        data.addProperty("totalPoints", total);
        return ok(data);
    }

    /** The tasks, those with a limit of times (with the times the user has done each) and the others. */
    private Answer pointsTasks(Request request) throws Exception {
        List<JsonObject> records = pointsRecords(server.user(request));
        JsonArray cycle = new JsonArray();
        JsonArray noLimit = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("pointsTasks")) {
            JsonObject task = element.getAsJsonObject().deepCopy();
            if (!task.has("timesCount")) {
                noLimit.add(task);
                continue;
            }
            task.addProperty("makeTimes", records.stream().filter(r -> r.get("taskId").equals(task.get("id"))).count());
            cycle.add(task);
        }
        JsonObject data = new JsonObject();
        data.add("cycleRewardPointsTaskLst", cycle);
        data.add("noLimitRewardPointsTaskLst", noLimit);
        return ok(data);
    }

    /** A page of the logged-in user's points records, newest first, each with its task's name. */
    private Answer pointsRecords(Request request) throws Exception {
        JsonArray records = new JsonArray();
        for (JsonObject record : pointsRecords(server.user(request))) {
            JsonObject row = record.deepCopy();
            row.add("taskName", server.find("pointsTasks", record.get("taskId").getAsLong()).get("name"));
            records.add(row);
        }
        return ok(StandInServer.paged(records, request));
    }

    /** The user's points records, newest (last added) first. */
    private List<JsonObject> pointsRecords(long user) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement row : server.data.getAsJsonArray("pointsRecords")) {
            if (row.getAsJsonObject().get("userId").getAsLong() == user) records.add(0, row.getAsJsonObject());
        }
        return records;
    }

    /** The home's advertisement positions, each with its entries filled from the products and shops. */
    private Answer shoppingHome(Request request) throws Exception {
        JsonObject home = new JsonObject();
        for (JsonElement element : server.data.getAsJsonArray("adverPositions")) {
            JsonObject position = element.getAsJsonObject();
            String key = position.get("key").getAsString();
            JsonArray infos = new JsonArray();
            if (key.endsWith("_hot_product")) {
                for (JsonElement product : page(hotProducts(), 1, HOME_HOT_PAGE_SIZE)) {
                    JsonObject info = new JsonObject();
                    info.add("product", product);
                    infos.add(info);
                }
            } else {
                for (JsonElement relation : position.getAsJsonArray("relationIds")) {
                    infos.add(key.endsWith("_shop_list") ? shopAdver(relation.getAsLong()) : productAdver(relation.getAsLong()));
                }
            }
            JsonObject section = new JsonObject();
            section.addProperty("showName", position.get("showName").getAsString());
            section.add("adverInfos", infos);
            home.add(key, section);
        }
        return ok(home);
    }

    /** The banners of a key, their pictures as absolute URLs (the app loads them as they are). */
    private Answer banners(Request request) throws Exception {
        String key = request.require("key");
        JsonArray banners = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("banners")) {
            JsonObject banner = element.getAsJsonObject().deepCopy();
            if (banner.get("key").getAsString().equals(key)) {
                banner.addProperty("pic", request.base + banner.get("pic").getAsString());
                banners.add(banner);
            }
        }
        JsonObject data = new JsonObject();
        data.add("banners", banners);
        return ok(data);
    }

    private Answer hotProducts(Request request) throws Exception {
        return ok(StandInServer.paged(hotProducts(), request));
    }

    /** The products marked hot, in the seed's order, each with its designer. */
    private JsonArray hotProducts() throws Exception {
        JsonArray hot = new JsonArray();
        for (JsonElement product : server.data.getAsJsonArray("products")) {
            if (product.getAsJsonObject().has("hot") && product.getAsJsonObject().get("hot").getAsBoolean()) {
                hot.add(product(product.getAsJsonObject().get("id").getAsLong()));
            }
        }
        return hot;
    }

    /** A product as the app reads it: the stored row with its designer in place of the designer's id. */
    JsonObject product(long id) throws Exception {
        JsonObject product = server.find("products", id).deepCopy();
        if (product.has("designerId")) {
            product.add("designer", server.find("designers", product.remove("designerId").getAsLong()));
        }
        return product;
    }

    private JsonObject productAdver(long productId) throws Exception {
        JsonObject product = product(productId);
        JsonObject adver = new JsonObject();
        adver.add("product", product);
        adver.add("packageUnit", product.get("packageUnit"));
        adver.add("productModel", product.get("diyModel"));
        adver.add("designer", product.get("designer"));
        adver.add("productType", product.get("productType"));
        return adver;
    }

    private JsonObject shopAdver(long shopId) throws Exception {
        JsonObject shop = server.find("shops", shopId);
        JsonObject shopAdver = new JsonObject();
        shopAdver.addProperty("id", shopId);
        shopAdver.add("title", shop.get("title"));
        shopAdver.add("cover", shop.get("cover"));
        shopAdver.addProperty("relationId", shopId);
        JsonObject adver = new JsonObject();
        adver.add("adver", shopAdver);
        return adver;
    }
}

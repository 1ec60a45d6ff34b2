/*
 * Stand-in server, mall part (not the real one): the logged-in user's delivery addresses (table
 * "addresses": list, one by id, create, update, delete; an address saved as default, isDefault "Y",
 * takes the mark from the user's others) and the regions of the address picker (table "regions":
 * provinces under parent 0, their cities, the cities' districts).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import standin.StandInServer.Answer;
import standin.StandInServer.Failure;
import standin.StandInServer.Request;

import static standin.StandInServer.ok;

class MallAddresses {

    private static final String BASE = Mall.BASE + "address/2.0/";
    /** The fields of an address that the app sends and reads back. */
    private static final String[] FIELDS = {"name", "mobile", "zipCode", "detailAddress", "isDefault"};

    private final StandInServer server;

    MallAddresses(StandInServer server) {
        this.server = server;
        server.route("GET " + BASE + "getMineAddress", this::mine);
        server.route("GET " + BASE + "getAddressById", request -> ok(address(request, request.number("addressId", 0))));
        server.route("POST " + BASE + "createAddress", request -> save(request, null));
        server.route("POST " + BASE + "updateAddressDetail", this::update);
        server.route("POST " + BASE + "deleteAddress", this::delete);
        server.route("GET " + BASE + "getAllProvince", request -> regions(0));
        server.route("GET " + BASE + "getAllCityByProviceId", request -> regions(known(request.number("provinceId", 0))));
        server.route("GET " + BASE + "getAllRegionByCityId", request -> regions(known(request.number("cityId", 0))));
    }

    /** The user's addresses, the default one first. */
    private Answer mine(Request request) throws Exception {
        long user = server.user(request);
        JsonArray list = new JsonArray();
        JsonArray others = new JsonArray();
        for (JsonElement row : server.data.getAsJsonArray("addresses")) {
            if (row.getAsJsonObject().get("userId").getAsLong() != user) continue;
            ("Y".equalsIgnoreCase(row.getAsJsonObject().get("isDefault").getAsString()) ? list : others).add(row);
        }
        list.addAll(others);
        JsonObject data = new JsonObject();
        data.add("result", list);
        return ok(data);
    }

    /** The user's address of the given id, or a failure naming the id. */
    private JsonObject address(Request request, long id) throws Exception {
        long user = server.user(request);
        JsonObject address = server.find("addresses", id);
        if (address.get("userId").getAsLong() != user) throw new Failure("no such addresses id: " + id);
        return address;
    }

    private Answer update(Request request) throws Exception {
        JsonObject sent = sent(request);
        if (!sent.has("id")) throw new Failure("missing field: id");
        return save(request, address(request, sent.get("id").getAsLong()));
    }

    /**
     * Writes the sent address into the given row (a new row when null); the region names are the
     * regions table's for the sent ids, each of which must lie under the one before.
     */
    private Answer save(Request request, JsonObject row) throws Exception {
        long user = server.user(request);
        JsonObject sent = sent(request);
        for (String field : new String[]{"name", "mobile", "detailAddress"}) {
            if (!sent.has(field) || sent.get(field).getAsString().trim().isEmpty()) throw new Failure("missing field: " + field);
        }
        JsonObject province = server.find("regions", number(sent, "provinceId"));
        JsonObject city = server.find("regions", number(sent, "cityId"));
        JsonObject region = server.find("regions", number(sent, "regionId"));
        if (province.get("parentId").getAsLong() != 0 || city.get("parentId").getAsLong() != province.get("id").getAsLong()
                || region.get("parentId").getAsLong() != city.get("id").getAsLong()) {
            throw new Failure("the region does not lie in the city and province");
        }
        JsonArray addresses = server.data.getAsJsonArray("addresses");
        if (row == null) {
            long id = 0;
            for (JsonElement other : addresses) id = Math.max(id, other.getAsJsonObject().get("id").getAsLong());
            row = new JsonObject();
            row.addProperty("id", id + 1);
            row.addProperty("userId", user);
            row.addProperty("isDefault", "N");
            addresses.add(row);
        }
        for (String field : FIELDS) {
            if (sent.has(field)) row.add(field, sent.get(field));
        }
        row.add("provinceId", province.get("id"));
        row.add("province", province.get("name"));
        row.add("cityId", city.get("id"));
        row.add("city", city.get("name"));
        row.add("regionId", region.get("id"));
        row.add("region", region.get("name"));
        if ("Y".equalsIgnoreCase(row.get("isDefault").getAsString())) {
            for (JsonElement other : addresses) {
                JsonObject address = other.getAsJsonObject();
                if (address != row && address.get("userId").getAsLong() == user) address.addProperty("isDefault", "N");
            }
        }
        return ok(row);
    }

    private Answer delete(Request request) throws Exception {
        JsonObject address = address(request, request.number("addressId", 0));
        server.data.getAsJsonArray("addresses").remove(address);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("msg", "Deleted");
        return Answer.json(200, answer);
    }

    /** The address that the app sends as JSON text in the part "address". */
    private static JsonObject sent(Request request) throws Failure {
        try {
            return new JsonParser().parse(request.require("address")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Failure("not an address: " + request.params.get("address"));
        }
    }

    private static long number(JsonObject object, String field) {
        return object.has(field) ? object.get(field).getAsLong() : 0;
    }

    /** The id of a region that the request names as the parent, or a failure for an unknown one. */
    private long known(long id) throws Failure {
        return server.find("regions", id).get("id").getAsLong();
    }

    /** The regions under the given parent, as {result: [{id, name}]}. */
    private Answer regions(long parentId) {
        JsonArray list = new JsonArray();
        for (JsonElement row : server.data.getAsJsonArray("regions")) {
            if (row.getAsJsonObject().get("parentId").getAsLong() == parentId) {
                JsonObject region = new JsonObject();
                region.add("id", row.getAsJsonObject().get("id"));
                region.add("name", row.getAsJsonObject().get("name"));
                list.add(region);
            }
        }
        JsonObject data = new JsonObject();
        data.add("result", list);
        return ok(data);
    }
}

/*
 * Stand-in server, design centre part (not the real one): the endpoints of the design centre's
 * DesignCenterService under /raphael/services/, answering in the envelope {success, msg, data}
 * from the seed's tables (works, originalities, designers, the tenant home's positions).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.StandInServer.Answer;
import standin.StandInServer.Request;

import static standin.StandInServer.ok;

class DesignCentre {

    static final String BASE = "/raphael/services/";

    private final StandInServer server;

    DesignCentre(StandInServer server) {
        this.server = server;
        server.route("GET " + BASE + "home/getTenantBanner", this::banners);
        server.route("GET " + BASE + "home/getAdversByTenantPage", this::tenantHome);
    }

    private Answer banners(Request request) throws Exception {
        String key = request.require("key");
        JsonArray banners = new JsonArray();
        for (JsonElement banner : server.data.getAsJsonArray("tenantBanners")) {
            if (banner.getAsJsonObject().get("key").getAsString().equals(key)) banners.add(banner);
        }
        JsonObject data = new JsonObject();
        data.add("banners", banners);
        return ok(data);
    }

    /**
     * The tenant home page: its name and its advertisement positions, each entry filled from the
     * originalities (type 1), works (type 2), designers (type 3) or the position's pictures.
     */
    private Answer tenantHome(Request request) throws Exception {
        JsonObject page = server.data.getAsJsonObject("tenantHome");
        JsonArray adverData = new JsonArray();
        for (JsonElement element : page.getAsJsonArray("positions")) {
            JsonObject position = element.getAsJsonObject().deepCopy();
            JsonArray infos = new JsonArray();
            int type = position.get("adverType").getAsInt();
            JsonArray entries = position.has("ids") ? position.remove("ids").getAsJsonArray() : position.remove("pictures").getAsJsonArray();
            for (JsonElement entry : entries) {
                JsonObject info = new JsonObject();
                if (type == 1) {
                    info.add("creationist", withDesigner(server, server.find("originalities", entry.getAsLong())));
                } else if (type == 2) {
                    info.add("works", withDesigner(server, server.find("works", entry.getAsLong())));
                } else if (type == 3) {
                    JsonObject designer = server.find("designers", entry.getAsLong());
                    JsonObject adver = new JsonObject();
                    adver.add("appCover", designer.get("headImg"));
                    info.add("design", designer);
                    info.add("adver", adver);
                } else {
                    info.add("adver", entry);
                }
                infos.add(info);
            }
            JsonObject data = new JsonObject();
            data.add("adverPosition", position);
            data.add("adverInfos", infos);
            adverData.add(data);
        }
        JsonObject data = new JsonObject();
        data.add("pageName", page.get("pageName"));
        data.add("adverData", adverData);
        return ok(data);
    }

    /** A work or an originality with its designer's name and picture. */
    static JsonObject withDesigner(StandInServer server, JsonObject row) throws Exception {
        JsonObject copy = row.deepCopy();
        JsonObject designer = server.find("designers", row.get("designerId").getAsLong());
        copy.add("nickname", designer.get("nickname"));
        copy.add("headImg", designer.get("headImg"));
        return copy;
    }
}

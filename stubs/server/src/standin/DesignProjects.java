/*
 * Stand-in server, design centre part (not the real one): the projects that tenants publish and
 * designers apply to, as the design centre's DesignCenterService reads and changes them under
 * designerReceipt/, for the logged-in user's designer (designers.userId). Tables (seed
 * designprojects.json): "projects" (status 3 recruiting, 5 waiting for the plan, 6 under review,
 * 7/8 waiting for the evaluation, 9 stopped with abortStatus 1 stopped by the tenant, 3 the
 * designer agreed, 4 in arbitration), "projectApplies" {projectId, designerId, status 1 applied,
 * isWinBidder 1 won, ...}, "projectStages" {projectId, stageNum, workIds}, "projectArbitrations"
 * (written). Pictures are uploaded through img/upload and served under /images/.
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

class DesignProjects {

    static final String BASE = DesignCentre.BASE + "designerReceipt/";
    static final int MAX_PICTURES = 8;

    private final StandInServer server;

    DesignProjects(StandInServer server) {
        server.seed("designprojects.json");
        this.server = server;
        server.route("GET " + BASE + "getProjectListAboutApply", request -> list(request, true));
        server.route("GET " + BASE + "getProjectPool", request -> list(request, false));
        server.route("GET " + BASE + "getProjectDetailAboutApply", request -> ok(detail(request, false)));
        server.route("GET " + BASE + "getProjectProcess", request -> ok(detail(request, true)));
        server.route("GET " + BASE + "revokeProjectApplication", this::revoke);
        server.route("GET " + BASE + "designerAgreeStop", this::agreeStop);
        server.route("GET " + BASE + "applyPlantIntervention", this::arbitration);
        server.route("POST " + DesignCentre.BASE + "img/upload", this::upload);
    }

    /**
     * A page of the designer's projects (those applied to, newest application first) or of the
     * pool (all published projects, newest first), each with the designer's application.
     */
    private Answer list(Request request, boolean mine) throws Exception {
        long designer = designer(request);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.data.getAsJsonArray("projects")) {
            JsonObject project = element.getAsJsonObject();
            JsonObject apply = apply(project, designer);
            if (mine ? apply != null : project.get("status").getAsInt() >= 1) {
                JsonObject row = project.deepCopy();
                row.add("projectApply", apply);
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> mine
                ? row.getAsJsonObject("projectApply").get("createTime").getAsLong()
                : row.get("publishTime").getAsLong()).reversed());
        JsonArray ordered = new JsonArray();
        rows.forEach(ordered::add);
        JsonObject data = new JsonObject();
        data.add("items", page(ordered, request.number("pageNum", 1), request.number("pageSize", 10)));
        data.addProperty("total", ordered.size());
        return ok(data);
    }

    /**
     * A project with the designer's application, the designer and its works; the progress (only
     * for the designer who won it) adds the stages with their works.
     */
    private JsonObject detail(Request request, boolean progress) throws Exception {
        long designer = designer(request);
        JsonObject project = server.find("projects", request.number("projectId", -1)).deepCopy();
        JsonObject apply = apply(project, designer);
        if (progress && (apply == null || apply.get("isWinBidder").getAsInt() != 1)) {
            throw new Failure("You did not win this project");
        }
        project.add("projectApply", apply);
        JsonObject owner = server.find("designers", designer).deepCopy();
        owner.add("worksList", works(designer, null));
        project.add("designer", owner);
        if (progress) {
            JsonArray stages = new JsonArray();
            for (JsonElement element : server.data.getAsJsonArray("projectStages")) {
                JsonObject stage = element.getAsJsonObject();
                if (stage.get("projectId").getAsLong() == project.get("id").getAsLong()) {
                    JsonObject row = stage.deepCopy();
                    row.add("worksList", works(designer, stage.getAsJsonArray("workIds")));
                    row.add("latestWorksList", row.get("worksList"));
                    stages.add(row);
                }
            }
            project.add("projectStageList", stages);
        }
        return project;
    }

    /** Withdraws the designer's open application to a project that is still recruiting. */
    private Answer revoke(Request request) throws Exception {
        JsonObject project = server.find("projects", request.number("projectId", -1));
        JsonObject apply = apply(project, designer(request));
        if (apply == null || apply.get("status").getAsInt() != 1 || project.get("status").getAsInt() != 3) {
            throw new Failure("No open application to this project");
        }
        server.data.getAsJsonArray("projectApplies").remove(apply);
        project.addProperty("applyNum", project.get("applyNum").getAsInt() - 1);
        return message("Application withdrawn");
    }

    /** The winning designer agrees to the tenant's stop. */
    private Answer agreeStop(Request request) throws Exception {
        JsonObject project = stoppedByTenant(request);
        project.addProperty("abortStatus", 3);
        return ok(project);
    }

    /**
     * The winning designer asks the platform to arbitrate a stop by the tenant: a description and
     * at most eight uploaded pictures (comma-separated addresses).
     */
    private Answer arbitration(Request request) throws Exception {
        JsonObject project = stoppedByTenant(request);
        String description = request.get("description", "").trim();
        if (description.isEmpty()) {
            throw new Failure("Please describe the dispute");
        }
        JsonArray pictures = new JsonArray();
        for (String picture : request.get("abortImg", "").split(",")) {
            if (!picture.trim().isEmpty()) {
                String name = picture.trim().substring(picture.trim().lastIndexOf('/') + 1);
                if (!server.uploads.containsKey(name)) throw new Failure("Not an uploaded picture: " + picture.trim());
                pictures.add(picture.trim());
            }
        }
        if (pictures.size() > MAX_PICTURES) {
            throw new Failure("At most " + MAX_PICTURES + " pictures");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", server.data.getAsJsonArray("projectArbitrations").size() + 1);
        row.add("projectId", project.get("id"));
        row.addProperty("designerId", designer(request));
        row.addProperty("description", description);
        row.add("pictures", pictures);
        server.data.getAsJsonArray("projectArbitrations").add(row);
        project.addProperty("abortStatus", 4);
        return message("Arbitration requested");
    }

    /** A picture uploaded by a logged-in user: its address in data.url. */
    private Answer upload(Request request) throws Exception {
        server.user(request);
        byte[] file = server.require(request.files, "file");
        String name = "upload-" + (server.uploads.size() + 1) + ".png";
        server.uploads.put(name, file);
        JsonObject data = new JsonObject();
        data.addProperty("url", request.base + "/images/" + name);
        data.addProperty("host", "");   // the url is whole; the direct message screen puts host before it
        return ok(data);
    }

    /** The project of the request, stopped by the tenant, that the user's designer won. */
    private JsonObject stoppedByTenant(Request request) throws Exception {
        JsonObject project = server.find("projects", request.number("projectId", -1));
        JsonObject apply = apply(project, designer(request));
        if (apply == null || apply.get("isWinBidder").getAsInt() != 1) {
            throw new Failure("You did not win this project");
        }
        if (project.get("status").getAsInt() != 9 || project.get("abortStatus").getAsInt() != 1) {
            throw new Failure("The project is not stopped by the tenant");
        }
        return project;
    }

    /** The id of the logged-in user's designer, or a failure for a user who is none. */
    private long designer(Request request) throws Exception {
        long user = server.user(request);
        for (JsonElement designer : server.data.getAsJsonArray("designers")) {
            if (designer.getAsJsonObject().get("userId").getAsLong() == user) {
                return designer.getAsJsonObject().get("id").getAsLong();
            }
        }
        throw new Failure("You are not a designer");
    }

    /** The designer's application to the project, or null. */
    private JsonObject apply(JsonObject project, long designer) {
        for (JsonElement element : server.data.getAsJsonArray("projectApplies")) {
            JsonObject apply = element.getAsJsonObject();
            if (apply.get("projectId").getAsLong() == project.get("id").getAsLong()
                    && apply.get("designerId").getAsLong() == designer) {
                return apply;
            }
        }
        return null;
    }

    /** The designer's works, or those of them with the given ids. */
    private JsonArray works(long designer, JsonArray ids) {
        JsonArray works = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("works")) {
            JsonObject work = element.getAsJsonObject();
            if (work.get("designerId").getAsLong() == designer && (ids == null || ids.contains(work.get("id")))) {
                works.add(work);
            }
        }
        return works;
    }

    private static Answer message(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("msg", message);
        return Answer.json(200, answer);
    }
}

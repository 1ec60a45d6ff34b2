/*
 * Stand-in server (not the real one): a small working replacement, for runs and tests here, of the
 * servers that the app calls and that can't be had: the mall, the design centre, the community, the
 * user centre and the image hosts. The JDK's HTTP server and Gson; the state is kept in memory,
 * seeded from standin/seed.json, and the images named there are served from standin/images/.
 * Each part's endpoints are in a class of its own (UserCentre, Mall) that registers its routes here.
 * Start: java standin.StandInServer [port] (README); the app's setting diy.server points at it.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    /** One endpoint: it answers a request, or throws Failure for an error in the part's shape. */
    public interface Route {
        Answer handle(Request request) throws Exception;
    }

    /**
     * An error of a request, answered in the shape that its part's client reads: by default with
     * status 200, so that the client reads the message in the envelope.
     */
    public static class Failure extends Exception {
        final int status;

        public Failure(String message) {
            this(200, message);
        }

        public Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * A request: its method, path, query and form fields (multipart parts as text, a JSON object's
     * plain members), and bearer token (or the design centre's token cookie).
     */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final String token;
        /** This server's address as the client named it, for the absolute URLs in answers. */
        public final String base;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            path = exchange.getRequestURI().getPath();
            parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("application/json") && body.length > 0) {
                JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    json.getAsJsonObject().entrySet().forEach(member -> {
                        if (member.getValue().isJsonPrimitive()) params.put(member.getKey(), member.getValue().getAsString());
                    });
                }
            }
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String bearer = authorization != null && authorization.startsWith("Bearer ")
                    ? authorization.substring(7) : null;
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            java.util.regex.Matcher designCentre = java.util.regex.Pattern.compile("diyidptoken=([^;]+)").matcher(cookie == null ? "" : cookie);
            // the design centre's client sends the token as its cookie diyidptoken
            token = bearer != null ? bearer : designCentre.find() ? designCentre.group(1) : params.get("access_token");
        }

        public String get(String name, String otherwise) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? otherwise : value;
        }

        public String require(String name) throws Failure {
            String value = get(name, null);
            if (value == null) {
                throw new Failure("missing parameter: " + name);
            }
            return value;
        }

        public long number(String name, long otherwise) throws Failure {
            String value = get(name, null);
            try {
                return value == null ? otherwise : Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                throw new Failure("not a number: " + name);
            }
        }

        private void parseForm(String form) throws IOException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary.replace("\"", ""))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                int nameAt = part.indexOf("name=\"");
                if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                    continue;
                }
                String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
                String value = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
                byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, headerEnd).contains("filename=")) {
                    files.put(name, bytes);
                } else {
                    params.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }
    }

    /** An answer: status, content type and body. */
    public static class Answer {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        public Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Answer json(int status, JsonElement json) {
            return new Answer(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        public static Answer text(int status, String type, String text) {
            return new Answer(status, type, text.getBytes(StandardCharsets.UTF_8));
        }

        public Answer header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** The mall's and the design centre's envelope: {success, msg, data}. */
    public static Answer ok(JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("success", true);
        envelope.addProperty("msg", "");
        envelope.add("data", data);
        return Answer.json(200, envelope);
    }

    static Answer fail(String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("success", false);
        envelope.addProperty("msg", message);
        return Answer.json(200, envelope);
    }

    /** The state: the seed's tables, changed by the writes that the endpoints take. */
    public final JsonObject data = new JsonObject();
    /** The seed files' tables as read, for putting a table back. */
    public final JsonObject seed = new JsonObject();
    /** Issued access tokens and the user id each belongs to. */
    public final Map<String, Long> tokens = new HashMap<>();
    /** The mall part, whose view of a product the other mall parts share. */
    final Mall mall;
    /** The orders' actions part, whose order as the list shows it the extras part answers. */
    final MallOrderActions orderActions;
    /** Uploaded pictures by name, served under /images/ like the seed's. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> failing = new HashSet<>();
    private HttpServer server;

    public StandInServer() {
        seed("seed.json");
        new UserCentre(this);
        mall = new Mall(this);
        new DesignCentre(this);
        new MallCollections(this);
        new MallGoods(this);
        new MallAddresses(this);
        new MallOrders(this);
        new DesignWorks(this);
        new DesignMine(this);
        orderActions = new MallOrderActions(this);
        new DesignProjects(this);
        new Community(this);
        new DesignPublish(this);
        new CommunityTopics(this);
        new MallOrderExtras(this);
    }

    /**
     * Adds the tables of a seed file beside this class (a part may bring its own) to the state; the
     * rows of a table that is already there are added to it.
     */
    void seed(String name) {
        InputStream file = StandInServer.class.getResourceAsStream(name);
        JsonObject tables = new JsonParser().parse(new InputStreamReader(file, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> table : tables.entrySet()) {
            if (data.has(table.getKey())) {
                // rows that a part's file adds to a table that another file began
                data.getAsJsonArray(table.getKey()).addAll(table.getValue().getAsJsonArray());
                seed.getAsJsonArray(table.getKey()).addAll(table.getValue().deepCopy().getAsJsonArray());
                continue;
            }
            data.add(table.getKey(), table.getValue());
            seed.add(table.getKey(), table.getValue().deepCopy());
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StandInServer server = new StandInServer().start(port);
        System.out.println("Stand-in server on http://127.0.0.1:" + server.port());
    }

    /** Starts serving on the given port of this machine (0: a free one). */
    public StandInServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers an endpoint; "GET /path" or "POST /path". */
    public void route(String methodAndPath, Route route) {
        if (routes.put(methodAndPath, route) != null) throw new IllegalStateException("two parts serve " + methodAndPath);
    }

    /** Makes the given path answer with a server error until it is cleared (null), as a broken server would. */
    public void setFailing(String path, boolean fail) {
        if (fail) {
            failing.add(path);
        } else {
            failing.remove(path);
        }
    }

    /** The user id of the request's token, or a 401 failure when the token is missing or unknown. */
    public long user(Request request) throws Failure {
        Long user = request.token == null ? null : tokens.get(request.token);
        if (user == null) {
            throw new Failure("please log in");
        }
        return user;
    }

    /** The uploaded file of the given part, or a failure naming it. */
    public byte[] require(Map<String, byte[]> files, String part) throws Failure {
        if (!files.containsKey(part)) {
            throw new Failure("missing file: " + part);
        }
        return files.get(part);
    }

    /** The row of the given table whose field "id" is id, or a failure naming the unknown id. */
    public JsonObject find(String table, long id) throws Failure {
        for (JsonElement row : data.getAsJsonArray(table)) {
            if (row.getAsJsonObject().get("id").getAsLong() == id) {
                return row.getAsJsonObject();
            }
        }
        throw new Failure("no such " + table + " id: " + id);
    }

    /**
     * The number of rows of the given table that belong to the user (field userId); 0 without the
     * table. Rows without the field (a designer's works) belong to no user.
     */
    public int count(String table, long user) {
        int count = 0;
        if (data.has(table)) {
            for (JsonElement row : data.getAsJsonArray(table)) {
                if (row.getAsJsonObject().has("userId") && row.getAsJsonObject().get("userId").getAsLong() == user) count++;
            }
        }
        return count;
    }

    /** The table of the state, begun empty when no seed has it. */
    public JsonArray table(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The id after the highest in the table. */
    public static long nextId(JsonArray table) {
        long id = 0;
        for (JsonElement row : table) id = Math.max(id, row.getAsJsonObject().get("id").getAsLong());
        return id + 1;
    }

    /** The page that the request asks for (pageNum, pageSize), as the lists read it: result and total. */
    public static JsonObject paged(JsonArray rows, Request request) throws Failure {
        long pageNum = request.number("pageNum", 1);
        long pageSize = request.number("pageSize", 10);
        JsonObject data = new JsonObject();
        data.add("result", page(rows, pageNum, pageSize));
        data.addProperty("total", rows.size());
        data.addProperty("pageNum", pageNum);
        data.addProperty("pageSize", pageSize);
        return data;
    }

    /** pageNum (from 1) of pageSize rows of list; an empty array past the end. */
    public static JsonArray page(JsonArray list, long pageNum, long pageSize) {
        JsonArray page = new JsonArray();
        for (long i = Math.max(0, (pageNum - 1) * pageSize); i < list.size() && i < pageNum * pageSize; i++) {
            page.add(list.get((int) i));
        }
        return page;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            Request request = new Request(exchange);
            Route route = routes.get(request.method + " " + request.path);
            if (failing.contains(request.path)) {
                answer = Answer.text(500, "text/plain", "server error");
            } else if (route != null) {
                synchronized (this) {
                    answer = route.handle(request);
                }
            } else if (request.path.startsWith("/images/")) {
                answer = image(request.path.substring("/images/".length()));
            } else {
                throw new Failure(404, "no such endpoint: " + request.method + " " + request.path);
            }
        } catch (Failure e) {
            answer = fail(e.getMessage());
            answer = new Answer(e.status, answer.type, answer.body);
        } catch (Exception e) {
            answer = Answer.text(500, "text/plain", String.valueOf(e));
        }
        answer.headers.forEach((name, value) -> exchange.getResponseHeaders().add(name, value));
        exchange.getResponseHeaders().add("Content-Type", answer.type);
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private Answer image(String name) throws IOException, Failure {
        if (uploads.containsKey(name)) {
            return new Answer(200, "image/png", uploads.get(name));
        }
        InputStream in = name.contains("/") ? null : StandInServer.class.getResourceAsStream("images/" + name);
        if (in == null) {
            throw new Failure(404, "no such image: " + name);
        }
        return new Answer(200, "image/png", readAll(in));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static final Gson GSON = new Gson();
}

// Backend stand-in (not the real server): a small JSON server on the JDK's com.sun.net.httpserver
// with Gson. Its tables are seeded from stubs/backend-seed.json; the area *Routes classes register
// the addresses the app calls. The app reaches it through the System property api.base.url.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    public interface Route {
        Object handle(Req req) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static BackendServer instance;

    private final HttpServer server;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final List<Req> requests = new ArrayList<>();
    private JsonObject data = new JsonObject();

    /**
     * The process-wide server; the first call starts it on the port that api.base.url names (the
     * test run reserves one), else on a free loopback port.
     */
    public static synchronized BackendServer get() {
        if (instance == null) {
            String base = System.getProperty("api.base.url");
            instance = start(base == null ? 0 : URI.create(base).getPort());
        }
        return instance;
    }

    /** Starts a server on the port (0: a free one), makes it the process-wide one and points api.base.url at it. */
    public static synchronized BackendServer start(int port) {
        try {
            instance = new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("api.base.url", instance.baseUrl());
        return instance;
    }

    private BackendServer(int port) throws IOException {
        loadSeed();
        registerRoutes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    private void registerRoutes() {
        HomeRoutes.register(this);
        ShopRoutes.register(this);
        StartRoutes.register(this);
        MessageRoutes.register(this);
        OrderRoutes.register(this);
        SmartRoutes.register(this);
        ReceiverRoutes.register(this);
        PopupRoutes.register(this);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        synchronized (BackendServer.class) {
            if (instance == this) instance = null;
        }
    }

    // ---- data ----

    private void loadSeed() throws IOException {
        File seed = new File(System.getProperty("backend.seed", "stubs/backend-seed.json"));
        data = new JsonObject();
        if (seed.isFile()) {
            try (Reader reader = new InputStreamReader(Files.newInputStream(seed.toPath()), StandardCharsets.UTF_8)) {
                data = JsonParser.parseReader(reader).getAsJsonObject();
            }
        }
    }

    /** The rows of a table (mutable; created empty when missing). */
    public synchronized JsonArray table(String name) {
        JsonElement rows = data.get(name);
        if (rows == null || !rows.isJsonArray()) {
            rows = new JsonArray();
            data.add(name, rows);
        }
        return rows.getAsJsonArray();
    }

    /** Reloads the seed, clears the request log and puts back the routes a test replaced. */
    public synchronized void reset() {
        try {
            loadSeed();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        requests.clear();
        routes.clear();
        registerRoutes();
    }

    /** The first row of the table whose field has the value (as a string), or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        JsonArray rows = rows(table, field, value);
        return rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
    }

    /** The rows of the table whose field has the value (as a string), in table order. */
    public synchronized JsonArray rows(String table, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : table(table)) {
            if (row.isJsonObject()) {
                JsonElement v = row.getAsJsonObject().get(field);
                if (v != null && v.isJsonPrimitive() && v.getAsString().equals(value)) {
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    // ---- routes and requests ----

    /** Registers a route; a path ending with "/" also answers every path under it. */
    public synchronized void route(String path, Route route) {
        routes.put(path.startsWith("/") ? path : "/" + path, route);
    }

    /** Every request received, in order. */
    public synchronized List<Req> requests() {
        return new ArrayList<>(requests);
    }

    /** The last request to the path, or null. */
    public synchronized Req last(String path) {
        String p = path.startsWith("/") ? path : "/" + path;
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(p)) return requests.get(i);
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            // Read from the raw target: a doubled slash ("//api/x") would otherwise parse as a host.
            String target = exchange.getRequestURI().toString();
            int q = target.indexOf('?');
            String path = new URI((q < 0 ? target : target.substring(0, q)).replaceAll("/{2,}", "/")).getPath();
            Req req = new Req(exchange.getRequestMethod(), path, q < 0 ? null : target.substring(q + 1),
                    exchange.getRequestHeaders(), exchange.getRequestBody());
            synchronized (this) {
                requests.add(req);
                Route route = routes.get(path);
                if (route == null) {
                    String best = null;
                    for (String key : routes.keySet()) {
                        if (key.endsWith("/") && path.startsWith(key) && (best == null || key.length() > best.length())) {
                            best = key;
                        }
                    }
                    if (best != null) {
                        route = routes.get(best);
                        req.rest = path.substring(best.length());
                    }
                }
                if (route == null) {
                    status = 404;
                    type = "text/plain; charset=utf-8";
                    out = ("no route: " + path).getBytes(StandardCharsets.UTF_8);
                } else {
                    Object answer = route.handle(req);
                    if (answer instanceof byte[]) {
                        type = "application/octet-stream";
                        out = (byte[]) answer;
                    } else if (answer instanceof String) {
                        out = ((String) answer).getBytes(StandardCharsets.UTF_8);
                    } else {
                        out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
        } catch (Exception e) {
            status = 500;
            type = "text/plain; charset=utf-8";
            out = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    // ---- answer envelopes ----

    /** {"state":true,"msg":"成功","data":data} */
    public static JsonObject ok(Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("state", true);
        answer.addProperty("msg", "成功");
        answer.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return answer;
    }

    /** {"state":false,"msg":msg} */
    public static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("state", false);
        answer.addProperty("msg", msg);
        return answer;
    }

    /** The 1-based page of rows (empty past the end). */
    public static JsonArray page(JsonArray rows, int pageIndex, int pageSize) {
        JsonArray page = new JsonArray();
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        for (int i = from; i < rows.size() && i < from + pageSize; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    /** ok(the 1-based page of rows) with the rows' "pageCount". */
    public static JsonObject pageWithCount(JsonArray rows, int pageIndex, int pageSize) {
        JsonObject answer = ok(page(rows, pageIndex, pageSize));
        answer.addProperty("pageCount", pageCount(rows.size(), pageSize));
        return answer;
    }

    /** ceil(total / pageSize); 0 when there are no rows. */
    public static int pageCount(int total, int pageSize) {
        return pageSize <= 0 ? 0 : (total + pageSize - 1) / pageSize;
    }

    /** Starts on args[0] (default 8080) and serves until the process ends. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + backend.baseUrl());
        Thread.currentThread().join();
    }
}

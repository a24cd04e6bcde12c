// Stand-in for the app's REST backend, which can't be had: a small HTTP server (the JDK's
// com.sun.net.httpserver and Gson) on 127.0.0.1 that serves the paths of network/api with the JSON
// shapes the app's models read, keeps its state in memory (Store) and is seeded from the data files
// in stubs/server/data. It also answers the analytics (Countly) requests the app sends, and serves
// the pictures its answers name as plain placeholders. The start command and the tests run it
// in-process; each area of endpoints registers its routes here.
package com.torlavan.total.v2.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class BackendServer {

    /** One endpoint: gets the request, returns the object sent back as JSON. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** What a handler reads: the query (or form) parameters and the JSON body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String body;

        Request(String method, String path, Map<String, String> query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        public String q(String name) {
            String value = query.get(name);
            return value == null ? "" : value;
        }

        public int qi(String name) {
            return Integer.parseInt(q(name).trim());
        }

        public double qd(String name) {
            return Double.parseDouble(q(name).trim());
        }

        public <T> T body(Class<T> type) {
            return GSON.fromJson(body, type);
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The placeholder pictures' colours, by the kind their path names (Images/<kind>/<name>.png). */
    private static final Map<String, Color> PICTURES = new HashMap<>();

    static {
        PICTURES.put("Campaigns", new Color(0xF39200));
        PICTURES.put("News", new Color(0x1D6FD8));
        PICTURES.put("Services", new Color(0x2E7D32));
    }

    private static BackendServer instance;

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    private volatile Store store = Store.seeded();

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        Routes.register(this);
        http.start();
    }

    /** Starts the server once per process and points the app's settings at it. */
    public static synchronized BackendServer start() {
        if (instance == null) {
            try {
                instance = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
            System.setProperty("total.api.url", instance.url());
            System.setProperty("total.countly.url", instance.url());
        }
        return instance;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The address at this server of a picture that the seed names by its path (null stays null). */
    public static String picture(String path) {
        return path == null ? null : instance.url() + path;
    }

    /** The state the endpoints work on. */
    public Store store() {
        return store;
    }

    /** Back to the seeded state, e.g. between tests. */
    public void reset() {
        store = Store.seeded();
        failing.clear();
    }

    /** Answers the route with a server error (HTTP 500) until the next reset, as the real backend may. */
    public void fail(String method, String path) {
        failing.add(key(method, path));
    }

    public void route(String method, String path, Handler handler) {
        routes.put(key(method, path), handler);
    }

    /** The backend's usual answer: {"statusCode", "result", "success"}. */
    public static Map<String, Object> envelope(Object result) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("statusCode", 200);
        map.put("result", result);
        map.put("success", true);
        return map;
    }

    /** A JSON object from key, value pairs, in order. */
    public static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            query.putAll(parse(body));
        }
        String[] parts = path.split("/");
        if (parts.length == 4 && parts[1].equals("Images") && PICTURES.containsKey(parts[2])) {
            send(exchange, 200, "image/png", placeholder(PICTURES.get(parts[2]), parts[2].equals("Services")));
            return;
        }
        int status = 200;
        String json;
        String key = key(method, path);
        Handler handler = routes.get(key);
        try {
            if (failing.contains(key)) {
                throw new IllegalStateException("failing on purpose: " + key);
            } else if (handler != null) {
                json = GSON.toJson(handler.handle(new Request(method, path, query, body)));
            } else if (path.startsWith("/i") || path.startsWith("/o/")) {
                json = "{\"result\":\"Success\"}"; // analytics requests
            } else {
                status = 404;
                json = "{\"statusCode\":404,\"result\":null,\"success\":false}";
            }
        } catch (Exception e) {
            status = 500;
            json = GSON.toJson(obj("statusCode", 500, "result", null, "success", false, "message", String.valueOf(e)));
        }
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A plain placeholder picture: one solid shape, a 640 x 320 band, or a 96 px disc for an icon. */
    private static byte[] placeholder(Color color, boolean icon) throws IOException {
        BufferedImage image = new BufferedImage(icon ? 96 : 640, icon ? 96 : 320, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        if (icon) g.fillOval(0, 0, 96, 96);
        else g.fillRect(0, 0, 640, 320);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The one form that routes are registered, failed and looked up under. */
    private static String key(String method, String path) {
        return method + " " + trimSlash(path).toLowerCase();
    }

    private static String trimSlash(String path) {
        return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }
}

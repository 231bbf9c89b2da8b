// Stand-in for the vendor's server that can't be had: a small HTTP server answering the app's 32 POST endpoints from its own state.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Serves POST {@code <subDomain>/apimanager/api_rest/v1/<endpoint>} with JSON bodies, as the app's Retrofit services call it.
 * Run alone: {@code java -cp <classes>:<gson.jar> server.VendorServer [port]}.
 */
public final class VendorServer {

    /** Response codes; the app reads 0, 3, 7, 8 and 41 (app.constants.ResponseCode), the rest are this server's. */
    public static final String SUCCESS = "0";
    public static final String FAILED = "1";
    public static final String UNAUTHORIZED = "3";
    public static final String NOT_ACTIVATED = "4";
    public static final String NO_SESSION = "7";
    public static final String INVALID_SESSION = "8";
    public static final String UNKNOWN_PRODUCT = "12";
    public static final String BAD_CODE = "14";
    public static final String LOCKED_OUT = "41";
    public static final String INSUFFICIENT_FUNDS = "51";

    public static final String BASE_PATH = "/apimanager/api_rest/v1/";
    /** The event-log uploader's endpoint: POST the file as the body, ?name=<file name>&path=<upload path>. */
    public static final String UPLOAD_ENDPOINT = "klog/upload";

    private final HttpServer http;
    private final State state;
    private final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();
    private final SalesApi sales;

    private VendorServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
        AccountApi accounts = new AccountApi(state);
        sales = new SalesApi(state);
        accounts.register(routes);
        sales.register(routes);
        new PartnerApi(state).register(routes);
    }

    public static VendorServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            VendorServer server = new VendorServer(http, State.load());
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    /** What AppConfig.setSubDomain takes. */
    public String subDomain() { return "http://127.0.0.1:" + port(); }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public State state() { return state; }

    public static void main(String[] args) throws InterruptedException {
        VendorServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Vendor server stand-in on " + server.subDomain() + BASE_PATH);
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!"POST".equals(ex.getRequestMethod())) {
                reply(ex, 405, error(FAILED, "Only POST is served"));
                return;
            }
            if (!path.startsWith(BASE_PATH)) {
                reply(ex, 404, error(FAILED, "No such path: " + path));
                return;
            }
            String endpoint = path.substring(BASE_PATH.length());
            byte[] body = ex.getRequestBody().readAllBytes();
            JsonObject answer;
            synchronized (state) {
                if (endpoint.equals(UPLOAD_ENDPOINT)) {
                    answer = upload(ex, body);
                } else {
                    JsonObject request = parse(body);
                    if (request == null) {
                        reply(ex, 400, error(FAILED, "The body is not a JSON object"));
                        return;
                    }
                    Function<JsonObject, JsonObject> route = routes.get(endpoint);
                    answer = route != null ? route.apply(request) : sales.execute(endpoint, request);
                }
            }
            reply(ex, 200, answer);
        } catch (RuntimeException e) {
            reply(ex, 500, error(FAILED, "Server error: " + e));
        } finally {
            ex.close();
        }
    }

    private static JsonObject parse(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static void reply(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Records an uploaded event-log file; a multipart body keeps its first part's file name and content. */
    private JsonObject upload(HttpExchange ex, byte[] body) {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String name = query.getOrDefault("name", "");
        String content = new String(body, StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/") && type.contains("boundary=")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            String[] parts = content.split(java.util.regex.Pattern.quote(boundary));
            if (parts.length > 1) {
                String part = parts[1];
                int headerEnd = part.indexOf("\r\n\r\n");
                String headers = headerEnd < 0 ? "" : part.substring(0, headerEnd);
                content = headerEnd < 0 ? part : part.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                int fn = headers.indexOf("filename=\"");
                if (fn >= 0 && name.isEmpty()) name = headers.substring(fn + 10, headers.indexOf('"', fn + 10));
            }
        }
        if (content.isEmpty()) return error(FAILED, "Empty upload");
        state.uploadedLogs.add(new State.UploadedLog(name, query.getOrDefault("path", ""), content));
        JsonObject ok = ok("Uploaded " + content.getBytes(StandardCharsets.UTF_8).length + " bytes");
        ok.addProperty("file_name", name);
        return ok;
    }

    // --- JSON helpers shared by the handlers ---
    static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("response_code", code);
        o.addProperty("response_message", message);
        return o;
    }

    static JsonObject ok(String message) { return error(SUCCESS, message); }

    /** A string field of the request; "" when absent or null (numbers come as their text). */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}

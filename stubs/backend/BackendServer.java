// Stands in for the app's server (manage.service.example/api/ and the Aliyun OSS bucket): a small HTTP server on
// loopback that answers every action LoanService calls, working on the state kept in Store.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests under /api/Controller/Action carry GET query parameters or POST form fields (also JSON or multipart
 * bodies); both are merged into one map. Every reply is the envelope the app's beans read. Any other path is
 * object storage: PUT stores the body, GET returns it.
 */
public class BackendServer {
    /** One server action: reads the request, returns the BodyContent or throws Req.Fail. */
    public interface Action {
        Object run(Req r);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, Action> ACTIONS = new HashMap<>();

    static {
        UserInfoActions.register(ACTIONS);
        IndexActions.register(ACTIONS);
        EnterpriseActions.register(ACTIONS);
        ResumeActions.register(ACTIONS);
        ServiceActions.register(ACTIONS);
        PayActions.register(ACTIONS);
        MiscActions.register(ACTIONS);
    }

    /** The whole state; tests may read and change it (see the hooks in Store). */
    public final Store store;
    private final HttpServer http;
    private final ExecutorService pool;

    private BackendServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Binds 127.0.0.1 on the port (0 = any free port) and starts answering. */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendServer server = new BackendServer(http, new Store(Store.loadData()));
            server.store.baseUrl = "http://127.0.0.1:" + server.port() + "/";
            server.store.loadSamples();
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot bind port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the setting freewill.api.url. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend: listening on " + server.url());
        System.out.println("backend: -Dfreewill.api.url=" + server.url()
                + " -Dfreewill.oss.endpoint=http://127.0.0.1:" + server.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // the OSS client puts to "//key" on an IP endpoint: the URI then reads the key's first part as a host
            if (ex.getRequestURI().getRawAuthority() != null && ex.getRequestURI().getScheme() == null) {
                path = "/" + ex.getRequestURI().getRawAuthority() + path;
            }
            if (path.startsWith("/api/")) {
                api(ex, path.substring(5));
            } else {
                objects(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "server error".getBytes(StandardCharsets.UTF_8), null);
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name) throws IOException {
        long start = System.nanoTime();
        Action action = ACTIONS.get(name);
        int http = 200;
        int code = 20000;
        String message = "成功";
        Object body = null;
        String verb = name.substring(name.indexOf('/') + 1).startsWith("Post_") ? "POST" : "GET";
        if (action == null) {
            http = 404;
            code = 40400;
            message = "接口不存在";
        } else if (!verb.equals(ex.getRequestMethod())) {
            http = 405;
            code = 40500;
            message = "请求方式错误，应为" + verb;
        } else {
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseBody(ex, params);
            try {
                Req req = new Req(params, store);
                synchronized (store) {
                    body = action.run(req);
                }
                message = req.message;
            } catch (Req.Fail f) {
                code = f.code;
                message = f.getMessage();
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 50000;
                message = "服务器内部错误";
            }
        }
        JsonObject env = new JsonObject();
        env.addProperty("CodeStatus", code);
        env.addProperty("Message", message);
        JsonElement content = body == null ? null : GSON.toJsonTree(body);
        env.addProperty("BodyLength", content == null ? 0 : content.isJsonArray() ? content.getAsJsonArray().size() : 1);
        env.addProperty("DurationLength", (System.nanoTime() - start) / 1e6);
        env.addProperty("BodyType", content == null ? "Null" : content.isJsonArray() ? "Array"
                : content.isJsonObject() ? "Object" : body instanceof Boolean ? "Boolean"
                : body instanceof Number ? "Number" : "String");
        if (content != null) {
            env.add("BodyContent", content);
        }
        send(ex, http, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8), null);
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            into.put(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void parseBody(HttpExchange ex, Map<String, String> into) throws IOException {
        byte[] data = readAll(ex.getRequestBody());
        if (data.length == 0) {
            return;
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(data, StandardCharsets.UTF_8).trim();
        if (type.contains("json") || (!type.contains("form") && text.startsWith("{"))) {
            JsonObject o = new JsonParser().parse(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                JsonElement v = e.getValue();
                into.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else if (type.contains("multipart/form-data")) {
            parseMultipart(data, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), into);
        } else {
            parseForm(text, into);
        }
    }

    /** The text fields of a multipart body (file parts are skipped: files go to the object storage). */
    private static void parseMultipart(byte[] data, String boundary, Map<String, String> into) {
        String all = new String(data, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || part.substring(0, split).contains("filename=")) {
                continue;
            }
            String head = part.substring(0, split);
            int n = head.indexOf("name=\"");
            if (n < 0) {
                continue;
            }
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            String value = part.substring(split + 4).replaceAll("\r\n$", "");
            into.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    /** Object storage for the OSS client: /bucket/key and /key both name an uploaded object. */
    private void objects(HttpExchange ex, String path) throws IOException {
        // No Authorization header or request signature is checked here before storing or returning
        // an object, whereas OSS rejects unsigned writes to a private bucket.
        String method = ex.getRequestMethod();
        // POST is treated like PUT and stores the raw body, while OSS takes POST to a bucket as a
        // multipart form upload whose file field holds the object.
        if ("PUT".equals(method) || "POST".equals(method)) {
            byte[] data = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            synchronized (store) {
                // An upload is kept under the whole path and, when a second segment exists, also
                // under the path minus its first segment, so the bytes answer with or without a
                // bucket prefix; OSS keeps one object per bucket and key.
                store.putObject(path.substring(1), data, type);
                int slash = path.indexOf('/', 1);
                if (slash > 0) {
                    store.putObject(path.substring(slash + 1), data, type);
                }
            }
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("ETag", "\"" + md5(data) + "\"");
            headers.put("x-oss-hash-crc64ecma", crc64(data));
            headers.put("Content-MD5", java.util.Base64.getEncoder().encodeToString(md5Bytes(data)));
            send(ex, 200, null, new byte[0], headers);
        } else if ("GET".equals(method) || "HEAD".equals(method)) {
            Store.Obj obj;
            synchronized (store) {
                obj = store.objects.get(path.substring(1));
            }
            if (obj == null) {
                // The error body here holds only Code and Key, while OSS also puts Message,
                // RequestId and HostId in it.
                send(ex, 404, "application/xml", ("<Error><Code>NoSuchKey</Code><Key>" + path + "</Key></Error>")
                        .getBytes(StandardCharsets.UTF_8), null);
            } else {
                Map<String, String> headers = new LinkedHashMap<>();
                headers.put("ETag", "\"" + md5(obj.data) + "\"");
                send(ex, 200, obj.type, "HEAD".equals(method) ? null : obj.data, headers);
            }
        } else {
            // DELETE falls through to 405 here, so stored objects are never removed, while OSS
            // deletes the object on DELETE.
            send(ex, 405, "text/plain", new byte[0], null);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data, Map<String, String> headers)
            throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        ex.getResponseHeaders().set("Server", "backend");
        if (headers != null) {
            headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        }
        boolean empty = data == null || data.length == 0;
        ex.sendResponseHeaders(status, empty ? -1 : data.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] md5Bytes(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : md5Bytes(data)) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    /** CRC-64/ECMA as OSS reports it (x-oss-hash-crc64ecma), so a client that checks it agrees. */
    private static String crc64(byte[] data) {
        long c = -1L;
        for (byte b : data) {
            c ^= b & 0xff;
            for (int k = 0; k < 8; k++) {
                c = (c >>> 1) ^ ((c & 1) != 0 ? 0xC96C5795D7870F42L : 0);
            }
        }
        return Long.toUnsignedString(~c);
    }
}

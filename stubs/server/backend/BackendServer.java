// Stands in for the app's backend server, which can't be had here: a small in-process HTTP server on a
// loopback port that answers the app's ApiService and UploadHttps calls (see Api) and serves uploaded
// files and the plain web pages the app opens on its h5/ and shop/ addresses.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    public final Api api;

    private BackendServer(HttpServer http, Api api) {
        this.http = http;
        this.api = api;
    }

    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http, new Api(Catalogue.load("http://127.0.0.1:" + http.getAddress().getPort() + "/")));
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        System.out.println("backend stand-in listening on http://127.0.0.1:" + http.getAddress().getPort() + "/");
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18686);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Req req = new Req(path, "http://" + ex.getRequestHeaders().getFirst("Host") + "/",
                    ex.getRequestHeaders().containsKey("token") ? ex.getRequestHeaders().getFirst("token")
                            : ex.getRequestHeaders().getFirst("X-Access-Token"));
            parseForm(ex.getRequestURI().getRawQuery(), req.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (path.startsWith("files/")) {
                files(ex, path.substring(6), body);
                return;
            }
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), req.params);
            }
            Object reply = api.handle(req);
            if (reply instanceof Api.Page) {
                send(ex, 200, "text/html; charset=utf-8", ((Api.Page) reply).html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** GET files/<name> serves an uploaded file; PUT or POST stores the body under that name. */
    private void files(HttpExchange ex, String name, byte[] body) throws IOException {
        if (!"GET".equals(ex.getRequestMethod())) {
            api.received(name, body);
            send(ex, 200, "text/plain", new byte[0]);
        } else if (api.files.containsKey(name)) {
            send(ex, 200, "application/octet-stream", api.files.get(name));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body: plain parts become params, parts with a file name become files. */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] mark = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, mark, 0);
        while (pos >= 0) {
            int start = pos + mark.length + 2;
            int next = indexOf(body, mark, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = headerValue(head, "name"), fileName = headerValue(head, "filename");
            if (fileName != null) {
                req.files.add(new Upload(name, fileName, content));
            } else if (name != null) {
                String value = new String(content, StandardCharsets.UTF_8);
                if (head.toLowerCase().contains("application/json")) {
                    // Retrofit's @PartMap sends Object values through the Gson converter, so strings arrive quoted.
                    JsonElement json = JsonParser.parseString(value);
                    value = json.isJsonPrimitive() ? json.getAsString() : value;
                }
                req.params.put(name, value);
            }
            pos = next;
        }
    }

    private static String headerValue(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** One request as the handlers see it. */
    static class Req {
        final String path;
        final String base;
        final String token;
        final Map<String, String> params = new LinkedHashMap<>();
        final List<Upload> files = new ArrayList<>();

        Req(String path, String base, String token) {
            this.path = path;
            this.base = base;
            this.token = token;
        }

        String get(String key) {
            String v = params.get(key);
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }

        String get(String key, String fallback) {
            String v = get(key);
            return v == null ? fallback : v;
        }

        int num(String key, int fallback) {
            try {
                return Integer.parseInt(get(key));
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }

    static class Upload {
        final String name;
        final String fileName;
        final byte[] bytes;

        Upload(String name, String fileName, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }
}

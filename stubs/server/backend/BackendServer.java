// Stand-in for the app's backend (a fixed server that can't be had here): a small HTTP server on 127.0.0.1
// that answers `picture` and `news` from data.json beside it, and serves the files of its folder.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {
    public static final File DIR = new File("stubs/server/backend");

    // 在 tianyijz.baseUrl 的端口上启动
    public static HttpServer start() throws IOException {
        final JsonObject db = new Gson().fromJson(new FileReader(new File(DIR, "data.json")), JsonObject.class);
        int port = URI.create(System.getProperty("tianyijz.baseUrl")).getPort();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath().substring(1);
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                JsonObject answer = new JsonObject();
                answer.addProperty("code", "200");
                if (path.equals("picture")) {
                    JsonObject data = new JsonObject();
                    data.add("pictureList", ofType(db.getAsJsonArray("picture"), query.get("type"), 1, Integer.MAX_VALUE));
                    answer.add("data", data);
                } else if (path.equals("news")) {
                    answer.add("data", ofType(db.getAsJsonArray("news"), query.get("type"),
                            Integer.parseInt(query.get("page")), Integer.parseInt(query.get("size"))));
                } else {
                    File file = new File(DIR, path);
                    boolean found = !path.contains("..") && file.isFile();
                    send(exchange, found ? 200 : 404, found ? Files.readAllBytes(file.toPath()) : new byte[0]);
                    return;
                }
                send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    // 该类型的第 page 页,每页 size 条
    static JsonArray ofType(JsonArray items, String type, int page, int size) {
        JsonArray result = new JsonArray();
        int index = 0;
        for (JsonElement item : items) {
            JsonObject object = item.getAsJsonObject();
            if (object.get("type").getAsString().equals(type) && index++ / size == page - 1) {
                JsonObject copy = object.deepCopy();
                copy.remove("type");
                result.add(copy);
            }
        }
        return result;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        return query;
    }

    static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}

// Stand-in for the wallpaper server behind Config.BASEURL, which can't be had here: a small HTTP
// server on 127.0.0.1 that answers the app's API from data.json beside this file (categories, and
// wallpapers filtered by category, ordered and sliced by start and limit) and serves the images
// under upload/.
package wallpaperserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class WallpaperServer {

    private static final File DIR = new File("stubs/wallpaperserver");

    public static HttpServer start(int port) throws IOException {
        JsonObject data;
        try (FileReader reader = new FileReader(new File(DIR, "data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/categorys", exchange -> send(exchange, data.get("categorys").toString()));
        server.createContext("/api/wallpapers_list", exchange -> send(exchange, wallpapers(data, exchange, false)));
        server.createContext("/api/popular_wallpapers_list", exchange -> send(exchange, wallpapers(data, exchange, true)));
        server.createContext("/upload/", exchange -> {
            File image = new File(DIR, exchange.getRequestURI().getPath());
            if (image.isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(image.toPath()));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        });
        server.start();
        return server;
    }

    /**
     * The wallpapers of the body's category_id (all of them when it is empty or missing), the most
     * viewed first for the popular list, from index start, at most limit of them.
     */
    private static String wallpapers(JsonObject data, HttpExchange exchange, boolean popular) throws IOException {
        JsonObject body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        String categoryId = body.has("category_id") ? body.get("category_id").getAsString() : "";
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement wallpaper : data.getAsJsonArray("wallpapers")) {
            if (categoryId.isEmpty() || categoryId.equals(wallpaper.getAsJsonObject().get("category_id").getAsString())) {
                found.add(wallpaper.getAsJsonObject());
            }
        }
        if (popular) {
            found.sort(Comparator.comparingInt((JsonObject wallpaper) -> wallpaper.get("views").getAsInt()).reversed());
        }
        int start = Math.min(body.get("start").getAsInt(), found.size());
        int end = Math.min(start + body.get("limit").getAsInt(), found.size());
        JsonArray page = new JsonArray();
        found.subList(start, end).forEach(page::add);
        JsonObject answer = new JsonObject();
        answer.add("wallpapers", page);
        return answer.toString();
    }

    private static void send(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

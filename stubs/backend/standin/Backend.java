// Stand-in for the app's backend (media-api.example, images on promo-server.example): a JDK HttpServer
// on 127.0.0.1 that answers from a data file of apps and their videos. start() points the
// http.proxyHost/http.proxyPort properties at it, so the app's requests for those hosts reach it.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class Backend {
    public static final String DATA_FILE = "stubs/backend/data.json";

    /** Device tokens sent to notifications/save_device_id, with the application id sent beside each. */
    public final Map<String, String> devices = new ConcurrentHashMap<>();
    /** The path of every request, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private static Backend running;

    private volatile JsonArray apps;
    private final HttpServer server;
    // Each image is one solid colour, picked by its path: the images tell apart from each other and from
    // the grey that the image views show before they load.
    private static final int[] IMAGE_COLOURS = {0x1e88e5, 0x43a047, 0xfb8c00, 0x8e24aa, 0x00897b};
    private final byte[][] imagePngs = new byte[IMAGE_COLOURS.length][];

    public static JsonObject readData() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static Backend start() throws IOException {
        return start(readData());
    }

    // One server for the whole run, so the port the proxy points at stays; each start serves new data.
    public static synchronized Backend start(JsonObject data) throws IOException {
        if (running == null) {
            running = new Backend();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(running.server.getAddress().getPort()));
        }
        running.apps = data.getAsJsonArray("apps");
        running.devices.clear();
        running.requests.clear();
        return running;
    }

    private Backend() throws IOException {
        for (int i = 0; i < IMAGE_COLOURS.length; i++) {
            BufferedImage image = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
            java.util.Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), IMAGE_COLOURS[i]);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            imagePngs[i] = png.toByteArray();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        JsonElement data = null;
        if (path.equals("/apis/packages")) {
            data = find(query.get("package"));
        } else if (path.equals("/apis/promotions")) {
            JsonObject app = find(query.get("package"));
            JsonArray others = new JsonArray();
            for (JsonElement other : apps) {
                if (!other.equals(app)) {
                    JsonObject promotion = other.getAsJsonObject().deepCopy();
                    promotion.remove("video_apps");
                    others.add(promotion);
                }
            }
            data = others;
        } else if (path.equals("/apis/notifications/save_device_id")) {
            devices.put(query.get("id"), query.get("application_id"));
            data = new JsonObject();
        } else if (!path.startsWith("/apis/")) {
            send(exchange, 200, "image/png", imagePngs[Math.floorMod(path.hashCode(), imagePngs.length)]);
            return;
        }
        if (data == null) {
            send(exchange, 404, "application/json", "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
        } else {
            JsonObject body = new JsonObject();
            body.add("data", data);
            send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    // An app by its package name or its id.
    private JsonObject find(String key) {
        for (JsonElement app : apps) {
            JsonObject object = app.getAsJsonObject();
            if (object.get("package_name").getAsString().equals(key) || object.get("id").getAsString().equals(key)) {
                return object;
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

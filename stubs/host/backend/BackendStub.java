// Stand-in for the app's video backend (not available here): a small HTTP server on 127.0.0.1 that
// answers get_hot_sexy_videos.php from videos.json. The JVM reaches it through http.proxyHost/Port,
// so the app's own URLs stay as written.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class BackendStub {
    public static final int PAGE_SIZE = 12;

    /** Each request received, as its URL and form, e.g. "http://host/get_hot_sexy_videos.php?limit=0&channel_type=1". */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final HttpServer server;
    private final String videos;

    private BackendStub() throws IOException {
        try (InputStream in = BackendStub.class.getResourceAsStream("videos.json")) {
            videos = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stub on a free port and points the JVM's HTTP proxy at it. */
    public static BackendStub start() throws IOException {
        BackendStub stub = new BackendStub();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(stub.server.getAddress().getPort()));
        return stub;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] body;
        int status = 200;
        if (exchange.getRequestURI().getPath().endsWith("/get_hot_sexy_videos.php")) {
            requests.add(exchange.getRequestURI() + "?" + form);
            body = page(form).getBytes(StandardCharsets.UTF_8);
        } else {
            status = 404;
            body = "not found".getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The channel's videos on page "limit"; an empty array past the last page or for a bad form. */
    String page(String form) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) fields.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        JSONArray result = new JSONArray();
        try {
            int first = Integer.parseInt(fields.get("limit")) * PAGE_SIZE;
            String channel = fields.get("channel_type");
            JSONArray all = new JSONArray(videos);
            for (int i = 0, matched = 0; i < all.length() && result.length() < PAGE_SIZE; i++) {
                if (all.getJSONObject(i).getString("channel_type_id").equals(channel) && matched++ >= first) {
                    result.put(all.getJSONObject(i));
                }
            }
        } catch (Exception e) {
            return "[]";
        }
        return result.toString();
    }
}

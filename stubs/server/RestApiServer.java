package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for the app's REST API, on a loopback port: sign-up, login, video details and chunk
 * video calls, kept as JSON files in a data folder (accounts.json, video_details.json,
 * chunk_videos.json). Run it with: server.RestApiServer [port] [data folder].
 */
public class RestApiServer {

    private final File dataDir;
    private final HttpServer server;

    public RestApiServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        dataDir.mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dataDir = new File(args.length > 1 ? args[1] : "api-data");
        RestApiServer apiServer = new RestApiServer(port, dataDir);
        apiServer.start();
        System.out.println("REST API replacement on http://127.0.0.1:" + apiServer.getPort() + "/, data in " + dataDir);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        JsonObject answer = new JsonObject();
        int code = 200;
        if (!"POST".equals(exchange.getRequestMethod())) {
            code = 405;
            answer.addProperty("message", "Only POST is served.");
        } else if (path.equals("/signup")) {
            signup(form(body), answer);
        } else if (path.equals("/login")) {
            code = login(form(body), answer);
        } else if (path.equals("/video_details")) {
            append("video_details.json", JsonParser.parseString(body));
            answer.addProperty("status", 200);
            answer.addProperty("message", "Video details saved.");
        } else if (path.equals("/chunk_video")) {
            append("chunk_videos.json", new Gson().toJsonTree(form(body)));
            answer.addProperty("status", 200);
            answer.addProperty("message", "Chunk video saved.");
        } else {
            code = 404;
            answer.addProperty("message", "No such call: " + path);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void signup(Map<String, String> form, JsonObject answer) throws IOException {
        JsonArray accounts = read("accounts.json");
        int id = 0;
        for (JsonElement element : accounts) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("username").getAsString().equals(form.get("username"))) {
                answer.addProperty("result", false);
                answer.addProperty("message", "This username is already taken.");
                return;
            }
            id = Math.max(id, account.get("id").getAsInt());
        }
        JsonObject account = new JsonObject();
        account.addProperty("id", id + 1);
        account.addProperty("username", form.get("username"));
        account.addProperty("password", form.get("password"));
        account.addProperty("email", form.get("email"));
        account.addProperty("role", "user");
        account.addProperty("account_status", "approved");
        accounts.add(account);
        write("accounts.json", accounts);
        answer.addProperty("result", true);
        answer.addProperty("message", "Signup successful.");
        answer.add("payload", payload(account));
    }

    private int login(Map<String, String> form, JsonObject answer) throws IOException {
        for (JsonElement element : read("accounts.json")) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("username").getAsString().equals(form.get("username"))
                    && account.get("password").getAsString().equals(form.get("password"))) {
                answer.addProperty("result", true);
                answer.addProperty("message", "Login successful.");
                answer.add("payload", payload(account));
                return 200;
            }
        }
        answer.addProperty("result", false);
        answer.addProperty("message", "Invalid username or password.");
        return 401;
    }

    private static JsonObject payload(JsonObject account) {
        JsonObject payload = account.deepCopy();
        payload.remove("password");
        return payload;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private JsonArray read(String name) throws IOException {
        File file = new File(dataDir, name);
        return file.exists() ? JsonParser.parseString(Files.readString(file.toPath())).getAsJsonArray() : new JsonArray();
    }

    private void write(String name, JsonArray array) throws IOException {
        Files.writeString(new File(dataDir, name).toPath(), array.toString());
    }

    private void append(String name, JsonElement element) throws IOException {
        JsonArray array = read(name);
        array.add(element);
        write(name, array);
    }
}

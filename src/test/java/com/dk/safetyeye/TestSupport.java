package com.dk.safetyeye;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dk.safetyeye.Database.DatabaseFile;
import com.dk.safetyeye.retrofit.ApiClient;
import com.dk.safetyeye.utils.SharedPre;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.RestApiServer;

/**
 * Per test: the REST API replacement on a free loopback port, a data folder, and the app's
 * process-wide state (stored user, database) cleared, as in a new process.
 */
public class TestSupport extends ExternalResource {

    public final TemporaryFolder folder = new TemporaryFolder();
    public RestApiServer server;
    public File apiData;
    private HttpServer odd;
    private final Map<String, Object[]> oddAnswers = new HashMap<>();

    @Override
    protected void before() throws Throwable {
        folder.create();
        apiData = folder.newFolder("api");
        server = new RestApiServer(0, apiData);
        server.start();
        System.setProperty(ApiClient.API_URL_PROPERTY, "http://127.0.0.1:" + server.getPort() + "/");
        clearStatic(SharedPre.class, "sharedPreferences");
        clearStatic(DatabaseFile.class, "instance");
    }

    @Override
    protected void after() {
        server.stop();
        if (odd != null) {
            odd.stop(0);
        }
        folder.delete();
    }

    /**
     * From now on the app talks to a server that gives each path named here its status and body,
     * and 404 to the others.
     */
    public void answer(String path, int code, String body) throws IOException {
        oddAnswers.put(path, new Object[]{code, body});
        if (odd != null) {
            return;
        }
        odd = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        odd.createContext("/", exchange -> {
            Object[] answer = oddAnswers.getOrDefault(exchange.getRequestURI().getPath(), new Object[]{404, ""});
            byte[] bytes = ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders((int) answer[0], bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        odd.start();
        System.setProperty(ApiClient.API_URL_PROPERTY, "http://127.0.0.1:" + odd.getAddress().getPort() + "/");
    }

    private static void clearStatic(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Runs the main looper until the condition holds: answers of the server and of the database
     * arrive from other threads.
     */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached");
    }
}

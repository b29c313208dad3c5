package com.dk.safetyeye;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dk.safetyeye.Database.DatabaseFile;
import com.dk.safetyeye.retrofit.ApiClient;
import com.dk.safetyeye.utils.SharedPre;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.lang.reflect.Field;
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
        folder.delete();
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

package com.dk.safetyeye;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dk.safetyeye.retrofit.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;

import server.RestApiServer;

/**
 * Starts the app in its host, Robolectric, as a device would, and prints what its first screen
 * shows. Not a test: surefire runs it only when asked, with {@code mvn -B test -Dtest=StartApp}.
 * The REST API is the one at {@code -Dsafetyeye.api.url} when given, else a replacement server
 * started here on a free loopback port for the run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        RestApiServer server = null;
        if (System.getProperty(ApiClient.API_URL_PROPERTY) == null) {
            server = new RestApiServer(0, Files.createTempDirectory("api-data").toFile());
            server.start();
            System.setProperty(ApiClient.API_URL_PROPERTY, "http://127.0.0.1:" + server.getPort() + "/");
        }
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            System.out.println("App " + context.getClass().getSimpleName() + " against "
                    + System.getProperty(ApiClient.API_URL_PROPERTY));
            System.out.println("Screen " + launcher.getSimpleName() + ": " + activity.getTitle());
            print(activity.findViewById(android.R.id.content));
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    /** Prints the text, or else the hint, of each shown view, as the screen displays it. */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (text.length() == 0) {
                text = textView.getHint();
            } else if (textView.getTransformationMethod() != null) {
                text = textView.getTransformationMethod().getTransformation(text, textView);
            }
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}

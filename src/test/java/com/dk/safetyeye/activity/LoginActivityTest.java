/*
 * Drives the login and sign-up screens under Robolectric against the API replacement that
 * TestSupport starts for each test, then checks toasts, started activities and the stored user.
 * Refusals made on the device are asserted at once, but server answers come back on another
 * thread, so those steps wait for the expected toast or for the screen to finish.
 */
package com.dk.safetyeye.activity;

import static com.dk.safetyeye.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.dk.safetyeye.R;
import com.dk.safetyeye.TestSupport;
import com.dk.safetyeye.utils.SharedPre;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public TestSupport support = new TestSupport();

    /**
     * Opens a fresh login screen, fills both fields and clicks login. The caller decides whether
     * to wait for the answer.
     */
    private static LoginActivity login(String username, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_text_username)).setText(username);
        ((EditText) activity.findViewById(R.id.edit_text_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    /**
     * Polls until the latest toast has exactly this text, and fails once waitUntil runs out of
     * attempts.
     */
    private static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyUsernameIsRefused() {
        // Spaces alone count as an empty username, and the refusal needs no request, so the toast
        // is read without waiting.
        login("  ", "secret1");
        assertEquals("Please enter username.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newUserSignsUpThenLogsIn() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.textview_signup).performClick();
        // The sign-up link starts SignupActivity, and the captured intent is reused to build that
        // screen.
        Intent signupIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignupActivity.class.getName(), signupIntent.getComponent().getClassName());

        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class, signupIntent).setup().get();
        ((EditText) signup.findViewById(R.id.edit_text_username)).setText("driver");
        ((EditText) signup.findViewById(R.id.edit_text_email)).setText("driver@example.com");
        ((EditText) signup.findViewById(R.id.edit_text_password)).setText("secret1");
        ((EditText) signup.findViewById(R.id.edit_text_confirm_password)).setText("secret1");
        signup.findViewById(R.id.btn_signup).performClick();
        // Success is only known once the server answers, so the test waits before checking that
        // the sign-up screen finishes.
        waitForToast("Congratulations! You have Signup  successfully.");
        assertTrue(signup.isFinishing());

        // The padded username must still log in as driver, as the stored name asserted below
        // shows.
        LoginActivity loggedIn = login(" driver ", "secret1");
        waitUntil(loggedIn::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(loggedIn).getNextStartedActivity().getComponent().getClassName());
        assertEquals("driver", SharedPre.getUsername());
        // Each test gets an empty API data folder, so the newly signed-up account is expected to
        // carry id 1.
        assertEquals(1, SharedPre.getId());
    }

    @Test
    public void storedUserSkipsLogin() {
        // A user is stored before the screen starts, so the screen forwards straight to
        // MainActivity.
        SharedPre.init(RuntimeEnvironment.getApplication());
        SharedPre.setUserData(7, "user", "driver", "driver@example.com");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusalsShowTheirMessages() throws Exception {
        // Seeds the server's accounts file with one pending account before any request reaches the
        // server.
        Files.writeString(new File(support.apiData, "accounts.json").toPath(),
                "[{\"id\":1,\"username\":\"driver\",\"password\":\"secret1\",\"email\":\"d@example.com\","
                        + "\"role\":\"user\",\"account_status\":\"pending\"}]");

        login("driver", "wrong12");
        waitForToast("Invalid username or password.");

        LoginActivity notApproved = login("driver", "secret1");
        waitForToast("Your Account Is Not Approve");
        // A refused account starts no screen and stays on login.
        assertEquals(null, shadowOf(notApproved).getNextStartedActivity());

        // Five characters fail the length rule before any request is sent, so the test does not
        // wait.
        login("driver", "abc12");
        assertEquals("Password must be at least 6 characters long.", ShadowToast.getTextOfLatestToast());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app refuses before sending, so the toast is checked at once.
        shadowOf(cm).setActiveNetworkInfo(null);
        login("driver", "secret1");
        assertEquals("Please Check your Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answersWithoutTheExpectedBodyCloseTheDialogWithAMessage() throws Exception {
        // A 200 answer whose body is JSON null gives no response object, yet the progress dialog
        // must still close.
        support.answer("/login", 200, "null");
        login("driver", "secret1");
        waitForToast("Something went wrong, please try again");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Clears the first toast so that the next wait cannot pass on it.
        ShadowToast.reset();
        // An error status with an HTML body is the second unexpected answer.
        support.answer("/login", 502, "<html><body>Bad Gateway</body></html>");
        login("driver", "secret1");
        waitForToast("Something went wrong, please try again");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}

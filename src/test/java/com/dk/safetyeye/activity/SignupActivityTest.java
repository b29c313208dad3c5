/*
 * Drives the sign-up screen in Robolectric through three paths: the local checks of each field in
 * turn, a second sign-up with a username the first sign-up already registered on the replacement
 * server, and a server answer that is an HTML error page instead of JSON. TestSupport gives each
 * test its own server, data folder, stored user and database, so the account made in one test is
 * gone in the next.
 */
package com.dk.safetyeye.activity;

import static com.dk.safetyeye.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dk.safetyeye.R;
import com.dk.safetyeye.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignupActivityTest {

    @Rule
    public TestSupport support = new TestSupport();

    /**
     * Fills all four fields and presses sign up. The screen's answer is read afterwards from the
     * latest toast, or from whether the activity finishes.
     */
    private static void submit(SignupActivity activity, String username, String email, String password, String retype) {
        ((EditText) activity.findViewById(R.id.edit_text_username)).setText(username);
        ((EditText) activity.findViewById(R.id.edit_text_email)).setText(email);
        ((EditText) activity.findViewById(R.id.edit_text_password)).setText(password);
        ((EditText) activity.findViewById(R.id.edit_text_confirm_password)).setText(retype);
        activity.findViewById(R.id.btn_signup).performClick();
    }

    @Test
    public void checksStopAtTheFirstFailingField() {
        SignupActivity activity = Robolectric.buildActivity(SignupActivity.class).setup().get();
        // Each submit fixes one more field, so each toast names the first field that is still
        // wrong. Here the username is empty and the email is also invalid, yet only the username
        // is reported.
        submit(activity, "", "not-an-email", "abc", "");
        assertEquals("Please enter username.", ShadowToast.getTextOfLatestToast());
        submit(activity, "driver", "not-an-email", "abc", "");
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast());
        submit(activity, "driver", "d@example.com", "abc", "");
        assertEquals("Password must be at least 6 characters long.", ShadowToast.getTextOfLatestToast());
        submit(activity, "driver", "d@example.com", "secret1", "");
        assertEquals("Please enter retype password", ShadowToast.getTextOfLatestToast());
        submit(activity, "driver", "d@example.com", "secret1", "secret2");
        assertEquals("The passwords entered do not match.", ShadowToast.getTextOfLatestToast());
        // No submission passed the checks, so the screen must still be open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void takenUsernameIsRefusedAndLoginLinkReturns() {
        SignupActivity first = Robolectric.buildActivity(SignupActivity.class).setup().get();
        // This sign-up succeeds and closes the screen. The answer comes from another thread, so
        // waitUntil keeps idling the main looper until the activity finishes.
        submit(first, "driver", "d@example.com", "secret1", "secret1");
        waitUntil(first::isFinishing);

        SignupActivity second = Robolectric.buildActivity(SignupActivity.class).setup().get();
        // Same username with another email: the server refuses it, and the screen stays open.
        submit(second, "driver", "other@example.com", "secret2", "secret2");
        waitUntil(() -> "This username is already taken.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());

        second.findViewById(R.id.textview_login).performClick();
        assertTrue(second.isFinishing());
    }

    @Test
    public void errorPageInsteadOfJsonGivesTheGenericMessage() throws Exception {
        // From here on, /signup answers with status 502 and an HTML page, and every other path
        // gives 404.
        support.answer("/signup", 502, "<html><body>Bad Gateway</body></html>");
        SignupActivity activity = Robolectric.buildActivity(SignupActivity.class).setup().get();
        submit(activity, "driver", "d@example.com", "secret1", "secret1");
        waitUntil(() -> "Something went wrong, please try again".equals(ShadowToast.getTextOfLatestToast()));
        // After the error, the latest dialog the screen opened must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }
}

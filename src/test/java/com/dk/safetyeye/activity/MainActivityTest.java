/*
 * Checks under Robolectric how MainActivity reads its recording settings from a Firestore
 * document, kept as a JSON file in a per-test folder. It also checks how the permission flow
 * chooses between asking again, opening the app settings, showing a dialog and attaching
 * Camera2VideoFragment. Permissions are granted through the application shadow, and results are
 * fed straight into onRequestPermissionsResult. The settings land in MainActivity's static fields,
 * which the tests read after waiting.
 */
package com.dk.safetyeye.activity;

import static com.dk.safetyeye.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import com.dk.safetyeye.R;
import com.dk.safetyeye.TestSupport;
import com.dk.safetyeye.fragment.Camera2VideoFragment;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The four permissions that recording needs. Each result array passed for them holds one entry
     * per permission, in this order.
     */
    private static final String[] RECORDING = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Rule
    public TestSupport support = new TestSupport();

    private File settingsDocument;

    @Before
    public void settingsStore() throws Exception {
        // Points Firestore at a fresh folder and creates the settings collection's folder, so each
        // test writes its own settings or none at all.
        File store = support.folder.newFolder("firestore");
        System.setProperty(FirebaseFirestore.FIRESTORE_DIR_PROPERTY, store.getPath());
        settingsDocument = new File(store, "Video_Recording_Options/9OqbiBzggjwDIDaYHVCB.json");
        settingsDocument.getParentFile().mkdirs();
    }

    private void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORDING);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * The camera screen counts as open once the framework fragment manager holds
     * Camera2VideoFragment in the container.
     */
    private static boolean cameraScreenAttached(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.container) instanceof Camera2VideoFragment;
    }

    @Test
    public void settingsDocumentSetsTheRecordingSettings() throws Exception {
        // The document's keys differ from the field names:
        // GPS_and_direction_information_upload_frequency lands in GUF, and
        // RecordVideoWithHighResolution lands in Video_upload_quality.
        Files.writeString(settingsDocument.toPath(), "{\"Chunk_Size\": 30, \"Frames_per_second\": 24,"
                + " \"GPS_and_direction_information_upload_frequency\": 2, \"RecordVideoWithHighResolution\": true,"
                + " \"Upload_Chunk_To_Server\": true, \"Report_Video_Limitation\": 5,"
                + " \"High_resolution_image_upload_frequency\": 15}");
        // All permissions are granted up front so that the camera screen can open at the end of
        // this test.
        grantAll();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The document is read asynchronously. Once Chunk_Size shows 30, the other fields are
        // checked without any further wait.
        waitUntil(() -> MainActivity.Chunk_Size == 30);
        assertEquals(24, MainActivity.Frames_per_second);
        assertEquals(2, MainActivity.GUF);
        assertTrue(MainActivity.Video_upload_quality);
        assertTrue(MainActivity.Upload_Chunk_To_Server);
        assertEquals(5, MainActivity.Report_Video_Limitation);
        assertEquals(15, MainActivity.High_resolution_image_upload_frequency);
        assertTrue(cameraScreenAttached(activity));
    }

    @Test
    public void missingOrUnreadableFieldsTakeTheDefaults() throws Exception {
        // Static fields keep their values across tests, so they are preset to values that no
        // default matches; each later assertion then shows a value the activity wrote.
        MainActivity.Chunk_Size = 99;
        MainActivity.Frames_per_second = 99;
        MainActivity.GUF = 99;
        MainActivity.Video_upload_quality = true;
        MainActivity.Report_Video_Limitation = 99;
        MainActivity.High_resolution_image_upload_frequency = 99;
        // A word and a fraction cannot be read as whole numbers, and the other keys are absent.
        Files.writeString(settingsDocument.toPath(), "{\"Chunk_Size\": \"thirty\", \"Frames_per_second\": 2.5,"
                + " \"Report_Video_Limitation\": \"five\"}");
        grantAll();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for Chunk_Size to drop from 99 to its default of 0.
        waitUntil(() -> MainActivity.Chunk_Size == 0);
        assertEquals(0, MainActivity.Frames_per_second);
        assertEquals(0, MainActivity.GUF);
        assertFalse(MainActivity.Video_upload_quality);
        // Defaults differ by field: 2 for the report limit, 10 for the image frequency, and 0 or
        // false for the rest.
        assertEquals(2, MainActivity.Report_Video_Limitation);
        assertEquals(10, MainActivity.High_resolution_image_upload_frequency);
    }

    @Test
    public void grantedPermissionsLeadToTheCameraScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Nothing has been granted yet, so the camera screen is not attached.
        assertFalse(cameraScreenAttached(activity));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORDING);
        activity.onRequestPermissionsResult(1010, RECORDING, new int[]{0, 0, 0, 0});
        assertFalse(cameraScreenAttached(activity));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // Approximate location only: precise location is asked once more, and either answer opens the camera.
        assertFalse(cameraScreenAttached(activity));
        activity.onRequestPermissionsResult(1212, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        // Waits while running the main looper, since the camera screen need not attach within the
        // call itself.
        waitUntil(() -> cameraScreenAttached(activity));
    }

    @Test
    public void permanentlyDeniedPermissionOpensTheAppSettingsWithoutAskingAgain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity asks for the recording permissions at start with request code 1010.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1010, asked.requestCode);

        // No rationale is due, so the refusal is permanent.
        activity.onRequestPermissionsResult(1010, RECORDING, new int[]{-1, -1, -1, -1});
        // The same request object shows that no second request was made after the refusal.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        // Instead, the EasyPermissions settings holder activity is started, which sends the user
        // to the app settings.
        assertEquals(AppSettingsDialogHolderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedLocationWithRationaleShowsTheSettingsDialog() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORDING);
        // Location is not granted and a rationale is due for coarse location, so the activity
        // shows its own dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Location permission is necessary go to setting and permission grant!!!",
                shadowOf(dialog).getMessage().toString());
        assertFalse(cameraScreenAttached(activity));
        // The dialog opens no screen by itself, and the camera stays detached.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

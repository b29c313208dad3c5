/*
 * Records video through the main screen's camera fragment in Robolectric, with one simulated
 * camera and a fixed GPS location. It then checks what the recording left behind: one pending
 * upload record, its two chunks in the database, each chunk's location CSV and image files, and
 * the recordings list showing the recording. The settings on MainActivity are static, so they are
 * set before the activity is built. The REST API is the TestSupport server, and the document store
 * writes into the test's temporary folder.
 */
package com.dk.safetyeye.fragment;

import static com.dk.safetyeye.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.TextureView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dk.safetyeye.Database.Model.ApiStatusModel;
import com.dk.safetyeye.Database.Model.ChunkModel;
import com.dk.safetyeye.Database.Model.ImageModel;
import com.dk.safetyeye.Database.RepositoryChunk;
import com.dk.safetyeye.R;
import com.dk.safetyeye.TestSupport;
import com.dk.safetyeye.activity.MainActivity;
import com.dk.safetyeye.activity.RecordVideoActivity;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Camera2VideoFragmentTest {

    @Rule
    public TestSupport support = new TestSupport();

    @Test
    public void recordsTwoChunksAndListsTheRecording() throws Exception {
        System.setProperty(FirebaseFirestore.FIRESTORE_DIR_PROPERTY, support.folder.newFolder("firestore").getPath());
        // A chunk size of 4 and an image frequency of 2 give the small counts checked below.
        MainActivity.Chunk_Size = 4;
        MainActivity.GUF = 1;
        MainActivity.High_resolution_image_upload_frequency = 2;
        MainActivity.Video_upload_quality = false;
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The camera service reports a single camera, id "0", with default characteristics.
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE))
                .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(52.5);
        location.setLongitude(13.4);
        location.setBearing(90);
        // Each CSV row below must end with this location, which is written as 52.5,13.4,90.0
        // because the bearing is a float.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment may not be in the container yet when setup returns, so the test waits for
        // it.
        waitUntil(() -> activity.getFragmentManager().findFragmentById(R.id.container) != null);
        Camera2VideoFragment fragment = (Camera2VideoFragment) activity.getFragmentManager().findFragmentById(R.id.container);
        // The host has no GPU: the preview's surface is handed over as the device's display would.
        TextureView texture = fragment.getView().findViewById(R.id.texture);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);
        shadowOf(Looper.getMainLooper()).idle();

        TextView record = fragment.getView().findViewById(R.id.video);
        record.performClick();
        // Six seconds of looper time pass while recording. With Chunk_Size 4, the checks below
        // expect exactly two chunks, and the button must still read Stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("Stop", record.getText().toString());
        // The button text changes back to Record at once, before the looper is idled again.
        record.performClick();
        assertEquals("Record", record.getText().toString());

        // The listener does nothing: this test only uses the repository's queries, which return
        // their lists directly.
        RepositoryChunk repository = new RepositoryChunk(app, status -> {
        });
        List<ApiStatusModel> pending = repository.getPendingApiCall();
        assertEquals(1, pending.size());
        // One recording gives one pending record, and its total_video holds the chunk count as the
        // string "2".
        assertEquals("2", pending.get(0).getTotal_video());
        String chunkId = pending.get(0).getChunk_id();
        List<ChunkModel> chunks = repository.getAllChunkLists(chunkId);
        assertEquals(2, chunks.size());
        // Expected for chunk 0 and chunk 1: 4 and 3 location rows, and 2 images each.
        int[] rows = {4, 3};
        int[] images = {2, 2};
        for (int i = 0; i < 2; i++) {
            ChunkModel chunk = chunks.get(i);
            List<String> csv = Files.readAllLines(new File(chunk.getCsvurl()).toPath());
            assertEquals("time,latitude,longitude,bearing", csv.get(0));
            // One more line than the row count, for the header.
            assertEquals(rows[i] + 1, csv.size());
            assertTrue(csv.get(1).endsWith(",52.5,13.4,90.0"));
            // Each chunk's CSV lies in a folder named after the recording's chunk id.
            assertEquals(chunkId, new File(chunk.getCsvurl()).getParentFile().getName());
            List<ImageModel> chunkImages = repository.getnotUploadImage(chunkId, chunk.getVideo_id());
            assertEquals(images[i], chunkImages.size());
            assertEquals(String.valueOf(images[i]), chunk.total_image);
            for (ImageModel image : chunkImages) {
                // Each image row points back at its chunk's database row id, and its file must
                // exist on disk.
                assertEquals(chunk.getId(), image.chunk_model_id);
                assertTrue(new File(image.getImageurl()).exists());
            }
        }

        fragment.getView().findViewById(R.id.tv_record_video).performClick();
        // Robolectric records the started intent instead of opening the screen, so the test builds
        // the recordings activity from that intent.
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordVideoActivity.class.getName(), list.getComponent().getClassName());
        RecordVideoActivity recordings = Robolectric.buildActivity(RecordVideoActivity.class, list).setup().get();
        RecyclerView rv = recordings.findViewById(R.id.rv_record_video);
        waitUntil(() -> rv.getChildCount() == 1);
        // Nothing has been uploaded yet, so the only row shows 0 uploaded out of /2.
        assertEquals("0", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_uploaded_video_count)).getText().toString());
        assertEquals("/2", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_total_video_size)).getText().toString());
    }
}

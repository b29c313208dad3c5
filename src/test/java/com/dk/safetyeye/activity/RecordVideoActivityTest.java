/*
 * Tests the screen that lists pending recordings and uploads or deletes them. recording() seeds a
 * status row, plus chunk and image rows, through RepositoryChunk, along with matching files under
 * the app's external files folder. Each test then opens RecordVideoActivity and clicks a row's
 * upload or delete button. Stored uploads land in a per-test folder that the storage plugin is
 * pointed at, and API calls reach TestSupport's server, whose data folder is read back. Database
 * and server answers arrive on other threads, so the steps wait with waitUntil.
 */
package com.dk.safetyeye.activity;

import static com.dk.safetyeye.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.storage.s3.AWSS3StoragePlugin;
import com.dk.safetyeye.Database.Model.ApiStatusModel;
import com.dk.safetyeye.Database.Model.ChunkModel;
import com.dk.safetyeye.Database.Model.ImageModel;
import com.dk.safetyeye.Database.RepositoryChunk;
import com.dk.safetyeye.R;
import com.dk.safetyeye.TestSupport;
import com.dk.safetyeye.interfaces.UploadImageListener;
import com.dk.safetyeye.interfaces.UploadVideoFileListener;
import com.dk.safetyeye.utils.SharedPre;
import com.dk.safetyeye.utils.Utils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class RecordVideoActivityTest {

    @Rule
    public TestSupport support = new TestSupport();

    private final Context app = RuntimeEnvironment.getApplication();
    private RepositoryChunk repository;
    private File storage;

    @Before
    public void setUp() throws Exception {
        repository = new RepositoryChunk(app, status -> {
        });
        storage = support.folder.newFolder("storage");
        // Uploads are written into this folder, and the assertions read them back as the stored
        // objects.
        System.setProperty(AWSS3StoragePlugin.STORAGE_DIR_PROPERTY, storage.getPath());
        // Low quality is the default here. Without this line the static field would keep a true
        // left by an earlier test.
        MainActivity.Video_upload_quality = false;
        // The app opens its preferences at launch, on the login screen.
        SharedPre.init(app);
    }

    /**
     * A pending recording as the camera screen leaves it: per chunk a video, a CSV and an image.
     */
    private File recording(long start, int chunks, int uploaded) throws Exception {
        // The start time serves as both chunk id and folder name, which later assertions rely on.
        String chunkId = String.valueOf(start);
        File folder = new File(app.getExternalFilesDir(null), chunkId);
        folder.mkdirs();
        ApiStatusModel status = new ApiStatusModel();
        status.setChunk_id(chunkId);
        status.setTotal_video(String.valueOf(chunks));
        // One Pending status row per recording, holding its chunk count. The list shows that count
        // as the total, for example /3.
        status.setIsApiCall(Utils.Pending);
        repository.insertApiStatus(status);
        for (int i = 0; i < chunks; i++) {
            // Chunks are 30000 ms apart: with start 1765965600000, chunk 1 begins at 1765965630000
            // and ends 30000 ms later.
            long chunkStart = start + i * 30000L;
            ChunkModel chunk = new ChunkModel();
            chunk.chunk_id = chunkId;
            chunk.video_id = "VID_" + chunkStart;
            chunk.updated_video_id = chunk.video_id;
            chunk.csv_id = "CSV_" + chunkStart;
            chunk.videourl = write(new File(folder, chunk.video_id + ".mp4"), "video " + chunkStart);
            chunk.csvurl = write(new File(folder, chunk.csv_id + ".csv"), "time,latitude,longitude,bearing\n" + chunkStart + ",52.5,13.4,90.0\n");
            // The seconds digit is the chunk index, so chunk 0 gets :00 and chunk 1 gets :01.
            chunk.date = "2026-12-17 10:00:0" + i + ".000";
            chunk.position = i + 1;
            chunk.start_time = chunkStart;
            chunk.end_time = chunkStart + 30000L;
            chunk.total_image = "1";
            // The first uploaded chunks are marked as uploaded, so recording(start, 3, 1) shows
            // one of three.
            chunk.isUploadVideo = i < uploaded;
            repository.insertTask(chunk);
            ImageModel image = new ImageModel();
            image.chunk_id = chunkId;
            // Reads back the row id of the chunk just inserted. get(i) relies on the chunks coming
            // back in insert order.
            image.chunk_model_id = repository.getAllChunkLists(chunkId).get(i).getId();
            image.video_id = chunk.video_id;
            image.image_id = "IMG_" + chunkStart + "_1";
            image.imageurl = write(new File(folder, image.image_id + ".jpeg"), "jpeg " + chunkStart);
            image.date = chunk.date;
            image.position = 1;
            repository.insertTask(image);
        }
        return folder;
    }

    /**
     * Returns the absolute path that the models store as the file's URL.
     */
    private static String write(File file, String content) throws Exception {
        Files.writeString(file.toPath(), content);
        return file.getAbsolutePath();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Opens the screen and waits until the list has laid out the expected number of rows.
     */
    private RecyclerView list(int rows) {
        RecordVideoActivity activity = Robolectric.buildActivity(RecordVideoActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_record_video);
        waitUntil(() -> rv.getChildCount() == rows);
        return rv;
    }

    @Test
    public void listsPendingRecordingsWithTheirCounts() throws Exception {
        RecordVideoActivity activity = Robolectric.buildActivity(RecordVideoActivity.class).setup().get();
        View noData = activity.findViewById(R.id.tv_nodataFound);
        RecyclerView rv = activity.findViewById(R.id.rv_record_video);
        // With no recording yet, the empty-state text is shown.
        waitUntil(() -> noData.getVisibility() == View.VISIBLE);

        // The pending list changes while the screen is open: a recording comes, another, then the
        // first goes.
        recording(1765965600000L, 3, 1);
        // The new recording appears while the screen stays open, so the list follows the database
        // without a restart.
        waitUntil(() -> rv.getVisibility() == View.VISIBLE && rv.getChildCount() == 1);
        assertEquals(View.GONE, noData.getVisibility());
        View row = rv.getChildAt(0);
        // One of three chunks is uploaded, and the row index starts at 1.
        assertEquals("1", text(row, R.id.tv_uploaded_video_count));
        assertEquals("/3", text(row, R.id.tv_total_video_size));
        assertEquals("1", text(row, R.id.tv_index));

        recording(1765969200000L, 2, 0);
        waitUntil(() -> rv.getChildCount() == 2);
        // Row 0 holds the older three-chunk recording, so the row left afterwards is the newer
        // one, with /2 and 0 uploaded.
        rv.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // Answers of the database that are still on their way arrive first.
        Thread.sleep(200);
        // Checks both the adapter's count and the laid-out row's text, so the wait ends only once
        // the list shows the remaining recording.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1
                && "/2".equals(text(rv.getChildAt(0), R.id.tv_total_video_size))
                && "0".equals(text(rv.getChildAt(0), R.id.tv_uploaded_video_count)));
    }

    @Test
    public void lowQualityUploadSendsImagesCsvAndCompressedVideoThenTheNextQueued() throws Exception {
        File folder = recording(1765965600000L, 2, 0);
        recording(1765969200000L, 1, 0);
        RecyclerView rv = list(2);
        // The newer recording first: each upload takes its own recording's chunks.
        rv.getChildAt(1).findViewById(R.id.iv_upload).performClick();
        rv.getChildAt(0).findViewById(R.id.iv_upload).performClick();
        // Both recordings were queued by the clicks. The wait ends when no Pending status row is
        // left.
        waitUntil(() -> repository.getPendingApiCall().isEmpty());

        // Each recording's files are stored under a folder named by its chunk id.
        File uploaded = new File(storage, "1765965600000");
        assertEquals("jpeg 1765965600000", Files.readString(new File(uploaded, "IMG_1765965600000_1.jpeg").toPath()));
        // The CSV keeps its data row, which is checked by its ending.
        assertTrue(Files.readString(new File(uploaded, "CSV_1765965600000.csv").toPath()).endsWith(",52.5,13.4,90.0\n"));
        assertEquals("video 1765965600000", Files.readString(new File(uploaded, "VID_1765965600000.mp4").toPath()));
        assertEquals("video 1765965630000", Files.readString(new File(uploaded, "VID_1765965630000.mp4").toPath()));
        assertTrue(new File(storage, "1765969200000/VID_1765969200000.mp4").exists());
        // No compress_ temporary files remain in the cache folder after the upload.
        assertEquals(0, app.getCacheDir().list((dir, name) -> name.startsWith("compress_")).length);
        // In low quality, the local image is removed once it is stored.
        assertFalse(new File(folder, "IMG_1765965600000_1.jpeg").exists());
        String details = Files.readString(new File(support.apiData, "video_details.json").toPath());
        assertTrue(details.contains("\"folder_name\":\"1765965600000\""));
        // A single chunk spans 30000 ms, which appears as 0:0:30 in the details.
        assertTrue(details.contains("\"video_length\":\"0:0:30\"") && details.contains("\"folder_name\":\"1765969200000\""));
        // The chunk video records arrive later than the details file, so the test waits for them
        // separately.
        waitUntil(() -> new File(support.apiData, "chunk_videos.json").exists());
        String chunkVideos = Files.readString(new File(support.apiData, "chunk_videos.json").toPath());
        assertTrue(chunkVideos.contains("\"video_name\":\"VID_1765965600000.mp4\"") && chunkVideos.contains("\"video_name\":\"VID_1765965630000.mp4\""));
        // The uploaded recording's chunk rows are deleted.
        assertTrue(repository.getAllChunkLists("1765965600000").isEmpty());
        // With every recording uploaded, the list hides and the empty-state text returns.
        waitUntil(() -> rv.getVisibility() == View.GONE && rv.getRootView().findViewById(R.id.tv_nodataFound).getVisibility() == View.VISIBLE);
    }

    @Test
    public void highQualityUploadSkipsImagesAndSendsTheVideoAsRecorded() throws Exception {
        // A refused chunk API call does not stop the recording's next video.
        support.answer("/chunk_video", 500, "{}");
        // The video details call succeeds with an empty JSON object.
        support.answer("/video_details", 200, "{}");
        MainActivity.Video_upload_quality = true;
        File folder = recording(1765965600000L, 2, 0);
        list(1).getChildAt(0).findViewById(R.id.iv_upload).performClick();
        waitUntil(() -> repository.getPendingApiCall().isEmpty());

        File uploaded = new File(storage, "1765965600000");
        // Only CSVs and videos are stored, because high quality skips the images.
        assertEquals(new TreeSet<>(Arrays.asList("CSV_1765965600000.csv", "VID_1765965600000.mp4",
                        "CSV_1765965630000.csv", "VID_1765965630000.mp4")),
                new TreeSet<>(Arrays.asList(uploaded.list())));
        assertEquals("video 1765965600000", Files.readString(new File(uploaded, "VID_1765965600000.mp4").toPath()));
        assertEquals(0, app.getCacheDir().list((dir, name) -> name.startsWith("compress_")).length);
        // The local image stays, since it was never uploaded.
        assertTrue(new File(folder, "IMG_1765965600000_1.jpeg").exists());
    }

    @Test
    public void storageFailuresReachTheFailListeners() throws Exception {
        // A file where the storage folder should be, so nothing can be stored.
        System.setProperty(AWSS3StoragePlugin.STORAGE_DIR_PROPERTY, support.folder.newFile("blocked").getPath());
        // Records the listener calls in order. They are asserted without any wait, so both
        // failures must be reported before the upload calls return.
        List<String> calls = new ArrayList<>();
        class Listener implements UploadImageListener, UploadVideoFileListener {
            public void onUploadImageSuccess(String key) { calls.add("image stored"); }
            public void onUploadImageFail(String error) { calls.add("image failed"); }
            public void onUploadVideoSuccess(String key) { calls.add("video stored"); }
            public void onUploadVideoFail(String error) { calls.add("video failed"); }
        }
        ImageModel image = new ImageModel();
        image.image_id = "IMG_1";
        // An empty image file that cannot be stored, because the storage path is a file.
        Utils.uploadImage(support.folder.newFile("IMG_1.jpeg"), "c1", image, new Listener());
        ChunkModel chunk = new ChunkModel();
        chunk.updated_video_id = "VID_1";
        // The video file is missing, so the upload cannot start.
        Utils.uploadVideoStream(Robolectric.buildActivity(Activity.class).get(), new File(support.folder.getRoot(), "VID_1.mp4"),
                "c1", chunk, new Listener());
        assertEquals(Arrays.asList("image failed", "video failed"), calls);
    }

    @Test
    public void deleteRemovesTheRecordingsFilesAndRows() throws Exception {
        File first = recording(1765965600000L, 1, 0);
        File second = recording(1765969200000L, 2, 0);
        RecyclerView rv = list(2);
        // Row 1 is the newer, two-chunk recording.
        rv.getChildAt(1).findViewById(R.id.iv_delete).performClick();

        assertTrue(new File(first, "VID_1765965600000.mp4").exists());
        // No file is left in the deleted recording's folder.
        assertEquals(0, second.list((dir, name) -> !name.isEmpty()).length);
        assertTrue(repository.getAllChunkLists("1765969200000").isEmpty());
        assertTrue(repository.getnotUploadImage("1765969200000").isEmpty());
        // Only the untouched recording's status row is still pending.
        waitUntil(() -> repository.getPendingApiCall().size() == 1);
    }

    @Test
    public void deleteIsRefusedWhileAnUploadRuns() throws Exception {
        // The API replacement is down, so the upload of the first recording never completes.
        support.server.stop();
        recording(1765965600000L, 1, 0);
        File second = recording(1765969200000L, 1, 0);
        RecyclerView rv = list(2);
        // Starts the older recording's upload. Its video reaches storage, but the API call cannot
        // reach the stopped server.
        rv.getChildAt(0).findViewById(R.id.iv_upload).performClick();
        // Once its video is stored, the upload is known to be running.
        waitUntil(() -> new File(storage, "1765965600000/VID_1765965600000.mp4").exists());

        rv.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        // Deleting the other recording is refused while that upload runs.
        assertEquals("Please wait Some video is uploading.....", ShadowToast.getTextOfLatestToast());
        // That recording's video, CSV and image all remain.
        assertEquals(3, second.list().length);
        // Both status rows stay pending.
        assertEquals(2, repository.getPendingApiCall().size());
    }
}

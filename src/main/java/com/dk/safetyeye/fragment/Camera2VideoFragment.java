/*
 * Runs the camera and a chunked recorder through one chain of callbacks. A ready texture leads to
 * openCamera; the opened device gets a preview-only session. The record button creates the
 * recording's fields and calls startChunk, which prepares the recorder before startSession(true)
 * adds the recorder's surface. Only after the session is configured do the recorder and the
 * chunk's timers start. When a chunk times out, endChunk stops the recorder and writes its rows,
 * and startChunk begins the next chunk. Stopping writes the last chunk and rebuilds a preview-only
 * session. The recording fields last until the next recording, while the chunk fields are replaced
 * by each startChunk.
 */
package com.dk.safetyeye.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.dk.safetyeye.Database.Model.ApiStatusModel;
import com.dk.safetyeye.Database.Model.ChunkModel;
import com.dk.safetyeye.Database.Model.ImageModel;
import com.dk.safetyeye.Database.RepositoryChunk;
import com.dk.safetyeye.R;
import com.dk.safetyeye.activity.MainActivity;
import com.dk.safetyeye.activity.RecordVideoActivity;
import com.dk.safetyeye.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The camera screen: a preview, and recording in chunks of MainActivity.Chunk_Size seconds. Each
 * recording has one folder, named by its chunk_id, that holds per chunk a video file, a CSV file of
 * the device's location every MainActivity.GUF seconds, and an image of the screen every
 * MainActivity.High_resolution_image_upload_frequency seconds. Rows go through RepositoryChunk in
 * the shape the upload side reads. Camera callbacks and timers run on the main thread.
 */
public class Camera2VideoFragment extends Fragment {

    private static final String TAG = "Camera2VideoFragment";

    private TextureView mTextureView;
    private Button mButtonVideo;
    private SurfaceTexture mSurfaceTexture;
    private CameraDevice mCameraDevice;
    private CameraCaptureSession mPreviewSession;
    private CaptureRequest.Builder mPreviewBuilder;
    private MediaRecorder mMediaRecorder;
    private Size mVideoSize;
    private boolean mIsRecordingVideo;
    /**
     * Camera callbacks, session callbacks, PixelCopy results and all three timers are delivered
     * through this handler, so they never run concurrently with each other.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RepositoryChunk repositoryChunk;
    private LocationManager locationManager;
    /**
     * Replaced by each location update. It is null until a fix or last known location exists, and
     * csvTicker then writes empty columns.
     */
    private Location lastLocation;

    // The recording in progress.
    private String chunkId;
    /**
     * Created under the app's external files folder and named by chunkId, so each recording's
     * files stay together.
     */
    private File recordingDir;
    /**
     * Chunks ended so far in this recording. It gives each ChunkModel its 1-based position and is
     * the count sent to updateCountApiStatus.
     */
    private int chunkCount;

    // The chunk in progress.
    private long chunkStart;
    private File videoFile;
    private File csvFile;
    private FileWriter csvWriter;
    private List<File> chunkImages;
    /**
     * Per-chunk number in image file names, reset by startChunk.
     */
    private int imageCount;

    public static Camera2VideoFragment newInstance() {
        return new Camera2VideoFragment();
    }

    /**
     * Used only when onResume finds the texture not yet available.
     */
    private final TextureView.SurfaceTextureListener mSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            mSurfaceTexture = surfaceTexture;
            openCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            mSurfaceTexture = null;
            // Returning true lets the TextureView release the texture. The null field makes
            // startSession and startRecordingVideo return early until a new texture arrives.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }
    };

    private final CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice cameraDevice) {
            mCameraDevice = cameraDevice;
            // Opening always starts with preview only; a recording later rebuilds the session with
            // the recorder surface.
            startSession(false);
        }

        @Override
        public void onDisconnected(CameraDevice cameraDevice) {
            // Clearing the field makes startSession and a pending onConfigured return without
            // touching the closed device.
            cameraDevice.close();
            mCameraDevice = null;
        }

        @Override
        public void onError(CameraDevice cameraDevice, int error) {
            cameraDevice.close();
            mCameraDevice = null;
            Log.e(TAG, "camera error " + error);
        }
    };

    private final LocationListener locationListener = location -> lastLocation = location;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_camera2_video, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mTextureView = view.findViewById(R.id.texture);
        mButtonVideo = view.findViewById(R.id.video);
        mButtonVideo.setOnClickListener(v -> {
            if (mIsRecordingVideo) {
                stopRecordingVideo();
            } else {
                startRecordingVideo();
            }
        });
        view.findViewById(R.id.tv_record_video).setOnClickListener(
                v -> startActivity(new Intent(getActivity(), RecordVideoActivity.class)));
        // The listener does nothing, so insert outcomes are not acted on here.
        repositoryChunk = new RepositoryChunk(getActivity(), status -> {
        });
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the texture already exists, onSurfaceTextureAvailable will not fire again, so the
        // camera is opened directly.
        if (mTextureView.isAvailable()) {
            mSurfaceTexture = mTextureView.getSurfaceTexture();
            openCamera();
        } else {
            mTextureView.setSurfaceTextureListener(mSurfaceTextureListener);
        }
    }

    @Override
    public void onPause() {
        // The recording is ended first so its last chunk's rows are written while the recorder
        // still exists; closeCamera then releases it.
        if (mIsRecordingVideo) {
            stopRecordingVideo();
        }
        closeCamera();
        super.onPause();
    }

    /**
     * Opens the first camera; MainActivity attaches this screen only once the camera permission is
     * granted.
     */
    @SuppressLint("MissingPermission")
    private void openCamera() {
        Activity activity = getActivity();
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] cameraIds = manager.getCameraIdList();
            if (cameraIds.length == 0) {
                Toast.makeText(activity, R.string.camera_error, Toast.LENGTH_SHORT).show();
                return;
            }
            // One size serves both the preview buffers and the recorder: 1920x1080 when
            // Video_upload_quality is true, otherwise 1280x720.
            mVideoSize = MainActivity.Video_upload_quality ? new Size(1920, 1080) : new Size(1280, 720);
            mMediaRecorder = new MediaRecorder();
            manager.openCamera(cameraIds[0], mStateCallback, mHandler);
        } catch (CameraAccessException e) {
            Toast.makeText(activity, R.string.camera_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void closeCamera() {
        // The session is closed before its device, and the recorder is released last.
        closePreviewSession();
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    private void closePreviewSession() {
        if (mPreviewSession != null) {
            mPreviewSession.close();
            mPreviewSession = null;
        }
    }

    /**
     * Starts a capture session to the preview, and to the recorder when recording. The recorder
     * starts once the session is configured.
     */
    private void startSession(boolean record) {
        if (mCameraDevice == null || mSurfaceTexture == null) {
            return;
        }
        try {
            // A camera device runs one capture session at a time, so the old one is closed before
            // the new one is built.
            closePreviewSession();
            // Preview buffers get the video's size so preview and recording share one frame size.
            mSurfaceTexture.setDefaultBufferSize(mVideoSize.getWidth(), mVideoSize.getHeight());
            Surface previewSurface = new Surface(mSurfaceTexture);
            List<Surface> surfaces = new ArrayList<>(Collections.singletonList(previewSurface));
            mPreviewBuilder = mCameraDevice.createCaptureRequest(record ? CameraDevice.TEMPLATE_RECORD : CameraDevice.TEMPLATE_PREVIEW);
            if (record) {
                // The recorder's surface exists only after prepare, which startChunk calls before
                // startSession(true).
                surfaces.add(mMediaRecorder.getSurface());
            }
            for (Surface surface : surfaces) {
                mPreviewBuilder.addTarget(surface);
            }
            mCameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // The camera may have been closed while the session was being configured.
                    if (mCameraDevice == null) {
                        return;
                    }
                    mPreviewSession = session;
                    try {
                        session.setRepeatingRequest(mPreviewBuilder.build(), null, mHandler);
                    } catch (CameraAccessException e) {
                        Log.e(TAG, "preview failed", e);
                    }
                    // Starting the recorder here, once frames flow to its surface, means timers
                    // and chunk length count from real recording start, not from the button press.
                    if (record) {
                        mMediaRecorder.start();
                        startChunkTimers();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    Toast.makeText(getActivity(), R.string.camera_error, Toast.LENGTH_SHORT).show();
                }
            }, mHandler);
        } catch (CameraAccessException e) {
            Log.e(TAG, "session failed", e);
        }
    }

    /**
     * Starts a recording: its folder and its Pending status row, then its first chunk.
     */
    @SuppressLint("MissingPermission")
    private void startRecordingVideo() {
        if (mCameraDevice == null || mSurfaceTexture == null) {
            return;
        }
        // The start time in milliseconds as text, for example "5000". It names the folder and ties
        // the status row, chunks and images together.
        chunkId = String.valueOf(System.currentTimeMillis());
        recordingDir = new File(getActivity().getExternalFilesDir(null), chunkId);
        recordingDir.mkdirs();
        chunkCount = 0;

        ApiStatusModel apiStatusModel = new ApiStatusModel();
        apiStatusModel.setChunk_id(chunkId);
        // Stays "0" until the first endChunk updates the count.
        apiStatusModel.setTotal_video("0");
        apiStatusModel.setIsApiCall(Utils.Pending);
        repositoryChunk.insertApiStatus(apiStatusModel);

        boolean fine = getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // GPS is used only with fine location permission; otherwise the network provider is used.
        String provider = fine ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        try {
            lastLocation = locationManager.getLastKnownLocation(provider);
            // Asks for an update every 1000 ms with no minimum distance; updates are delivered on
            // the main looper.
            locationManager.requestLocationUpdates(provider, 1000, 0, locationListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            Log.e(TAG, "no location: " + e.getMessage());
        }

        // Set before the chunk starts so the button and onPause treat the screen as recording.
        mIsRecordingVideo = true;
        mButtonVideo.setText(R.string.stop);
        startChunk();
    }

    private void stopRecordingVideo() {
        mIsRecordingVideo = false;
        mButtonVideo.setText(R.string.record);
        endChunk();
        locationManager.removeUpdates(locationListener);
        // The reset recorder's surface cannot feed a session, so a preview-only session replaces
        // the recording one.
        startSession(false);
    }

    private void startChunk() {
        chunkStart = System.currentTimeMillis();
        // Names carry chunkStart: a chunk started at 5000 ms writes VID_5000.mp4 and CSV_5000.csv,
        // and its images are IMG_5000_1.jpeg, IMG_5000_2.jpeg and so on.
        videoFile = new File(recordingDir, "VID_" + chunkStart + ".mp4");
        csvFile = new File(recordingDir, "CSV_" + chunkStart + ".csv");
        chunkImages = new ArrayList<>();
        imageCount = 0;
        try {
            csvWriter = new FileWriter(csvFile);
            csvWriter.write("time,latitude,longitude,bearing\n");
            // MediaRecorder requires this order: sources, then output format, then file and
            // encoding settings, then encoders, then prepare.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setOutputFile(videoFile.getAbsolutePath());
            // 10,000,000 bits per second.
            mMediaRecorder.setVideoEncodingBitRate(10000000);
            // A setting of 0 or below falls back to 30 frames per second.
            mMediaRecorder.setVideoFrameRate(MainActivity.Frames_per_second > 0 ? (int) MainActivity.Frames_per_second : 30);
            mMediaRecorder.setVideoSize(mVideoSize.getWidth(), mVideoSize.getHeight());
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.prepare();
        } catch (IOException e) {
            Log.e(TAG, "recorder setup failed", e);
            // Returns before startSession(true), so no recorder starts and no timers run for this
            // chunk.
            return;
        }
        startSession(true);
    }

    private final Runnable csvTicker = new Runnable() {
        @Override
        public void run() {
            try {
                // Four columns match the header. With no location the row is "5000,,," and with a
                // fix it is "5000,lat,lon,bearing".
                csvWriter.write(System.currentTimeMillis() + ","
                        + (lastLocation == null ? ",," : lastLocation.getLatitude() + "," + lastLocation.getLongitude() + "," + lastLocation.getBearing())
                        + "\n");
            } catch (IOException e) {
                Log.e(TAG, "csv write failed", e);
            }
            // Reposted from each run, so GUF 5 writes rows at about 0, 5, 10 … seconds into the
            // chunk.
            mHandler.postDelayed(this, MainActivity.GUF * 1000);
        }
    };

    private final Runnable imageTicker = new Runnable() {
        @Override
        public void run() {
            // The list is passed in rather than read in the callback, so a copy finishing after
            // the next chunk starts never lands in the new chunk's list.
            takeImage(chunkImages);
            mHandler.postDelayed(this, MainActivity.High_resolution_image_upload_frequency * 1000);
        }
    };

    private final Runnable chunkEnd = () -> {
        endChunk();
        // The recorder must be stopped and reset before startChunk reconfigures it. With
        // Chunk_Size 60, each chunk lasts about 60 seconds.
        startChunk();
    };

    private void startChunkTimers() {
        // The chunk's end is posted first, so it runs before a ticker due at the same time.
        if (MainActivity.Chunk_Size > 0) {
            // With Chunk_Size 0 or below, no end is scheduled and one chunk runs until recording
            // stops.
            mHandler.postDelayed(chunkEnd, MainActivity.Chunk_Size * 1000);
        }
        if (MainActivity.GUF > 0) {
            // Calling run directly writes the first row at chunk start and schedules the next one.
            csvTicker.run();
        }
        if (MainActivity.High_resolution_image_upload_frequency > 0) {
            imageTicker.run();
        }
    }

    /**
     * Copies what the window shows, the camera preview, into a JPEG file of the recording's folder.
     */
    private void takeImage(List<File> images) {
        View decor = getActivity().getWindow().getDecorView();
        // Before layout the window has zero size, and createBitmap rejects a zero width or height.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // The number is taken before the copy, so a failed copy leaves a gap in the numbering.
        File imageFile = new File(recordingDir, "IMG_" + chunkStart + "_" + (++imageCount) + ".jpeg");
        PixelCopy.request(getActivity().getWindow(), bitmap, result -> {
            if (result != PixelCopy.SUCCESS) {
                return;
            }
            try (FileOutputStream out = new FileOutputStream(imageFile)) {
                // JPEG quality 90.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                images.add(imageFile);
            } catch (IOException e) {
                Log.e(TAG, "image write failed", e);
            }
        }, mHandler);
    }

    /**
     * Ends the chunk in progress: stops the recorder and its timers, and writes its ChunkModel, its
     * ImageModel rows and the recording's video count.
     */
    private void endChunk() {
        // All three timers are cancelled so none writes to the closed CSV file or the reset
        // recorder.
        mHandler.removeCallbacks(chunkEnd);
        mHandler.removeCallbacks(csvTicker);
        mHandler.removeCallbacks(imageTicker);
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded, such
            // as a stop right after start. Catching it lets the chunk's rows still be written.
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "recorder stop failed", e);
        }
        // Reset returns the recorder to its initial state so startChunk can configure it again.
        mMediaRecorder.reset();
        try {
            csvWriter.close();
        } catch (IOException e) {
            Log.e(TAG, "csv close failed", e);
        }
        chunkCount++;
        // Millisecond precision; the US locale keeps the digits ASCII.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

        ChunkModel chunkModel = new ChunkModel();
        chunkModel.chunk_id = chunkId;
        chunkModel.video_id = videoFile.getName().replace(".mp4", "");
        chunkModel.updated_video_id = chunkModel.video_id;
        chunkModel.csv_id = csvFile.getName().replace(".csv", "");
        chunkModel.videourl = videoFile.getAbsolutePath();
        chunkModel.csvurl = csvFile.getAbsolutePath();
        chunkModel.date = dateFormat.format(new Date(chunkStart));
        chunkModel.position = chunkCount;
        chunkModel.start_time = chunkStart;
        chunkModel.end_time = System.currentTimeMillis();
        // Counted now, so images whose copy is still pending are not included.
        chunkModel.total_image = String.valueOf(chunkImages.size());
        chunkModel.image_status = Utils.Pending;
        repositoryChunk.insertTask(chunkModel);
        // The row is read back by video_id to take the id Room assigned, which each image row
        // stores as chunk_model_id.
        int chunkModelId = repositoryChunk.getnotUploadCsvChunk(chunkModel.video_id).getId();

        for (int i = 0; i < chunkImages.size(); i++) {
            File image = chunkImages.get(i);
            ImageModel imageModel = new ImageModel();
            imageModel.imageurl = image.getAbsolutePath();
            imageModel.chunk_id = chunkId;
            imageModel.chunk_model_id = chunkModelId;
            imageModel.video_id = chunkModel.video_id;
            imageModel.image_id = image.getName().replace(".jpeg", "");
            // Each image's date is its file's modification time, not the chunk start.
            imageModel.date = dateFormat.format(new Date(image.lastModified()));
            // Positions run 1 to n in the order the copies completed.
            imageModel.position = i + 1;
            repositoryChunk.insertTask(imageModel);
        }
        // The total of chunks so far; after the third chunk this sends "3".
        repositoryChunk.updateCountApiStatus(chunkId, String.valueOf(chunkCount));
    }
}

/*
 * Offers a connectivity check and four helpers that send a chunk's image, CSV or video to Amplify
 * Storage. Each upload builds its key from the chunk id, a slash, an id from the model and an
 * extension. Each reports the outcome only through the listener passed in: the stored key on
 * success, or the failure's localized message otherwise. No helper returns a value, so callers
 * must wait for their listener before acting on an upload's outcome.
 */
package com.dk.safetyeye.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import com.amplifyframework.core.Amplify;
import com.dk.safetyeye.Database.Model.ChunkModel;
import com.dk.safetyeye.Database.Model.ImageModel;
import com.dk.safetyeye.interfaces.UploadCSVListener;
import com.dk.safetyeye.interfaces.UploadImageListener;
import com.dk.safetyeye.interfaces.UploadVideoFileListener;

import java.io.File;
import java.io.InputStream;

public class Utils {

    public static String Pending = "Pending";
    public static String Success = "Success";

    /**
     * Returns false both when there is no active network and when the active one is not yet
     * connected.
     */
    public static boolean isNetworkAvailable(Activity context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void uploadImage(File file, String chunk_id, ImageModel imageModel, UploadImageListener uploadImageListener) {
        // For chunk "c1" and image id 7 the key is "c1/7.jpeg". On success the listener receives
        // the key from the storage result, not the local file path.
        Amplify.Storage.uploadFile(
                chunk_id + "/" + imageModel.getImage_id() + ".jpeg",
                file,
                result -> {
                    Log.e("Chunk", "image uploaded successfully:" + imageModel.getImage_id());
                    uploadImageListener.onUploadImageSuccess(result.getKey());
                },
                storageFailure -> {
                    Log.e("MyAmplifyApp", "Image Upload failed", storageFailure);
                    uploadImageListener.onUploadImageFail(storageFailure.getLocalizedMessage());
                }
        );
    }

    public static void uploadCSVFile(File file, String chunk_id, ChunkModel chunkModel,
                                     UploadCSVListener uploadCSVListener) {
        // Uses the same key scheme with the CSV id and a .csv extension; for example, chunk "c1"
        // and CSV id 3 give "c1/3.csv".
        Amplify.Storage.uploadFile(
                chunk_id + "/" + chunkModel.getCsv_id() + ".csv",
                file,
                result -> {
                    Log.e("chunk", "csv uploaded successfully:" + chunkModel.getCsv_id());
                    uploadCSVListener.onUploadCSVSuccess(result.getKey());
                },
                storageFailure -> {
                    Log.e("chunk", "csv upload failed:" + storageFailure.getLocalizedMessage());
                    uploadCSVListener.onUploadCSVFail(storageFailure.getLocalizedMessage());
                }
        );
    }

    public static void uploadVideoFile(File file, String chunk_id, ChunkModel chunkModel,
                                       UploadVideoFileListener uploadVideoFileListener) {
        // This catch only sees exceptions thrown while starting the upload. Those are logged and
        // reported as a failure, as failures during the transfer are through storageFailure.
        try {
            // The key is built from getVideo_id, whereas uploadVideoStream builds its key from
            // getUpdated_video_id.
            Amplify.Storage.uploadFile(
                    chunk_id + "/" + chunkModel.getVideo_id() + ".mp4",
                    file,
                    result -> {
                        Log.e("chunk", "video uploaded successfully:" + chunkModel.video_id);
                        uploadVideoFileListener.onUploadVideoSuccess(result.getKey());
                    },
                    storageFailure -> {
                        Log.e("chunk", "Video Upload failed", storageFailure);
                        uploadVideoFileListener.onUploadVideoFail(storageFailure.getLocalizedMessage());
                    }
            );
        } catch (Exception e) {
            Log.e("chunk", "video upload via s3 exception generate:" + e.getLocalizedMessage());
            uploadVideoFileListener.onUploadVideoFail(e.getLocalizedMessage());
        }
    }

    public static void uploadVideoStream(Activity activity, File file, String chunk_id, ChunkModel chunkModel,
                                         UploadVideoFileListener uploadVideoFileListener) {
        Log.e("Camera2VideoFragment", "utils:uploadVideoStream: method called");
        try {
            // Opens the file as a stream through the ContentResolver with a file Uri instead of
            // handing the File to Storage. If the file is missing, the open throws here, and the
            // catch below reports the error through onUploadVideoFail.
            InputStream inputStream = activity.getContentResolver().openInputStream(Uri.fromFile(file));
            Amplify.Storage.uploadInputStream(
                    chunk_id + "/" + chunkModel.getUpdated_video_id() + ".mp4",
                    inputStream,
                    result -> {
                        Log.e("chunk", "video uploaded successfully:" + chunkModel.video_id);
                        uploadVideoFileListener.onUploadVideoSuccess(result.getKey());
                    },
                    storageFailure -> {
                        Log.e("chunk", "Video Upload failed", storageFailure);
                        uploadVideoFileListener.onUploadVideoFail(storageFailure.getLocalizedMessage());

                    }
            );

        } catch (Exception e) {
            // Catches only failures raised while opening the stream or starting the upload.
            // Failures during the transfer arrive through the storageFailure callback instead, so
            // the listener gets one failure call either way.
            Log.e("chunk", "video upload via s3 exception generate:" + e.getLocalizedMessage());
            uploadVideoFileListener.onUploadVideoFail(e.getLocalizedMessage());
        }
    }

}

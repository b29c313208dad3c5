/*
 * Wraps ChunkDaoAccess for chunk, image and API-status records, giving callers named methods that
 * each fetch the database through DatabaseFile.getInstance(context) and make one DAO call. Apart
 * from DeleteImage, each method runs on the caller's thread and returns the DAO's result directly.
 * The LiveData methods return observable queries that update as the tables change, and
 * deleteChunkRecordChunkId removes all three kinds of record that share a chunk_id.
 */
package com.dk.safetyeye.Database;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.dk.safetyeye.Database.Model.ApiStatusModel;
import com.dk.safetyeye.Database.Model.ChunkModel;
import com.dk.safetyeye.Database.Model.ImageModel;
import com.dk.safetyeye.interfaces.DataInsertListener;
import com.dk.safetyeye.utils.Utils;

import java.util.List;

public class RepositoryChunk {

    Context context;
    DataInsertListener listener;

    private String TAG = "RepositoryChunk";
    /**
     * The context is kept for the database lookup made on every call.
     */
    public RepositoryChunk(Context context, DataInsertListener listener) {
        this.context = context;
        this.listener = listener;
    }



    public void insertTask(final ChunkModel chunkModel) {

        DatabaseFile.getInstance(context).chunkDaoAccess().insertTask(chunkModel);
    }



    /**
     * Every getnotUpload method passes the literal false as the first DAO argument, and the other
     * arguments narrow the same lookup by chunk id or video id.
     */
    public List<ChunkModel> getnotUploadVideo() {
        return DatabaseFile.getInstance(context).chunkDaoAccess().CHUNK_MODEL_VIDEO_LIST(false);
    }

    public List<ChunkModel> getnotUploadVideoCsv() {
        return DatabaseFile.getInstance(context).chunkDaoAccess().CHUNK_MODEL_VIDEO_CSV_LIST(false);
    }

    /**
     * Same DAO method as the no-argument version, with chunkid passed as well.
     */
    public List<ChunkModel> getnotUploadVideo(String chunkid) {
        return DatabaseFile.getInstance(context).chunkDaoAccess().CHUNK_MODEL_VIDEO_LIST(false, chunkid);
    }

    public List<ChunkModel> getnotUploadCsv() {
        return DatabaseFile.getInstance(context).chunkDaoAccess().CHUNK_MODEL_CSV_LIST(false);
    }

    /**
     * Returns a single ChunkModel rather than a list, taken from getChunk with the video id.
     */
    public ChunkModel getnotUploadCsvChunk(String videoid) {
        return DatabaseFile.getInstance(context).chunkDaoAccess().getChunk(false, videoid);
    }

    /**
     * Unlike the one-argument overload, this returns a single ChunkModel for the chunk id and
     * video id pair.
     */
    public ChunkModel getnotUploadCsv(String chunkid, String videoId) {
        return DatabaseFile.getInstance(context).chunkDaoAccess().CHUNK_MODEL_CSV_LIST(false, chunkid, videoId);
    }

    public List<ChunkModel> getnotUploadCsv(String chunkid) {
        return DatabaseFile.getInstance(context).chunkDaoAccess().CHUNK_MODEL_CSV_LIST(false, chunkid);
    }

    public List<ChunkModel> getAllChunkLists(String chunk_id) {
        return DatabaseFile.getInstance(context).chunkDaoAccess().getAllChunkList(chunk_id);
    }

    /**
     * Returns LiveData, so the query runs while observed and runs again when the invalidation
     * tracker reports a write to a table it reads.
     */
    public LiveData<List<ChunkModel>> getAllChunkLiveDataList(String chunk_id) {
        return DatabaseFile.getInstance(context).chunkDaoAccess().getAllChunkLiveDataList(chunk_id);
    }




    public ChunkModel getChunkModel(int id) {
        return DatabaseFile.getInstance(context).chunkDaoAccess().getChunkModel(id);
    }

    public LiveData<List<ChunkModel>> getnotUploadVideoLive() {
        return DatabaseFile.getInstance(context).chunkDaoAccess().LIST_LIVE_DATA();
    }

    /**
     * The only update here that hands back the DAO's int result; the other update methods return
     * nothing.
     */
    public int updateChunkCSV(int id, boolean isCsvStatus) {
        return DatabaseFile.getInstance(context).chunkDaoAccess().updateUploadCsv(id, isCsvStatus);
    }

    public void updateChunkVideo(int id, boolean isVideoStatus) {
        DatabaseFile.getInstance(context).chunkDaoAccess().updateUploadVideo(id, isVideoStatus);
    }

    public void updateCountImageStatus(String video_id, String count) {
        DatabaseFile.getInstance(context).chunkDaoAccess().updateCountImageModel(video_id, count);
    }

    public void updateImageStatus(String id, String chunk_id, String status) {
        DatabaseFile.getInstance(context).chunkDaoAccess().updateImageStatus(id, chunk_id, status);
    }

    public void deleteChunkRecord(int id) {
        DatabaseFile.getInstance(context).chunkDaoAccess().deleteChunkRecord(id);
    }

    /**
     * Deletes images first, then chunks, then API-status rows for the chunk_id. The calls are
     * separate, so if one throws, the earlier deletes stay done and the later ones do not run.
     */
    public void deleteChunkRecordChunkId(String chunk_id) {
        DatabaseFile.getInstance(context).chunkDaoAccess().deleteImageRecordChunkid(chunk_id);
        DatabaseFile.getInstance(context).chunkDaoAccess().deleteChunkRecordFromChunkid(chunk_id);
        DatabaseFile.getInstance(context).chunkDaoAccess().deleteAPiStatusModelFromChunkid(chunk_id);
    }


    public void insertApiStatus(final ApiStatusModel apiStatusModel) {
        DatabaseFile.getInstance(context).chunkDaoAccess().insertApiStatus(apiStatusModel);
    }

    public void updateCountApiStatus(String chunk_id, String count) {
        DatabaseFile.getInstance(context).chunkDaoAccess().updateCountApiStatus(chunk_id, count);
    }

    public void updateApiStatus(String chunk_id, String status) {
        DatabaseFile.getInstance(context).chunkDaoAccess().updateApiStatus(chunk_id, status);
    }

    /**
     * Filters by Utils.Pending, the same constant the LiveData variant passes.
     */
    public List<ApiStatusModel> getPendingApiCall() {
        return DatabaseFile.getInstance(context).chunkDaoAccess().pendingApiCall(Utils.Pending);
    }

    public LiveData<List<ApiStatusModel>> getPendingApiCallLiveDataList() {
        return DatabaseFile.getInstance(context).chunkDaoAccess().pendingApiCallLiveDataList(Utils.Pending);
    }


    //Image records...

    public void insertTask(final ImageModel imageModel) {

        // Overload of insertTask for image rows, chosen by the argument's static type.
        DatabaseFile.getInstance(context).chunkDaoAccess().insertTask(imageModel);
    }


    public List<ImageModel> getnotUploadImage() {
        return DatabaseFile.getInstance(context).chunkDaoAccess().IMAGE_MODEL_LIST(false);
    }

    public List<ImageModel> getnotUploadImage(String chunkid, String videoId) {
        return DatabaseFile.getInstance(context).chunkDaoAccess().IMAGE_MODEL_LIST(false, chunkid, videoId);
    }

    public List<ImageModel> getnotUploadImage(String chunkid) {
        return DatabaseFile.getInstance(context).chunkDaoAccess().IMAGE_MODEL_LIST(false, chunkid);
    }

    public List<ImageModel> getnotUploadImageList(String video_id) {
        return DatabaseFile.getInstance(context).chunkDaoAccess().IMAGE_LIST(false, video_id);
    }

    public LiveData<List<ImageModel>> getnotUploadImageLive() {
        return DatabaseFile.getInstance(context).chunkDaoAccess().LIST_LIVE_DATA_IMAGE();
    }

    public void updateImage(int id, boolean isImageStatus) {
        DatabaseFile.getInstance(context).chunkDaoAccess().updateUploadImage(id, isImageStatus);
    }


    /**
     * Deletes on a new thread and returns at once, so the row may still exist when the caller
     * carries on.
     */
    public void DeleteImage(final int id) {

        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    DatabaseFile.getInstance(context).chunkDaoAccess().deleteImageRecord(id);
                } catch (Exception e) {
                    // An exception ends the thread after its message is logged; nothing reaches
                    // the caller.
                    Log.e(TAG, "run: updateChunkCSV =====>  " + e.getMessage());
                }
            }
        };
        // Each call starts its own thread, so several quick calls run their deletes concurrently
        // in no set order.
        thread.start();

    }
}

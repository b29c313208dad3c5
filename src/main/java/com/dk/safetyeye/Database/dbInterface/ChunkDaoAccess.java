/*
 * Room data-access interface over three tables, ChunkModel, imageModel and apiStatusModel, whose
 * SQL Room generates at build time. Rows are inserted, read by upload flag and chunkId, marked
 * uploaded by id or by chunkId, and deleted one row at a time or for a whole chunkId. Several
 * names are overloaded, so the argument list picks the query. LiveData methods re-run their query
 * and emit again when a table they read changes. The other methods run synchronously, and Room
 * rejects them on the main thread unless the database allows it.
 */
package com.dk.safetyeye.Database.dbInterface;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.dk.safetyeye.Database.Model.ApiStatusModel;
import com.dk.safetyeye.Database.Model.ChunkModel;
import com.dk.safetyeye.Database.Model.ImageModel;

import java.util.List;

@Dao
public interface ChunkDaoAccess {

        /**
         * Room returns the new row id of the inserted row as the Long.
         */
        @Insert
        Long insertTask(ChunkModel chunkModel);

        @Insert
        Long insertTask(ImageModel imageModel);


        @Insert
        Long insertApiStatus(ApiStatusModel apiStatusModel);


        /**
         * DESC returns the newest ids first, while the two-argument overload below returns oldest
         * first.
         */
        @Query("SELECT * FROM ChunkModel where isUpload = :isUpload ORDER BY id DESC")
        List<ChunkModel> CHUNK_MODEL_CSV_LIST(boolean isUpload);

        @Query("SELECT * FROM ChunkModel where isUpload = :isUpload and chunkId=:chunkId ORDER BY id ASC")
        List<ChunkModel> CHUNK_MODEL_CSV_LIST(boolean isUpload, String chunkId);

        /**
         * Despite the List type, limit 1 gives at most one element: the matching image with the
         * smallest id, or an empty list.
         */
        @Query("SELECT * FROM imageModel where isUpload= :isUpload and chunkId=:chunkId ORDER BY id ASC limit 1")
        List<ImageModel> IMAGE_MODEL_LIST(boolean isUpload, String chunkId);

        /**
         * Returns a batch of up to 10 unuploaded images, oldest id first; callers loop until it
         * comes back empty.
         */
        @Query("SELECT * FROM imageModel where isUpload= :isUpload and chunkId=:chunkId ORDER BY id ASC limit 10")
        List<ImageModel> IMAGE_LIST(boolean isUpload, String chunkId);

        @Query("SELECT * FROM ChunkModel WHERE isUploadVideo =:isUploadVideo")
        List<ChunkModel> CHUNK_MODEL_VIDEO_LIST(boolean isUploadVideo);

        @Query("SELECT * FROM ChunkModel where isUpload= :isUpload and chunkId=:chunkId ORDER BY id ASC limit 1")
        List<ChunkModel> CHUNK_MODEL_VIDEO_LIST(boolean isUpload, String chunkId);

        /**
         * Single-object return, so Room gives null when no row matches instead of an empty list.
         */
        @Query("SELECT * FROM ChunkModel where isUpload= :isUpload and chunkId=:chunkId and chunk_name=:fileName ORDER BY id ASC limit 1")
        ChunkModel CHUNK_MODEL_CSV_LIST(boolean isUpload, String chunkId, String fileName);

        @Query("SELECT * FROM imageModel where isUpload= :isUpload and chunkId=:chunkId and chunk_name=:fileName ORDER BY id ASC limit 1")
        List<ImageModel> IMAGE_MODEL_LIST(boolean isUpload, String chunkId, String fileName);


        /**
         * Newest ChunkModel row with the given flag, as a list of zero or one.
         */
        @Query("SELECT * FROM ChunkModel where isUpload=:isUpload ORDER BY id DESC limit 1")
        List<ChunkModel> CHUNK_MODEL_VIDEO_CSV_LIST(boolean isUpload);

        @Query("SELECT * FROM imageModel where isUpload=:isUpload ORDER BY id ASC limit 1")
        List<ImageModel> IMAGE_MODEL_LIST(boolean isUpload);

        /**
         * Returns null when no row has this id.
         */
        @Query("SELECT * FROM ChunkModel where id=:id")
        ChunkModel getChunkModel(int id);


        /**
         * Room stores booleans as integers, so the literal 1 is the same as passing true to
         * updateUploadImage.
         */
        @Query("UPDATE imageModel SET isUpload = 1 WHERE chunkId=:chunkId and imageName=:imageName")
        int updateCountImageModel(String chunkId, String imageName);

        @Query("DELETE FROM ChunkModel WHERE id=:id")
        void deleteChunkRecord(int id);

        /**
         * Removes every chunk row for the chunkId, uploaded or not.
         */
        @Query("DELETE FROM ChunkModel WHERE chunkId=:chunkId")
        void deleteChunkRecordFromChunkid(String chunkId);


        @Query("DELETE FROM imageModel WHERE chunkId=:chunkId")
        void deleteImageRecordChunkid(String chunkId);

        /**
         * The column here is chunk_id, matching ApiStatusModel, while the other two tables use
         * chunkId.
         */
        @Query("DELETE FROM apiStatusModel WHERE chunk_id=:chunkId")
        void deleteAPiStatusModelFromChunkid(String chunkId);

        /**
         * isUpload=0 is the false value, so this is the same as the two-argument
         * CHUNK_MODEL_CSV_LIST with false, but without ordering.
         */
        @Query("SELECT * FROM ChunkModel where chunkId=:chunkId and isUpload=0")
        List<ChunkModel> getAllChunkList(String chunkId);

        @Query("SELECT * FROM ChunkModel where isUpload=:isUpload and chunkId=:chunkId ORDER BY id ASC limit 1")
        ChunkModel getChunk(boolean isUpload, String chunkId);

        @Query("DELETE FROM imageModel WHERE id=:id")
        void deleteImageRecord(int id);

        /**
         * Observed list of status rows with the given flag, oldest first; it updates whenever
         * apiStatusModel changes.
         */
        @Query("SELECT * FROM apiStatusModel WHERE isApiCall=:isApiCall ORDER BY id ASC")
        LiveData<List<ApiStatusModel>> pendingApiCallLiveDataList(String isApiCall);

        /**
         * Int returns are the number of rows changed; 0 means no row had that id.
         */
        @Query("UPDATE ChunkModel SET isUpload =:isUpload WHERE id =:id ")
        int updateUploadCsv(int id, boolean isUpload);

        /**
         * Sets the flag on every row of the chunk at once, unlike updateUploadVideo, which targets
         * one id.
         */
        @Query("UPDATE ChunkModel SET isUpload =:isUpload WHERE chunkId =:chunkId ")
        int updateUploadVideotoServer(String chunkId, boolean isUpload);

        @Query("UPDATE imageModel SET isUpload =:isUpload WHERE chunkId =:chunkId ")
        int updateUploadImagetoServer(String chunkId, boolean isUpload);


        @Query("UPDATE ChunkModel SET isUpload =:isUpload WHERE id =:id ")
        int updateUploadVideo(int id, boolean isUpload);


        @Query("UPDATE imageModel SET isUpload =:isUpload WHERE id =:id ")
        int updateUploadImage(int id, boolean isUpload);

        /**
         * Emits a list holding only the newest ChunkModel row, or an empty list when the table is
         * empty.
         */
        @Query("select * from ChunkModel ORDER BY id DESC limit 1")
        LiveData<List<ChunkModel>> LIST_LIVE_DATA();

        @Query("select * from ChunkModel where chunkId=:chunkId ORDER BY id DESC")
        LiveData<List<ChunkModel>> getAllChunkLiveDataList(String chunkId);

        @Query("select * from imageModel ORDER BY id DESC")
        LiveData<List<ImageModel>> LIST_LIVE_DATA_IMAGE();

        /**
         * Oldest status row with the given flag, as a list of zero or one.
         */
        @Query("SELECT * FROM apiStatusModel WHERE isApiCall=:isApiCall ORDER BY id ASC limit 1")
        List<ApiStatusModel> pendingApiCall(String isApiCall);


        /**
         * Changes all status rows for the chunk, with no count returned.
         */
        @Query("update apiStatusModel SET isApiCall=:isApiCall WHERE chunk_id=:chunkId")
        void updateApiStatus(String chunkId, String isApiCall);

        @Query("update apiStatusModel SET total_video=:totalVideo WHERE chunk_id=:chunkId")
        int updateCountApiStatus(String chunkId, String totalVideo);

        /**
         * Both id and chunkId must match, so a right id under a different chunk changes nothing.
         */
        @Query("update ChunkModel SET image_status=:status WHERE id=:id and chunkId=:chunkId ")
        void updateImageStatus(String id, String chunkId, String status);


}

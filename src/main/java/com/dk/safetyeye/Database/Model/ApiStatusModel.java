/*
 * Room entity that keeps, for each chunk id, a total video count and an API-call flag, both stored
 * as strings. Room assigns id on insert, and ChunkDaoAccess looks rows up by chunk_id or
 * isApiCall.
 */
package com.dk.safetyeye.Database.Model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ApiStatusModel {

    /**
     * With autoGenerate, an id of 0 on insert lets Room pick the next row id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String chunk_id;
    public String total_video;
    /**
     * Matched by exact string in pendingApiCall and updateApiStatus, so callers must write and
     * query the same spelling.
     */
    public String isApiCall;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChunk_id() {
        return chunk_id;
    }

    public void setChunk_id(String chunk_id) {
        this.chunk_id = chunk_id;
    }

    public String getTotal_video() {
        return total_video;
    }

    public void setTotal_video(String total_video) {
        this.total_video = total_video;
    }

    public String getIsApiCall() {
        return isApiCall;
    }

    public void setIsApiCall(String isApiCall) {
        this.isApiCall = isApiCall;
    }
}

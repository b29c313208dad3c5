/*
 * Plain holder, not a Room entity, for one recorded video chunk: its name, its chunk id, a total
 * size, an upload count and an uploaded flag. The constructor fills every field, and the setters
 * replace single values afterwards.
 */
package com.dk.safetyeye.Database.Model;

public class RecordVideoModel {

    /**
     * Size and count are held as strings, and nothing here parses or checks them, so callers
     * convert them.
     */
    String chunkName, chunkId, totalVideoSize, uplodeVideoCount;
    /**
     * The field is boxed, but the constructor takes a primitive boolean, so it is non-null after
     * construction; only setUpload(null) can make it null.
     */
    Boolean isUpload;

    public RecordVideoModel(String chunkName, String chunkId, String totalVideoSize, String uplodeVideoCount, boolean isUpload) {
        this.chunkName = chunkName;
        this.chunkId = chunkId;
        this.totalVideoSize = totalVideoSize;
        this.uplodeVideoCount = uplodeVideoCount;
        this.isUpload = isUpload;
    }

    public Boolean getUpload() {
        return isUpload;
    }

    public void setUpload(Boolean upload) {
        isUpload = upload;
    }

    public String getChunkName() {
        return chunkName;
    }

    public void setChunkName(String chunkName) {
        this.chunkName = chunkName;
    }

    public String getChunkId() {
        return chunkId;
    }

    public void setChunkId(String chunkId) {
        this.chunkId = chunkId;
    }

    public String getTotalVideoSize() {
        return totalVideoSize;
    }

    public void setTotalVideoSize(String totalVideoSize) {
        this.totalVideoSize = totalVideoSize;
    }

    public String getUplodeVideoCount() {
        return uplodeVideoCount;
    }

    public void setUplodeVideoCount(String uplodeVideoCount) {
        this.uplodeVideoCount = uplodeVideoCount;
    }
}

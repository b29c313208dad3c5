/*
 * Plain public fields that Room maps one-to-one to columns, with getters for only some of them.
 * Camera2VideoFragment fills every field directly when a chunk ends and then reads the row back to
 * learn its generated id.
 */
package com.dk.safetyeye.Database.Model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for one recorded chunk of a recording: its video and CSV files and their upload
 * flags. All chunks of one recording share chunk_id.
 */
@Entity
public class ChunkModel {

    /**
     * Zero on a new object until Room assigns a value on insert. That is why Camera2VideoFragment
     * reads the row back before it links images to it.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String chunk_id;
    public String csvurl;
    public String date;
    public int position;
    public boolean isUploadVideo;
    public boolean isUploadCsv;
    /**
     * Set to the video file name without .mp4: a chunk started at 5000 ms gives VID_5000, and
     * updated_video_id starts as the same text.
     */
    public String video_id;
    public String updated_video_id;
    public String csv_id;
    public String videourl;
    public long start_time;
    public long end_time;
    /**
     * A count stored as text, taken from the chunk's image list when the chunk ends.
     */
    public String total_image;
    public String image_status;

    public int getId() {
        return id;
    }

    public String getChunk_id() {
        return chunk_id;
    }

    public String getCsvurl() {
        return csvurl;
    }

    public String getDate() {
        return date;
    }

    public boolean isUploadVideo() {
        return isUploadVideo;
    }

    public boolean isUploadCsv() {
        return isUploadCsv;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getUpdated_video_id() {
        return updated_video_id;
    }

    public String getCsv_id() {
        return csv_id;
    }

    public String getVideourl() {
        return videourl;
    }

    public long getStart_time() {
        return start_time;
    }
}

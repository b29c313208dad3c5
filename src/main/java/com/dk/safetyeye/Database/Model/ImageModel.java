package com.dk.safetyeye.Database.Model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for one image taken while a chunk was recorded. chunk_model_id is the id of that
 * chunk's ChunkModel row.
 */
@Entity
public class ImageModel {

    @PrimaryKey(autoGenerate = true)
    public int id;

    public String imageurl;
    public String chunk_id;
    public int chunk_model_id;
    public String date;
    public int position;
    public boolean isUploadImage;
    public String image_id;
    public String video_id;

    public int getId() {
        return id;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getChunk_id() {
        return chunk_id;
    }

    public String getDate() {
        return date;
    }

    public boolean isUploadImage() {
        return isUploadImage;
    }

    public String getImage_id() {
        return image_id;
    }
}

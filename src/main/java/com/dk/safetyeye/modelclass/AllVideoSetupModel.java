/*
 * Holds every setting as text and exposes only setters, so whatever is set is carried as given. No
 * value is parsed, range-checked or converted, and a setting never set stays null.
 */
package com.dk.safetyeye.modelclass;

/**
 * The recording settings in force for an uploaded chunk, sent as JSON with the chunk video call.
 * The field names are the settings document's field names.
 */
public class AllVideoSetupModel {

    /**
     * There are no getters. The values are only read when the object is turned into the request's
     * JSON, which uses these exact field names, including their capital letters.
     */
    private String Chunk_Size;
    private String Frames_per_second;
    private String GPS_and_direction_information_upload_frequency;
    private String High_resolution_image_upload_frequency;
    private String RecordVideoWithHighResolution;
    private String Report_Video_Limitation;

    public void setChunk_Size(String chunk_Size) {
        Chunk_Size = chunk_Size;
    }

    public void setFrames_per_second(String frames_per_second) {
        Frames_per_second = frames_per_second;
    }

    public void setGPS_and_direction_information_upload_frequency(String GPS_and_direction_information_upload_frequency) {
        this.GPS_and_direction_information_upload_frequency = GPS_and_direction_information_upload_frequency;
    }

    public void setHigh_resolution_image_upload_frequency(String high_resolution_image_upload_frequency) {
        High_resolution_image_upload_frequency = high_resolution_image_upload_frequency;
    }

    public void setRecordVideoWithHighResolution(String recordVideoWithHighResolution) {
        RecordVideoWithHighResolution = recordVideoWithHighResolution;
    }

    public void setReport_Video_Limitation(String report_Video_Limitation) {
        Report_Video_Limitation = report_Video_Limitation;
    }
}

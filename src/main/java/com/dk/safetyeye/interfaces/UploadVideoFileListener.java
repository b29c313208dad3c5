/*
 * Callback for a video upload's outcome, each case carrying response text.
 */
package com.dk.safetyeye.interfaces;

public interface UploadVideoFileListener {
    void onUploadVideoSuccess(String videoResponse);

    void onUploadVideoFail(String videoResponse);
}

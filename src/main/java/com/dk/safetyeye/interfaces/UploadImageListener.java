/*
 * Callback for an image upload's outcome, each case carrying response text.
 */
package com.dk.safetyeye.interfaces;

public interface UploadImageListener {
    void onUploadImageSuccess(String imageResponse);

    void onUploadImageFail(String exc);
}

/*
 * Callback for a CSV upload's outcome, each case carrying response text.
 */
package com.dk.safetyeye.interfaces;

public interface UploadCSVListener {
    void onUploadCSVSuccess(String csvResponse);

    void onUploadCSVFail(String response);
}

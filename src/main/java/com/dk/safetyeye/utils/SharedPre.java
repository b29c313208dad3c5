/*
 * Keeps one process-wide handle on the private preference file "SafetyEye" and stores through it
 * the signed-in user's id, role, name and email, the current report id and a chunk video name.
 * init must run before any other method, since all of them use the static handle.
 */
package com.dk.safetyeye.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPre {

    // shared pref object
    private static SharedPreferences sharedPreferences;

    // shared pref file name
    private static final String MY_PREFERENCE = "SafetyEye";

    // Shared Pref Editor
    private static SharedPreferences.Editor editor;

    public static void init(Context mcontext) {
        // Later init calls are ignored, so the first Context passed decides the handle.
        if (sharedPreferences == null) {
            sharedPreferences = mcontext.getSharedPreferences(MY_PREFERENCE, Context.MODE_PRIVATE);

            editor = sharedPreferences.edit();
        }
    }

    public static void setUserData(int id, String role, String username, String email) {
        // Each setter takes a fresh editor and commits synchronously, so values are on disk when
        // the call returns.
        editor = sharedPreferences.edit();
        editor.putInt("id", id);
        editor.putString("role", role);
        editor.putString("username", username);
        editor.putString("email", email);
        editor.commit();
    }

    public static int getId() {
        // Returns 0 if setUserData has never run.
        return sharedPreferences.getInt("id", 0);
    }

    public static String getRole() {
        return sharedPreferences.getString("role", "");
    }

    public static String getUsername() {
        return sharedPreferences.getString("username", "");
    }

    public static String getEmail() {
        return sharedPreferences.getString("email", "");
    }

    /**
     * @param id setReportID
     */
    public static void setReportId(int id) {
        editor = sharedPreferences.edit();
        editor.putInt("report_id", id);
        editor.commit();
    }

    public static int getReportId() {
        // Falls back to 1, not 0, when no report id has been stored.
        return sharedPreferences.getInt("report_id", 1);
    }

    public static void setVideoName(String name) {
        editor = sharedPreferences.edit();
        editor.putString("chunkVideoName", name);
        editor.commit();
    }

    public static String getVideoName() {
        return sharedPreferences.getString("chunkVideoName", "");
    }
}

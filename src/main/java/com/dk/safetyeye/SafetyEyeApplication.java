/*
 * Registers the S3 storage plugin with Amplify before calling configure, since Amplify needs its
 * plugins added first.
 */
package com.dk.safetyeye;

import android.app.Application;
import android.util.Log;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.storage.s3.AWSS3StoragePlugin;

/**
 * Configures the cloud file storage once, at app start, from res/raw/amplifyconfiguration.json.
 */
public class SafetyEyeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Amplify.addPlugin(new AWSS3StoragePlugin());
            Amplify.configure(getApplicationContext());
        } catch (AmplifyException e) {
            // A configuration failure is only logged, so the app still starts.
            Log.e("SafetyEyeApplication", "Could not initialize Amplify", e);
        }
    }
}

/*
 * Shows the camera screen only after the user has granted camera, audio, storage and location
 * permissions, and meanwhile copies recording options from one Firestore document into public
 * static fields. onCreate keeps the screen on, logs free storage, attaches a snapshot listener
 * that rewrites the static fields on every change, and then starts the permission chain. The chain
 * runs from requestCameraAudioAndStoragePermissions through the EasyPermissions callbacks to
 * checkLocationPermission and the location results in onRequestPermissionsResult, and it ends in
 * init(), which places Camera2VideoFragment in the container. Refusals lead either to a settings
 * dialog or to a new request, and returning from settings restarts the chain from the top.
 */
package com.dk.safetyeye.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dk.safetyeye.R;
import com.dk.safetyeye.fragment.Camera2VideoFragment;
import com.dk.safetyeye.utils.SharedPre;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Both start false, and the listener sets each back to false when its field is missing from
     * the document.
     */
    public static Boolean Upload_Chunk_To_Server = false ,Video_upload_quality = false;
    /**
     * Chunk_Size, Frames_per_second and GUF start at 0, Report_Video_Limitation at 2 and
     * High_resolution_image_upload_frequency at 10; the listener falls back to these same values
     * when a field is missing or is not stored as a whole number.
     */
    public static long Chunk_Size, Frames_per_second, GUF, Report_Video_Limitation = 2, High_resolution_image_upload_frequency = 10;
    private String TAG = "MainActivity";
    /**
     * Request code for the camera, audio and storage request; onRequestPermissionsResult hands
     * results with this code to EasyPermissions.
     */
    private static final int RC_CAMERA_AUDIO_AND_STORAGE = 1010;
    /**
     * Request code for the combined fine and coarse location request.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 1;
    /**
     * Request code for the app settings screen opened from dialogshow; onActivityResult does not
     * check it.
     */
    private int REQUEST_CODE=1111;
    /**
     * Kept so that dialogs and rationale checks can use the activity from inside anonymous
     * listeners.
     */
    Activity activity;
    FirebaseFirestore firebaseFirestore;

    /**
     * Results come back in this order, so grantResults[0] is fine location and grantResults[1] is
     * coarse location.
     */
    private static final String[] LOCATION_PERMISSION = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        activity = this;

        // Keeps the screen on while this window is visible and sets a fixed brightness on the
        // window.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        layoutParams.screenBrightness = 100F;
        window.setAttributes(layoutParams);

        firebaseFirestore = FirebaseFirestore.getInstance();
        // The free space is used only for the log; bytes / 1048576 gives MB and / 1024 gives GB,
        // so 3221225472 bytes gives 3072 MB and then 3.0 GB.
        File data = new File(getApplicationContext().getFilesDir().getAbsoluteFile().toString());

        double dataFreeSpace = data.getFreeSpace();
        double availableFreeMB = dataFreeSpace / 1048576D;
        double availableFreeGB = (availableFreeMB / 1024);

        Log.e(TAG, "startRecordingVideo: Free GB"+availableFreeGB);

        SharedPre.init(this);
        // All options live in this one fixed document of the collection.
        DocumentReference docRef = firebaseFirestore.collection("Video_Recording_Options").document("9OqbiBzggjwDIDaYHVCB");

        // Passing the activity scopes the listener to its lifecycle, so Firestore detaches it when
        // the activity stops; it runs once for the current state and again on every change.
        docRef.addSnapshotListener(this, new com.google.firebase.firestore.EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot,
                                @Nullable FirebaseFirestoreException e) {
                // On a listener error the static fields keep whatever values they already hold.
                if (e != null) {
                    return;
                }

                if (snapshot != null && snapshot.exists()) {
                    Log.d("TAG", "DocumentSnapshot data: " + snapshot.getData());


                    // Firestore returns whole numbers as Long, so the cast works for 5 (Chunk_Size
                    // becomes 5); a value stored as 5.5 arrives as a Double, the cast throws, and
                    // Chunk_Size falls back to 0.
                    if (snapshot.get("Chunk_Size") != null) {
                        try {
                            Chunk_Size = (long) snapshot.get("Chunk_Size");
                        } catch (Exception e1) {
                            Chunk_Size = 0;
                        }
                    } else {
                        Chunk_Size = 0;
                    }

                    if (snapshot.get("Frames_per_second") != null) {
                        try {
                            Frames_per_second = (long) snapshot.get("Frames_per_second");
                            Log.e(TAG, "Frames Per Second===========: " + Frames_per_second);
                        } catch (Exception e1) {
                            Frames_per_second = 0;
                        }
                    } else {
                        Frames_per_second = 0;
                    }

                    if (snapshot.get("GPS_and_direction_information_upload_frequency") != null) {
                        try {
                            GUF = (long) snapshot.get("GPS_and_direction_information_upload_frequency");
                        } catch (Exception e1) {
                            GUF = 0;
                        }
                        Log.e(TAG, "onComplete: csv info update value:" + GUF);
                    } else {
                        GUF = 0;
                    }

                    // getBoolean returns null when the field is absent, and that case selects the
                    // false default.
                    if (snapshot.getBoolean("RecordVideoWithHighResolution") != null) {
                        try {
                            Video_upload_quality = snapshot.getBoolean("RecordVideoWithHighResolution");
                            Log.e(TAG, "Video Quality: " + Video_upload_quality);
                        } catch (Exception e1) {
                            Video_upload_quality = false;
                        }
                    } else {
                        Video_upload_quality = false;
                    }

                    if (snapshot.getBoolean("Upload_Chunk_To_Server") != null) {
                        try {
                            Upload_Chunk_To_Server = snapshot.getBoolean("Upload_Chunk_To_Server");
                            Log.e(TAG, "Upload_Chunk_To_Server: " + Upload_Chunk_To_Server);
                        } catch (Exception e1) {
                            Upload_Chunk_To_Server = false;
                        }
                    } else {
                        Upload_Chunk_To_Server = false;
                    }

                    // Report video limitation.
                    if (snapshot.get("Report_Video_Limitation") != null) {
                        try {
                            // Same Long cast as above; a non-integer value or an absent field
                            // gives the default of 2.
                            Report_Video_Limitation = (long) snapshot.get("Report_Video_Limitation");
                            Log.e(TAG, "Report_Video_Limitation===========: " + Report_Video_Limitation);

                        } catch (Exception e1) {
                            Report_Video_Limitation = 2;
                        }
                    } else {
                        Report_Video_Limitation = 2;
                    }

                    if (snapshot.get("High_resolution_image_upload_frequency") != null) {
                        try {
                            // The default here is 10, which matches the field's initial value.
                            High_resolution_image_upload_frequency = (long) snapshot.get("High_resolution_image_upload_frequency");
                            Log.e(TAG, "Report_Video_Limitation===========: " + High_resolution_image_upload_frequency);
                        } catch (Exception e1) {
                            High_resolution_image_upload_frequency = 10;
                        }
                    } else {
                        High_resolution_image_upload_frequency = 10;
                    }



                    Log.e(TAG, "onComplete: --> SET");
                } else {
                    // When the document does not exist, the fields keep their earlier or initial
                    // values.
                    Log.e("TAG", "No such document");
                }
            }
        });
        // The permission chain does not wait for the first snapshot, so the fragment can start
        // while the fields still hold their initial values.
        requestCameraAudioAndStoragePermissions();
    }

    /**
     * Every step of the chain that ends in success calls this method, and each call replaces
     * whatever fragment the container already holds.
     */
    public void init() {
        getFragmentManager().beginTransaction()
                .replace(R.id.container, Camera2VideoFragment.newInstance())
                .commit();
    }

    /**
     * If all four are held, moves straight on to location. Otherwise the result arrives via
     * RC_CAMERA_AUDIO_AND_STORAGE and EasyPermissions.
     */
    private void requestCameraAudioAndStoragePermissions() {
        String[] perms = {Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            checkLocationPermission();
        } else {
            // EasyPermissions may show the permission_request text as a rationale; the result
            // returns through onRequestPermissionsResult to onPermissionsGranted or
            // onPermissionsDenied.
            EasyPermissions.requestPermissions(this, getString(R.string.permission_request),
                    RC_CAMERA_AUDIO_AND_STORAGE, perms);
        }
    }

    /**
     * The second step of the chain, reached only after the camera, audio and storage step passes.
     */
    private void checkLocationPermission() {
        // Only coarse location is checked, so holding coarse alone is enough to open the camera.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            // The permission is NOT already granted.
            // Check if the user has been asked about this permission already and denied
            // it. If so, we want to give more explanation about why the permission is needed.
            Log.e(TAG, "checkLocationPermission: ACCESS_FINE_LOCATION =-======------> " + ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION));
            Log.e(TAG, "checkLocationPermission: ACCESS_COARSE_LOCATION =-======------> " + ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION));

            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
            ) {
                // The rationale case gets the settings dialog instead of another system prompt.
                dialogshow();
                Log.e(TAG, "checkLocationPermission:21212121212112 ");

            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this, LOCATION_PERMISSION, REQUEST_LOCATION_PERMISSION);
            }
        } else {
            // Location is already held, so the camera screen opens directly.
            init();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location results are handled here; camera, audio and storage results are forwarded to
        // EasyPermissions.
        switch (requestCode) {
            // Outcomes: fine granted opens the camera; coarse granted alone, or neither granted,
            // leads to the dialog or to a fine-only request under code 1212; an empty result, as
            // when the request is interrupted, only shows a toast.
            case REQUEST_LOCATION_PERMISSION:
                Log.e(TAG, "onRequestPermissionsResult: REQUEST_LOCATION_PERMISSION ==>  " + grantResults.length);
                if (grantResults.length > 1) {
                    Log.e(TAG, "onRequestPermissionsResult: " + grantResults[0]);
                    Log.e(TAG, "onRequestPermissionsResult: " + grantResults[1]);
                }
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Log.e(TAG, "onRequestPermissionsResult: 2121 permission granted");
                        init();
                    }
                    else if (grantResults[1] == PackageManager.PERMISSION_GRANTED){
                        //when approximate location clicked
                        Log.e(TAG, "onRequestPermissionsResult:selected approximate location");

                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                                Manifest.permission.ACCESS_COARSE_LOCATION)
                        ) {
                            dialogshow();
                            Log.e(TAG, "checkLocationPermission:21212121212112 ");

                        } else {
                            Log.e(TAG, "onRequestPermissionsResult: 9897i87y87y8o78o7u");
                            // No explanation needed, we can request the permission.
                            ActivityCompat.requestPermissions(this,
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                    1212);
                        }

                    }


                    else if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                    ){
                        dialogshow();
                        Log.e(TAG, "checkLocationPermission:21212121212112 ");

                    } else {
                        Log.e(TAG, "onRequestPermissionsResult: 9897i87y87y8o78o7u");
                        // No explanation needed, we can request the permission.
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                1212);
                    }
                } else {
                    Log.e(TAG, "onRequestPermissionsResult: 2121 permission denied");
                    Toast.makeText(this, "Allow Permission", Toast.LENGTH_SHORT).show();
                }
                // Returns so that the location results never reach the EasyPermissions forwarding
                // below.
                return;
            case RC_CAMERA_AUDIO_AND_STORAGE:
                // EasyPermissions splits the results and calls onPermissionsGranted and/or
                // onPermissionsDenied on this activity.
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                break;

            // Follow-up request for fine location, after only approximate was granted or after both
            // were refused without rationale. The camera opens when fine is granted, or when it is
            // refused while coarse is held; else the settings dialog is shown.
            case 1212:
                Log.e(TAG, "onRequestPermissionsResult: 1212 ==>  " + grantResults.length);
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        init();
                        Log.e(TAG, "onRequestPermissionsResult: 1212 permission granted");
                    }
                    else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        dialogshow();
                    }
                    else {
                        // Fine was refused but coarse is held, which is enough to open the camera.
                        init();
                        Log.e(TAG, "onRequestPermissionsResult: 1212 else");
                    }
                } else {
                    Log.e(TAG, "onRequestPermissionsResult: 1212 permission denied");
                    Toast.makeText(this, "Allow Permission.", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    /**
     * Builds a dialog that cannot be cancelled, so the only way out is the Setting button, which
     * opens this app's details page in system settings.
     */
    public void dialogshow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setMessage("Location permission is necessary go to setting and permission grant!!!");

        builder.setCancelable(false);

        builder.setPositiveButton(
                "Setting",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                        intent.setData(uri);
                        // Coming back from settings lands in onActivityResult, which reruns the
                        // whole chain.
                        startActivityForResult(intent,REQUEST_CODE);
                        // The dialog is closed after the settings screen is launched.
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = builder.create();

        alertDialog.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.e("TAG", "onPermissionsGranted: Size ==>  " + perms.size());
        // perms holds only the permissions just granted, so the chain continues once at least two
        // of the four were granted, or once all four are held.
        if (perms.size() >= 2 || EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            checkLocationPermission();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Asks again, at once, for only the permissions that were denied, unless one of them is
        // permanently denied.
        if (!EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            EasyPermissions.requestPermissions(activity, getString(R.string.permission_request),
                    RC_CAMERA_AUDIO_AND_STORAGE, perms.toArray(new String[0]));
        }

        // Once a permission is permanently denied, the system no longer shows a prompt and denies
        // a new request at once, so the settings dialog is offered instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The result of this settings dialog also returns through onActivityResult.
            new AppSettingsDialog.Builder(this).build().show();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        requestCameraAudioAndStoragePermissions();
        Log.e(TAG, "onActivityResult: " );
    }
}

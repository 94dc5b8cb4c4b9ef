/*
 * Starts the system camera so it writes its photo into a fresh media store image entry, and keeps
 * that entry's Uri in cameraUri for the caller to read back once the result arrives. openCamera
 * must run before getCameraUri returns anything but null, and each call replaces the Uri kept from
 * the previous one.
 */
package com.priritro.zsgj.v50.x5web.media_selector.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

/**
 * Opens the camera app with request code 16. The photo is written to a new media store entry,
 * whose Uri getCameraUri gives back once the result returns.
 */
public class CameraOpener {
    /**
     * onActivityResult must compare the request code against this value to pick out the camera's
     * result.
     */
    public static final int REQUEST_CAMERA = 16;

    private final Activity activity;
    private Uri cameraUri;

    public CameraOpener(Activity activity) {
        this.activity = activity;
    }

    public void openCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // Lets the camera app write into the entry behind cameraUri, which this app inserted and
        // owns.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    public Uri getCameraUri() {
        return cameraUri;
    }
}

/*
 * Takes a photo for the web page. selectMedia first checks that the device has a camera, then gets
 * camera and storage permission through CameraPermissionHelper, and finally opens the camera
 * through CameraOpener. The activity result is read back from that same opener's Uri. Each failure
 * path, whether no camera, denied permission or a failed compression, ends in onSelectCancel, so
 * the pending callback still receives null.
 */
package com.priritro.zsgj.v50.x5web.media_selector;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.priritro.zsgj.v50.log.HYLogUtil;
import com.priritro.zsgj.v50.x5web.media_selector.camera.CameraOpener;
import com.priritro.zsgj.v50.x5web.media_selector.camera.CameraPermissionHelper;
import com.priritro.zsgj.v50.x5web.media_selector.camera.ImageZip;

import java.io.IOException;

public class CameraSelector extends MediaSelectorImpl {

    private static final int PERMISSION_CAMERA_REQUEST_CODE = 1234;


    CameraOpener opener;

    public CameraSelector(Activity activity) {
        super(activity);
        opener = new CameraOpener(activity);
    }


    @Override
    public void selectMedia() {
        // FEATURE_CAMERA_ANY also counts external cameras as well as front and back ones.
        boolean canTakePhotos = activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
        if (!canTakePhotos) {
            Toast.makeText(activity, "设备无摄像头", Toast.LENGTH_SHORT).show();
            onSelectCancel();
            return;
        }

        //动态请求权限

        CameraSelector selector = this;

        CameraPermissionHelper.runOnPermissionGranted(activity, () -> {
                HYLogUtil.v("相机已授权,开始拍照");
                selector.opener.openCamera();
            }, () -> {
                HYLogUtil.v("相机授权被拒绝,无法拍照");
                Toast.makeText(selector.activity, "相机授权被拒绝,无法拍照", Toast.LENGTH_LONG).show();
                onSelectCancel();
            },
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
        );


    }

    @Override
    protected void readDataFromIntent(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Only request code 16 is handled here. Any other code leaves the callback pending.
            case 16: //相机取图片
                // From API 21 the photo is compressed by ImageZip and passed as a one-element
                // array. Otherwise the raw camera Uri is passed alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        Uri uri = ImageZip.zip(activity, opener.getCameraUri());
                        onResultReturn(new Uri[]{uri});
                    } catch (IOException e) {
                        e.printStackTrace();
                        onSelectCancel();
                    }
                } else {
                    // This branch passes a single Uri rather than an array, which matches the
                    // ValueCallback<Uri> used by openFileChooser on older WebViews.
                    onResultReturn(opener.getCameraUri());
                }

                break;
        }
    }
}

package com.priritro.zsgj.v50.x5web.media_selector.camera;

import com.priritro.zsgj.v50.x5web.media_selector.PermissionHelper;

/**
 * The camera's permission requests go through the media selector's PermissionHelper, so one
 * onRequestPermissionsResult call answers both.
 */
public class CameraPermissionHelper extends PermissionHelper {
}

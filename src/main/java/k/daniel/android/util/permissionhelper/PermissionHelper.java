package k.daniel.android.util.permissionhelper;

/**
 * The same helper as com.priritro.zsgj.v50.x5web.media_selector.PermissionHelper, which holds the
 * pending requests; this name hands on to it, so a result forwarded here runs the Runnables that
 * its runOnPermissionGranted stored.
 */
public class PermissionHelper extends com.priritro.zsgj.v50.x5web.media_selector.PermissionHelper {
}

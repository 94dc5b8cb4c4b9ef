/*
 * Hides the window title, and for full screen also the status bar, of an activity. The activity is
 * either held by an instance or passed to the static methods, which do the same steps.
 */
package k.daniel.android.util.component;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Activity工具类
 */

public class ActivityUtil {
    Activity activity;

    public ActivityUtil(Activity activity){
        this.activity = activity;
    }

    /**
     * 全屏
     */
    public void fullScreen(){
        //去除标题栏
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去除状态栏
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 不要标题
     */
    public void noTitle(){
        //去除标题栏
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * requestWindowFeature must run before the activity sets its content view, or the platform
     * throws, so call these early in onCreate.
     */
    public static void fullScreen(Activity activity){
        //去除标题栏
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去除状态栏
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 不要标题
     */
    public static void noTitle(Activity activity){
        //去除标题栏
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}

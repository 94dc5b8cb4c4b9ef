/*
 * Keeps one process-wide stack of live activities, so the app can find the foreground activity or
 * close them all. addActivity appends entries and finishActivity removes and finishes them. Every
 * method is synchronized on the single instance, so calls from different threads never interleave
 * on the stack.
 */
package support.app;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理: 创建时加入, 销毁时移出, 退出应用时全部关闭
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * 添加 Activity 到栈顶
     */
    public synchronized void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 当前(栈顶)的 Activity, 栈为空时为 null
     */
    public synchronized Activity currentActivity() {
        // lastElement is the most recent addActivity call, because add appends to the end.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 移出并结束指定的 Activity
     */
    public synchronized void finishActivity(Activity activity) {
        if (activity != null) {
            // remove drops only the first matching entry; if the same activity was added twice,
            // one entry stays.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束所有 Activity
     */
    public synchronized void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The stack is cleared after the loop rather than shrunk during it, because removing while
        // iterating would break the iteration.
        activityStack.clear();
    }
}

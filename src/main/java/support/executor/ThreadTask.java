package support.executor;

/**
 * 以重写方法的方式使用的任务: 子类重写 doInWorkThread / doInMainThread,
 * 交给 NExecutor.getInstance().addTask 执行。
 */
public class ThreadTask extends NThreadTask {

    /**子线程中进行的操作*/
    @Override
    public void doInWorkThread() {
    }

    /**主线程中进行的操作*/
    @Override
    public void doInMainThread() {
    }
}

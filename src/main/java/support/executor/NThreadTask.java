/*
 * Describes a unit of work as optional callbacks: one runs on the background worker, then one on
 * the main thread, then a completion callback, with an error callback for exceptions. Callers
 * chain the setters and call execute, which hands the task to the NExecutor singleton; that
 * singleton invokes the protected do methods in this order.
 */
package support.executor;

import support.executor.functions.Action0;
import support.executor.functions.Action1;

/**
 * 多线程管理器,可以在线程中处理一些数据,然后再回到主线程中
 *
 */
public class NThreadTask {

    /**子线程中进行的操作*/
    private Action0 runInWorkThread;
    /**主线程中进行的操作*/
    private Action0 runInMainThread;
    /**已经完成的操作*/
    private Action0 onComplete;

    private Action1<Throwable> onError;
    /**
     * 是否已经被取消
     */
    private boolean hasCancel;

    public NThreadTask(){}

    public static NThreadTask create(){
        return new NThreadTask();
    }

    public NThreadTask setWorkThreadTask(Action0 task){
        runInWorkThread = task;
        return this;
    }

    public NThreadTask setMainThreadTask(Action0 task){
        runInMainThread = task;
        return this;
    }

    public void cancelTask(){
        hasCancel = true;
    }


    /**
     * Each do method skips a step whose callback was never set, so a task with only a main-thread
     * step still passes through the worker first.
     */
    protected void doInWorkThread() throws Exception{
        if(runInWorkThread != null){
            runInWorkThread.call();
        }
    }

    protected void doInMainThread() throws Exception{
        if(runInMainThread != null){
            runInMainThread.call();
        }
    }

    protected void doError(Throwable e){
        if(onError != null){
            onError.call(e);
        }
    }

    protected void doComplete() throws Exception{
        if(onComplete != null){
            onComplete.call();
        }
    }

    public void execute(){
        NExecutor.getInstance().addTask(this);
    }

    public NThreadTask setOnComplete(Action0 onComplete) {
        this.onComplete = onComplete;
        return this;
    }

    public NThreadTask setOnError(Action1<Throwable> onError) {
        this.onError = onError;
        return this;
    }

     /**
      * The main thread is recognised by its name "main". There the action runs at once; on any
      * other thread it is queued behind the waiting tasks and later runs on the main thread.
      */
     public static void quickDoInMainThread(Action0 action){
        String currentThreadName = Thread.currentThread().getName();
        if(currentThreadName.equals("main")){
            try {
                action.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            new NThreadTask()
                    .setMainThreadTask(action)
                    .execute();
        }
    }

    /**
     * The reverse case: from the main thread the action is queued for the worker, and from any
     * other thread it runs at once on the caller's thread.
     */
    public static void quickDoInWorkThread(Action0 action){
        String currentThreadName = Thread.currentThread().getName();
        if(currentThreadName.equals("main")){
            new NThreadTask()
                    .setWorkThreadTask(action)
                    .execute();
        }else{
            try {
                action.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Runs tasks in two steps. A single background thread takes queued tasks in order and runs each
 * one's work step, then posts the task to a main-looper handler that runs its main-thread step and
 * completion callback. The singleton owns a bounded queue that both threads use, and a terminated
 * worker is replaced on the next add.
 */
package support.executor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * 任务派发器
 */
public class NExecutor {

    public final static int CAPACITY = 30;

    public final static int DO_ADD_TASK = -99999999;

    public static NExecutor getInstance() {
        return ourInstance;
    }

    private static NExecutor ourInstance = new NExecutor();

    /**
     * Tasks are held until the worker takes them, so a task nobody else references still runs.
     */
    ArrayBlockingQueue<NThreadTask> tasks;

    ThreadExecutor threadExecutor;

    private boolean mQuit = false;

    private NExecutor() {
        this.tasks = new ArrayBlockingQueue<>(CAPACITY);

        initialThreadExecutor();
    }

    /**
     * 初始化一个线程
     */
    private void initialThreadExecutor() {
        threadExecutor = new ThreadExecutor();
        //开启线程
        threadExecutor.start();
    }

    /**
     * 添加一个任务
     */
    public void addTask(NThreadTask task){
        if (threadExecutor.getState() == Thread.State.TERMINATED){
            //该线程已经结束,就初始化一个线程
            initialThreadExecutor();
        }
        if(task != null){
            // ArrayBlockingQueue.add throws IllegalStateException instead of blocking when
            // CAPACITY tasks are already waiting. A null task is ignored.
            tasks.add(task);
        }
    }

    /**
     * 结束整个线程
     */
    public void quit(){
        mQuit = true;
        threadExecutor.quit();
    }


    public class ThreadExecutor extends Thread {


        public void quit(){
            interrupt();
        }

        @Override
        public void run() {
            super.run();
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            NThreadTask task = null;
            while (true){
                try{
                    // take blocks until a task arrives. If the work step throws, doError runs on
                    // this worker thread and no message is posted, so the main-thread step and
                    // completion are skipped.
                    task = tasks.take();
                    task.doInWorkThread();
                    Message msg = Message.obtain();
                    msg.obj = task;
                    handler.sendMessage(msg);
                }catch (Exception e){
                    e.printStackTrace();
                    if(task != null) {
                        task.doError(e);
                    }
                }
            }
        }
    }

    Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            NThreadTask task = null;
            try{
                // Runs on the main thread in posting order. An exception from either step goes to
                // doError here, so completion is skipped if the main step fails.
                task = (NThreadTask) msg.obj;
                task.doInMainThread();
                task.doComplete();
            }catch (Exception e){
                e.printStackTrace();
                task.doError(e);
            }
        }
    };
}

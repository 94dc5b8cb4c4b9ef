/*
 * Singleton that owns one ViewAnimator rotating ad views and hands it to registered listeners as a
 * DataSource. setAds replaces the ad list, then on the main thread rebuilds the animator, passes
 * it to every listener, and restarts rotation if anyone listens. The first and later listener
 * additions start a Timer task. Every DELAY_MILLIS that task posts showNext to the main thread,
 * which stops the shown child's own flipping and starts the next child's. Removing the last
 * listener stops all children and cancels the task. resleaseResources tears everything down and
 * clears the singleton so getInstance builds a new one.
 */
package com.priritro.zsgj.core.helper;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.core.base.BaseAppContext;
import com.priritro.zsgj.common.bean.base.FlipperAble;
import com.priritro.zsgj.service.AdManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import k.daniel.android.util.log.RunLog;

import support.executor.NExecutor;
import support.executor.ThreadTask;
import support.listener.DataListener;
import support.listener.DataSource;

public class FlipperManager extends DataSource<ViewGroup> {

    /**
     * Rotation period in milliseconds, passed to Timer.schedule.
     */
    public static final int DELAY_MILLIS =   6000;
    /**
     * Built when the class loads; getInstance re-creates it after resleaseResources sets it to
     * null.
     */
    private static FlipperManager ourInstance = new FlipperManager();
    LoopTask task;
    Timer timer;
    /**
     * Gate read by LoopTask on the timer thread: start sets it, stopFlip clears it.
     */
    boolean running = false;

    ViewAnimator mainViewAnimator;

    /**
     * Replaced wholesale by setAds; the caller's list is kept, not copied.
     */
    List<FlipperAble> ads = new ArrayList<>();

    public static FlipperManager getInstance() {
        if (ourInstance == null){
            ourInstance = new FlipperManager();
        }
        return ourInstance;
    }

    private FlipperManager() {
        generateMainFlipper();
    }

    private void generateMainFlipper(){
        BaseAppContext context = AppContext.getContext();
        // Built on the application context so the same animator can be handed to listeners on any
        // screen.
        mainViewAnimator = new ViewAnimator(AppContext.getContext());
        mainViewAnimator.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Animation in = AnimationUtils.loadAnimation(context, R.anim.push_up_in);
        mainViewAnimator.setInAnimation(in);
        Animation out = AnimationUtils.loadAnimation(context, R.anim.push_up_out);
        mainViewAnimator.setOutAnimation(out);

        // The timer is created alongside the animator, so a rebuilt animator also gets a fresh
        // timer.
        timer = new Timer();
    }

    private void showNext(){
        // Each child is expected to carry a FlipperAble tag; an untagged child gives null and is
        // simply not stopped.
        FlipperAble currentView = (FlipperAble) mainViewAnimator.getCurrentView().getTag();
        if (currentView != null) {
            currentView.stopFlipping();
        }
        // ViewAnimator wraps from the last child back to the first, so rotation loops endlessly.
        mainViewAnimator.showNext();
        FlipperAble nextView = (FlipperAble) mainViewAnimator.getCurrentView().getTag();
        if (nextView != null) {
            nextView.startFlipping();
        }
    }

    public void startFlipChild(){
        if (mainViewAnimator != null && mainViewAnimator.getCurrentView() != null) {
            FlipperAble tag = (FlipperAble) mainViewAnimator.getCurrentView().getTag();
            // Only the displayed child starts its own flipping; the others start when showNext
            // reaches them.
            tag.startFlipping();
        }
    }

    public void stopFlipChild(){
        if (mainViewAnimator != null && mainViewAnimator.getCurrentView() != null) {
            // Every child is stopped, not just the visible one, so no inner flipping continues
            // once nobody listens.
            for (int i = 0; i < mainViewAnimator.getChildCount(); i++) {
                FlipperAble tag = (FlipperAble) mainViewAnimator.getChildAt(i).getTag();
                tag.stopFlipping();
            }
        }
    }

    public void generateView() {
        Debug.logRuntime();
        // After resleaseResources nulls the animator, this builds a new one; otherwise old
        // children are removed before the rebuild.
        if (mainViewAnimator == null) {
            generateMainFlipper();
        }else {
            mainViewAnimator.removeAllViews();
        }
        for (int i = 0; i < ads.size(); i++) {
        }
    }


    public List<FlipperAble> getAds() {
        return ads;
    }

    public void setAds(List<FlipperAble> ads) {
        this.ads = ads;
        // The rebuild and listener callbacks touch views, so they are posted to the main thread;
        // setAds itself may run on any thread, for example from adManagerDataListener.
        NExecutor.getInstance().addTask(new ThreadTask() {
            @Override
            public void doInMainThread() {
                super.doInMainThread();
                generateView();
                // Each registered listener receives the animator, typically to attach it to its
                // own layout.
                callAll(mainViewAnimator);
                // With no listeners the loop stays idle until afterListenerAdded starts it.
                if (getListenerCount() > 0) {
                    start();
                }
            }
        });
    }

    public View getMainAdView(){
        Debug.logRuntime();
        if (mainViewAnimator == null) {
            generateView();
        }

        return mainViewAnimator;
    }

    @Override
    protected void afterListenerAdded(DataListener<ViewGroup> listener) {
        super.afterListenerAdded(listener);
        // Each added listener restarts rotation; start cancels the earlier task first, so tasks do
        // not pile up.
        if (getListenerCount()>0) {
            start();
        }
    }

    private void start(){
        int count =  ads.size();
        // With an empty ad list nothing is scheduled and running keeps its old value.
        if (count > 0) {
            running = true;
            NExecutor.getInstance().addTask(new ThreadTask() {
                @Override
                public void doInMainThread() {
                    super.doInMainThread();
                    startFlipChild();
                }
            });
            // A cancelled TimerTask cannot be scheduled again, so the old one is cancelled and a
            // new LoopTask created, leaving exactly one active task.
            if (timer != null && task != null) {
                task.cancel();
            }
            task = new LoopTask();
            // The first run fires immediately (delay 0), then every 6000 ms.
            timer.schedule(task, 0, DELAY_MILLIS);
            RunLog.wr("注册广告Activity");
        }else {
            RunLog.wr("没有广告数据");
        }
    }

    @Override
    protected void afterListenerRemoved(DataListener<ViewGroup> listener)  {
        super.afterListenerRemoved(listener);
        // Only the departure of the last listener stops rotation.
        if (getListenerCount()==0) {
            stopFlipChild();
            stopFlip();
        }
    }

    private void stopFlip(){
        running = false;
        // The Timer itself stays alive so a later start can schedule a new task on it.
        if (task != null) {
            task.cancel();
        }
        RunLog.wr("解除注册广告Activity");
    }


    public final DataListener<AdManager> adManagerDataListener = new DataListener<AdManager>() {
        @Override
        public void onCalled(DataSource source, AdManager data) {
            FlipperManager.this.setAds(convert(data.getNoticeAd()));
        }
    };

    public static List<FlipperAble> convert(List list){
        List<FlipperAble> FlipperAbleList = new ArrayList<FlipperAble>();
        for (int i = 0; i < list.size(); i++) {
            // Each element must implement FlipperAble, or ClassCastException is thrown; a null
            // list throws NullPointerException.
            FlipperAbleList.add((FlipperAble)list.get(i));
        }
        return FlipperAbleList;
    }

    class LoopTask extends TimerTask {
        @Override
        public void run() {
            // The check runs on the timer thread, while the switch itself is posted to the main
            // thread because only that thread may change views.
            if (running && mainViewAnimator != null && mainViewAnimator.getChildCount() > 0) {
                NExecutor.getInstance().addTask(new ThreadTask() {
                    @Override
                    public void doInMainThread() {
                        super.doInMainThread();
                        showNext();
                    }
                });
            }
        }
}


    public void resleaseResources(){
        if (timer != null) {
            // A cancelled Timer accepts no further tasks, which is why the reference is dropped.
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        mainViewAnimator = null;
        // The next getInstance builds a fresh manager with a new animator and timer, but code
        // still holding the old instance keeps using the torn-down one.
        ourInstance = null;
    }
}

/*
 * Rotates notice ads one at a time in a ViewAnimator. onCreate loads the ads, and onViewCreated
 * builds one child view per ad through FlipperAble. onResume starts a Timer whose task posts
 * SHOW_NEXT every DELAY_MILLIS to a handler on the main looper, and the handler calls showNext.
 * showNext stops the current child's own flipping, advances the animator and starts the next
 * child's flipping. onPause stops every child and cancels the timer.
 */
package com.priritro.zsgj.module.other.fragment;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ViewAnimator;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BaseFragment;
import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.common.bean.Ad;
import com.priritro.zsgj.common.bean.base.FlipperAble;
import com.priritro.zsgj.service.AdManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import k.daniel.android.util.WeakHandler;

public class TextAdFragment extends BaseFragment {
    public static final int SHOW_NEXT = 1;
    /**
     * Timer period in milliseconds, so each notice stays on screen for 6 seconds.
     */
    public static final int DELAY_MILLIS = 6000;
    boolean running = false;
    private ViewAnimator mainViewAnimator;
    private List<Ad> ads = new ArrayList<>();

    private Timer timer;
    private LoopTask loopTask;

    /**
     * Timer ticks run on the Timer's own thread, so they are passed through this main-looper
     * handler to keep view changes on the UI thread.
     */
    private WeakHandler handler = new WeakHandler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SHOW_NEXT) {
                showNext();
            }
        }
    };

    class LoopTask extends TimerTask {
        @Override
        public void run() {
            sendShowNextMsg();
        }
        private void sendShowNextMsg(){
            Message message = handler.obtainMessage();
            message.what = SHOW_NEXT;
            handler.sendMessage(message);
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once when the fragment is created; nothing in this class reloads the list later.
        ads = AdManager.getInstance(AppContext.getContext()).getNoticeAd();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_animator_container, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view != null) {
            mainViewAnimator = (ViewAnimator) getView().findViewById(R.id.animator_container);
            mainViewAnimator.setInAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in));
            mainViewAnimator.setOutAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_out));
        }
        loadViews(ads);
    }

    private void loadViews(List<Ad> ads) {
        if (mainViewAnimator != null) {
            // Clears earlier children so that a repeated load does not add duplicates.
            mainViewAnimator.removeAllViews();
        }
        for (int i = 0; i < this.ads.size(); i++) {
            // Captured as final so that each click listener opens its own ad.
            final Ad ad = ads.get(i);
            ads.get(i).getShowType();
            View view = generateChildView(ads.get(i));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdManager.showAd(ad);
                }
            });
            mainViewAnimator.addView(view);
        }
    }





    private View generateChildView(FlipperAble.IFlipperAble flipperAble) {
        // The view is later matched back to its FlipperAble through the id_tag_map_object tag,
        // which startFlipChild, stopFlipChild and showNext read.
        FlipperAble AbstractFlipperAble = new FlipperAble(flipperAble, AppContext.getContext());
        View view = AbstractFlipperAble.generateView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        start();

    }



    @Override
    public void onPause() {
        super.onPause();
        stopFlipChild();
        stopFlip();
    }


    /***
     * 启动轮询
     */
    private void start() {
        // With no ads there are no children, so neither the timer nor any child flipping starts.
        if (ads.size() > 0) {
            running = true;
            startFlipChild();
            // A cancelled Timer cannot be scheduled again, so each resume creates a new one after
            // onPause cancelled the previous one.
            timer = new Timer();
            //每隔6秒启动
            loopTask = new LoopTask();
            // A delay of 0 makes the first tick fire at once. With three ads, the second ad shows
            // right after resume, the third 6 seconds later, and showNext then wraps back to the
            // first.
            timer.schedule(loopTask, 0, DELAY_MILLIS);
        }
    }

    /**
     * 启动当前View的轮询，与停止理论上应该对应
     */
    public void startFlipChild() {
        // Only the displayed child is started here, while stopFlipChild stops every child.
        if (mainViewAnimator != null && mainViewAnimator.getCurrentView() != null) {
            FlipperAble flipperAble = (FlipperAble) mainViewAnimator.getCurrentView().getTag(R.id.id_tag_map_object);
            flipperAble.startFlipping();
        }
    }

    /**
     * 关闭所有图像的轮询
     */
    public void stopFlipChild() {
        if (mainViewAnimator != null && mainViewAnimator.getCurrentView() != null) {
            for (int i = 0; i < mainViewAnimator.getChildCount(); i++) {
                View view = mainViewAnimator.getChildAt(i);
                FlipperAble flipperAble = (FlipperAble) view.getTag(R.id.id_tag_map_object);
                flipperAble.stopFlipping();
            }
        }
    }

    /**
     * 停止整个控件的滚动
     */
    private void stopFlip() {
        running = false;
        if (timer != null) {
            timer.cancel();
        }
        if (loopTask != null) {
            loopTask.cancel();
        }
    }

    /**
     * Called only from the handler, so it runs on the main thread. It stops the outgoing child
     * before advancing and starts the incoming child afterwards, skipping any null tag.
     */
    private void showNext() {
        //停止当前
        FlipperAble flipperable = (FlipperAble) mainViewAnimator.getCurrentView().getTag(R.id.id_tag_map_object);
        if (flipperable != null) {
            flipperable.stopFlipping();
        }
        //轮播
        mainViewAnimator.showNext();
        //启动下一view
        flipperable = (FlipperAble) mainViewAnimator.getCurrentView().getTag(R.id.id_tag_map_object);
        if (flipperable != null) {
            flipperable.startFlipping();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void releaseResources() {
        // Timer.cancel and TimerTask.cancel may be called again after onPause without harm.
        // Nulling the fields afterwards turns stopFlip's cancel calls, startFlipChild and
        // stopFlipChild into no-ops.
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
        if(loopTask!=null){
            loopTask.cancel();
            loopTask=null;
        }
        mainViewAnimator=null;
    }
}

/*
 * Wraps one ValueAnimator at a time. setValueAnimator must run before the listener and start
 * methods, since they all use the animator it creates.
 */
package com.priritro.zsgj.module.bus.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Runs a float ValueAnimator and reports each value and the end. setValueAnimator builds a new
 * animator, so the listeners added after it belong to that run only.
 */
public class AnimUtil {
    /**
     * Replaced on each setValueAnimator call; listeners added to an earlier animator stay with
     * that one.
     */
    private ValueAnimator valueAnimator;

    public interface UpdateListener {
        void progress(float progress);
    }

    public interface EndListener {
        void endUpdate(Animator animator);
    }

    public void setValueAnimator(float from, float to, long duration) {
        valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(duration);
    }

    public void addUpdateListener(final UpdateListener listener) {
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // An ofFloat animator hands back a boxed Float, so the cast unboxes it; with
                // setValueAnimator(0, 1, d) the listener sees values rising from 0 to 1.
                listener.progress((Float) animation.getAnimatedValue());
            }
        });
    }

    public void addEndListner(final EndListener listener) {
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // AnimatorListenerAdapter lets only the end callback be forwarded; Android also
                // calls it when the animation is cancelled.
                listener.endUpdate(animation);
            }
        });
    }

    public void startAnimator() {
        valueAnimator.start();
    }
}

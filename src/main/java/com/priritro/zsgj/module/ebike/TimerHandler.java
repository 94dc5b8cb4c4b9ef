/*
 * Repeats doWork() on the handler's thread every delay milliseconds, 1000 by default. After each
 * run it re-posts message 0, and the loop continues until stop() removes the pending message.
 */
package com.priritro.zsgj.module.ebike;

import android.os.Handler;
import android.os.Message;

public abstract class TimerHandler extends Handler {
    long delay = 1000;

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void restart() {
        clearMessage();
        // Removing pending messages first leaves a single pending tick.
        sendEmptyMessageDelayed(0, delay);
    }

    public void stop() {
        clearMessage();
    }

    public void clearMessage() {
        removeMessages(0);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        doWork();
        sendEmptyMessageDelayed(0, delay);
    }

    protected abstract void doWork();
}

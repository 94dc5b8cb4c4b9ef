/*
 * Drives an auto-advancing ViewPager carousel. startLoop marks the handler running and posts an
 * update after MSG_DELAY; each update moves to the next page, wrapping to the first, and posts the
 * following one. As a page-change listener it pauses while the user drags and restarts from the
 * page the user left. stopLoop ends the cycle; pending updates are cleared before each post.
 */
package support.widget;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;

import java.lang.ref.WeakReference;

public class ImageHandler extends Handler implements ViewPager.OnPageChangeListener {
    protected static final int MSG_UPDATE_IMAGE = 1;
    protected static final long MSG_DELAY = 3000;
    //使用弱引用避免Handler泄露
    private WeakReference<ViewPager> weakReference;

    /**
     * Index of the page last shown by the loop; it is resynced from the pager after a drag.
     */
    private int currentItem = 0;

    /**
     * STOP before startLoop, RUN while looping, SLEEP during a user drag.
     */
    State handlerState = State.STOP;

    public ImageHandler(ViewPager imageView) {


        weakReference = new WeakReference<ViewPager>(imageView);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);


        ViewPager mImageView = weakReference.get();
        if (mImageView == null) {
            //ViewPager已经回收，无需再处理UI了
            return;
        }
        //检查消息队列并移除未发送的消息，这主要是避免在复杂环境下消息出现重复等问题。
        if (hasMessages(MSG_UPDATE_IMAGE)) {
            removeMessages(MSG_UPDATE_IMAGE);
        }


        // Only RUN advances the page; in SLEEP or STOP nothing is reposted, so the chain of
        // updates ends.
        if (handlerState != State.RUN) {
            Log.d("ImageHandler","状态异常.");
            return;
        }
        switch (msg.what) {
            case MSG_UPDATE_IMAGE:
                currentItem++;

                // Wraps past the last page: with 3 pages, item 2 becomes 3, and then 3 % 3 = 0.
                if (currentItem >= mImageView.getAdapter().getCount() && mImageView.getAdapter().getCount() > 0)
                    currentItem = currentItem % mImageView.getAdapter().getCount();


                mImageView.setCurrentItem(currentItem);

                sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                break;

            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            // Dragging cancels the pending update, so auto-advance does not fight the finger.
            case 1:// 手势滑动中
                sleep();
                break;
            case 0:// 空闲
            case 2:// 界面切换中
               // Only a paused loop restarts; a stopped one stays stopped after a swipe. Reading
               // the pager's current page makes the next step start from where the user left off.
               if(handlerState == State.SLEEP){
                   currentItem = weakReference.get().getCurrentItem();
                   resume();
               }
                break;

            default:

                break;
        }
    }




    private void resume() {

        startLoop();

    }

    private void sleep() {
        removeMessages(MSG_UPDATE_IMAGE);
        handlerState = State.SLEEP;
    }

    enum State{
        SLEEP,
        RUN,
        STOP
    }

    public void startLoop(){
        // Removing first means repeated calls reset the delay instead of stacking updates.
        handlerState = State.RUN;
        removeMessages(MSG_UPDATE_IMAGE);
        sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
    }

    public void stopLoop(){
        removeMessages(MSG_UPDATE_IMAGE);
        handlerState = State.STOP;
    }
}

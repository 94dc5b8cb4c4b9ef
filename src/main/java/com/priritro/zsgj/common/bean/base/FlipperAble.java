/*
 * Builds a view from the content of an IFlipperAble. The content is split on SPLIT into parts, and
 * the shared font size is shrunk until every part fits in 4/5 of the screen width. With more than
 * one part, each part becomes a TextView inside a ViewFlipper, and a handler on the main looper
 * advances it on a timer. Otherwise a single TextView shows the whole content. subContentsList is
 * filled lazily by getSubCount. viewFlipper and mHandler are set only by the multi-part branch of
 * generateView, so startFlipping and stopFlipping only act after that branch has run.
 */
package com.priritro.zsgj.common.bean.base;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.core.AppContext;

import java.util.ArrayList;
import java.util.List;

import k.daniel.android.util.DeviceInfoUtil;
import k.daniel.android.util.StringUtil;
import k.daniel.android.util.TextViewUtil;

public class FlipperAble {
    /**
     * Extra pixels added to each measured text width before it is compared with the 4/5 screen
     * limit.
     */
    public static final int TEXT_PADDING = 15;
    public static final String SPLIT = "^&";
    public static final int MAX_LENGTH = 13;
    public static final int DEFAULT_TEXT_SIZE = 18;
    /**
     * Total time for one pass through all parts, shared among them: 3 parts get 2000 ms each, and
     * 7 parts get 6000/7 = 857 ms by integer division.
     */
    public static final int DELAY_MILLIS = 6000;
    /**
     * Stays null until generateView builds the multi-part layout. FlipperHandler reads it on every
     * tick.
     */
    ViewFlipper viewFlipper;
    private View main;
    private IFlipperAble iFlipperAble;
    /**
     * Empty until the first getSubCount call, which fills it through initialIndex. It is split
     * again only while it is empty.
     */
    private List<String> subContentsList = new ArrayList<>();
    private FlipperHandler mHandler = null;

    private Context context;

    public FlipperAble(IFlipperAble iFlipperAble, Context context) {
        this.iFlipperAble = iFlipperAble;
        this.context = context;
    }


    /**
     * Builds a flipping view for several text parts, or a single text view otherwise.
     */
    public View generateView() {
        final View main;
        // The first getSubCount call runs initialIndex, so the fitted font size is already stored
        // before processText is called on any text view.
        if (getSubCount() > 1) {
            main = View.inflate(context, R.layout.item_ad_muti_text, null);
            ImageView iv_ad_icon = (ImageView) main.findViewById(R.id.iv_ad_icon);
            viewFlipper = (ViewFlipper) main.findViewById(R.id.vf_ad_sub);
            viewFlipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
            viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));
            // Creating the handler on the main looper makes showNext run on the UI thread.
            mHandler = new FlipperHandler(Looper.getMainLooper(), DELAY_MILLIS / getSubCount());
            for (String str : getSubContentsList()) {
                TextView textView = (TextView) View.inflate(context, R.layout.view_ad_text, null);
                iFlipperAble.processText(textView);
                textView.setText(str);
                viewFlipper.addView(textView);
            }
            iFlipperAble.setIcon(iv_ad_icon);
        } else {
            main = View.inflate(context, R.layout.item_ad_single_text, null);
            ImageView iv_ad_icon = (ImageView) main.findViewById(R.id.iv_ad_icon);
            TextView textView = (TextView) main.findViewById(R.id.tv_ad_content);
            iFlipperAble.processText(textView);
            textView.setText(iFlipperAble.getFlipperContent());
            iFlipperAble.setIcon(iv_ad_icon);
        }
        // Tags the view with this instance, so code that holds only the view can reach its
        // FlipperAble again.
        main.setTag(R.id.id_tag_map_object, this);
        iFlipperAble.setBackground(main);
        return main;
    }

    public int getSubCount() {
        // A split that yields no parts leaves the list empty, so initialIndex runs again on the
        // next call.
        if (this.subContentsList.size() == 0) {
            initialIndex();
        }
        return this.subContentsList.size();
    }

    public void initialIndex() {

        // The width limit in pixels. For example, a 1080-pixel screen gives 1080 * 4 / 5 = 864.
        int page4Width = DeviceInfoUtil.getscreenWidth(AppContext.getContext()) * 4 / 5;
        subContentsList = StringUtil.split(this.iFlipperAble.getFlipperContent(), SPLIT);


        // shrink the font until every part fits into 4/5 of the screen width
        int fontSize = this.iFlipperAble.getFontSize();
        TextPaint textPaint = new TextPaint();
        int i = 0;
        // Each pass converts fontSize from sp to pixels and scans the parts. The first part that
        // is too wide lowers fontSize by one and starts a new pass. The loop ends when a full scan
        // finds no part too wide (i reaches the size) or when fontSize drops below 5. If nothing
        // fits, the result is therefore 4: a failing pass at 5 lowers it to 4, and the condition
        // then exits. An empty list ends after one pass with the size unchanged.
        do {
            textPaint.setTextSize(DeviceInfoUtil.convertDimension(AppContext.getContext(), TypedValue.COMPLEX_UNIT_SP, fontSize));
            for (i = 0; i < subContentsList.size(); i++) {
                if (TextViewUtil.measureA(textPaint, subContentsList.get(i)) + TEXT_PADDING > page4Width) {
                    fontSize -= 1;
                    break;
                }
            }
        } while ((i != subContentsList.size()) && fontSize >= 5);

        // Written back even when no shrinking happened, so the provider always holds the size that
        // was used.
        this.iFlipperAble.setFontSize(fontSize);
    }

    private Rect measure(String str, TextPaint textPaint) {
        Rect rectangle = new Rect();
        textPaint.getTextBounds(str, 0, str.length(), rectangle);

        return rectangle;
    }

    /**
     * Returns a new array filled from the list. The first getSubCount call ensures the split has
     * already been done.
     */
    public String[] getSubContentsList() {
        this.getSubCount();
        String[] list = new String[this.getSubCount()];
        this.subContentsList.toArray(list);

        return list;
    }

    /**
     * Shows the first child again and cancels any pending flip message.
     */
    public void stopFlipping() {
        if (viewFlipper != null) {
            viewFlipper.setDisplayedChild(0);
            mHandler.stopFlipping();
        }
    }

    /**
     * Does nothing unless generateView built a flipper. Each run starts again from the first part.
     */
    public void startFlipping() {
        if (viewFlipper != null && mHandler != null) {
            viewFlipper.setDisplayedChild(0);
            mHandler.startFlipping();
        }
    }

    public IFlipperAble getiFlipperAble() {
        return iFlipperAble;
    }

    public void setiFlipperAble(IFlipperAble iFlipperAble) {
        this.iFlipperAble = iFlipperAble;
    }

    /**
     * The caller supplies the raw text and stores the font size, which initialIndex reads and then
     * overwrites with the fitted value. It also styles each text view, the icon and the outer
     * view.
     */
    public static interface IFlipperAble {
        public String getFlipperContent();

        public int getFontSize();

        public void setFontSize(int fontSize);

        public void setBackground(View view);

        void setIcon(ImageView imageView);

        public void processText(TextView tv_ad_content);
    }

    /**
     * An inner class, so that handleMessage can reach the enclosing viewFlipper.
     */
    class FlipperHandler extends Handler {
        private static final int FLIP_MSG = 1;
        /**
         * The 3-second default is always replaced by the interval passed to the constructor.
         */
        private long mFlipInterval = 3L * 1000;
        /**
         * Checked on every tick, so a message that is still queued after stopFlipping does not
         * advance the flipper.
         */
        private boolean mRunning;

        public void startFlipping() {
            // Pending messages are removed first, so calling start twice does not run two message
            // chains at double speed.
            removeMessages(FLIP_MSG);
            mRunning = true;
            sendEmptyMessageDelayed(FLIP_MSG, mFlipInterval);
        }

        public void stopFlipping() {
            removeMessages(FLIP_MSG);
            mRunning = false;
        }

        public long getmFlipInterval() {
            return mFlipInterval;
        }

        public void setmFlipInterval(long mFlipInterval) {
            this.mFlipInterval = mFlipInterval;
        }

        FlipperHandler(Looper looper, int interval) {
            super(looper);
            this.mFlipInterval = interval;
        }

        @Override
        public void handleMessage(Message msg) {
            // Each tick shows the next part and then queues the following tick. Only one message
            // is pending at a time, and the chain ends once mRunning is false.
            if (msg.what == FLIP_MSG) {
                if (mRunning) {
                    viewFlipper.showNext();

                    Message msg1 = obtainMessage(FLIP_MSG);
                    sendMessageDelayed(msg1, mFlipInterval);
                } else {
                    removeMessages(FLIP_MSG);
                }
            }
        }

    }
}

/*
 * ViewPager whose swipe paging is off unless slideable is set. While it is off, the pager neither
 * intercepts nor consumes touches, so those reach child views and parents, and pages change only
 * through code.
 */
package support.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DViewPager extends ViewPager {

    /**
     * Defaults to false, so a newly built pager ignores swipes.
     */
    boolean slideable = false;
    public boolean isSlideable() {
        return slideable;
    }

    public void setSlideable(boolean slideable) {
        this.slideable = slideable;
    }


    public DViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (slideable) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    public DViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (slideable) {
            return super.onTouchEvent(ev);
        }

        return false;
    }
}

/*
 * A banner that stacks an auto-scrolling ViewPager under a row of dot indicators, with the pager
 * filling the frame and the dots centred along the bottom edge. Setting an adapter registers a
 * DataSetObserver, so any change in its item count rebuilds the dots, and the pager's
 * page-selected callback highlights the matching dot. Auto-scrolling begins only when
 * startAutoScroll is called on the pager returned by getViewPager. release stops it and detaches
 * the observer from the adapter.
 */
package support.ad;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import support.listener.OnPageSelectedListener;
import txkj.support.R;

/**
 * 广告轮播: 自动翻页的 ViewPager(内容来自 MyBasePagerAdapter), 底部圆点指示当前页
 */
public class MyBanner extends FrameLayout {

    private final AutoScrollViewPager viewPager;
    private final LinearLayout indicator;
    private MyBasePagerAdapter adapter;

    /**
     * The same instance is used by setAdapter and release, so the observer can be unregistered
     * from the adapter it was registered with.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshIndicator();
        }
    };

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new AutoScrollViewPager(context);
        viewPager.setId(R.id.picslooper);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        indicator = new LinearLayout(context);
        indicator.setId(R.id.pageIndexor);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // dp converts to pixels: at density 2.0, 6 becomes 12 px above the bottom edge.
        params.bottomMargin = dp(6);
        addView(indicator, params);

        viewPager.addOnPageChangeListener(new OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
    }

    public void setAdapter(MyBasePagerAdapter adapter) {
        // The old adapter is unregistered first, so its data changes no longer rebuild this
        // banner's dots.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // This also runs with a null adapter, which clears the dots.
        refreshIndicator();
    }

    /**
     * 每页停留的时间(秒)
     */
    public void setDuration(double seconds) {
        // Seconds become milliseconds and are truncated: 2.5 gives 2500, and 0.0005 gives 0.
        viewPager.setInterval((long) (seconds * 1000));
    }

    public AutoScrollViewPager getViewPager() {
        return viewPager;
    }

    /**
     * 停止轮播并解除和 adapter 的关联
     */
    public void release() {
        viewPager.stopAutoScroll();
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
    }

    private void refreshIndicator() {
        indicator.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        // 只有一页时不显示圆点
        if (count > 1) {
            for (int i = 0; i < count; i++) {
                ImageView dot = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 3 dp on each side leaves 6 dp between neighbouring dots.
                params.setMargins(dp(3), 0, dp(3), 0);
                indicator.addView(dot, params);
            }
        }
        // After the dots are rebuilt, the highlight is put back on the pager's current page; with
        // an empty row this does nothing.
        selectIndicator(viewPager.getCurrentItem());
    }

    private void selectIndicator(int position) {
        // The loop covers only the dots that exist, so a position past them, or an empty row,
        // leaves every dot in its normal drawable.
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(
                    i == position ? R.drawable.shape_point_select : R.drawable.shape_point_normal);
        }
    }

    private int dp(int value) {
        // The result is truncated: 3 dp at density 1.5 is 4.5 and becomes 4 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * 按固定间隔自动翻到下一页的 ViewPager, 最后一页之后回到第一页
     */
    public static class AutoScrollViewPager extends ViewPager {

        /**
         * Posting to the main looper makes scrollTask run on the UI thread, where the pager may be
         * changed.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * This is the time in milliseconds between page turns, 5000 until setInterval changes it;
         * a new value takes effect from the next scheduled turn.
         */
        private long interval = 5000;

        private final Runnable scrollTask = new Runnable() {
            @Override
            public void run() {
                // With 3 pages and the current page at 2, (2+1)%3 = 0 wraps back to the first
                // page; with 0 or 1 page nothing moves.
                if (getAdapter() != null && getAdapter().getCount() > 1) {
                    setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
                }
                // The task reschedules itself every time, even with no adapter, so the loop keeps
                // running until stopAutoScroll removes it.
                handler.postDelayed(this, interval);
            }
        };

        public AutoScrollViewPager(Context context) {
            super(context);
        }

        public void setInterval(long interval) {
            this.interval = interval;
        }

        public void startAutoScroll() {
            // Any pending post is removed first, so repeated calls to startAutoScroll never run
            // several loops at once.
            handler.removeCallbacks(scrollTask);
            handler.postDelayed(scrollTask, interval);
        }

        public void stopAutoScroll() {
            handler.removeCallbacks(scrollTask);
        }
    }
}

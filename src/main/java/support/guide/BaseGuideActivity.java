/*
 * Base screen for a set of swipeable intro pages. onCreate inflates the layout, lets the subclass
 * add its Fragments through addSlide inside init, then attaches a FragmentPagerAdapter over that
 * list and a row of dots whose highlight follows the selected page. The dots are built from
 * slides.size() right after init, so every slide belongs in init: a slide added later still
 * reaches the pager through notifyDataSetChanged, but the dot row is not rebuilt for it.
 */
package support.guide;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import support.listener.OnPageSelectedListener;
import txkj.support.R;

/**
 * 引导页: 子类在 init 中用 addSlide 添加页面, 页面在 ViewPager 中左右滑动, 底部圆点指示当前页
 */
public abstract class BaseGuideActivity extends FragmentActivity {

    /**
     * The adapter's getItem and getCount read this list directly, so its order is the page order.
     */
    private final List<Fragment> slides = new ArrayList<>();
    private ViewPager pager;
    private IndicatorController indicatorController;

    /**
     * 在这里添加引导页
     */
    public abstract void init(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        pager = (ViewPager) findViewById(R.id.viewpagerGuide);

        // This runs before the adapter is set, so addSlide calls made here only fill the list.
        init(savedInstanceState);

        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        });

        indicatorController = new DotIndicatorController();
        ViewGroup indicatorContainer = (ViewGroup) findViewById(R.id.indicatorContainer);
        // newInstance must run before initialize, because initialize fills the LinearLayout that
        // newInstance creates.
        indicatorContainer.addView(indicatorController.newInstance(this));
        // With no slides this leaves an empty row.
        indicatorController.initialize(slides.size());
        pager.addOnPageChangeListener(new OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                indicatorController.selectPosition(position);
            }
        });
    }

    public void addSlide(@NonNull Fragment fragment) {
        slides.add(fragment);
        // pager is null before onCreate finds it, and its adapter is null during init, so early
        // calls only append to the list.
        if (pager != null && pager.getAdapter() != null) {
            pager.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * 圆点指示器
     */
    private static class DotIndicatorController implements IndicatorController {

        private LinearLayout dotLayout;
        /**
         * A colour of 0 means no tint: the dot keeps the colours of its drawable.
         */
        private int selectedColor;
        private int unselectedColor;
        /**
         * Remembers the last selected index, so a colour change can repaint the dots without being
         * told the position again.
         */
        private int current;

        @Override
        public View newInstance(@NonNull Context context) {
            dotLayout = new LinearLayout(context);
            dotLayout.setOrientation(LinearLayout.HORIZONTAL);
            return dotLayout;
        }

        @Override
        public void initialize(int slideCount) {
            dotLayout.removeAllViews();
            // 4 dp in pixels, truncated: at density 3.0 this is 12 px on each side of a dot.
            int margin = (int) (4 * dotLayout.getResources().getDisplayMetrics().density);
            for (int i = 0; i < slideCount; i++) {
                ImageView dot = new ImageView(dotLayout.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(margin, 0, margin, 0);
                dotLayout.addView(dot, params);
            }
            // The first dot starts highlighted, matching the pager's first page.
            selectPosition(0);
        }

        @Override
        public void selectPosition(int index) {
            current = index;
            for (int i = 0; i < dotLayout.getChildCount(); i++) {
                ImageView dot = (ImageView) dotLayout.getChildAt(i);
                boolean selected = i == index;
                dot.setImageResource(selected ? R.drawable.indicator_dot_white : R.drawable.indicator_dot_grey);
                int color = selected ? selectedColor : unselectedColor;
                if (color != 0) {
                    // SRC_IN replaces the drawable's colours with the tint while keeping its
                    // shape.
                    dot.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                } else {
                    dot.clearColorFilter();
                }
            }
        }

        @Override
        public void setSelectedIndicatorColor(int color) {
            selectedColor = color;
            // Repaints at once with the new colour, using the remembered position.
            selectPosition(current);
        }

        @Override
        public void setUnselectedIndicatorColor(int color) {
            unselectedColor = color;
            selectPosition(current);
        }
    }
}

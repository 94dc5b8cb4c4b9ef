/*
 * Gives empty bodies to the scroll callbacks of ViewPager.OnPageChangeListener and leaves
 * onPageSelected abstract, so a listener such as the ones in MyBanner and BaseGuideActivity writes
 * only that one method.
 */
package support.listener;

import android.support.v4.view.ViewPager;

/**
 * 只关心页面选中的 ViewPager 监听
 */
public abstract class OnPageSelectedListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public abstract void onPageSelected(int position);

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

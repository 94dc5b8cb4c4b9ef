/*
 * A SmartRefreshLayout header that shows a single ImageView driven by frame animations. While the
 * user pulls, onMoving scales the image with the pull percent. Once the pull reaches full height,
 * it swaps in and starts the pull-end animation a single time per pull. onStateChanged swaps in
 * and starts the refreshing animation when refreshing begins. onFinish stops both animations and
 * clears the flag so the next pull starts fresh. The flag and the two animation fields are the
 * state these callbacks share.
 */
package k.daniel.android.util;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.priritro.zsgj.R;
import com.lidroid.xutils.util.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 自定义刷新头部
 */
public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {

    private ImageView mImage;

    /**
     * Each animation field is set only when its drawable is loaded, so both stay null until the
     * first full pull or refresh, which is why onFinish checks them for null.
     */
    private AnimationDrawable pullDownAnim; // 下拉动画效果
    private AnimationDrawable refreshingAnim; // 刷新动画效果

    /**
     * True once the pull-end animation has started in this pull; it keeps onMoving, which runs on
     * every move, from reloading and restarting it.
     */
    private boolean hasSetPullDownAnim = false; // 是否已经设置了下拉动画

    /**
     * Inflates the same layout as the three-argument constructor but does not go through it.
     */
    public CustomRefreshHeader(Context context) {
        super(context, null, 0);
        View view = View.inflate(context, R.layout.custom_refresh_header, this);
        mImage = (ImageView) view.findViewById(R.id.iv_refresh_header);
    }

    public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }


    public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = View.inflate(context, R.layout.custom_refresh_header, this);
        mImage = (ImageView) view.findViewById(R.id.iv_refresh_header);
        LogUtils.e("CustomRefreshHeader3");
    }

    @NonNull
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;//指定为平移，不能null
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (pullDownAnim != null && pullDownAnim.isRunning())
            pullDownAnim.stop();

        if (refreshingAnim != null && refreshingAnim.isRunning())
            refreshingAnim.stop();

        hasSetPullDownAnim = false;
        return 0;//延迟0毫秒之后再弹回
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }
    /**
     * 手指拖动下拉（会连续多次调用）
     * @param isDragging 是否正在拖动
     * @param percent 下拉的百分比，小于1时按比例缩放图片，达到1时播放下拉动画
     * @param offset 下拉的像素偏移量
     * @param headerHeight Header的高度
     * @param maxDragHeight 最大拖动高度
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

        // Below a full pull the image grows with the pull, e.g. percent 0.4 draws it at 40% size;
        // dropping back under 1 clears the flag so crossing 1 again restarts the animation.
        if (percent < 1f) {
            mImage.setScaleX(percent);
            mImage.setScaleY(percent);

            if (hasSetPullDownAnim)
                hasSetPullDownAnim = false;
        }

        if (percent >= 1.0) {// 松开手指前，限定高度位置

            if (hasSetPullDownAnim == false) {//只加载一次
                mImage.setImageResource(R.drawable.anim_pull_end);
                // The cast holds only while anim_pull_end is an animation-list drawable.
                pullDownAnim = (AnimationDrawable) mImage.getDrawable();
                pullDownAnim.start();
                hasSetPullDownAnim = true;
            }
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    /**
     * 初始化
     * @param kernel 可使用 kernel 来和 SmartRefreshLayout 交互。1.RefreshState 相关状态切换； 2.动画执行
     * @param height Header高度
     * @param extendHeight Header拖动的最大高度
     */
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    /**
     * 刷新状态改变时调用
     * @param refreshLayout
     * @param oldState  改变之前的状态
     * @param newState 改变之后的状态
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States other than the two handled cases leave the image unchanged.
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh: // 切换到下拉刷新状态
                // Only sets the drawable; the animation itself starts in onMoving once the pull
                // reaches full height.
                mImage.setImageResource(R.drawable.anim_pull_end);
                break;

            case Refreshing: // 切换到刷新中
                mImage.setImageResource(R.drawable.anim_pull_refreshing);
                refreshingAnim = (AnimationDrawable) mImage.getDrawable();
                refreshingAnim.start();
                break;
        }
    }
}

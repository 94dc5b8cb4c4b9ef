/*
 * Contract for a guide's page-dot indicator: build its view, size it to the slide count, highlight
 * one dot and set both dot colours.
 */
package support.guide;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * 引导页圆点指示器控制器
 */
public interface IndicatorController {
    View newInstance(@NonNull Context context);

    void initialize(int slideCount);

    void selectPosition(int index);

    /**
     * 选中圆点颜色
     */
    void setSelectedIndicatorColor(int color);

    /**
     * 未选中圆点颜色
     */
    void setUnselectedIndicatorColor(int color);
}

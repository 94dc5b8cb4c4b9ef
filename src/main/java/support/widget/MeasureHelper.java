/*
 * Debug logging of the width and height measure specs a view receives, each decoded into a mode
 * name and a size.
 */
package support.widget;

import android.util.Log;
import android.view.View;

public class MeasureHelper {
    /**
     * 输出测量结果信息
     */
    public static void logMeasureInfo(Object context,int widthMeasureSpec,int heightMeasureSpec){

        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

        int sizeWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        // The log tag joins the caller's simple class name with the axis, e.g. "ViewContainer
        // Measure-Width", so output from different views can be told apart.
        Log.i(context.getClass().getSimpleName() +"  "+ "Measure-Width",getModeDescription(widthMode) + "  "+ sizeWidth);
        Log.i(context.getClass().getSimpleName() +"  "+ "Measure-Height",getModeDescription(heightMode) + "  "+ sizeHeight);

    }

    private static String getModeDescription(int mode){
        switch (mode){
            case View.MeasureSpec.AT_MOST:
                return "AT_MOST";
            case View.MeasureSpec.UNSPECIFIED:
                return "UNSPECIFIED";
            case View.MeasureSpec.EXACTLY:
                return "EXACTLY";
        }

        // Any other mode gives null, which shows up as "null" in the log.
        return null;
    }
}

/*
 * Abstract row for GroupView: it keeps the context and a click listener for subclasses, and each
 * subclass redraws itself from its data in notifyDataChanged.
 */
package support.widget.rowview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 普通 行的BaseView
 * <br>用于在GroupView中添加行
 * <br>
 * 上下行之间有间隔View
 */
public abstract class BaseRowView extends LinearLayout implements View.OnClickListener {
    protected Context context;

    protected OnRowClickListener onRowClickListener;

    public BaseRowView(Context context) {
        super(context);
        // Stored during construction so subclasses can inflate their layout from their own
        // constructors.
        this.context = context;
    }

    public BaseRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public abstract void notifyDataChanged();
}

/*
 * Vertical section of rows inside a ContainerView. setData or the add and set methods supply the
 * rows. notifyDataChanged renders each row, adds it, and follows it with a one-pixel divider view.
 * A null or empty row list hides the group instead.
 */
package support.widget.rowview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import txkj.support.R;

/**
 * 用于在ContainView中添加分组
 */
public class GroupView extends LinearLayout {
    //数据源
    private String title;
    private List<BaseRowView> rowViews = new ArrayList<>();

    private OnRowClickListener listener;

    private Context context;

    public GroupView(Context context) {
        super(context);
        this.context = context;

        initializeView();
    }

    public GroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initializeView();
    }

    public void initializeView() {
        this.setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(android.R.color.transparent);
    }

    public void setData(GroupDescriptor data, OnRowClickListener listener) {
        // Takes the descriptor's list reference; a descriptor built from a title alone gives null
        // rows, so the group will hide itself.
        this.rowViews = data.rowViews;
        this.title = data.title;
        this.listener = listener;
    }

    public void notifyDataChanged() {
        if ((rowViews != null) && (rowViews.size() > 0)) {
            // The divider height is 1 pixel and the margins below are raw pixels, not dp.
            LayoutParams lineParam =
                    new LayoutParams(LayoutParams.MATCH_PARENT, 1);
            lineParam.leftMargin = 20;
            lineParam.rightMargin = 20;
            for (int i = 0; i < rowViews.size(); i++) {
                BaseRowView rowView = rowViews.get(i);
                // Each row refreshes its content from its own data before it is attached.
                rowView.notifyDataChanged();
                this.addView(rowView);
                if (i != rowViews.size()) {
                    View viewRowLine = new View(context);
                    viewRowLine.setBackgroundResource(R.color.widgets_general_row_line);
                    this.addView(viewRowLine, lineParam);
                }
            }
        } else {
            this.setVisibility(GONE);
        }
    }

    public GroupView addRowView(BaseRowView rowView) {
        rowViews.add(rowView);
        return this;
    }

    public GroupView addRowViews(List<BaseRowView> rowViews) {
        this.rowViews.addAll(rowViews);
        return this;
    }

    public GroupView setRowViews(List<BaseRowView> rowViews) {
        // A null list is accepted here and hides the group on the next notifyDataChanged, but
        // addRowView would then fail.
        this.rowViews = rowViews;
        return this;
    }
}

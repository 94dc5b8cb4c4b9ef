/*
 * Gives the base container its first child, cast to GridViewWithHeaderAndFooter, and adds the
 * load-more footer through that grid so it occupies a full row.
 */
package support.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

/**
 * 列表为 GridViewWithHeaderAndFooter 的加载更多容器, GridView 是第一个子 View
 */
public class LoadMoreGridViewContainer extends LoadMoreContainerBase {

    private GridViewWithHeaderAndFooter gridView;

    public LoadMoreGridViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addFooterView(View view) {
        gridView.addFooterView(view);
    }

    @Override
    protected AbsListView retrieveAbsListView() {
        // Called once from onFinishInflate; a first child of another type fails this cast there.
        gridView = (GridViewWithHeaderAndFooter) getChildAt(0);
        return gridView;
    }
}

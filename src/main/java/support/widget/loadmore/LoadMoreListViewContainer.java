/*
 * Gives the base container its first child as a ListView and attaches the load-more footer with
 * ListView.addFooterView.
 */
package support.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 列表为 ListView 的加载更多容器, ListView 是第一个子 View
 */
public class LoadMoreListViewContainer extends LoadMoreContainerBase {

    private ListView listView;

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addFooterView(View view) {
        listView.addFooterView(view);
    }

    @Override
    protected AbsListView retrieveAbsListView() {
        // Called once from onFinishInflate; a first child that is not a ListView fails this cast
        // there.
        listView = (ListView) getChildAt(0);
        return listView;
    }
}

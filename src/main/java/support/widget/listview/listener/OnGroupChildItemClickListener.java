/*
 * Callback for a click on a child row, with its group and child indexes.
 */
package support.widget.listview.listener;

import android.view.View;

/**
 * ListView项目点击
 */
public interface OnGroupChildItemClickListener<T>
{
    void onItemClick(View view, T item, int groupPosition, int childPosition);
}

/*
 * Callback for a click on a list row, with its item and position.
 */
package support.widget.listview.listener;

import android.view.View;

/**
 * ListView项目点击
 */
public interface OnItemClickListener<T>
{
    void onItemClick(View view, T item, int position);
}

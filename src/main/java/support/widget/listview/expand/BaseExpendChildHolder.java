/*
 * Holds the state of one child row: the positions last written by the adapter, the row view, its
 * group entry, and the listener and adapter that a click is forwarded to.
 */
package support.widget.listview.expand;

import android.view.View;

public class BaseExpendChildHolder implements View.OnClickListener {
    public int groupPosition;
    public int childPosition;
    public View convertView;
    BaseExpendEntry group;
    BaseExpendAdapter.OnExpItemClickListener mOnExpItemClickListener;
    BaseExpendAdapter adapter;

    public Object getChild() {
        // The group is null until the adapter calls setGroup, so this call only works after the
        // row has been bound.
        return group.getChilds().get(childPosition);
    }

    public BaseExpendEntry getGroup() {
        return group;
    }

    public void setGroup(BaseExpendEntry group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks do nothing.
        if (mOnExpItemClickListener != null) {
            mOnExpItemClickListener.OnItemClick(adapter, this, v);
        }
    }

    public BaseExpendAdapter.OnExpItemClickListener getOnExpItemClickListener() {
        return mOnExpItemClickListener;
    }

    public void setOnExpItemClickListener(BaseExpendAdapter.OnExpItemClickListener onExpItemClickListener) {
        this.mOnExpItemClickListener = onExpItemClickListener;
    }

    public BaseExpendAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseExpendAdapter adapter) {
        this.adapter = adapter;
    }
}

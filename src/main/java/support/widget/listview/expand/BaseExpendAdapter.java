/*
 * Adapts a list of group entries, each with its own child list, to an expandable list, inflating
 * group and child rows from layout ids that the subclass supplies. When a row is first created,
 * the subclass supplies a holder, which stores the inflated view, has its fields filled from that
 * view by xUtils ViewUtils.inject, and is kept as the view's tag. Recycled rows read the holder
 * back from the tag. On every call the current positions are written into the holder before it
 * goes to processGroupView or processChildView. Child holders also get the adapter and the click
 * listener, and they serve as the row's click handler.
 */
package support.widget.listview.expand;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.lidroid.xutils.ViewUtils;

import java.util.List;

public abstract class BaseExpendAdapter<T extends BaseExpendEntry, GH extends BaseExpendGroupHolder, ChildHolder extends BaseExpendChildHolder> extends BaseExpandableListAdapter {
    protected Context context;
    protected List<T> mainDatas;
    /**
     * Handed to a child holder only when its row is first inflated, so rows created before a later
     * setOnExpItemClickListener call keep the old listener.
     */
    OnExpItemClickListener mOnExpItemClickListener;

    protected BaseExpendAdapter(Context context, List<T> mainDatas) {
        this.context = context;
        this.mainDatas = mainDatas;
    }

    public void setMainDatas(List<T> mainDatas) {
        this.mainDatas = mainDatas;
        // notifyDataSetChanged makes the list ask again for counts and rebuild its visible rows
        // from the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mainDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count comes straight from the entry's getChilds list, so an entry must hold a list,
        // even an empty one.
        return mainDatas.get(groupPosition).getChilds().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mainDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mainDatas.get(groupPosition).getChilds().get(childPosition);
    }

    public T getGroupItem(int groupPosition) {
        return mainDatas.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds reports false, so the list does not treat an id
        // as following an item once items shift.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child index is used, so children at the same index in different groups share an
        // id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * 获取组布局id
     *
     * @return
     */
    public abstract int getGroupLayoutId(int groupPosition);

    /**
     * 获取Holder，此holder要求继承BaseExpendGroupHolder
     * 注意这个holder是用来缓存Item子控件，方便convertView复用，
     * 此holder将会被init到convertView的View Tags中
     *
     * @return
     */
    protected abstract GH getGroupHolder(int groupPosition);

    /**
     * 自定义初始化item的内容，此时holder将会被从convertView的Tags中拿出来
     *
     * @param groupHolder
     * @param isExpanded
     */
    public abstract void processGroupView(GH groupHolder, boolean isExpanded, int groupPosition);

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, getGroupLayoutId(groupPosition), null);
            GH groupHolder = getGroupHolder(groupPosition);
            // The holder keeps its own row view so that subclasses can reach it from
            // processGroupView.
            groupHolder.convertView = convertView;
            ViewUtils.inject(groupHolder, convertView);
            convertView.setTag(groupHolder);
        }
        // A recycled row may now show a different group than when its holder was made, so the
        // position is written again on every call.
        BaseExpendGroupHolder groupHolder = (BaseExpendGroupHolder) convertView.getTag();
        groupHolder.groupPosition = groupPosition;
        processGroupView((GH) groupHolder, isExpanded, groupPosition);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i2) {
        return true;
    }

    /**
     * 获取子布局id
     *
     * @return
     */
    protected abstract int getChildLayoutId(int groupPosition, int childPosition);

    /**
     * 获取Holder，此holder要求继承BaseExpendChildHolder
     * 注意这个holder是用来缓存Item子控件，方便convertView复用，
     * 此holder将会被init到convertView的View Tags中
     *
     * @return
     */
    protected abstract ChildHolder getChildHolder(int groupPosition, int childPosition);

    public interface OnExpItemClickListener<T> {
        void OnItemClick(BaseExpendAdapter adapter, BaseExpendChildHolder holder, View view);
    }

    /**
     * 自定义初始化item的内容，此时holder将会被从convertView的Tags中拿出来
     *
     * @param baseExpendChildHolder
     */
    protected abstract void processChildView(ChildHolder baseExpendChildHolder, int groupPosition, int childPosition);

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, getChildLayoutId(groupPosition, childPosition), null);
            ChildHolder childHolder = getChildHolder(groupPosition, childPosition);
            childHolder.convertView = convertView;
            // The listener and adapter are captured only here, and reused rows keep whatever was
            // set at inflation time.
            childHolder.setOnExpItemClickListener(mOnExpItemClickListener);
            childHolder.setAdapter(this);
            ViewUtils.inject(childHolder, convertView);
            convertView.setTag(childHolder);
            // The holder is the row's click handler, and its onClick passes the adapter, itself
            // and the view to the listener.
            convertView.setOnClickListener(childHolder);
        }
        BaseExpendChildHolder baseExpendChildHolder = (BaseExpendChildHolder) convertView.getTag();
        baseExpendChildHolder.groupPosition = groupPosition;
        baseExpendChildHolder.childPosition = childPosition;
        // Setting the group lets holder.getChild() find the child through the group's list and the
        // childPosition written just above.
        baseExpendChildHolder.setGroup(getGroupItem(groupPosition));
        processChildView((ChildHolder) baseExpendChildHolder, groupPosition, childPosition);
        return convertView;
    }

    public OnExpItemClickListener getOnExpItemClickListener() {
        return mOnExpItemClickListener;
    }

    public void setOnExpItemClickListener(OnExpItemClickListener onExpItemClickListener) {
        this.mOnExpItemClickListener = onExpItemClickListener;
    }

    /**
     * 移除指定项
     *
     * @param groupPosition
     * @param childPosition
     */
    public void removeItem(int groupPosition, int childPosition) {
        // This uses List.remove(int), so removal is by index. For example, removeItem(0, 1) on
        // group 0 with children [a, b, c] leaves [a, c], and c then sits at index 1.
        mainDatas.get(groupPosition).getChilds().remove(childPosition);
        notifyDataSetChanged();
    }
}

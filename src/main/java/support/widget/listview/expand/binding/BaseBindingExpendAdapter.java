/*
 * Adds data binding to the expandable-list adapter. Each row is inflated with DataBindingUtil,
 * wrapped in a BindingHolder or BindingChildHolder, and stored under the R.id.tag_view_holder tag
 * of the row root. When a row is first created, an optional event handler from the factory getter
 * is attached and then initialHolder or initialChildHolder runs. On every call, the holder is
 * updated with the group bean and positions, the bean is passed to the binding through
 * DataBindingCaller, and executePendingBindings applies it at once. setMainDatas and
 * refreshAdapter run through NThreadTask.quickDoInMainThread, and each group expansion is also
 * handed to the onGroupExpand callback.
 */
package support.widget.listview.expand.binding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

import support.binding.DataBindingCaller;
import support.executor.NThreadTask;
import support.executor.functions.Action1;
import support.executor.functions.Func0;
import support.executor.functions.FunctionCaller;
import support.widget.listview.expand.binding.bean.BaseExpendBeanIF;
import support.widget.listview.expand.binding.handler.BaseBindingEventHandlerInterface;
import support.widget.listview.expand.binding.handler.BaseChildBindingEventHandlerInterface;
import support.widget.listview.expand.binding.holder.BindingChildHolder;
import support.widget.listview.expand.binding.holder.BindingHolder;
import support.widget.listview.listener.OnGroupChildItemClickListener;
import support.widget.listview.listener.OnItemClickListener;

import txkj.support.R;

/**
 * 增加DataBinding功能的ExpendListViewAdapter
 *
 * @param <GroupBinding>：绑定实体
 */
public abstract class BaseBindingExpendAdapter<DataBean extends BaseExpendBeanIF, GroupBinding extends ViewDataBinding, ChildBinding extends ViewDataBinding, GroupHandler extends BaseBindingEventHandlerInterface, ChildHandler extends BaseChildBindingEventHandlerInterface> extends BaseExpandableListAdapter {
    protected Context context;
    protected List<DataBean> mainDatas;
    OnGroupChildItemClickListener<DataBean> onGroupChildItemClickListener;
    /**
     * The factory is called once for each newly inflated group row. A factory that returns a new
     * object gives every row its own handler, while recycled rows keep theirs.
     */
    Func0<GroupHandler> eventHandlerGetter;
    /**
     * Works the same way for child rows: it is called once per inflated child row, before
     * initialChildHolder.
     */
    Func0<ChildHandler> childEventHandlerGetter;
    OnItemClickListener<DataBean> onItemClickListener;
    /**
     * Receives the position of each group that is expanded. FunctionCaller.call gets it even when
     * it was never set.
     */
    Action1<Integer> onGroupExpand;

    protected BaseBindingExpendAdapter(Context context, List<DataBean> mainDatas) {
        this.context = context;
        this.mainDatas = mainDatas;
    }

    public Action1<Integer> getOnGroupExpand() {
        return this.onGroupExpand;
    }

    public void setOnGroupExpand(Action1<Integer> onGroupExpand) {
        this.onGroupExpand = onGroupExpand;
    }

    public OnItemClickListener<DataBean> getOnItemClickListener() {
        return this.onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<DataBean> onItemClick) {
        this.onItemClickListener = onItemClick;
    }

    public OnGroupChildItemClickListener<DataBean> getOnGroupChildItemClickListener() {
        return this.onGroupChildItemClickListener;
    }

    public void setOnGroupChildItemClickListener(OnGroupChildItemClickListener<DataBean> onItemClick) {
        this.onGroupChildItemClickListener = onItemClick;
    }

    public void setMainDatas(List<DataBean> mainDatas) {
        // The field is swapped and the notification is sent together on the main thread.
        NThreadTask.quickDoInMainThread(() -> {
            this.mainDatas = mainDatas;
            notifyDataSetChanged();
        });
    }

    public void refreshAdapter() {
        // Only re-notifies the list, so it fits changes made in place to the list returned by
        // getMainDatas.
        NThreadTask.quickDoInMainThread(() -> notifyDataSetChanged());
    }


    @Override
    public int getGroupCount() {
        return mainDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The entry must return a child list from getChildren, since its size is read with no
        // check.
        return mainDatas.get(groupPosition).getChildren().size();
    }

    @Override
    public DataBean getGroup(int groupPosition) {
        return mainDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mainDatas.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child index is used, so ids repeat across groups, and hasStableIds reports
        // false.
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
     * 获取Holder，此holder要求继承BindingHolder
     * 注意这个holder是用来缓存Item子控件，方便convertView复用，
     * 此holder将会被init到convertView的View Tags中
     *
     * @return
     */
    protected BindingHolder<GroupBinding, DataBean, GroupHandler> getGroupHolder(int groupPosition, GroupBinding binding) {
        // By default the holder just wraps the binding. Override this to return a BindingHolder
        // subclass, because getGroupView reads the tag back as BindingHolder.
        return new BindingHolder<>(binding);
    }

    /**
     * Runs once per newly inflated group row, after any event handler is set and before the row's
     * first update.
     */
    protected void initialHolder(BindingHolder<GroupBinding, DataBean, GroupHandler> holder) {

    }

    public Func0<GroupHandler> getEventHandlerGetter() {
        return eventHandlerGetter;
    }

    public void setEventHandlerGetter(Func0<GroupHandler> eventHandlerGetter) {
        this.eventHandlerGetter = eventHandlerGetter;
    }

    /**
     * 自定义初始化item的内容，此时holder将会被从convertView的Tags中拿出来
     */
    public void processGroupView(BindingHolder<GroupBinding, DataBean, GroupHandler> groupHolder, boolean isExpanded, int groupPosition) {
        GroupBinding binding = groupHolder.getBinding();
        setBeanToGroupBinding(groupPosition, binding);
        // executePendingBindings applies the new bean right away rather than on the next frame, so
        // a recycled row does not briefly show its previous group.
        binding.executePendingBindings();
    }

    /**
     * 重载此方法以自定义setBeanToBinding的方式
     *
     * @param groupPosition
     */
    protected void setBeanToGroupBinding(int groupPosition, GroupBinding binding) {
        // Passes the group bean to the binding through DataBindingCaller. Override this to set
        // other variables or a different object.
        DataBindingCaller.callSetDataBean(binding, getGroup(groupPosition));
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            int layoutId = this.getGroupLayoutId(groupPosition);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The parent is given so the root gets its layout params, but attachToParent is false
            // because the list itself adds the returned view.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
            BindingHolder<GroupBinding, DataBean, GroupHandler> holder = getGroupHolder(groupPosition, (GroupBinding) binding);
            if (this.getEventHandlerGetter() != null) {
                holder.setEventHandler((GroupHandler) getEventHandlerGetter().call());
            }
            initialHolder(holder);
            convertView = binding.getRoot();
            //外部用此来获取Holder
            convertView.setTag(R.id.tag_view_holder, holder);
        }
        // A recycled root carries the holder created when it was inflated, and only the data and
        // position change from call to call.
        BindingHolder bindingHolder = (BindingHolder) convertView.getTag(R.id.tag_view_holder);
        // The holder is given the current bean and position before processGroupView, because a
        // recycled holder still holds another group's data.
        bindingHolder.update(getGroup(groupPosition), groupPosition);
        processGroupView(bindingHolder, isExpanded, groupPosition);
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
     * 获取Holder，此holder要求继承BindingChildHolder
     * 注意这个holder是用来缓存Item子控件，方便convertView复用，
     * 此holder将会被init到convertView的View Tags中
     *
     * @return
     */
    protected BindingChildHolder<ChildBinding, DataBean, ChildHandler> getChildHolder(int groupPosition, int childPosition, ChildBinding binding) {
        return new BindingChildHolder<>(binding);
    }

    /**
     * 初始化ChildHolder，在initEventHandler之后
     *
     * @param holder
     */
    protected void initialChildHolder(BindingChildHolder<ChildBinding, DataBean, ChildHandler> holder) {

    }

    /**
     * 初始化ChildEventHandler的方法
     *
     * @return
     */
    public Func0<ChildHandler> getChildEventHandlerGetter() {
        return childEventHandlerGetter;
    }

    public void setChildEventHandlerGetter(Func0<ChildHandler> childEventHandlerGetter) {
        this.childEventHandlerGetter = childEventHandlerGetter;
    }

    /**
     * 自定义初始化item的内容，此时holder将会被从convertView的Tags中拿出来
     */
    protected void processChildView(BindingChildHolder<ChildBinding, DataBean, ChildHandler> childHolder, int groupPosition, int childPosition) {
        ChildBinding binding = childHolder.getBinding();
        setBeanToChildBinding(groupPosition, childPosition, binding);
        binding.executePendingBindings();
    }

    /**
     * 重载此方法以自定义setBeanToBinding的方式
     *
     * @param groupPosition
     * @param childPosition
     */
    protected void setBeanToChildBinding(int groupPosition, int childPosition, ChildBinding binding) {
        DataBindingCaller.callSetDataBean(binding, getChild(groupPosition, childPosition));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View convertView, ViewGroup parent) {
        if (convertView == null) {
            int layoutId = this.getChildLayoutId(groupPosition, childPosition);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
            // The raw binding is cast to ChildBinding. The subclass's getChildLayoutId must
            // therefore name a layout whose generated binding has that type.
            BindingChildHolder<ChildBinding, DataBean, ChildHandler> holder = getChildHolder(groupPosition, childPosition, (ChildBinding) binding);

            if (this.getChildEventHandlerGetter() != null) {
                holder.setEventHandler((ChildHandler) getChildEventHandlerGetter().call());
            }
            initialChildHolder(holder);
            convertView = binding.getRoot();
            convertView.setTag(R.id.tag_view_holder, holder);
        }
        BindingChildHolder bindingHolder = (BindingChildHolder) convertView.getTag(R.id.tag_view_holder);
        // The child holder receives the group bean, not the child, together with both positions.
        // The child object itself reaches the binding through setBeanToChildBinding.
        bindingHolder.update(getGroup(groupPosition), groupPosition, childPosition);
        processChildView(bindingHolder, groupPosition, childPosition);
        return convertView;
    }

    public DataBean getGroupItem(int groupPosition) {
        return mainDatas.get(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        // The base class handles expansion first, and then the optional callback is given the
        // position.
        FunctionCaller.call(onGroupExpand, groupPosition);
    }


    /**
     * Returns the list the adapter reads from. Changes made to it directly show up only after
     * refreshAdapter or another notify.
     */
    public List<DataBean> getMainDatas() {
        return mainDatas;
    }
}

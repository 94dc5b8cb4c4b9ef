/*
 * Shows a List as list rows through data binding and gives each row its own event handler. For
 * each new row, getView inflates getLayoutId's layout and builds a BindingHolder through
 * getViewHolder. If eventHandlerGetter is set, it gives that holder a fresh handler. The holder is
 * stored under R.id.tag_view_holder, and recycled rows read it back from that key. Every call
 * updates the holder with the item and position, then runs processView. By default processView
 * passes the item to DataBindingCaller and executes pending bindings. All data changes notify
 * through refreshAdapter.
 */
package support.widget.listview.binding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import support.binding.DataBindingCaller;
import support.executor.NThreadTask;
import support.executor.functions.Func0;
import support.widget.listview.expand.binding.handler.BaseBindingEventHandlerInterface;
import support.widget.listview.expand.binding.holder.BindingHolder;

import txkj.support.R;

public abstract class BaseListBindingAdapter<DataBean, Binding extends ViewDataBinding, Handler extends BaseBindingEventHandlerInterface> extends BaseAdapter {
    public List<DataBean> mainDatas;
    public Context context;
    /**
     * This factory is called once per inflated row, so each holder gets its own handler; when it
     * is null, holders get none.
     */
    Func0<Handler> eventHandlerGetter;

    public BaseListBindingAdapter(Context context, List<DataBean> mainDatas) {
        this.context = context;
        this.mainDatas = mainDatas;
    }

    public Func0<Handler> getEventHandlerGetter() {
        return eventHandlerGetter;
    }

    public void setEventHandlerGetter(Func0<Handler> eventHandlerGetter) {
        this.eventHandlerGetter = eventHandlerGetter;
    }

    public void delete(int index) {
        // This removes by index, shifting later items down by one before the refresh.
        mainDatas.remove(index);
        refreshAdapter();
    }

    public void refreshAdapter() {
        // Every change path (both delete methods and setMainDatas) notifies through here, via
        // NThreadTask.quickDoInMainThread rather than a direct call.
        NThreadTask.quickDoInMainThread(this::notifyDataSetChanged);

    }

    public void delete(List<DataBean> mainDatas) {
        // The parameter shadows the field, so "this." names the adapter's list. Every element
        // equal to one in the argument is removed.
        this.mainDatas.removeAll(mainDatas);
        refreshAdapter();
    }

    @Override
    public int getCount() {
        return mainDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @Override
    @Deprecated
    public Object getItem(int position) {
        return mainDatas.get(position);
    }


    public DataBean getObject(int position) {
        return mainDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<DataBean> getMainDatas() {
        return mainDatas;
    }

    public void setMainDatas(List<DataBean> mainDatas) {
        this.mainDatas = mainDatas;
        refreshAdapter();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BindingHolder<Binding, DataBean, Handler> holder;
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewDataBinding bind =
                    DataBindingUtil.inflate(layoutInflater, getLayoutId(), parent, false);
            // The position passed is the first one this row shows; the holder is later reused for
            // other positions.
            holder = getViewHolder(position, (Binding) bind);
            //设置EventHandler
            if (getEventHandlerGetter() != null) {
                // The handler is assigned only when a row is created, so changing the getter later
                // affects only rows inflated afterwards.
                holder.setEventHandler(getEventHandlerGetter().call());
            }
            convertView = bind.getRoot();
            // A keyed tag leaves the view's plain tag free for other use; the read below must use
            // the same key.
            convertView.setTag(R.id.tag_view_holder, holder);
        } else {
            holder = (BindingHolder<Binding, DataBean, Handler>) convertView.getTag(R.id.tag_view_holder);
        }
        // The holder is updated before processView, so overrides of processView see the holder
        // already pointing at this row's item.
        holder.update(getObject(position), position);
        processView(holder, position);
        return convertView;
    }

    public abstract int getLayoutId();

    protected BindingHolder<Binding, DataBean, Handler> getViewHolder(int position, Binding e) {
        return new BindingHolder<>(e);
    }

    public void processView(BindingHolder<Binding, DataBean, Handler> bindingHolder, int position) {
        Binding binding = bindingHolder.getBinding();
        setBeanToGroupBinding(position, binding);
        // Applying bindings immediately, not on the next frame, keeps a recycled row from briefly
        // showing the previous item.
        binding.executePendingBindings();
    }

    /**
     * 设置数据绑定到xml视图
     *
     * @param position 绑定项的数据位置
     * @param binding  数据绑定Binding
     */
    protected void setBeanToGroupBinding(int position, Binding binding) {
        DataBindingCaller.callSetDataBean(binding, getObject(position));
    }
}

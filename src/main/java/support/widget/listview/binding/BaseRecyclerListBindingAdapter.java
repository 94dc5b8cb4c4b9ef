/*
 * Shows a List in a RecyclerView through data binding. onCreateViewHolder inflates getLayoutId's
 * layout, wraps the binding in a RecyclerBindingHolder and, if eventHandlerGetter is set, gives it
 * a handler. onBindViewHolder updates that holder with the item and position. It then writes the
 * item into the binding via setBeanToGroupBinding and flushes pending bindings. Every data change
 * goes through refreshAdapter.
 */
package support.widget.listview.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import support.binding.DataBindingCaller;
import support.executor.NThreadTask;
import support.executor.functions.Func0;
import support.widget.listview.expand.binding.handler.BaseBindingEventHandlerInterface;
import support.widget.listview.expand.binding.holder.RecyclerBindingHolder;

public abstract class BaseRecyclerListBindingAdapter<DataBean, Binding extends ViewDataBinding, Handler extends BaseBindingEventHandlerInterface> extends RecyclerView.Adapter{
    public List<DataBean> mainDatas;
    Func0<Handler> eventHandlerGetter;

    /**
     * No Context is kept; inflation uses the parent's context instead.
     */
    public BaseRecyclerListBindingAdapter( List<DataBean> mainDatas) {
        this.mainDatas = mainDatas;
    }

    public Func0<Handler> getEventHandlerGetter() {
        return eventHandlerGetter;
    }

    public void setEventHandlerGetter(Func0<Handler> eventHandlerGetter) {
        this.eventHandlerGetter = eventHandlerGetter;
    }

    public void delete(int index) {
        // This removes by index, shifting later items down by one before the full refresh.
        mainDatas.remove(index);
        refreshAdapter();
    }

    public void refreshAdapter() {
        // This is always a whole-set change, so RecyclerView rebinds every visible row rather than
        // only the one affected.
        NThreadTask.quickDoInMainThread(this::notifyDataSetChanged);
    }

    public void delete(List<DataBean> mainDatas) {
        this.mainDatas.removeAll(mainDatas);
        refreshAdapter();
    }


    /**
     * This is not an override, since RecyclerView.Adapter has no getItem; it mirrors the list
     * adapters' accessor.
     */
    public Object getItem(int position) {
        return mainDatas.get(position);
    }


    public DataBean getObject(int position) {
        return mainDatas.get(position);
    }

    @Override
    public int getItemCount() {
        return mainDatas.size();
    }

    public List<DataBean> getMainDatas() {
        return mainDatas;
    }

    public void setMainDatas(List<DataBean> mainDatas) {
        this.mainDatas = mainDatas;
        refreshAdapter();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding bind =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
        RecyclerBindingHolder<Binding, DataBean, Handler> holder = new RecyclerBindingHolder<>((Binding) bind);
        //设置EventHandler
        if (getEventHandlerGetter() != null) {
            // The handler is created once per holder and kept as RecyclerView reuses that holder
            // for other positions.
            holder.setEventHandler(getEventHandlerGetter().call());
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
        // The cast holds because onCreateViewHolder returns only RecyclerBindingHolder; viewType
        // is ignored, so there is a single layout.
        RecyclerBindingHolder<Binding, DataBean, Handler> bindingRecyclerViewHolder = (RecyclerBindingHolder<Binding, DataBean, Handler>) v;
        Binding binding = bindingRecyclerViewHolder.getBinding();
        bindingRecyclerViewHolder.update(getObject(position), position);
        setBeanToGroupBinding(position, binding);
        // Bindings are flushed now so the reused row shows this item's data before the next frame.
        binding.executePendingBindings();
    }


    public abstract int getLayoutId();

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

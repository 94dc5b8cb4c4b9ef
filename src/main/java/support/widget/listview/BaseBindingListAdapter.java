/*
 * Shows a mutable List as list rows through data binding. For each new row, getView inflates
 * getLayoutId's layout with DataBindingUtil and wraps the binding in a holder from getViewHolder.
 * It keeps that holder in the row's tag. Recycled rows reuse the stored holder. On every call the
 * holder receives the current position, and onBindViewHolder fills it. delete and setMainDatas
 * change the data and then call notifyDataSetChanged directly.
 */
package support.widget.listview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseBindingListAdapter<T, E extends ViewDataBinding> extends BaseAdapter {
    public List<T> mainDatas;
    public Context context;

    public BaseBindingListAdapter(Context context, List<T> mainDatas) {
        this.context = context;
        this.mainDatas = mainDatas;
    }

    public void delete(int p) {
        // This removes by index and shifts later items down by one. For example, deleting 1 from
        // [a,b,c] leaves [a,c].
        mainDatas.remove(p);
        notifyDataSetChanged();
    }

    public void delete(List<T> list) {
        // removeAll drops every element equal to one in the argument, including duplicates.
        mainDatas.removeAll(list);
        notifyDataSetChanged();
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


    public T getObject(int position) {
        return mainDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<T> getMainDatas() {
        return mainDatas;
    }

    public void setMainDatas(List<T> mainDatas) {
        this.mainDatas = mainDatas;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder<E> holder;
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is inflated against the parent but not attached (false), so the list view
            // adds the row itself while the layout params still come from the parent.
            ViewDataBinding bind =
                    DataBindingUtil.inflate(layoutInflater, getLayoutId(), parent, false);
            // This unchecked cast assumes getLayoutId's layout yields a binding of type E. A
            // mismatch surfaces only where the binding is used as E.
            holder = getViewHolder((E) bind);
            convertView = bind.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        // This is refreshed on each call because a recycled holder still holds the previous row's
        // position.
        holder.setPosition(position);
        onBindViewHolder(holder, position);
        return convertView;
    }

    public abstract int getLayoutId();

    /**
     * By default the holder only wraps the binding; subclasses may return a holder carrying more
     * state.
     */
    public BaseViewHolder<E> getViewHolder(E e) {
        BaseViewHolder<E> holder = new BaseViewHolder<>(e);
        return holder;
    }

    public abstract void onBindViewHolder(BaseViewHolder<E> holder, int position);

    public class BaseViewHolder<E extends ViewDataBinding> {

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        int position;

        public BaseViewHolder(E binding) {
            this.binding = binding;
        }

        E binding;

        public E getBinding() {
            return binding;
        }

        public void setBinding(E binding) {
            this.binding = binding;
        }
    }
}

/*
 * Shows a mutable List as list rows. For each new row, getView inflates getLayoutId's layout and
 * gets a holder from getViewHolder. It stores the holder in the row's tag and makes it the row's
 * click listener. Each call then sets the holder's position and calls onBindViewHolder. The delete
 * methods notify directly, while setMainDatas passes the notification to
 * NThreadTask.quickDoInMainThread. Taps reach the optional OnItemClickListener with the list item
 * at the holder's position.
 */
package support.widget.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lidroid.xutils.ViewUtils;

import java.util.List;

import support.executor.NThreadTask;

public abstract class BaseListAdapter<T> extends BaseAdapter {
     public List<T> mainDatas;
     public Context context;

    public BaseListAdapter(Context context,List<T> mainDatas){
        this.context=context;
        this.mainDatas =mainDatas;
    }
    public void delete(int p) {
        // This removes by index and shifts later items down, so positions captured before the call
        // may point one item further on.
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
        // Unlike the delete methods, this hands the notification to NThreadTask instead of calling
        // it directly.
        NThreadTask.quickDoInMainThread(this::notifyDataSetChanged);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, getLayoutId(), null);
            // Any BaseViewHolder returned here has already had its fields injected from
            // convertView in its constructor.
            holder = getViewHolder(convertView);
            convertView.setTag(holder);
            convertView.setOnClickListener(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        // This is reassigned on every call because a recycled holder still holds its previous
        // row's position, and clicks report this value.
        holder.position=position;
        onBindViewHolder(holder, position);
        return convertView;
    }

    public abstract int getLayoutId();

    public  abstract BaseViewHolder getViewHolder(View convertView);

    public abstract void onBindViewHolder(BaseViewHolder holder, int position);


    OnItemClickListener mOnItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class BaseViewHolder implements View.OnClickListener {
        public int position;
       public  View convertView;
        /**
         * This keeps the row view, and ViewUtils.inject fills this holder's fields from it during
         * construction.
         */
        public BaseViewHolder(View v){
            convertView=v;
            ViewUtils.inject(this,v);
        }
        @Override
        public void onClick(View v) {
            onItemClick(position, v);
        }
    }

    public void onItemClick(int position, View v) {
        // The listener is raw-typed, so the item is passed without a type check against the
        // listener's T. With no listener set, the click is ignored.
        if (mOnItemClickListener != null) mOnItemClickListener.OnItemClick(this, position, v, getObject(position));
    }

    public interface OnItemClickListener<T> {
        void OnItemClick(BaseListAdapter<T> mAdapter, int position, View v, T data);
    }
}

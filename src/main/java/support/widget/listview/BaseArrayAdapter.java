/*
 * Shows the elements of a fixed array as list rows. For each newly inflated row, getView asks
 * getHolder for a holder, stores it in the row's tag and makes it the row's click listener.
 * Recycled rows reuse the stored holder. Each call writes the current position into the holder and
 * hands it to processView to fill. A tap goes through onItemClick to the optional
 * OnItemClickListener, with the array element at the holder's last position.
 */
package support.widget.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lidroid.xutils.ViewUtils;

public abstract class BaseArrayAdapter<T> extends BaseAdapter {
     public T[] mainDatas;
     public Context context;

    public BaseArrayAdapter(Context context,T[] mainDatas){
        this.context=context;
        this.mainDatas =mainDatas;
    }
    @Override
    public int getCount() {
        // The count is the array length, so an empty array shows no rows and a null array fails
        // here.
        return mainDatas.length;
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
        return mainDatas[position];
    }


    public T getObject(int position) {
        return mainDatas[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the index and change when setMainDatas
        // swaps the array.
        return position;
    }

    public T[] getMainDatas() {
        return mainDatas;
    }

    public void setMainDatas(T[] mainDatas) {
        this.mainDatas = mainDatas;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        // Only a new view gets a new holder and click listener, so getHolder runs once per
        // inflated row, not once per position.
        if (convertView == null) {
            convertView = View.inflate(context, getLayoutId(), null);
            holder = getHolder();
            holder.convertView=convertView;
            // ViewUtils fills the holder's view fields from the inflated row; the holder must be
            // built before this call.
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);

            convertView.setOnClickListener(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        // This is set on every call because a recycled holder still carries the position of the
        // row it showed before, and clicks read this value.
        holder.position=position;
        processView(holder);
        return convertView;
    }

    public abstract BaseViewHolder getHolder();

    public abstract void processView(BaseViewHolder holder);

    public abstract int getLayoutId();


    OnItemClickListener mOnItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class BaseViewHolder implements View.OnClickListener {
        public int position;
        public View convertView;


        @Override
        public void onClick(View v) {
            onItemClick(position, v);
        }
    }

    public void onItemClick(int position, View v) {
        // With no listener set, the click is ignored; otherwise the data is looked up by position
        // at click time.
        if (mOnItemClickListener != null) mOnItemClickListener.OnItemClick(this, position, v, getObject(position));
    }

    public interface OnItemClickListener<T> {
        void OnItemClick(BaseArrayAdapter<T> mAdapter, int position, View v, T data);
    }
}

/*
 * Flow layout of checkbox tags. setTags inflates itemLayout once per data item, lets an optional
 * listener adjust the view, fills its CheckBox from the item's title and default state, and
 * records each item-to-view pair for later lookup. onMeasure measures the children and also places
 * them, wrapping to a new line when a row overflows the width, so onLayout has nothing left to do.
 */
package support.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import txkj.support.R;

public class ViewContainer<T extends ViewContainer.ContainerData> extends ViewGroup {

    int margin = 5;
    /**
     * Holds the caller's list as passed, not a copy.
     */
    private List<T> tags;
    private LayoutInflater mInflater;
    public int getItemLayout() {
        return itemLayout;
    }

    public void setItemLayout(int itemLayout) {
        this.itemLayout = itemLayout;
    }

    /**
     * Layout resource inflated for each tag; it must be set before setTags and must contain a
     * CheckBox with id tag_view.
     */
    int itemLayout ;


    public ViewContainer(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }


    public ViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
    }

    public ViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInflater = LayoutInflater.from(context);
    }


    public void setTags(List<T> tags) {
        this.tags = tags;
        removeAllViews();

        // A new map is created on each call, so views from earlier tag sets can no longer be found
        // through getViewByData.
        dataViewMap = new HashMap<>();
        if (this.tags != null && this.tags.size() > 0) {


            for (int i = 0; i < this.tags.size(); i++) {
                T data = this.tags.get(i);
                // Inflated without a parent, so the item layout's root layout parameters are not
                // applied here.
                View tag = mInflater.inflate(itemLayout, null);
                dataViewMap.put(data,tag);

                // The listener runs before the checkbox is filled in, so the setChecked and
                // setText calls below override any change it makes to those.
                processItemView(tag,data);
                CheckBox checkBox = (CheckBox) tag.findViewById(R.id.tag_view);
                // Only a true default checks the box; false leaves whatever state the inflated
                // layout has.
                if (data.isDefaultChecked()) {
                    checkBox.setChecked(true);
                }
                checkBox.setText(data.getTitle());
                // The data is stored under the tag_view_data key and the CheckBox as the plain
                // tag, so handlers can reach both from the item view.
                tag.setTag(R.id.tag_view_data,data);
                tag.setTag(checkBox);
                addView(tag);
            }

        }
        postInvalidate();
    }

    /**
     * Keys are the data objects, so lookups depend on T's equals and hashCode; the map stays null
     * until setTags runs.
     */
    Map<T,View> dataViewMap;

    public Map<T, View> getDataViewMap() {
        return dataViewMap;
    }

    public void setDataViewMap(Map<T, View> dataViewMap) {
        this.dataViewMap = dataViewMap;
    }

    public interface ContainerData {
        String getTitle();

        boolean isDefaultChecked();

    }

    public void processItemView(View itemView,ContainerData data){
        if (onItemProcessedListener != null) {
            onItemProcessedListener.onItemProcessed(itemView,data);
        }
    }

    public OnItemProcessedListener getOnItemProcessedListener() {
        return onItemProcessedListener;
    }

    public void setOnItemProcessedListener(OnItemProcessedListener onItemProcessedListener) {
        this.onItemProcessedListener = onItemProcessedListener;
    }

    OnItemProcessedListener onItemProcessedListener;

    public  interface OnItemProcessedListener {
        void onItemProcessed(View itemView,ContainerData data);
    }

   @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        MeasureHelper.logMeasureInfo(this, widthMeasureSpec, heightMeasureSpec);

        int h = 0;


        // Children are measured with this view's own specs before getMultiTotalHeight reads their
        // sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        h = getMultiTotalHeight(0, 0);

        // Width always takes the spec size; height takes it only in EXACTLY mode, otherwise the
        // wrapped content height.
        setMeasuredDimension(sizeWidth,heightMode == MeasureSpec.EXACTLY ? sizeHeight : h);
    }

    private int sizeHeight, sizeWidth;

    /**
     * Places each child while tracking x as the right edge of the current row and y as that row's
     * bottom; a new row's height comes from the child that caused the wrap. Example with width 100
     * and 40×20 children: the first two sit at 0–40 and 40–80 on y 0–20; the third pushes x to
     * 120, so it moves to 0–40 on y 20–40, and 40 is returned.
     */
    private int getMultiTotalHeight(int x, int y) {

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();

            x += w;

            // y starts as the first child's height, which is the bottom of the first row.
            if (i == 0)
                y = h;

            //换行
            if (x > sizeWidth) {
                x = 0;
                y += h;
                child.layout(x, y - h, x + w, y);
                x = 0 + w;
            } else {
                // int l, int t, int r, int b
                child.layout(x - w, y - h, x, y);
            }

        }

        return y;
    }

    /**
     * Left empty because getMultiTotalHeight already called layout on every child during
     * measuring.
     */
    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {


    }



    public View getViewByData(ContainerData data){
        // setTags must run first, since the map is created there.
        return dataViewMap.get(data);
    }


}

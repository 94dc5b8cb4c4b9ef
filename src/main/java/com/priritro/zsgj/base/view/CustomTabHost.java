/*
 * Shows a row of tab views built from a BaseAdapter and tracks which one is selected. setAdapter
 * rebuilds every child and selects the first. A click reads the index stored in the view's tag and
 * passes it to setSelectedPosition, which marks only that child selected and notifies the
 * listener.
 */
package com.priritro.zsgj.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class CustomTabHost extends LinearLayout implements View.OnClickListener{
	BaseAdapter adapter;
	int currentSelect=0;
	private AdapterView.OnItemClickListener onItemClickListener;
	public interface OnTabChangedListener{
		void onTabChanged(int idx);
	}
	OnTabChangedListener onTabChangedListener;
	public OnTabChangedListener getOnTabChangedListener() {
		return onTabChangedListener;
	}
	public void setOnTabChangedListener(OnTabChangedListener onTabChangedListener) {
		this.onTabChangedListener = onTabChangedListener;
	}
	public CustomTabHost(Context context) {
		super(context);
	}
	public CustomTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public BaseAdapter getAdapter() {
		return adapter;
	}
	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
		notifyDataChanged();
	}
	
	/**
	 * Views are built with a null convertView, so the adapter creates fresh ones. Width 0 with
	 * weight 1 splits the row evenly, so four tabs each take a quarter. The reset to tab 0 does
	 * not call the listener.
	 */
	private void notifyDataChanged(){
		removeAllViews();
		int count = adapter.getCount();
		currentSelect = 0;
		for(int i=0;i<count;i++){
			View v = adapter.getView(i, null, this);
			LinearLayout.LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
			lp.weight=1;
			v.setLayoutParams(lp);
			addView(v);
			v.setTag(i);
			v.setOnClickListener(this);
		}
		if(count>0){
			getChildAt(currentSelect).setSelected(true);
		}
	}

	@Override
	public void onClick(View v) {
		int pos = (int) v.getTag();
		setSelectedPosition(pos);
	}
	
	/**
	 * An index equal to or greater than the adapter count is ignored.
	 */
	public void setSelectedPosition(int idx){
		if(idx < adapter.getCount()){
			this.currentSelect = idx;
			for(int i=0;i<getChildCount();i++){
				getChildAt(i).setSelected(false);
			}
			getChildAt(currentSelect).setSelected(true);
			if(this.onTabChangedListener!=null){
				onTabChangedListener.onTabChanged(currentSelect);
			}
		}
	}
}

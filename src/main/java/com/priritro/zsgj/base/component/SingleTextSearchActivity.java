/*
 * Turns an inherited search screen into a bus line search: a subclass supplies the data source and
 * the first rows shown, and each keyword is looked up by line name. Each row shows the line name,
 * start and end stations, and a temporary-change marker.
 */
package com.priritro.zsgj.base.component;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.bean.BusLine;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import support.widget.listview.BaseListAdapter;

public abstract class SingleTextSearchActivity extends BaseSearchActivity{
	
	private SingleTextGetter getter;
	private ArrayList<BusLine> mDatas;
	
	public SingleTextGetter getGetter() {
		return getter;
	}
	public void setGetter(SingleTextGetter getter) {
		this.getter = getter;
	}


	/**
	 * 提供搜索数据来源的操作类
	 * @return
	 */
	protected abstract SingleTextGetter initialGetter();

	/**
	 * 提供初始展示的数据
	 * @return
	 */
	protected abstract ArrayList getDatas();
	
	@Override
	public void onCreate() {
		// The getter is stored here and called directly by search, so initialGetter must return
		// non-null.
		getter = initialGetter();
		// The initial rows become the inherited datas list and go straight to the adapter.
		datas = getDatas();
		refreshData(datas);
	}

	@Override
	public void search(String keyword) {
		// Expects a non-null list from the getter; the matches replace the displayed rows.
		ArrayList<BusLine> lineNames = getter.getByConditionName(keyword);

		if(lineNames.size()>0){
			for(BusLine lineName:lineNames){
			}
		}
		refreshData(lineNames);
	}



	
	@Override
	public BaseListAdapter<BusLine> getAapter() {
		// Built over the inherited datas list, so this adapter starts with whatever datas holds
		// when the base screen asks for it.
		return new Adapter(getApplicationContext(),datas);
	}
	
	class Adapter extends BaseListAdapter<BusLine> {

		public Adapter(Context context, List<BusLine> datas) {
			super(context, datas);
		}

		@Override
		public BaseViewHolder getViewHolder(View convertView) {
			return new Holder(convertView);
		}

		@Override
		public void onBindViewHolder(BaseViewHolder superHolder,
				int position) {
			Holder holder=(Holder) superHolder;
			// Casts the adapter's data list to ArrayList, so rows must be supplied as an ArrayList
			// of BusLine.
			mDatas = (ArrayList<BusLine>) datas;
			holder.lineName.setText(mDatas.get(position).getLineName());
			holder.startStation.setText(mDatas.get(position).getStartStation());
			holder.endStation.setText(mDatas.get(position).getEndStation());
			// The marker shows only when the flag equals 1; any other value hides it, so a reused
			// row never keeps a marker from before.
			if(mDatas.get(position).getTemporaryChange()==1){
				holder.ivTemChange.setVisibility(View.VISIBLE);
			}else{
				holder.ivTemChange.setVisibility(View.GONE);
			}
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_single_text;
		}
		
		class Holder extends BaseViewHolder{
            @ViewInject(R.id.tv_single_text)
            TextView lineName;
            @ViewInject(R.id.iv_start_station)
            TextView startStation;
			@ViewInject(R.id.iv_end_station)
			TextView endStation;
			@ViewInject(R.id.iv_temporary_change)
			ImageView ivTemChange;
            public Holder(View convertView) {
                super(convertView);
            }
        }
	}
}

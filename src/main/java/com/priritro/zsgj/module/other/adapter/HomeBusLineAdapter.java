/*
 * Adapter for a home-screen list of bus lines at a station, one row per LineStationMap, showing
 * the line name, direction, station and arrival forecast. getView looks for the row whose forecast
 * has both the smallest positive time and the smallest positive distance in the whole list, and
 * shows an icon on the first such row. The forecast state then picks an arrived, a waiting or a
 * countdown display.
 */
package com.priritro.zsgj.module.other.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.bean.LineStationMap;

import java.util.List;

public class HomeBusLineAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mLayoutInflater;

	private List<LineStationMap> mList;

	public HomeBusLineAdapter(List<LineStationMap> list, Context context) {
		this.mContext = context;
		this.mList = list;
		mLayoutInflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces the list and redraws all rows; isShow is cleared so that newly created holders
	 * start without the flag.
	 */
	public void setData(List<LineStationMap> list) {
		this.mList = list;
		isShow = false;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/*
	 * 最近的车辆（时间和距离都最小）显示冒泡图标
	 */
	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder holder = null;
		if (v == null) {
			holder = new ViewHolder();
			v = mLayoutInflater.inflate(R.layout.item_fragment_home_bus_line,
					null);
			holder.lineName = (TextView) v
					.findViewById(R.id.item_frag_home_bus_line_name);
			holder.lineDirection = (TextView) v
					.findViewById(R.id.item_frag_home_bus_line_direction);
			holder.locaStation = (TextView) v
					.findViewById(R.id.item_frag_home_bus_line_location);
			holder.loopIcon = (ImageView) v
					.findViewById(R.id.item_frag_home_bus_isloop);
			holder.busStation = (TextView) v
					.findViewById(R.id.item_frag_home_bus_line_state);
			holder.busTime = (TextView) v
					.findViewById(R.id.item_frag_home_bus_line_time);
			holder.busDistance = (TextView) v
					.findViewById(R.id.item_frag_home_bus_line_time_distance);
			holder.busetailsD = (LinearLayout) v
					.findViewById(R.id.item_frag_home_bus_line_time_rl);

			// The holder starts with the current isShow value. getView sets it again for each row
			// before the icon is decided.
			holder.holderIsShow = isShow;
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		LineStationMap linesta = mList.get(position);

		holder.lineName.setText("" + linesta.getBusLine().getLineName());
		holder.lineDirection
				.setText("开往方向: " + linesta.getBusLine().getEndStation());
		holder.locaStation
				.setText("当前站点: " + linesta.getBusStation().getStationName());

		System.out.println("列表信息："+linesta.getTimeForcast().toString());

		// minTime starts at this row's time and drops to the smallest positive time in the list,
		// but only when this row's own time is positive. Example: times 5, 3, 8 give 3 for every
		// row, while a row with time 0 keeps 0 and so never takes the icon.
		int minTime = linesta.getTimeForcast().getTime();

		for(int i=0;i<mList.size();i++){
			if(linesta.getTimeForcast().getTime()>0
					&&mList.get(i).getTimeForcast().getTime()>0){
				if(minTime>mList.get(i).getTimeForcast().getTime()){
					minTime =  mList.get(i).getTimeForcast().getTime();
				}
			}
		}

		// Same search as above for distance, with the same rule that a row with a distance of 0 or
		// below keeps its own value.
		int minDis = linesta.getTimeForcast().getDistance();

		for(int i=0;i<mList.size();i++){
			if(linesta.getTimeForcast().getDistance()>0
					&&mList.get(i).getTimeForcast().getDistance()>0){
				if(minDis>mList.get(i).getTimeForcast().getDistance()){
					minDis =  mList.get(i).getTimeForcast().getDistance();
				}
			}
		}

		// Both minima must be positive and equal this row's values, so the row is nearest by time
		// and by distance at once; a row that is nearest by time only gets no icon.
		if(minTime>0&&minTime==linesta.getTimeForcast().getTime()){
			if(minDis>0&&minDis==linesta.getTimeForcast().getDistance()){
				// Only the first matching row in the list takes the icon.
				holder.holderIsShow = false;
				// holderIsShow turns true here when an earlier row has exactly the same time and
				// distance, and a true value hides the icon.
				for(int i=0;i<position;i++){
					if(mList.get(i).getTimeForcast().getTime()==minTime
							&&mList.get(i).getTimeForcast().getDistance()==minDis){
						holder.holderIsShow = true;
					}
				}
				if(holder.holderIsShow){
					holder.loopIcon.setVisibility(View.GONE);
				} else {
					holder.loopIcon.setVisibility(View.VISIBLE);
				}
				isShow = true;
			} else {
				holder.loopIcon.setVisibility(View.GONE);
			}
		} else {
			holder.loopIcon.setVisibility(View.GONE);
		}

		// State 2 shows the arrived text in place of the time and distance block, which is set
		// INVISIBLE so the row keeps its space.
		if (linesta.getTimeForcast().getForcastState() == 2) {
			holder.busetailsD.setVisibility(View.INVISIBLE);
			holder.busStation.setVisibility(View.VISIBLE);
			holder.busStation.setText("已到站");
			holder.busDistance.setText("请上车");
			holder.busDistance.setTextColor(mContext.getResources().getColor(
					R.color.user_arrow_text));
			holder.busStation.setTextColor(Color.parseColor("#FF3F3F"));
		} else if (linesta.getTimeForcast().getForcastState() == 0) {
			holder.busetailsD.setVisibility(View.VISIBLE);
			holder.busStation.setVisibility(View.GONE);
			holder.busTime.setText("--");
			holder.busTime.setTextColor(mContext.getResources().getColor(
					R.color.user_arrow_text));
			holder.busStation.setText("等待发车");
			holder.busDistance.setText("暂无车辆驶来");
			holder.busDistance.setTextColor(mContext.getResources().getColor(
					R.color.user_arrow_text));
			// State 0 hides the icon even when the check above showed it.
			holder.loopIcon.setVisibility(View.GONE);
		} else {
			// A station_distance of 1 draws the time and distance in the red bus colour; other
			// values use the normal text colours.
			if (linesta.getTimeForcast().getStation_distance() == 1) {
				holder.busDistance.setTextColor(mContext.getResources()
						.getColor(R.color.color_red_bus));
				holder.busTime.setTextColor(mContext.getResources().getColor(
						R.color.color_red_bus));
				holder.busetailsD.setVisibility(View.VISIBLE);
				holder.busStation.setVisibility(View.GONE);
				holder.busTime.setText(linesta.getTimeForcast().getTimeStr());
				holder.busDistance.setText(linesta.getTimeForcast()
						.getDistanceStr());
			} else {
				holder.busetailsD.setVisibility(View.VISIBLE);
				holder.busStation.setVisibility(View.GONE);
				holder.busTime.setText(linesta.getTimeForcast().getTimeStr());
				holder.busTime.setTextColor(mContext.getResources().getColor(
						R.color.main_text_color));
				holder.busDistance.setText(linesta.getTimeForcast()
						.getDistanceStr());
				holder.busDistance.setTextColor(mContext.getResources()
						.getColor(R.color.user_arrow_text));
			}
		}
		return v;
	}

	class ViewHolder {
		TextView lineName;
		TextView lineDirection;
		TextView locaStation;
		TextView busStation;
		ImageView loopIcon;
		TextView busTime;
		TextView busDistance;
		LinearLayout busetailsD;
		boolean holderIsShow;
	}

	/**
	 * Set true once any row takes the icon and cleared by setData; it is only copied into holders
	 * as they are created.
	 */
	private boolean isShow = false;
}

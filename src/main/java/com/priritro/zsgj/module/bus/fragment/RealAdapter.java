/*
 * Fills list rows from LineStationMap entries, each pairing a bus line with one of its stations. A
 * row shows the line name, its start and end stations, the station name in brackets, and a marker
 * when the line has a temporary change. The mode field holds a radio button id and decides whether
 * the row's delete icon is shown. It is set in the constructor and again in setMainDatas.
 */
package com.priritro.zsgj.module.bus.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.bean.BusLine;
import com.priritro.zsgj.module.bus.bean.LineStationMap;
import com.priritro.zsgj.module.bus.bean.TxBusStation;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.List;

import support.widget.listview.BaseListAdapter;

public class RealAdapter extends BaseListAdapter<LineStationMap> {
    /**
     * Expected to be R.id.rb_real_fav, rb_real_history or rb_real_near; any other value leaves the
     * delete icon's visibility as it was.
     */
    int mode;

    public RealAdapter(Context context, List<LineStationMap> mainDatas, int mode) {
        super(context, mainDatas);
        this.mode = mode;
    }

    @Override
    public BaseViewHolder getViewHolder(View view) {
        return new CViewHolder(view);
    }

    class CViewHolder extends BaseViewHolder{
        @ViewInject(R.id.tv_line_name)
        TextView lineNameTextView;
        @ViewInject(R.id.tv_start_station)
        TextView stationNameTextView;
        @ViewInject(R.id.tv_end_station)
        TextView endNameTextView;
        @ViewInject(R.id.tv_nearby_station)
        TextView nearbyStationTextView;
        @ViewInject(R.id.iv_delete_fav)
        ImageView deleteImageView;
        @ViewInject(R.id.iv_temporary_change)
        ImageView ivTemporaryChange;

        public CViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Delete icon taps are routed through the base holder's onClick.
         */
        @OnClick(R.id.iv_delete_fav)
        @Override
        public void onClick(View v) {
            super.onClick(v);
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder1, final int position) {
        final LineStationMap lineStationMap=getObject(position);
        BusLine busLine = lineStationMap.busLine;
        CViewHolder holder = (CViewHolder) holder1;
        TxBusStation busStation = lineStationMap.busStation;
        try {
            holder.lineNameTextView.setText(busLine.getLineName());
            holder.stationNameTextView.setText(busLine.getStartStation());
            holder.endNameTextView.setText(busLine.getEndStation());
            // Example: a station named Central shows as [Central].
            holder.nearbyStationTextView.setText("["+busStation.getStationName()+"]");
            // A value of 0 hides the temporary-change marker; any other value shows it.
            if(busLine.getTemporaryChange()==0){
                holder.ivTemporaryChange.setVisibility(View.GONE);
            }else{
                holder.ivTemporaryChange.setVisibility(View.VISIBLE);
            }
            // Favourite and history rows can be deleted. Nearby rows use INVISIBLE rather than
            // GONE, so the icon keeps its space and the columns stay aligned.
            switch (mode){
                case R.id.rb_real_fav:
                case R.id.rb_real_history:
                    holder.deleteImageView.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_real_near:
                    holder.deleteImageView.setVisibility(View.INVISIBLE);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fav_item_list_real;
    }

    /**
     * The mode is stored before the new data is handed to the base adapter.
     */
    public void setMainDatas(List<LineStationMap> mainDatas,int mode) {
        this.mode=mode;
        super.setMainDatas(mainDatas);
    }
}

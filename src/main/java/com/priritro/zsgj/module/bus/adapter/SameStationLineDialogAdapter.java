/*
 * Fills a list of BusLineStation entries, each a line that stops at one station, into
 * item_line_detail rows. A row shows the line name and its two terminal stations. It then builds a
 * next-station text from the arrival forecast and the name of the following station, which is
 * looked up on every bind.
 */
package com.priritro.zsgj.module.bus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.bean.BusLineStation;
import com.priritro.zsgj.module.bus.bean.TxBusStation;
import com.priritro.zsgj.module.bus.model.BusStationModel;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

import support.widget.listview.BaseListAdapter;

public class SameStationLineDialogAdapter extends BaseListAdapter<BusLineStation> {

    public SameStationLineDialogAdapter(Context context, List<BusLineStation> mDatas) {
        super(context, mDatas);
    }


    class CViewHolder extends BaseViewHolder {
        @ViewInject(R.id.tv_line_name)
        TextView lineNameTextView;
        @ViewInject(R.id.tv_start_station)
        TextView stationNameTextView;
        @ViewInject(R.id.tv_end_station)
        TextView endNameTextView;
        @ViewInject(R.id.tv_next_station)
        TextView nextStation;

        public CViewHolder(View convertView) {
            super(convertView);
        }
    }

    /**
     * One model per adapter, reused for every row's lookup.
     */
    BusStationModel busStationModel = new BusStationModel();

    @Override
    public BaseViewHolder getViewHolder(View rootView) {
        return new CViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        CViewHolder holder = (CViewHolder) viewHolder;
        BusLineStation busStationLine = getObject(holder.position);
        holder.lineNameTextView.setText(busStationLine.getBusLine().getLineName());
        holder.stationNameTextView.setText(busStationLine.getBusLine().getStartStation());
        holder.endNameTextView.setText(busStationLine.getBusLine().getEndStation());
        try {
            // The following station is the one numbered one higher on the same line; for stationNo
            // 4 this queries station 5.
            TxBusStation busStation = busStationModel.queryBy(busStationLine.getBusLine().getId(), (busStationLine.getBusStation().getStationNo() + 1));
            holder.nextStation.setText("下一站：" + busStationLine.toLineStationMap().getTimeForcast().getTimeStr() + busStation.getStationName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_line_detail;
    }

}

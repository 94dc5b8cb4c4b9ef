/*
 * List adapter for favourite bus line-station pairs: each row shows the line name, its start and
 * end stations, and the chosen station in square brackets. Rows come from the LineStationMap list
 * supplied by the caller, kept by reference. The delete icon calls FavRealModel.deleteByLineMap
 * with the row's line id and station number. It then removes the row from the list when the
 * returned count is positive and refreshes the view.
 */
package com.priritro.zsgj.module.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.bean.LineStationMap;
import com.priritro.zsgj.module.bus.model.FavRealModel;

import java.util.ArrayList;
import java.util.List;

public class FavBusListAdapter extends BaseAdapter {
    private Context mContext;

    private List<LineStationMap> mList = new ArrayList<LineStationMap>();
    private LayoutInflater mLayoutInflater;

    private FavRealModel favRealModel = new FavRealModel();

    int[] childIds = new int[]{
            R.layout.item_list_real,
            R.layout.fav_item_list_station,
            R.layout.fav_item_list_bike_station,
            R.layout.fav_item_car_item
    };

    public FavBusListAdapter(Context context, List<LineStationMap> list) {
        mContext = context;
        mList = list;
        mLayoutInflater = LayoutInflater.from(mContext);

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


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        final View root;

        // The first use inflates item_list_real and caches its five views in a ViewHolder tag;
        // recycled rows skip the lookups and reuse the holder.
        if (convertView == null) {
            holder = new ViewHolder();
            root = mLayoutInflater.inflate(
                    R.layout.item_list_real, null);
            holder.stationNameTextView = (TextView) root.findViewById(R.id.tv_start_station);
            holder.endNameTextView = (TextView) root.findViewById(R.id.tv_endStation);
            holder.lineNameTextView = (TextView) root.findViewById(R.id.tv_lineName);
            holder.nearbyStationTextView = (TextView) root.findViewById(R.id.tv_nearby_station);
            holder.deleteImageView = (ImageView) root.findViewById(R.id.iv_delete_fav);

            root.setTag(holder);
        } else {
            root = convertView;
            holder = (ViewHolder) root.getTag();
        }

        // Every field is rebound on each call, because a recycled row still shows the previous
        // item's text. Each row needs both getBusLine() and getBusStation(), e.g. a station named
        // X is shown as "[X]".
        final LineStationMap bus = mList.get(position);
        holder.lineNameTextView.setText(bus.getBusLine().getLineName());
        holder.stationNameTextView.setText(bus.getBusLine().getStartStation());
        holder.endNameTextView.setText(bus.getBusLine().getEndStation());
        holder.nearbyStationTextView.setText("[" + bus.getBusStation().getStationName() + "]");
        holder.deleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The favourite is identified by the pair of line id and station number, read from
                // mList at the captured position when tapped.
                long result = favRealModel.deleteByLineMap(mList.get(position).getBusLine().getId(),
                        mList.get(position).getBusStation().getStationNo());

                // A non-positive result leaves the list unchanged, but notifyDataSetChanged still
                // redraws it.
                if (result > 0) {
                    mList.remove(position);
                }

                notifyDataSetChanged();
            }
        });

        return root;
    }

    class ViewHolder {
        TextView lineNameTextView;
        TextView stationNameTextView;
        TextView endNameTextView;
        TextView nearbyStationTextView;
        ImageView deleteImageView;
    }
}

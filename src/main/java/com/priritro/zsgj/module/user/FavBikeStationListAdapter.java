/*
 * List adapter for saved bike stations: each row shows the station name, an address prefixed with
 * "地址:" and a delete icon. The adapter keeps the caller's list by reference, not a copy, so
 * removals made here are seen by whoever passed it in. Tapping delete removes the row's record
 * through a BaseDaoHelper for FavBikeStation. The item is dropped from the list only when that
 * delete returns a positive count.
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
import com.priritro.zsgj.base.db.helper.BaseDaoHelper;
import com.priritro.zsgj.common.bean.FavBikeStation;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class FavBikeStationListAdapter extends BaseAdapter {
    private Context mContext;

    private List<FavBikeStation> mList = new ArrayList<FavBikeStation>();
    private LayoutInflater mLayoutInflater;

    private BaseDaoHelper<FavBikeStation> favBikeStationHelper = BaseDaoHelper.newInstance(mContext, FavBikeStation.class);

    int[] childIds = new int[]{
            R.layout.item_list_real,
            R.layout.fav_item_list_station,
            R.layout.fav_item_list_bike_station,
            R.layout.fav_item_car_item
    };

    public FavBikeStationListAdapter(Context context, List<FavBikeStation> list) {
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
        // Row ids are just positions, so they shift when an item is removed.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        final View root;

        // The first use inflates the row with a null parent and caches the looked-up views in a
        // ViewHolder stored as the row's tag. Recycled rows reuse that holder, which relies on
        // every row using the same layout.
        if (convertView == null) {
            holder = new ViewHolder();
            root = mLayoutInflater.inflate(
                    R.layout.fav_item_list_bike_station, null);
            holder.stationNameTextView = (TextView) root.findViewById(R.id.tv_station_name);
            holder.stationAddressTextView = (TextView) root.findViewById(R.id.tv_station_address);
            holder.deleteImageView = (ImageView) root.findViewById(R.id.iv_delete_fav);

            root.setTag(holder);
        } else {
            root = convertView;
            holder = (ViewHolder) root.getTag();


        }

        FavBikeStation bikeStation = mList.get(position);
        holder.stationNameTextView.setText(bikeStation.getName());

        holder.stationAddressTextView.setText("地址:" + bikeStation.getAddress());

        // A fresh listener is set on every bind and captures this call's position, so a recycled
        // row deletes the item it currently shows.
        holder.deleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long result = favBikeStationHelper.delete(mList.get(position));

                // The list changes only if the database delete reports at least one row, but the
                // adapter is notified either way.
                if (result > 0) {
                    mList.remove(position);
                }

                notifyDataSetChanged();
            }
        });

        return root;
    }

    class ViewHolder {
        @ViewInject(R.id.tv_station_name)
        TextView stationNameTextView;
        @ViewInject(R.id.tv_station_address)
        TextView stationAddressTextView;
        @ViewInject(R.id.iv_delete_fav)
        ImageView deleteImageView;
    }
}

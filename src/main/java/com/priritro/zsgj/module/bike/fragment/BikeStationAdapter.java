/*
 * List adapter for favourite or nearby bike station rows, bound through CViewHolder's injected
 * views. Each row shows the station's name and address and its distance in metres from a location
 * read once when the adapter is built. The mode value, a radio-button id, decides whether the
 * delete icon is shown; setMainDatas changes the mode and the data together.
 */
package com.priritro.zsgj.module.bike.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.priritro.zsgj.R;
import com.priritro.zsgj.common.bean.FavBikeStation;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.List;

import support.widget.listview.BaseListAdapter;

public class BikeStationAdapter extends BaseListAdapter<FavBikeStation> {
    /**
     * Holds R.id.rb_bike_fav or R.id.rb_bike_near; any other value leaves the delete icon in
     * whatever state the recycled view already had.
     */
    int mode;
    /**
     * Captured once in the constructor, so distances do not follow later location updates for this
     * adapter's lifetime.
     */
    private final LatLng currentLatLng;

    public BikeStationAdapter(Context context, List<FavBikeStation> datas, int mode) {
        super(context, datas);
        this.mode = mode;
        currentLatLng = LocationService.getInstance().getCurrentLatLng();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bike_station;
    }

    @Override
    public BaseListAdapter<FavBikeStation>.BaseViewHolder getViewHolder(View view) {
        return new CViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseListAdapter<FavBikeStation>.BaseViewHolder viewHolder, int position) {
        CViewHolder holder = (CViewHolder) viewHolder;
        FavBikeStation station = getObject(viewHolder.position);

        holder.stationNameTextView.setText(station.getName());
        holder.addressTextView.setText(station.getAddress());

        if (currentLatLng != null) {
            // The distance is cut to whole metres by the int cast; for example, 123.9 becomes
            // "[约123米]".
            final int distance = (int) DistanceUtil.getDistance(currentLatLng, station.getLatLng());
            holder.stationDistanceTextView.setText("[约" + distance + "米]");
        } else {
            // Shows a placeholder when no location was known at construction time.
            holder.stationDistanceTextView.setText("获取中");
        }

        switch (mode) {
        case R.id.rb_bike_fav:
            // The delete icon only makes sense for saved favourites. In nearby mode it is
            // INVISIBLE rather than GONE, so the row layout keeps its space.
            holder.deleteImageView.setVisibility(View.VISIBLE);
            break;
        case R.id.rb_bike_near:
            holder.deleteImageView.setVisibility(View.INVISIBLE);
            break;
        }
    }

    class CViewHolder extends BaseListAdapter<FavBikeStation>.BaseViewHolder {
        @ViewInject(R.id.tv_bike_address)
        TextView addressTextView;
        @ViewInject(R.id.iv_delete_fav)
        ImageView deleteImageView;
        @ViewInject(R.id.tv_station_name)
        TextView stationNameTextView;
        @ViewInject(R.id.tv_station_distance)
        TextView stationDistanceTextView;

        public CViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Delete-icon clicks go to the base holder's click handling; the fragment's item listener
         * tells them apart by the view id.
         */
        @Override
        @OnClick({ R.id.iv_delete_fav })
        public void onClick(View v) {
            super.onClick(v);

        }

    }

    /**
     * The mode is set before the base call, so rows bound after the data swap use the new mode.
     */
    public void setMainDatas(List<FavBikeStation> mainData, int mode) {
        this.mode = mode;
        super.setMainDatas(mainData);
    }
}

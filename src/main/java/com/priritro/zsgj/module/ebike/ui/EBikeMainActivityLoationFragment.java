/*
 * Shows the e-bike's position on a Baidu map, with an info window giving the user's phone, the
 * bike state and the GPS time, plus markers for waiting rooms. At creation it draws the position
 * EBikeUtil already holds, if there is one. It then listens on bikePositionDataSource and draws
 * each non-null position delivered later through the same addPositionToMap path. The listener is
 * removed in onDestroy.
 */
package com.priritro.zsgj.module.ebike.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BaseFragment;
import com.priritro.zsgj.module.Conven.bean.WaitingRoomBean;
import com.priritro.zsgj.module.Conven.model.WaitingRoomModel;
import com.priritro.zsgj.module.bike.BaiduMapHelper;
import com.priritro.zsgj.module.ebike.EBikeUtil;
import com.priritro.zsgj.module.ebike.model.EBikePosition;
import com.priritro.zsgj.module.ebike.model.EbikeUser;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

import support.listener.DataListener;
import support.listener.DataSource;
import support.util.DateFormatUtil;

public class EBikeMainActivityLoationFragment extends BaseFragment implements DataListener<EBikePosition> {
    private BaiduMapHelper baiduMapHelper;
    private MapView mMapView;
    /**
     * Holds only the position read at creation; positions that arrive through onCalled are drawn
     * but not stored here.
     */
    EBikePosition EBikePosition;
    private WaitingRoomModel wrModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ebike_fragment_location);
        mMapView = (MapView) findViewById(R.id.map_baidu);
        // The helper gets the fragment's life-state source together with the map view, so it can
        // follow the fragment's lifecycle.
        baiduMapHelper = new BaiduMapHelper(getLifeStateDataSource(), mMapView);
        EBikePosition = EBikeUtil.getInstance().geteBikePosition();
        EBikeUtil.getInstance().bikePositionDataSource.registToDataSource(this);
        if (EBikePosition != null) {
            addPositionToMap(EBikePosition);
        }
        addWaitingRoomToMap();
    }

    /**
     * Adds one overlay per waiting room from WaitingRoomModel. When the list is null or empty, no
     * overlay call is made.
     */
    private void addWaitingRoomToMap() {
        wrModel = new WaitingRoomModel();
        View.inflate(getActivity(), R.layout.layout_dialog_conven_info, null);
        List<WaitingRoomBean> roomBeanList = wrModel.getAll();
        if (roomBeanList != null && roomBeanList.size() > 0) {
            List<OverlayOptions> optionses = baiduMapHelper.convenToMarker(roomBeanList);
            baiduMapHelper.getmBaiduMap().addOverlays(optionses);
        }
        baiduMapHelper.setOnMarkerClickListener(new BaiduMapHelper.OnMarkerClickListener() {
            @Override
            public void onMarkerClick(Object key, Marker marker) {

            }
        });
    }

    public void onDestroy() {
        // Positions that arrive after the screen is gone have no map to be drawn on.
        EBikeUtil.getInstance().bikePositionDataSource.removeFromDataSource(this);
        super.onDestroy();
    }

    /**
     * Adds a marker, centres the map on it and opens an info window at the same point. The texts
     * are set on the holder's views before the window is shown.
     */
    private void addPositionToMap(EBikePosition eBikePosition) {
        LatLng latlng = new LatLng(eBikePosition.getLat(), eBikePosition.getLng());
        View view = View.inflate(getApplicationContext(), R.layout.ebike_layout_infowindows, null);
        EBikeMainActivityLoationFragment.InfoWindowHolder holder = new EBikeMainActivityLoationFragment.InfoWindowHolder();
        ViewUtils.inject(holder, view);
        baiduMapHelper.addMarker(latlng, eBikePosition);
        // Zooming here makes every new position, whether from creation or a later update, recentre
        // the map on the bike.
        baiduMapHelper.zoomTo(latlng);
        EbikeUser user = EBikeUtil.getInstance().getUser();
        String phone = user.getPhone();
        if (phone != null) {
            holder.tv_phone.setText(phone);
        }
        holder.tv_state.setText(eBikePosition.getState());
        // The GPS time is formatted to the second with the same DateFormatUtil used elsewhere in
        // the module.
        holder.tv_time.setText(DateFormatUtil.timeToString(eBikePosition.getGpstime(), "yyyy-MM-dd HH:mm:ss"));
        baiduMapHelper.showInfoWindowOnMarker(view, latlng);
    }

    @Override
    public void onCalled(DataSource dataSource, EBikePosition eBikePosition) {
        if (eBikePosition != null) {
            addPositionToMap(eBikePosition);
        }
    }

    /**
     * View holder for the info-window layout; its fields are set by ViewUtils.inject on each
     * freshly inflated window.
     */
    class InfoWindowHolder {
        @ViewInject(R.id.tv_phone)
        TextView tv_phone;
        @ViewInject(R.id.tv_time)
        TextView tv_time;
        @ViewInject(R.id.tv_state)
        TextView tv_state;
    }
}

/*
 * Base screen for car-service lists of nearby places. On creation it takes the last known position
 * from the shared LocationService; if there is one, it stores it through setCurrent, which at once
 * asks the subclass's requestNearby for places around it. goThere plans a route from the stored
 * position to a chosen TxPoi, and favThere saves a TxPoi through a DAO helper that is built on
 * first use.
 */
package com.priritro.zsgj.module.car;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;
import com.priritro.zsgj.base.core.PopupAdActivity;
import com.priritro.zsgj.base.db.helper.BaseDaoHelper;
import com.priritro.zsgj.module.bus.bean.TxPoi;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;

import k.daniel.android.util.ToastUtil;

public abstract  class CarServiceBasePOIActivity extends PopupAdActivity {


    public LatLng getCurrent() {
        return current;
    }

    public LatLng current;

    private LocationService locationService;
    public BaseDaoHelper<TxPoi> daoHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationService = LocationService.getInstance();
        if(locationService.hasLocation()){
            this.setCurrent(locationService.getCurrentLatLng());
        }
        else {
            ToastUtil.show("暂时未获取到位置");
        }

    }
    /**
     * Builds the helper on the first call with the application context, and later calls reuse that
     * one instance.
     */
    public BaseDaoHelper<TxPoi> getDaoHelper(){
        if(daoHelper==null)
            daoHelper = BaseDaoHelper.newInstance(getApplicationContext(),TxPoi.class);
        return daoHelper;
    }

    public void goThere(TxPoi poi) {
        RouteHelper.getInstance().goThere(this, this.current, poi.getLatLng());
    }

    public void favThere(TxPoi poi){
        // A count above zero means the row was stored; any other result is reported as already
        // saved.
        if(getDaoHelper().create(poi)>0){
            ToastUtil.show("收藏成功");
        }
        else {
            ToastUtil.show("收藏失败，已收藏.");
        }
    }

    public  abstract void requestNearby(LatLng latlng);

    public void requestNearby(){
        requestNearby(getCurrent());
    }
    /**
     * Each change of position, including the one made in onCreate, starts a new nearby request for
     * the new point.
     */
    public void setCurrent(LatLng latlng) {
        this.current = latlng;
        requestNearby();
    }


}

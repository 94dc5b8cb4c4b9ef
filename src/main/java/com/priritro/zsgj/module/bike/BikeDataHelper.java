/*
 * Declares bike station lookups by location and by name, plus a callback that receives a list of
 * BikeStationBean results.
 */
package com.priritro.zsgj.module.bike;

import com.baidu.mapapi.model.LatLng;
import com.priritro.zsgj.common.bean.base.BikeStationBean;

import java.util.List;

public class BikeDataHelper {

    public static void queryByLocation(LatLng latLng,OnSuccessCallback onSuccessCallback){

    }

    public void queryByName(LatLng LatLng ){

    }


    public interface OnSuccessCallback{
        void onSuccess(List<BikeStationBean> items);
    }

}

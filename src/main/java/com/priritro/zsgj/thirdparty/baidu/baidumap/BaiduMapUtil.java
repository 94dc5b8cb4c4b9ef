/*
 * Small helpers for the map SDK: a log string for a point, conversion of a location fix to a
 * LatLng or a PoiInfo, and the great-circle distance between two points.
 */
package com.priritro.zsgj.thirdparty.baidu.baidumap;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

public class BaiduMapUtil {

    public static String logLatLng(LatLng latLng){
     return "Lat:"+latLng.latitude+"   lng:"+latLng.longitude;

    }
    public static LatLng convertLocation(BDLocation location){
        return new LatLng(location.getLatitude(),location.getLongitude());
    }
    public static PoiInfo convertLocationToPoi(BDLocation bdLocation){
        PoiInfo poiInfo = new PoiInfo();
        poiInfo.location = convertLocation(bdLocation);
        // If any of city, district or street is missing, name and address both fall back to a
        // fixed label. Otherwise the name is city+district+street, and the address also adds the
        // street number.
        if (bdLocation.getCity()==null||bdLocation.getDistrict()==null||bdLocation.getStreet()==null) {
            poiInfo.name = "当前位置";
            poiInfo.address = "当前位置";
        }else {
            poiInfo.name = bdLocation.getCity() + bdLocation.getDistrict() + bdLocation.getStreet();
            poiInfo.address = bdLocation.getCity() + bdLocation.getDistrict() + bdLocation.getStreet() + bdLocation.getStreetNumber();
        }
        return poiInfo;
    }

    /**
     * Uses the spherical law of cosines on a 6371 km sphere. Example: two points on the equator
     * one degree of longitude apart give acos(cos(π/180))·6371 ≈ 111.2 km.
     */
    public static double getDistance( LatLng p1,  LatLng p2){

        double lon1 = (Math.PI / 180) * p1.longitude;
        double lon2 = (Math.PI / 180) * p2.longitude;
        double lat1 = (Math.PI / 180) * p1.latitude;
        double lat2 = (Math.PI / 180) * p2.latitude;
        // 地球半径
        double R = 6371;
        // 两点间距离 km，如果想要米的话，结果*1000就可以了
        double d = Math.acos(Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1)
                * Math.cos(lat2) * Math.cos(lon2 - lon1)) * R;
        return d;
    }
}

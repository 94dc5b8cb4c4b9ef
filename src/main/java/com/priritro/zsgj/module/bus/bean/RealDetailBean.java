/*
 * Turns the inherited real-time vehicle list into display text and flags for one station. An index
 * picks an entry from getNearbyStations, and the RealState that entry returns for stationNo
 * chooses the output. State 2 yields a station count with a distance, or a minute forecast. State
 * 3 yields the arrived text and state 4 the approaching text, while a missing entry or null state
 * makes the text methods fall back to "--" placeholders. getBusRealTime writes corrected forecast
 * times back into the shared RealData entries, so its output for one index can depend on calls
 * already made for lower indexes, and convertGps rewrites entry positions in place.
 */
package com.priritro.zsgj.module.bus.bean;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.List;

import k.daniel.android.util.DistanceUtil;

public class RealDetailBean extends BaseRealBean {
    public static final String T_STATION_BUS = "%s站";
    public static final String T_STATION_BUS_M = "·%s";
    public static final String T_NO_BUS = "--站";
    public static final String T_ON_STATION = "已到站";
    public static final String T_NEAR_STATION = "即将到达";

    public static final String TIME_ON_STATION = "%s分钟";
    public static final String TIME_NO_STATION = "--分钟";


    /**
     * Index l counts from 0 and needs at least l+1 entries, so l=1 on a one-entry list returns the
     * default, which joins both placeholders into one string. State 2 with stationDiff 3 gives
     * "3站·" followed by DistanceUtil's text for the forecast distance. State 4 gives the
     * approaching text with the same distance suffix.
     */
    public String getRealDescription2(int l) {

        List<RealData> list = getNearbyStations();

        String result = T_NO_BUS + TIME_NO_STATION;
        if (list != null && list.size() >= l + 1) {
            RealData realData = list.get(l);
            RealData.RealState rs = realData.getRealDescription(stationNo);
            if (rs == null) {
                return result;
            }
            // Any state other than 2, 3 and 4 keeps the combined placeholder.
            switch (rs.state) {
                case 2:
                    String s = String.valueOf(rs.stationDiff);
                    if (s.length() == 1) {
                        s = "" + s;
                    }
                    String dis = DistanceUtil.getDistance(list.get(l).getTime_forecast().getDistance());
                    result = String.format(T_STATION_BUS, s) + String.format(T_STATION_BUS_M, dis);
                    break;
                case 3:
                    result = T_ON_STATION;
                    break;
                case 4:
                    String dis1 = DistanceUtil.getDistance(list.get(l).getTime_forecast().getDistance());
                    result = T_NEAR_STATION + String.format(T_STATION_BUS_M, dis1);
                    break;
            }
        }

        return result;
    }

    //判断实时1
    public int getRealBus(int i) {
        // Returns 1 when an entry exists at index i and 0 otherwise, using the same bounds rule as
        // getIsBus; neither method looks at the entry's state.
        List<RealData> list = getNearbyStations();
        int result = 0;
        if (list != null && list.size() >= i + 1) {
            result = 1;
        }
        return result;
    }

    //判断实时2
    public Boolean getIsBus(int i) {
        List<RealData> list = getNearbyStations();
        Boolean result = false;
        if (list != null && list.size() >= i + 1) {
            result = true;
        }
        return result;
    }

    //判断是否已到站
    public Boolean getIsBusRealTime(int l) {
        // True only when the entry at l reports state 3; states 2 and 4, any other state, a null
        // state or a missing entry all give false.
        List<RealData> list = getNearbyStations();
        Boolean result = false;
        if (list != null && list.size() >= l + 1) {
            RealData realData = list.get(l);
            RealData.RealState rs = realData.getRealDescription(stationNo);
            if (rs == null) {
                return result;
            }
            switch (rs.state) {
                case 2:
                    result = false;
                    break;
                case 3:
                    result = true;
                    break;

            }
        }

        return result;
    }

    //显示站数，距离
    @Override
    public String getRealDescription() {
        // Unlike the indexed variant, this reads the single getNearbyStation entry, and its
        // default is the station placeholder alone, without the minute placeholder.
        RealData realData = getNearbyStation();
        String result = T_NO_BUS;
        if (realData != null) {
            RealData.RealState rs = realData.getRealDescription(stationNo);

            if (rs == null) {
                return result;
            }

            switch (rs.state) {
                case 2:
                    String s = String.valueOf(rs.stationDiff);
                    if (s.length() == 1) {
                        s = "" + s;
                    }
                    String dis = DistanceUtil.getDistance(realData.getTime_forecast().getDistance());
                    result = String.format(T_STATION_BUS, s) + String.format(T_STATION_BUS_M, dis);
                    break;
                case 3:
                    result = T_ON_STATION;
                    break;
                case 4:
                    String dis1 = DistanceUtil.getDistance(realData.getTime_forecast().getDistance());
                    result = T_NEAR_STATION + String.format(T_STATION_BUS_M, dis1);
                    break;
            }
        }

        return result;
    }
    //显示时间

    public String getBusRealTime(int l) {
        List<RealData> list = getNearbyStations();

        // The minute placeholder stays unless the state is 3 or 2; the state 2 strings carry HTML
        // tags for the caller to render.
        String result = TIME_NO_STATION;
        if (list != null && list.size() >= l + 1) {
            RealData realData = list.get(l);
            RealData.RealState rs = realData.getRealDescription(stationNo);
            if (rs != null) {
                System.out.println("state:"+rs.state);
                switch (rs.state) {
                    case 3:
                        result = T_ON_STATION;
                        break;
                    case 2:


                        // A non-empty forecast_time_str is returned verbatim; the numeric minute
                        // path runs only when it is empty.
                        if(TextUtils.isEmpty(list.get(l).getTime_forecast().getForecast_time_str())){
                            String ti1 = String.valueOf(list.get(l).getTime_forecast().getTime());

                            // Zero or negative minutes show "--", and such entries also skip the
                            // correction below.
                            if(list.get(l).getTime_forecast().getTime() <= 0){
                                ti1 = "--";
                            }
                            //判断时间异常
                            if(l>=1){
                                // For l of 1 or more with a positive time, an entry forecast
                                // earlier than the one before it is raised to the previous time
                                // plus one and stored back into its RealData. For example,
                                // previous 8 and current 5 becomes 9 and shows "9". The previous
                                // entry's stored time is used, so an earlier correction counts
                                // only if that index was formatted first.
                                if(list.get(l).getTime_forecast().getTime() > 0){
                                    if((list.get(l).getTime_forecast().getTime() -
                                            list.get(l-1).getTime_forecast().getTime() ) < 0 ){
                                        list.get(l).getTime_forecast().setTime((list.get(l-1).getTime_forecast().getTime()) +1);
                                        ti1 = String.valueOf(list.get(l).getTime_forecast().getTime());
                                    }
                                }
                            }


                            // For example, 12 minutes yields "<b><big><big>12</big></big></b>分钟".
                            result = "<b><big><big>"+ti1+"</big></big></b>分钟";

                            // Sixty or more stored minutes, after any correction, replace the
                            // minute text with the fixed one-hour string.
                            if(list.get(l).getTime_forecast().getTime()>=60){
                                result = "><b><big><big>1</big></big></b>小时";
                            }
                        }else{
                            result = list.get(l).getTime_forecast().getForecast_time_str();
                        }

                        break;
                }
            }
        }
        return result;
    }



    public String getOneTime() {
        List<RealData> list = getNearbyStations();
        // Reads the first entry without a null or size check, so at least one nearby entry must
        // exist.
        return String.valueOf(list.get(0).getTime_forecast().getTime());
    }

    public int getOneBusSize(){
        List<RealData> list = getNearbyStations();
        // getNearbyStations gives null when the line has no bus at all.
        return list == null ? 0 : list.size();
    }



    public void convertGps()
    {
        // Each entry in the inherited realDatas is converted on its own; entries with a zero or
        // negative latitude or longitude are left untouched.
        for(int i = 0 ;i < realDatas.size();i ++)
        {
            RealData realData = realDatas.get(i);
            if(realData.getLat() >0 && realData.getLng()>0)
            {
                // A fresh converter per entry reads the position as GPS, and the converted LatLng
                // replaces the entry's own position.
                CoordinateConverter converter  = new CoordinateConverter();
                converter.from(CoordinateConverter.CoordType.GPS);
                converter.coord(realData.getLatLng());
                LatLng desLatLng = converter.convert();
                realData.setLatLng(desLatLng);
            }
        }
    }
}

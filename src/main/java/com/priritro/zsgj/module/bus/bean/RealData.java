/*
 * Carries one live bus position from a JSON feed: coordinates, bus number, the station reached, a
 * flag and a nested arrival forecast. getLatLng rescales raw coordinates in place, and hasGps
 * tells whether any position came at all. getRealDescription turns the station gap and the flag
 * into a RealState for a chosen station. TimeForecast uses -1 for an absent time or distance and
 * classifies the pair through getForcastState.
 */
package com.priritro.zsgj.module.bus.bean;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

import k.daniel.android.util.DistanceUtil;

import support.json.annotations.SerializedName;

public class RealData implements Serializable {

    private static final long serialVersionUID = 2337261311455139417L;
    double lat;
    double lng;
    @SerializedName("bus_no")
    String busNo;
    @SerializedName("station_no")
    int stationNo;
    /**
     * getRealDescription reads only the values 0 and 1; a flag of 1 lowers the reported station
     * gap by one.
     */
    @SerializedName("flag")
    int flag = 0;
    @SerializedName("stn_dt")
    int time;

    @SerializedName("time_forecast")
    private TimeForecast time_forecast;


    public LatLng getLatLng() {
        // Values beyond the degree range are divided by 60 and written back, so a later getLat
        // returns the scaled value. Example: lat 1350 becomes 22.5, and 22.5 is then left alone,
        // so repeated calls give the same result.
        if (lat > 90) {
            lat = lat / 60;
        }
        if (lng > 180) {
            lng = lng / 60;
        }
        return new LatLng(lat, lng);
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getBusNo() {
        return busNo;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public int getStationNo() {
        return stationNo;
    }

    public void setStationNo(int stationNo) {
        this.stationNo = stationNo;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setLatLng(LatLng latLng) {
        lat = latLng.latitude;
        lng = latLng.longitude;
    }

    public RealData.TimeForecast getTime_forecast() {
        return time_forecast;
    }

    public void setTime_forecast(RealData.TimeForecast time_forecast) {
        this.time_forecast = time_forecast;
    }

    public boolean hasGps() {
        // A zero or negative value on either axis counts as no fix.
        return lat > 0 && lng > 0;
    }

    public static class TimeForecast implements Serializable {

        public static final int STATE_NO_FORECAST = 0;
        public static final int STATE_HAS_FORECAST = 1;
        public static final int STATE_ON_STATION = 2;
        /**
         * -1 is the absent marker tested in getForcastState, so a freshly built forecast, such as
         * the fallback in LineStationMap, starts in STATE_NO_FORECAST.
         */
        @SerializedName("forecast_time")
        int forecast_time = -1;
        @SerializedName("forecast_distance")
        int forecast_distance = -1;
        @SerializedName("forecast_time_str")
        String forecast_time_str = "";
        /**
         * LineStationMap.getTimeForcast sets this to the station gap, and getDistanceStr uses it.
         */
        int station_distance = 0;
        boolean isFast = false;

        public boolean isFast() {
            return isFast;
        }

        public void setFast(boolean fast) {
            isFast = fast;
        }

        public int getStation_distance() {
            return station_distance;
        }

        public void setStation_distance(int station_distance) {
            this.station_distance = station_distance;
        }

        public int getTime() {
            return forecast_time;
        }

        public String getTimeStr() {
            return "" + forecast_time;
        }

        public void setTime(int forecast_time) {
            this.forecast_time = forecast_time;
        }

        public int getDistance() {
            return forecast_distance;
        }

        public String getDistanceStr() {
            // A gap of exactly 1 gets the arriving-soon wording; any other gap, including 0, is
            // printed as a count followed by the station suffix.
            if (station_distance == 1) {
                return "即将到站·" + DistanceUtil.getDistance(forecast_distance);
            }
            return station_distance + "站·" + DistanceUtil.getDistance(forecast_distance);
        }

        public void setDistance(int forecast_distance) {
            this.forecast_distance = forecast_distance;
        }

        public String getForecast_time_str() {
            return forecast_time_str;
        }

        public int getForcastState() {
            // The checks run in order, so a positive value on either side wins over a zero on the
            // other. Example: time 0 with distance 300 gives STATE_HAS_FORECAST, time 0 with
            // distance -1 gives STATE_ON_STATION, and time -1 with distance -5 falls through to
            // STATE_NO_FORECAST.
            if (forecast_time == -1 && forecast_distance == -1) {
                return STATE_NO_FORECAST;
            } else if (forecast_time > 0 || forecast_distance > 0) {
                return STATE_HAS_FORECAST;
            } else if (forecast_time == 0 || forecast_distance == 0) {
                return STATE_ON_STATION;
            }
            return STATE_NO_FORECAST;
        }

        public void setForecast_time_str(String forecast_time_str) {
            this.forecast_time_str = forecast_time_str;
        }

        @Override
        public String toString() {
            return "TimeForecast{" +
                    "forecast_time=" + forecast_time +
                    ", forecast_distance=" + forecast_distance +
                    ", forecast_time_str='" + forecast_time_str + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "RealData{" +
                "busNo='" + busNo + '\'' +
                ", stationNo=" + stationNo +
                ", time_forecast=" + time_forecast +
                '}';
    }

    public class RealState implements Serializable {
        public static final int T_NO_BUS = 0;//无车
        public static final int T_LODING = 1;
        public static final int T_STATION_BUS = 2;//n站 公交车
        public static final int T_ON_STATION = 3;
        public static final int T_NEAR_STATION = 4;

        int state;
        int stationDiff;

        public RealState(int state, int stationDiff) {
            this.state = state;
            this.stationDiff = stationDiff;
        }
    }

    /**
     * stationNo is the chosen station, and the gap counts forward from the bus. Example: chosen 10
     * with the bus at 7 and flag 0 gives T_STATION_BUS with 3, and flag 1 gives 2. A bus at 9 with
     * flag 1 gives T_NEAR_STATION, and a bus at 10 gives T_ON_STATION. A flag other than 0 or 1
     * with a nonzero gap returns null.
     */
    public RealState getRealDescription(int stationNo) {
        int curStationNo = getStationNo();
        int flag = getFlag();
        int stationDiff = stationNo - curStationNo;
        if (stationDiff == 0) {
            return new RealState(RealState.T_ON_STATION, 0);
        } else if (stationDiff == 1 && flag == 1) {
            return new RealState(RealState.T_NEAR_STATION, 0);
        } else if (flag == 0) {
            return new RealState(RealState.T_STATION_BUS, stationDiff);
        } else if (flag == 1) {
            return new RealState(RealState.T_STATION_BUS, stationDiff - 1);
        }
        return null;
    }

}

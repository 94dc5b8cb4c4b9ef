/*
 * Represents one search suggestion: either a station name, or a map POI with coordinates and
 * address held in Extra. The static factories turn a list of names or POIs into beans in input
 * order, blocking until done. Equality and hashing use only type and name, so a station and a POI
 * with the same name stay distinct, while two POIs with one name count as equal. hasAddress is
 * true for POIs and for history entries of either type.
 */
package com.priritro.zsgj.module.bus.bean;

import com.baidu.mapapi.search.core.PoiInfo;

import java.io.Serializable;
import java.util.List;

import rx.Observable;

public class StationSearchBean implements Serializable {
    boolean isHistory;
    public final static  int TYPE_STATION = 0;
    public  final static  int TYPE_POI = 1;
    int type = TYPE_STATION;
    String name;
    Extra extra = new Extra();

    public StationSearchBean(int type,String name) {
        this.type = type;
        this.name = name;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public boolean hasAddress() {
        if(type == TYPE_POI) {
            return  true;
        }
        return isHistory;
    }

    public String getAddress() {
        return getExtra().getAddress();
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    public static List<StationSearchBean> createByStationNames(List<String> stationNames) {
        return  Observable.from(stationNames)
                .flatMap(station->{
                    // Station beans keep the default Extra, whose address is empty.
                    StationSearchBean bean = new StationSearchBean(TYPE_STATION,station);
                    return  Observable.just(bean);
                }).toList().toBlocking().first();
    }

    public static List<StationSearchBean> createByPOIs(List<PoiInfo> poiInfos) {
        return Observable.from(poiInfos)
                .flatMap(info->{
                    StationSearchBean bean = new StationSearchBean(TYPE_POI,info.name);
                    // Copies position and address from the POI, so info.location must be non-null.
                    StationSearchBean.Extra  extra = new StationSearchBean.Extra(info.location.latitude,info.location.longitude,info.address);
                    bean.setExtra(extra);
                    return  Observable.just(bean);
                }).toList().toBlocking().first();
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StationSearchBean)) return false;
        StationSearchBean bean = (StationSearchBean) o;
        if (getType() != bean.getType()) return false;
        // getName() is dereferenced here and in hashCode, so name must be non-null.
        return getName().equals(bean.getName());

    }

    @Override
    public int hashCode() {
        // Integer.valueOf(type).hashCode() equals type itself, so a POI named n hashes to 31 +
        // n.hashCode().
        int result = Integer.valueOf( getType()).hashCode();
        result = 31 * result + getName().hashCode();

        return result;
    }

    public Extra getExtra() {
        return extra;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    /**
     * Must stay Serializable, since the enclosing Serializable bean holds an Extra in a
     * non-transient field.
     */
    public static class Extra implements Serializable {
        double lat;

        public  Extra(){}
        public  Extra(double lat,double lng,String address) {
            this.lat = lat;
            this.lng = lng;
            this.address = address;
        }


        double lng;

        String address = "";

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getAddress() {
            return address;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setAddress(String address) {
            this.address = address;
        }


    }

}

/*
 * Joins a bus line row with one of its station rows into a BusLineStation. Each lookup finds the
 * line first, then the station, in one of three ways: by line id and station number, by station
 * name across all lines, or by Baidu UID and station name. The variants report a miss differently:
 * by exception, by a skipped entry, or by null.
 */
package com.priritro.zsgj.module.bus.model;

import com.priritro.zsgj.base.db.helper.BaseDaoHelper;
import com.priritro.zsgj.base.db.helper.DaoHolder;
import com.priritro.zsgj.module.bus.bean.BusLine;
import com.priritro.zsgj.module.bus.bean.BusLineStation;
import com.priritro.zsgj.module.bus.bean.TxBusStation;

import java.util.ArrayList;
import java.util.List;

/**
 * 站点的Model.主要处理两个表之间的关联查询.
 */
public class BusLineStationModel {
    private final BusLineModel busLineModel = new BusLineModel();
    private final BusStationModel busStationModel = new BusStationModel();

    public BusLineStation find(int line_id ,int station_no)throws Exception{
        BusLine busLine = busLineModel.queryById(line_id);
        // A station number of 0 with a known line selects the middle station. For example, a line
        // with 15 stations gives 15/2 = 7.
        if(station_no == 0 && busLine != null){
            station_no = (int)busLine.getStationCount()/2;
        }
        TxBusStation txBusStation = busStationModel.queryStation(line_id,station_no);
        if(busLine !=null && txBusStation !=null){
            return BusLineStation.create(busLine,txBusStation);
        }
        // Thrown both when the line id is unknown and when that line has no such station.
        throw new Exception("未找到匹配的线路或站点!");
    }

    public List<BusLineStation> getByStationName(String stationName){
        BaseDaoHelper<TxBusStation> txStationDaoHelper=DaoHolder.getDaoHelper(TxBusStation.class);
        BaseDaoHelper<BusLine>busLineDaoHelper=DaoHolder.getDaoHelper(BusLine.class);
        // An exact name match returns one station row for each line that stops there.
        List<TxBusStation> txBusStationList = txStationDaoHelper.queryByEQ("station_name",stationName);
        List<BusLineStation> busLineStationList = new ArrayList<>();
        for(TxBusStation txBusStation : txBusStationList){
            // A station whose line row is missing is left out, so the rest of the list is still
            // returned.
            BusLine busLine = busLineDaoHelper.queryById(txBusStation.getLineId());
            if(busLine!=null){
                BusLineStation busLineStation = BusLineStation.create(busLine,txBusStation);
                busLineStationList.add(busLineStation);
            }
        }
        return busLineStationList;
    }

    public BusLineStation find(String baiduUID, String staitonName){
        BusLine busLine = busLineModel.findByBaiduUID(baiduUID);
        if (busLine != null) {
            TxBusStation busStation = busStationModel.findByLineIdStationName(busLine.getId(), staitonName);
            if (busStation != null) {
                return BusLineStation.create(busLine, busStation);
            }
        }
        // Null covers both an unknown UID and a station name not found on that line.
        return null;
    }

}

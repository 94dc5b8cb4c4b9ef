/*
 * Queries and maintains the station table through the ORMLite DAO. It offers unique lookups by
 * line and station number or by line and name, distinct station-name searches, and deletion of all
 * of a line's stations. Most methods print SQL errors and return an empty list, zero or null.
 * queryBy instead throws, so its caller can tell a missing station from a failed query.
 */
package com.priritro.zsgj.module.bus.model;

import android.text.TextUtils;
import android.util.Log;

import com.priritro.zsgj.base.component.SingleTextGetter;
import com.priritro.zsgj.base.model.BaseDBModel;
import com.priritro.zsgj.module.bus.bean.BusLine;
import com.priritro.zsgj.module.bus.bean.TxBusStation;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import k.daniel.android.util.TimeCounter;

public class BusStationModel extends BaseDBModel<TxBusStation> implements SingleTextGetter {
    @Override
    public ArrayList<BusLine> getByConditionName(String condition) {
        return null;
    }
    /**
     * Line id plus station number picks one stop on one line, as BusLineStationModel.find uses it.
     */
    public TxBusStation queryStation(int lineId , int stationNo){
        Map<String ,Object> where = new HashMap<>();
        where.put("line_id" ,lineId);
        where.put("station_no" ,stationNo);
        return getDaoHelper().queryByUnique(where);
    }

    public TxBusStation queryStation(int lineId){
        Map<String ,Object> where = new HashMap<>();
        where.put("line_id" ,lineId);
        return getDaoHelper().queryByUnique(where);
    }

    /**
     * Runs raw SQL on bus_line_station with the pattern bound as a parameter. Each raw row is a
     * String array whose first element is the name. Unlike getByCondition, empty input gives an
     * empty list rather than every name.
     */
    public List<String> getStaionNames1(String condition) {
        TimeCounter tc = new TimeCounter("getStaionNames");
        try {
            if (!TextUtils.isEmpty(condition)) {
                tc.s();
                String sql
                        = "select DISTINCT station_name from bus_line_station where station_name like ?";
                GenericRawResults<String[]> busStationList = getDaoHelper().getDao().queryRaw(sql, "%" + condition + "%");
                tc.e();
                Iterator<String[]> itr = busStationList.iterator();
                List<String> resultData = new ArrayList<>();
                while (itr.hasNext()) {
                    resultData.add(itr.next()[0]);
                }
                Log.d("结果数", "" + resultData.size());
                tc.e();
                return resultData;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public List<String> getAll(){
        try {
            TimeCounter tc = new TimeCounter("getAllStaionNames");
            tc.s();
            // Distinct over only station_name gives one row per name, so a stop served by several
            // lines appears once.
            List<TxBusStation> busStationList = getDaoHelper().getDao().queryBuilder().distinct().selectColumns("station_name").query();
            tc.e();
                List<String> resultData = new ArrayList<>();
                for (int i = 0; i < busStationList.size(); i++) {
                    resultData.add(busStationList.get(i).getStationName());
                }
                Log.d("结果数", "" + resultData.size());
                tc.e();
                return resultData;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public List<String> getByCondition(String condition){
        try {
            // Empty or null input returns every name via getAll. Otherwise %condition% matches the
            // text anywhere in the station name.
            if (!TextUtils.isEmpty(condition)) {
                TimeCounter tc = new TimeCounter("getStaionNames1");
                tc.s();

                List<TxBusStation> busStationList =getDaoHelper().getDao()
                        .queryBuilder()
                        .distinct()
                        .selectColumns("station_name")
                        .where()
                        .like("station_name", "%"+condition+"%")
                        .query();
            tc.e();
            List<String> resultData = new ArrayList<>();
            for(int i =0 ;i <busStationList.size();i++){
                resultData.add(busStationList.get(i).getStationName());
            }

            Log.d("结果数",""+resultData.size());
            tc.e();
            return resultData;
        }else {
                return getAll();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Returns the number of rows removed, or 0 after a SQL error, so 0 can also mean the line had
     * no stations.
     */
    public int deleteByLineId(int lineId){
        try {
            DeleteBuilder<TxBusStation ,Integer> builder = getDaoHelper().getDao().deleteBuilder();
            builder.where().eq("line_id",lineId);
            return builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public TxBusStation queryBy(int lineId , int stationNo) throws Exception{
        try {
            // queryForFirst gives null rather than throwing when nothing matches, and that null
            // becomes the "not found" exception below.
            TxBusStation station = getDao().queryBuilder().where().eq("line_id", lineId).and().eq("station_no",stationNo).queryForFirst();
            if(station==null){
                // This is not a SQLException, so it bypasses the catch and reaches the caller
                // unchanged.
                throw new Exception("没有找到相应站点.");
            }else {
                return station;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Reached only after a SQLException. The caller gets a generic database-error exception
        // without the SQL cause.
        throw new Exception("数据库查询出错.");
    }

    /**
     * BusLineStationModel.find calls this with a line's own id to find a named stop on that line.
     */
    public TxBusStation findByLineIdStationName(int lineId,String stationName) {
        Map<String, Object> wheres = getDaoHelper().createWhereMap();
        wheres.put("line_id", lineId);
        wheres.put("station_name", stationName);
        return getDaoHelper().queryByUnique(wheres);
    }

}

/*
 * Keeps a per-line history of real-time bus lookups, ranked for display. updateHistoryRecord, on a
 * worker task, creates a row the first time a line is seen and afterwards bumps its count and
 * updates its station and time. getHistoryDatas returns the top 20 rows, and the delete methods
 * remove rows by line or by any column.
 */
package com.priritro.zsgj.module.bus.model;

import com.priritro.zsgj.base.model.BaseDBModel;
import com.priritro.zsgj.module.bus.bean.HistoryReal;
import com.priritro.zsgj.module.bus.bean.LineStationMap;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import support.executor.NExecutor;
import support.executor.ThreadTask;

public class HistoryRealModel<T> extends BaseDBModel<HistoryReal> {
    /**
     * Rows are sorted by counts descending, with ties broken by the most recent last_record_time,
     * and capped at 20. A SQLException is dropped silently and yields an empty list.
     */
    public List<HistoryReal> getHistoryDatas(){
        try {
            QueryBuilder<HistoryReal,Integer> builder=daoHelper.getDao().queryBuilder();
            builder.orderBy("counts",false)
                    .orderBy("last_record_time", false)
                    .limit(20l);
                List<HistoryReal> ts = builder.query();
                    return ts;
        } catch (SQLException e) {
        }
        return new ArrayList<>();
    }

    public int delete(LineStationMap lineStationMap){
        try {
            DeleteBuilder<HistoryReal, Integer> builder=daoHelper.getDao().deleteBuilder();
            // Only the line id is matched, so the station in the map does not narrow the delete.
            builder.where().eq("line_id", lineStationMap.busLine.getId());
            return builder.delete();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Deletes every row whose given column equals the value. The column name goes into the query
     * as given.
     */
    public int deleteBy(String column,Object value){
        try {
            DeleteBuilder<HistoryReal,Integer> builder=daoHelper.getDao().deleteBuilder();
            builder.where().eq(column,value);
            return builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void updateHistoryRecord(final int lineId, final int stationNo) {
        // Runs on an NExecutor worker thread, so this call returns before the row is written.
        NExecutor.getInstance().addTask(new ThreadTask() {
            @Override
            public void doInWorkThread() {
                super.doInWorkThread();
                try {
                    // The lookup uses the line id only, so each line keeps one history row.
                    // Viewing another stop on that line moves the row's station instead of adding
                    // a row.
                    HistoryReal realBus=daoHelper.getDao()
                            .queryBuilder()
                            .where()
                            .eq("line_id", lineId)
                            .queryForFirst();
                    if(realBus==null){
                        HistoryReal busHistoryBean=new HistoryReal();
                        busHistoryBean.setLine_id(lineId);
                        busHistoryBean.setStation_no(stationNo);
                        // A first view starts at 1, and each later view adds one, so the third
                        // view of a line stores 3.
                        busHistoryBean.setCounts(1);
                        busHistoryBean.setLastRecordTime(System.currentTimeMillis());
                        daoHelper.create(busHistoryBean);
                    }else {
                        realBus.setStation_no(stationNo);
                        realBus.setCounts(realBus.getCounts()+1);
                        realBus.setLastRecordTime(System.currentTimeMillis());
                        daoHelper.update(realBus);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

/*
 * Keeps a history of station names with a use count and last-use time. updateHistoryRecord inserts
 * a name on first use and bumps its count and time after that. getStationNames returns the names
 * of the top 20 rows, and delete removes a name.
 */
package com.priritro.zsgj.module.bus.model;

import com.priritro.zsgj.base.model.BaseDBModel;
import com.priritro.zsgj.module.bus.bean.HistoryStationBean;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class HistoryStationModel extends BaseDBModel<HistoryStationBean>{
    /**
     * Rows are ordered by counts descending, then by last_record_time descending, and capped at
     * 20. A SQLException from the query leaves the list empty.
     */
    public List<String> getStationNames(){
        List<String> stationNames=new ArrayList<>();
        try {
            QueryBuilder<HistoryStationBean, Integer> builder=daoHelper.getDao().queryBuilder();
            builder.orderBy("counts",false)
                    .orderBy("last_record_time", false)
                    .limit(20l);
                List<HistoryStationBean> ts = builder.query();
                for (HistoryStationBean busHistoryBean : ts) {
                    stationNames.add(busHistoryBean.getStationName());
                }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return stationNames;
    }

    public int  delete(String stationName){
        try {
            DeleteBuilder<HistoryStationBean, Integer> builder=daoHelper.getDao().deleteBuilder();
            builder.where().eq("station_name", stationName);
            // Returns the number of rows removed, or 0 when any exception occurs.
            return builder.delete();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Runs on the calling thread, unlike HistoryRealModel.updateHistoryRecord, so the caller waits
     * for both the query and the write.
     */
    public void updateHistoryRecord(final String stationName) {

            try {
                HistoryStationBean ghostBusHistoryBean=daoHelper.getDao()
                        .queryBuilder()
                        .where()
                        .eq("station_name", stationName)
                        .queryForFirst();
                // A name's first use stores count 1, and each later use adds one, so a fourth
                // lookup stores 4 with the current time.
                if(ghostBusHistoryBean==null){
                    HistoryStationBean busHistoryBean=new HistoryStationBean();
                    busHistoryBean.setCounts(1);
                    busHistoryBean.setStationName(stationName);
                    busHistoryBean.setLastRecordTime(System.currentTimeMillis());
                    daoHelper.create(busHistoryBean);
                }else {
                    ghostBusHistoryBean.setStationName(stationName);
                    ghostBusHistoryBean.setCounts(ghostBusHistoryBean.getCounts()+1);
                    ghostBusHistoryBean.setLastRecordTime(System.currentTimeMillis());
                    daoHelper.update(ghostBusHistoryBean);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
    }
}

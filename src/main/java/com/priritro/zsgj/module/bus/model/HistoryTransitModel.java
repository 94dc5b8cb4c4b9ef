/*
 * Stores transfer-route search history in a local ORMLite table of TransferBean rows, matched by
 * start and end names. updateHistoryRecord either inserts a new row or raises the use count and
 * timestamp of the matching one, and getAllHistory reads rows back ranked by that count and time.
 * delete and deleteAll remove rows, and every method prints database errors and returns an empty
 * list or zero instead of throwing.
 */
package com.priritro.zsgj.module.bus.model;

import com.priritro.zsgj.base.model.BaseDBModel;
import com.priritro.zsgj.module.bus.bean.TransferBean;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class HistoryTransitModel extends BaseDBModel<TransferBean> {

    /**
     * 取得所有历史记录
     */
    public List<TransferBean> getAllHistory() {
        try {
            QueryBuilder<TransferBean, Integer> builder = daoHelper.getDao().queryBuilder();
            // Sorts by use count descending, then by newest record time, capped at 20 rows: a
            // route used 5 times comes before one used 3 times, even if the latter was used more
            // recently.
            builder.orderBy("counts", false).orderBy("last_record_time", false).limit(20L);
            return builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * 删除记录
     */
    @Override
    public int delete(TransferBean transferBean) {
        daoHelper.getDao();
        try {
            DeleteBuilder<TransferBean, Integer> builder = daoHelper.getDao().deleteBuilder();
            String startName = transferBean.getStartName();
            String endName = transferBean.getEndName();
            // Matches on start and end names rather than the id, so every row with that pair is
            // removed; the number of deleted rows is returned.
            builder.where().eq("start_name", startName).and().eq("end_name", endName);
            return builder.delete();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * 更新数据库中的历史纪录
     */
    public void updateHistoryRecord(TransferBean transferBean) {
        try {
            TransferBean query = (TransferBean) daoHelper.getDao().queryBuilder().where().eq("start_name",
                    transferBean.getStartName()).and().eq("end_name", transferBean.getEndName()).queryForFirst();
            // No row for this start/end pair yet, so the bean is inserted as the first record,
            // stamped with the current time.
            if (query == null) {
                transferBean.setLastRecordTime(System.currentTimeMillis());
                daoHelper.create(transferBean);
            } else {
                // An existing row only has its count raised and its time refreshed, so each pair
                // keeps a single row.
                query.addCounts();
                query.setLastRecordTime(System.currentTimeMillis());
                daoHelper.update(query);
            }
        } catch (SQLException throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 删除所有纪录
     */
    public int deleteAll() {
        try {
            // A delete builder with no where clause removes every row in the table.
            return daoHelper.getDao().deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }
}

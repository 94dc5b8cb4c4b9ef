/*
 * Stores favourited line-and-station pairs in the FavReal table. fav creates a row from a line id
 * and station number. Rows are removed either through a LineStationMap or by the raw pair, and
 * deletes return the number of rows removed, or 0 after a printed SQL error.
 */
package com.priritro.zsgj.module.bus.model;

import com.priritro.zsgj.base.model.BaseDBModel;
import com.priritro.zsgj.module.bus.bean.FavReal;
import com.priritro.zsgj.module.bus.bean.LineStationMap;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;

import k.daniel.android.util.ToastUtil;

public class FavRealModel extends BaseDBModel<FavReal> {

    public int delete (LineStationMap lineStationMap) {
        try {
            DeleteBuilder<FavReal, Integer> deleteBuilder = getDao().deleteBuilder();
            Where<FavReal, Integer> where = deleteBuilder.where();
            where.eq("line_id", lineStationMap.busLine.getId()).and().eq("station_no", lineStationMap.busStation.getStationNo());
            return deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int deleteByLineMap(int line_id, int station_no) {

        // The builder is created outside the try, so only the where clause and the delete are
        // covered by the catch.
        DeleteBuilder<FavReal, Integer> deleteBuilder = getDao().deleteBuilder();
        try {
            deleteBuilder.where().eq("line_id", line_id).and().eq("station_no", station_no);
            return deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int create (FavReal favReal) {
        return getDaoHelper().create(favReal);
    }

    public void fav(int line_id,int staion_no){
        FavRealModel favRealModel=new FavRealModel();
        FavReal favReal=new FavReal();
        favReal.setLine_id(line_id);
        favReal.setStation_no(staion_no);
        // A result above zero is shown as saved. Zero or less is reported to the user as a pair
        // that is already saved.
        if (favRealModel.create(favReal) > 0) {
            ToastUtil.show("收藏成功!");
        } else {
            ToastUtil.show("收藏失败,该线路站点已收藏!");
        }
    }
}

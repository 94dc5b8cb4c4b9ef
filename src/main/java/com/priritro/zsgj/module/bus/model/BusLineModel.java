/*
 * Reads and updates the bus line table through the ORMLite DAO from BaseDBModel. Lookups go by
 * Baidu UID, by name, by name plus direction, or by line id. The SingleTextGetter methods return
 * distinct line names for search, either matching a substring or, for empty text, returning every
 * name. SQL errors are printed and turned into an empty list, an empty string or a no-op instead
 * of being thrown.
 */
package com.priritro.zsgj.module.bus.model;

import android.text.TextUtils;
import android.util.Log;

import com.priritro.zsgj.base.component.SingleTextGetter;
import com.priritro.zsgj.base.model.BaseDBModel;
import com.priritro.zsgj.module.bus.bean.BusLine;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import k.daniel.android.util.TimeCounter;

public class BusLineModel extends BaseDBModel<BusLine> implements SingleTextGetter {

    public BusLine findByBaiduUID(String baiduUid) {
        Map<String, Object> wheres = getDaoHelper().createWhereMap();
        wheres.put("baidu_uid", baiduUid);
        return getDaoHelper().queryByUnique(wheres);
    }

    public List<BusLine> findByName(String keyword) {
        return getDaoHelper().queryByEQ("line_name", keyword);
    }

    /**
     * A name alone can match more than one row, as findByName's list shows. The name and direction
     * pair is therefore used for a single-row lookup.
     */
    public BusLine queryBusLine(String lineName, int direction){
        Map<String ,Object> where = new HashMap<>();
        where.put("line_name",lineName);
        where.put("direction",direction);
        return getDaoHelper().queryByUnique(where);
    }
    @Override
    public List<String> getAll() {
        try {
            TimeCounter tc = new TimeCounter("getAllLineNames");
            tc.s();
            // Distinct over only line_name yields one row per name, so a name stored in several
            // rows is listed once. The returned BusLine objects carry only the name.
            List<BusLine> busStationList = getDao().queryBuilder().distinct().selectColumns("line_name").query();
            tc.e();
            List<String> resultData = new ArrayList<>();
            for (int i = 0; i < busStationList.size(); i++) {
                resultData.add(busStationList.get(i).getLineName());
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
    public List<String> getByCondition(String condition) {
        try {
            TimeCounter tc = new TimeCounter("getStaionNames:"+condition);
            // Empty or null text falls back to getAll. Otherwise the text is wrapped as %text% to
            // match anywhere in the name, so "10" matches both "10" and "110". A % or _ in the
            // text acts as a LIKE wildcard.
            if (!TextUtils.isEmpty(condition)) {
                tc.s();
                List<BusLine> busStationList = getDao().queryBuilder().distinct().selectColumns("line_name").where().like("line_name", "%" + condition + "%").query();
                tc.e();
                List<String> resultData = new ArrayList<>();
                for(int i =0 ;i <busStationList.size();i++){
                    resultData.add(busStationList.get(i).getLineName());
                }
                 tc.e();
                return resultData;
            } else {
                return getAll();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();

    }

    @Override
    public ArrayList<BusLine> getByConditionName(String condition) {
        try {
            // Unlike getByCondition, distinct here spans every column, so whole line rows come
            // back. The cast relies on the DAO returning an ArrayList.
            return (ArrayList<BusLine>)getDao().queryBuilder().distinct().where().like("line_name", "%" + condition + "%").query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public ArrayList<BusLine> getAllLine(){
        try {
            return (ArrayList<BusLine>)getDao().queryBuilder().query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public String getLineName(int lineId){
        try {
            // Takes the first row with this line id. If there is none, get(0) throws
            // IndexOutOfBoundsException, which the SQLException catch does not handle.
            List<BusLine> stations = getDao().queryBuilder().where().eq("line_id", lineId).query();
            return stations.get(0).getLineName();
        }catch (SQLException exception){
            exception.printStackTrace();
        }
        return "";
    }

    /**
     * Sets click_number to the given value on every row with this line id. It does not add to the
     * stored value, so the caller passes the new total.
     */
    public void addBusLine(int lineId , int clickNumber){
        try {
            UpdateBuilder<BusLine ,Integer> updateBuilder = getDao().updateBuilder();
            Where<BusLine ,Integer> where = updateBuilder.where();
            updateBuilder.setWhere(where.eq("line_id", lineId));
            updateBuilder.updateColumnValue("click_number", clickNumber);
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}

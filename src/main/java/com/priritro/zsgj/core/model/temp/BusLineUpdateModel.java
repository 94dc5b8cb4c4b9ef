/*
 * Syncs local bus lines and stations with the server, driven by a table of pending BusLineUpdate
 * rows. checkLineDBVersion sends the data version from app metadata together with the newest
 * stored update time. On 201 it stores the returned rows on a worker thread, and on both 200 and
 * 201 it then calls startUpdateAllLineV. That method walks the rows whose has_update is 0:
 * operations 0 and 1 fetch line detail and rewrite the line and its stations, and operation 2
 * deletes them locally. A handled row is set to has_update 1, so later passes skip it.
 */
package com.priritro.zsgj.core.model.temp;

import com.android.volley.Request;
import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.db.UserDataDBUtils;
import com.priritro.zsgj.base.model.BaseDBModel;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.UpdateModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.module.bus.bean.BusLine;
import com.priritro.zsgj.module.bus.bean.BusLineUpdate;
import com.priritro.zsgj.module.bus.bean.TxBusStation;
import com.priritro.zsgj.module.bus.model.BusLineModel;
import com.priritro.zsgj.module.bus.model.BusStationModel;
import com.priritro.zsgj.v50.log.HYLogUtil;
import com.j256.ormlite.android.AndroidDatabaseConnection;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import k.daniel.android.util.component.AppInfoUtil;
import k.daniel.android.util.log.RunLog;

import support.executor.NExecutor;
import support.executor.ThreadTask;
import support.json.android.JSONArray;
import support.json.android.JSONException;
import support.json.android.JSONObject;
import support.json.my.JSON;

public class BusLineUpdateModel extends BaseDBModel<BusLineUpdate>{

    /**
     * Value of has_update for rows still waiting to be applied; handled rows are set to 1.
     */
    public static final int NEED_UPDATE= 0;

    /**
     * Shared by execDelete and updateLine to reach the line and station tables.
     */
    BusLineModel busLineModel = new BusLineModel();
    BusStationModel busStationModel = new BusStationModel();

    /**
     * 获取最后一个更新时间
     */
    public int getLastUpdateTime() {
        try {
            // Ordered by time descending, so queryForFirst gives the newest row; an empty table or
            // a SQL error falls through to return 1.
            BusLineUpdate mlu = getDao().queryBuilder().orderBy("time",false).queryForFirst();
            if(mlu != null){
                return mlu.getTime();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * 获取所有需要进行更新的列表
     */
    public List<BusLineUpdate> getNeedUpdateItems(){
        // Starts empty so that a SQL error still returns a list rather than null.
        List<BusLineUpdate> lists = new ArrayList<>();
        try {
            lists = getDao().queryBuilder().where().eq("has_update",NEED_UPDATE).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return lists;
    }

    public boolean execDelete(final BusLineUpdate update) {
        try {
            // Line removal, station removal and marking the row done run in one transaction. A
            // zero delete count is only logged, so a line missing locally still counts as handled.
            getDaoHelper().doInTranscation(() -> {
                //删除线路
                if (busLineModel.delete(update.getLineId()) == 0) {
                    HYLogUtil.e("本地无可删除线路");
                }
                if(busStationModel.deleteByLineId(update.getLineId()) == 0){
                    HYLogUtil.e("本地无可删除站点");
                }
                update.setHasUpdate(1);
                getDao().update(update);
                HYLogUtil.e("删除站点失败");
                return true;
            });
            // True here only means the transaction finished without a SQLException.
            return true;
        } catch (SQLException e) {
            HYLogUtil.e("删除线路失败:"+update.getLineId());
            HYLogUtil.e(e);
            return false;
        }
    }


    public void updateBusLine(BusLineUpdate busLineUpdate) {

        // Held in a final local so both callbacks below can capture it.
        final BusLineUpdate update = busLineUpdate;

        TXBaseRequest request = new TXBaseRequest(UpdateModule.GET_LINE_DETAIL.getUrl());
        // Low priority queues these per-line fetches, of which one pass may start many, behind
        // higher-priority Volley requests.
        request.setPriority(Request.Priority.LOW);
        request.addData("line_id",update.getLineId());
        request.addData("station_updated",update.getStationUpdated());
        HYLogUtil.d("请求线路线路更新:"+update.getLineId());
        request.setWorkThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse response) {
                super.onSuccess(response);
                try{
                    JSONObject result = JSON.parseObject(response.getResult());
                    JSONObject lineJSON = result.getJSONObject("BusLine");
                    // BusLineStation is optional. When it is absent, lists stays null and
                    // updateLine keeps the line's existing stations.
                    JSONArray stationJSON = result.has("BusLineStation")?result.getJSONArray("BusLineStation"):null;

                    // A missing BusLine object gives a null line. updateLine then writes nothing
                    // but still commits and returns true, so the row is marked handled.
                    BusLine line = lineJSON!=null?JSON.parseObject(lineJSON.toString(),BusLine.class):null;
                    List<TxBusStation> lists = stationJSON!=null?JSON.parseArray(stationJSON.toString(),TxBusStation.class):null;
                    // Only a true result marks the row done. On false the row stays at has_update
                    // 0 and is retried on the next startUpdateAllLineV pass.
                    if(updateLine(line,lists)){
                        update.setHasUpdate(1);
                        getDaoHelper().update(update);
                        RunLog.wr("Success Update Line:" + update.getLineId());
                        HYLogUtil.d("执行线路更新成功:"+update.getLineId());
                    }else{
                        HYLogUtil.e("执行线路更新成功失败:"+update.getLineId());
                    }
                }catch (JSONException e){
                    // A parse failure also leaves the row pending.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(TXResponse response) {
                // A failed request deletes the pending row itself instead of retrying it, so later
                // passes over pending rows no longer see it.
                BusLineUpdateModel.this.delete(update);
            }
        });
        request.execute();
    }

    public void startUpdateAllLineV(){

        List<BusLineUpdate> lists = getNeedUpdateItems();

        HYLogUtil.d("开始尝试执行线路更新所有线路,共:"+lists.size());

        if(lists.size() == 0)return;//无需执行更新线路

        for (int i=0; i<lists.size(); i++){
            final BusLineUpdate update = lists.get(i);
            // Operations 0 and 1 both fetch and rewrite the line, and 2 deletes it. Any other
            // value is skipped and its row stays pending.
            switch (update.getOperation()){
                case 0:
                case 1:
                    // updateBusLine only queues a request, so the loop does not wait for any line
                    // to finish.
                    updateBusLine(update);
                    break;
                case 2:
                    execDelete(update);
                    break;
            }
        }
    }

    public boolean updateLine(BusLine line,List<TxBusStation> lists) {
        // The connection wraps the user-data database with autocommit off, and commit runs after
        // the writes; a failed commit returns false.
        AndroidDatabaseConnection conn = new AndroidDatabaseConnection(UserDataDBUtils.getInstance().
                getUserDataOrmliteHelper().getWritableDatabase(), true);
        conn.setAutoCommit(false);
        if (line != null) {
            busLineModel.getDaoHelper().createOrUpdate(line);
            if(lists!=null) {
                //删除原本站点
               busStationModel.deleteByLineId(line.getId());
                //写入线路站点
                busStationModel.getDaoHelper().createOrUpdateAll(lists);
            }
        }
        try {
            conn.commit(null);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }


    public void checkLineDBVersion(){

        HYLogUtil.d("执行线路更新检查");


        Object v = AppInfoUtil.getMetaData(AppContext.getContext(), "tx.db.version");
        // Missing metadata falls back to version 1; a present value is cast straight to int.
        int vs = v != null ? (int) v : 1;

        final TXBaseRequest request = new TXBaseRequest(UpdateModule.CHECK_DATA_VERSION.getUrl());
        // Example: with no BusLineUpdate rows stored, update_time 1 is sent.
        int updateTime = getLastUpdateTime();
        request.addData("data_version", vs);
        request.addData("update_time", updateTime);
        request.setWorkThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse result) {
                // 200 brings no new rows, but pending rows left from earlier runs are still
                // retried.
                switch (result.getResultCode()) {
                    case 200://没有更新

                       HYLogUtil.d("不存在线路更新，检查是否有旧的尚未线路更新线路");


                        //执行更新所有为进行更新的线路
                        startUpdateAllLineV();

                        break;
                    case 201://存在更新
                        // A 201 with a null result does nothing.
                        if(result.getResult()!=null){
                            try{

                                // Without an executor instance, the new rows are not stored on
                                // this check.
                                if(NExecutor.getInstance()==null)return;

                               // The returned rows are parsed and stored on the executor's thread.
                               // The surrounding try only covers queueing the task, not the code
                               // inside doInWorkThread.
                               NExecutor.getInstance().addTask(new ThreadTask() {
                                    @Override
                                    public void doInWorkThread() {
                                        super.doInWorkThread();

                                        HYLogUtil.d("存在线路更新,开始执行线路更新所有线路");


                                        List<BusLineUpdate> lists = JSON.parseArray(result.getResult(), BusLineUpdate.class);
                                        // The rows are stored before startUpdateAllLineV so its
                                        // has_update query can pick up the new ones.
                                        getDaoHelper().createOrUpdateAll(lists);

                                        //执行更新所有为进行更新的线路
                                        startUpdateAllLineV();

                                    }
                                });
                            }catch (Exception e){
                                HYLogUtil.d("处理线路线路更新异常"+e.getMessage());
                            }
                        }
                        break;
                    default:
                        // Any other result code is only logged; no rows are stored or applied.
                        HYLogUtil.d("线路线路更新请求异常:"+result.getResultCode());
                        break;
                }
            }
        });
        request.execute();
    }
}

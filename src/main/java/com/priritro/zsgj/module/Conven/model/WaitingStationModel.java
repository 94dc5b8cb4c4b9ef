/*
 * Keeps the local table of waiting-station records in step with the server, using a separate
 * endpoint and cache key. The sync flow is the same as for rooms: an empty table or a missing
 * cached time sends 1, and code 201 clears the table before parsing and storing the data on an
 * executor task. It also looks up stations by station name or by owning room id. waitingRoomClick
 * sends a click report with the given id and source and only logs the reply.
 */
package com.priritro.zsgj.module.Conven.model;

import android.text.TextUtils;
import android.util.Log;

import com.priritro.zsgj.base.model.BaseDBModel;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.WaitingRoomUrlModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.core.cache.TXCommonCacheManager;
import com.priritro.zsgj.module.Conven.bean.WaitingStationBean;
import com.priritro.zsgj.v50.log.HYLogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import support.executor.NExecutor;
import support.executor.ThreadTask;
import support.json.android.JSONException;
import support.json.android.JSONObject;
import support.json.my.JSON;

public class WaitingStationModel extends
		BaseDBModel<WaitingStationBean> {

	/**
	 * 根据站点名称获取所有候车站点
	 */
	public List<WaitingStationBean> getWaiStationByName(String stationName) {
		List<WaitingStationBean> list = new ArrayList<WaitingStationBean>();
		try {
			getDao().queryForAll();
			// Exact match on the bus_station_name column; the result is an empty list when nothing
			// matches or the query throws.
			list = getDao().queryBuilder().where().eq("bus_station_name", stationName).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list; 
	}
	
	public List<WaitingStationBean> getWaiStationByRoomId(int roomId) {
		List<WaitingStationBean> list = new ArrayList<WaitingStationBean>();
		try {
			// Links stations to a room through the waiting_room_id column, so a room's stations
			// can be listed from its id.
			list = getDao().queryBuilder().where().eq("waiting_room_id", roomId).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list; 
	}
	/**
	 * Cache key for this table's update time, separate from the rooms key so the two tables sync
	 * independently.
	 */
	public static final String WAITINGSTATIONUPDATETIME = "watingStation_updatetime";
	
	
	public List<WaitingStationBean> getAll(){
		List<WaitingStationBean> wrs = new ArrayList<WaitingStationBean>();
		try {
			wrs = getDaoHelper().getDao().queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return wrs;
	}
	public int getLastUpdateTime() {
		int upTime = 1;
		List<WaitingStationBean> wrs = getAll();
		if(wrs == null || wrs.size() == 0){
			HYLogUtil.w("便民候车室站点数据数量为0,进行强制更新");
			return upTime;
		}else{
			String up = TXCommonCacheManager.getInstance().getAsString(WAITINGSTATIONUPDATETIME);
			try{
				// TextUtils.isEmpty covers both null and "", so parsing is attempted only for a
				// non-empty value; a non-numeric one falls to the catch and 1 is kept.
				if(!TextUtils.isEmpty(up))
					upTime = Integer.valueOf(up);
			}catch(Exception e){
				e.printStackTrace();
			}
			return upTime;
		}
	}
	/**
	 * 检查更新
	 */
	public void checkIsUpdate(){
		TXBaseRequest re = new TXBaseRequest(WaitingRoomUrlModule.GETROOMSTATIONV1.getUrl());
		re.addData("lastUpdateTime", getLastUpdateTime());
		re.setWorkThreadCallback(new NetworkCallback() {
			
			@Override
			public void onSuccess(TXResponse response) {
				// Only 201 is handled; every other code leaves the local table untouched.
				if(response.getResultCode() == 201){
					if(response.getResult() != null){
						// Clears the table before the asynchronous parse, so it is empty until
						// updateRoomStart has stored the new rows.
						getDaoHelper().deleteAll();
						updateRoomStart(response.getResult());
					}
				}
			}
		});
		re.execute();
	}
	
	/**
	 * 解析并保存站点数据
	 */
	public void updateRoomStart(final String result){
		NExecutor.getInstance().addTask(new ThreadTask(){
			@Override
			public void doInWorkThread() {
				super.doInWorkThread();
				try {
					JSONObject data = JSON.parseObject(result);
					Integer newUpdateTime = Integer.valueOf(data.get("update_time").toString());
					TXCommonCacheManager.getInstance().put(WAITINGSTATIONUPDATETIME, String.valueOf(newUpdateTime));
					List<WaitingStationBean> up = JSON.parseArray(data.getJSONArray("update_data"),WaitingStationBean.class);
					getDaoHelper().createOrUpdateAll(up);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	
	/**
	 * The reply does not change local data; on code 200 its message is only logged.
	 */
	public void waitingRoomClick(int id,int from){
		TXBaseRequest re = new TXBaseRequest(WaitingRoomUrlModule.WAITINGROOMCLICK.getUrl());
		getLastUpdateTime();
		re.addData("id", id);
		re.addData("from", from);
		re.setWorkThreadCallback(new NetworkCallback() {
			
			@Override
			public void onSuccess(TXResponse response) {
				if (response.getResultCode()==200) {
					Log.d("WaitingStationModel", response.getResultMsg());
				}
			}
		});
		re.execute();
	}
}

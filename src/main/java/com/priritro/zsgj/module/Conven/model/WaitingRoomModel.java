/*
 * Keeps a local database table of waiting-room records in step with the server. checkIsUpdate
 * sends the last known update time from getLastUpdateTime, which is 1 when the table is empty. On
 * result code 201 with a body, it clears the table and passes the JSON to updateRoomStart. That
 * method parses it on an executor task, caches the new update time and writes the rows. The query
 * methods return an empty list when a SQLException occurs.
 */
package com.priritro.zsgj.module.Conven.model;

import com.priritro.zsgj.base.model.BaseDBModel;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.WaitingRoomUrlModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.core.cache.TXCommonCacheManager;
import com.priritro.zsgj.module.Conven.bean.WaitingRoomBean;
import com.priritro.zsgj.v50.log.HYLogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import support.executor.NExecutor;
import support.executor.ThreadTask;
import support.json.android.JSONException;
import support.json.android.JSONObject;
import support.json.my.JSON;

public class WaitingRoomModel extends BaseDBModel<WaitingRoomBean>{
	/**
	 * Result code on which checkIsUpdate wipes the table and loads the returned data.
	 */
	public static final int RESULTHASUPDATE = 201;
	/**
	 * Result code on which checkIsUpdate only logs and keeps the local data.
	 */
	public static final int RESULTNODUPDATE = 200;
	/**
	 * Cache key under which the server's update time is stored as a string; getLastUpdateTime
	 * reads it back and updateRoomStart writes it.
	 */
	private static final String WRITROOMUPDATETIME = "update_time";
	
	/**
	 * On SQLException the freshly built empty list is returned, so callers never get null from
	 * here.
	 */
	public List<WaitingRoomBean> getAll(){
		List<WaitingRoomBean> wrs = new ArrayList<WaitingRoomBean>();
		try {
			wrs = getDaoHelper().getDao().queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return wrs;
	}
	/**
	 * Returns null both when no row has this id and when the query throws.
	 */
	public WaitingRoomBean getConById(int id) {
		WaitingRoomBean bean = null;
		try {
			bean = getDao().queryForId(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return bean;
	}

	public List<WaitingRoomBean> getNearByCoords(double lng, double lat) {
		List<WaitingRoomBean> data = new ArrayList<WaitingRoomBean>();
		try {
			data = getDao().queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return data;
	}
	
	
	
	
	/**
	 * Bounding-box query with inclusive BETWEEN bounds, e.g. lng 113.50, lat 22.50, delta 0.01
	 * matches lng 113.49–113.51 and lat 22.49–22.51.
	 */
	public List<WaitingRoomBean> getNearyByCoords(double lng, double lat,double delta){
		List<WaitingRoomBean> data = new ArrayList<WaitingRoomBean>();
		try {
			data =  getDao().queryBuilder().where().between("lng", lng-delta, lng+delta).and().between("lat", lat-delta, lat+delta).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return data;
	}
	
	/**
	 * 获取上次更新时间,本地无数据时返回1以强制更新
	 */
	public int getLastUpdateTime() {
		// If the table is empty, 1 is returned even when the cache holds a later time, so the
		// server is asked for everything. A missing or unparsable cached value also leaves 1.
		int upTime = 1;
		List<WaitingRoomBean> wrs = getAll();
		if(wrs == null || wrs.size() == 0){
			HYLogUtil.w("便民候车室数据数量为0,进行强制更新");
			return upTime;
		}else{
			String up = TXCommonCacheManager.getInstance().getAsString(WRITROOMUPDATETIME);
			if(up != null){
				try{
					upTime = Integer.valueOf(up);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
		return upTime;
	}
	/**
	 * 检查候车室数据是否需要更新
	 */
	public void checkIsUpdate(){
		HYLogUtil.v("开始检查候车室更新");
		TXBaseRequest re = new TXBaseRequest(WaitingRoomUrlModule.GETWAITINGROOM.getUrl());
		// Kept final so the callback below can log the value that was sent.
		final int updateTime = getLastUpdateTime();
		HYLogUtil.v("上传更新时间:"+updateTime);
		re.addData("lastUpdateTime", updateTime);
		re.setWorkThreadCallback(new NetworkCallback() {
			
			@Override
			public void onSuccess(TXResponse response) {
				switch(response.getResultCode()){
					case RESULTHASUPDATE:
						if(response.getResult() != null){
							// Rows are deleted before the asynchronous parse runs. The table stays
							// empty until updateRoomStart finishes, or stays empty if parsing
							// fails, and then the next check sends 1.
							getDaoHelper().deleteAll();
							updateRoomStart(response.getResult());
						}
						break;
					case RESULTNODUPDATE:
						HYLogUtil.v("数据无需更新:" + updateTime);
						break;
					default:
						break;
				}
			}
		});
		re.execute();
	}
	public void updateRoomStart(final String result){
		HYLogUtil.v("开始更新候车室数据");
		NExecutor.getInstance().addTask(new ThreadTask(){
			@Override
			public void doInWorkThread() {
				super.doInWorkThread();
				try {
					JSONObject data = JSON.parseObject(result);
					// The new time is cached before the rows are written, so a JSONException after
					// this point leaves the cached time without the matching data.
					Integer newUpdateTime = Integer.valueOf(data.get("update_time").toString());
					TXCommonCacheManager.getInstance().put(WRITROOMUPDATETIME, String.valueOf(newUpdateTime));
					List<WaitingRoomBean> up = JSON.parseArray(data.getJSONArray("update_data"),WaitingRoomBean.class);
					getDaoHelper().createOrUpdateAll(up);
				} catch (JSONException e) {
					HYLogUtil.e(e);
				}
			}
		});
	}
}

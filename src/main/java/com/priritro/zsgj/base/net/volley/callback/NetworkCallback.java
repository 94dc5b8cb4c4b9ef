/*
 * Handles the TXResponse of one Volley request. onCallback logs an empty result and sends other
 * result codes to onError or onSuccess. On a 401 it re-initializes the user session and then
 * queues the same request again. setRequest must run before any callback, because every path logs
 * the request URL.
 */
package com.priritro.zsgj.base.net.volley.callback;

import com.android.volley.VolleyError;
import com.priritro.zsgj.base.listener.Callback;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.volley.CallbackI;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.TXVolley;
import com.priritro.zsgj.service.UserCenter;
import com.priritro.zsgj.v50.log.HYLogUtil;

import k.daniel.android.util.ToastUtil;

public class NetworkCallback implements CallbackI<TXResponse> {
	TXBaseRequest request;
	private static final int MAX_TRY=30;
	/**
	 * Static, so all instances share one count, and this class only ever increments it: the first
	 * 29 401 responses are retried, and every later one shows the limit toast.
	 */
	static int initialCount;
	public NetworkCallback(){}
	
	public TXBaseRequest getRequest() {
		return request;
	}
	public void setRequest(TXBaseRequest request) {
		this.request = request;
	}
	@Override
	public void onCallback(TXResponse response) {
		if(response==null){
			// 数据不正常
			HYLogUtil.d(request.getUrl() + "网络请求错误,未返回任何数据");
			return ;
		}
		
		if (response.getResultCode() == 401) {
			initialCount ++;
			if(initialCount<MAX_TRY){
				HYLogUtil.d("用户未登录,尝试重新发起请求:"+request.getUrl());
				retry();
			}else{
				HYLogUtil.d("请求初始化用户次数超限,请退出应用重新进入");
				ToastUtil.show("请求初始化用户次数超限,请退出应用重新进入!");
			}
			return;
		}
		// Codes 200 to 300 reach onSuccess and codes 400 and up reach onError; any other code,
		// such as 302, triggers no call.
		if (response.getResultCode() >= 400) {
			onError(response);
		} else if(response.getResultCode() >= 200 && response.getResultCode() <= 300){
			onSuccess(response);
		}
	}
	
	private void retry(){
		UserCenter.getInstance().initialSession(new Callback() {
			@Override
			public void onCallback(Object response) {
				TXVolley.getInstance().add(request);
			}
		});
	}
	@Override
	public void onError(TXResponse response) {
		HYLogUtil.e(request.getUrl()
				+ "服务器数据错误:" + response.getResultCode() + " " + response.getResultMsg());
		if(!response.getResultMsg().equals("获取二维码失败")){
			ToastUtil.show(response.getResultMsg());
		}
	}
	/**
	 * Empty hook that subclasses override to use successful results.
	 */
	@Override
	public void onSuccess(TXResponse response) {
	}

	public void onNetworkError(VolleyError err){
		HYLogUtil.e(request.getUrl() + "网络请求错误:" + err.getMessage());
	}
}

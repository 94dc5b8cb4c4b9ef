/*
 * Holds app-wide service calls behind one lazily created instance: an app-version check against
 * the update endpoint, a pull of unread feedback replies into the local store, and a feedback
 * submission. Each network method builds a TXBaseRequest or its progress variant and attaches form
 * fields. A NetworkCallback then handles the reply: on the main thread for the version check and
 * the submission, on a worker thread for the feedback pull. Building the instance queries the
 * user-data database, and the two static getters read unread notices and feedback from local
 * helpers without any network call.
 */
package com.priritro.zsgj.service;

import android.content.Context;

import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.db.UserDataDBUtils;
import com.priritro.zsgj.base.listener.Callback;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.ContactModule;
import com.priritro.zsgj.base.net.url.UpdateModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.TXProgressRequest;
import com.priritro.zsgj.base.net.volley.TXVolley;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.common.bean.Feedback;
import com.priritro.zsgj.common.bean.Notice;
import com.priritro.zsgj.core.model.temp.FeedbackHelper;
import com.priritro.zsgj.core.model.temp.NoticeHelper;
import com.priritro.zsgj.module.bus.bean.BusLineUpdate;

import java.sql.SQLException;
import java.util.List;

import k.daniel.android.util.component.AppInfoUtil;
import k.daniel.android.util.log.SimpleLog;

import support.json.my.JSON;
import support.update.AppVersion;

/**
 * 缓存使用的数据持有
 * 
 */
public class DataCenter {

	SimpleLog log = new SimpleLog(this);

	private int stateFlag = 0;
	
	/* 设置终端类型(static final 不可能被修改的)  由于应用的唯一性,所以设备类型标识必须是确定的 */
	private final static int DEVICE_TYPE = 0;
	/**
	 * Single shared instance, created on the first call to either getInstance overload.
	 */
	private static DataCenter mInstance;

	Context context = AppContext.getContext();
	/**
	 * Set to true once a version check returns code 201; nothing in this class sets it back to
	 * false.
	 */
	boolean needUpdateApp = false;
	private DataCenter() {
		super();
		initial();
	}

	private DataCenter(Context c) {
		super();
		initial();
	}

	/**
	 * The context argument is ignored; this overload behaves exactly like the no-argument one and
	 * relies on the application context captured in the field initializer.
	 */
	public static DataCenter getInstance(Context c) {
		if (mInstance == null) {
			mInstance = new DataCenter();
		}
		return mInstance;
	}

	public static DataCenter getInstance() {
		if (mInstance == null) {
			mInstance = new DataCenter();
		}
		return mInstance;
	}

	/**
	 * Runs during construction. It queries the feedback table for the first row with is_fb 1 and
	 * is_read 0 and requests the DAO for BusLineUpdate. A SQLException is only printed, so
	 * construction still completes.
	 */
	private void initial() {
		UserDataDBUtils dbUtils = UserDataDBUtils.getInstance();

		// 查询第一条未读反馈
		try {
			Feedback feedback = dbUtils.getDao(Feedback.class).queryBuilder()
					.where().eq("is_fb", 1).and().eq("is_read", 0)
					.queryForFirst();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		UserDataDBUtils.getInstance().getDao(BusLineUpdate.class);
	}

	/**
	 * Last version description parsed from a 201 response; stays null until such a response
	 * arrives.
	 */
	public AppVersion appVersion;

	public interface OnNewAppCallback {
		void onNewApp(AppVersion newApp);
	}

	/** 检查APP更新 **/
	public void checkUpdateAppV(final OnNewAppCallback onNewAppCallback) {
		// Sends device_type and the installed version code; the server answers 200 when the app is
		// current and 201 with a version object when a newer one exists.
		TXBaseRequest checkUpdateRequest = new TXBaseRequest(
				UpdateModule.CHECK_APP_VERSION.getUrl());
		checkUpdateRequest.addData("device_type", DEVICE_TYPE);

		checkUpdateRequest.addData("version_code",
				AppInfoUtil.getVersionCode(context));

		checkUpdateRequest.setMainThreadCallback(new NetworkCallback() {
			@Override
			public void onCallback(TXResponse response) {
				// With 200 the caller receives null. Any other result code is ignored, so onNewApp
				// is not invoked at all in that case.
				switch (response.getResultCode()) {
				// 已是最新版本
				case 200: {
					onNewAppCallback.onNewApp(null);
					break;
				}
				// 有新版本
				case 201: {
					appVersion = JSON.parseObject(response.getResult(),
							AppVersion.class);
					needUpdateApp = true;
					onNewAppCallback.onNewApp(appVersion);
					break;
				}
				default:
					break;
				}
			}
		});

		TXVolley.getInstance().add(checkUpdateRequest);
	}

	public void checkFeedBack() {
		TXBaseRequest checkFeedbackRequest = new TXBaseRequest(
				ContactModule.GET_UNREAD_FEEDBACK.getUrl());

		// 获取反馈更新时间
		final FeedbackHelper feedbackHelper = new FeedbackHelper(context);
		feedbackHelper.getLastFBTime();
		// Runs on a worker thread. Each returned item goes to updateByTime, and a return value
		// above 0 is logged as a successful local update; for example, three items give three log
		// lines.
		checkFeedbackRequest.setWorkThreadCallback(new NetworkCallback() {
			@Override
			public void onSuccess(TXResponse response) {
				super.onSuccess(response);
				// A null result skips parsing and leaves the local feedback rows unchanged.
				if (response.getResult() != null) {

					List<Feedback> fbs = JSON.parseArray(response.getResult(),
							Feedback.class);
					for (Feedback feedback : fbs) {
						long time = feedbackHelper.updateByTime(feedback);
						if (time > 0) {
							log.i("Update Success --- " + feedback.toString());
						} else {
							log.i("Update Faild  ---- " + feedback.toString());
						}
					}
				}
			}
		});
		checkFeedbackRequest.execute();

	}

	public void feedback(Feedback feedback, final Callback callback) {
		// A progress request carrying the feedback content and its time as form fields.
		TXBaseRequest request = new TXProgressRequest(
				ContactModule.FEEDBACK.getUrl());

		request.addData("content", feedback.getContent());
		request.addData("time", feedback.getTime());

		request.setMainThreadCallback(new NetworkCallback() {
			@Override
			public void onSuccess(TXResponse response) {
				// Only success responses reach the caller's callback, which is delivered on the
				// main thread.
				super.onSuccess(response);
				callback.onCallback(response);
			}
		});
		request.execute();
	}

	/**
	 * 获取最新公告
	 * 
	 * @return
	 */
	public static List<Notice> getNewNotice() {
		// Each call builds a new helper from the application context and returns the notices it
		// reports as unread.
		NoticeHelper noticeHelper = new NoticeHelper(AppContext.getContext());
		return noticeHelper.getUnreadNotice();
	}

	/**
	 * 获取最新回复
	 * 
	 * @return
	 */
	public static List<Feedback> getNewFeedback() {
		FeedbackHelper dao = new FeedbackHelper(AppContext.getContext());
		return dao.getUnread();
	}
}

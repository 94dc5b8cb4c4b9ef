/*
 * Keeps one in-memory list of notices loaded from the local notice store and serves the subset
 * meant for a given screen. The singleton's constructor loads that list through getNotices.
 * checkNoticeUpdate pulls notices newer than the last saved create time from the server and writes
 * them to the store, while updateNotice writes a notice's read flag and reloads the list.
 * decWhereShow maps a screen name to a show_module code and filters the cached list, and
 * checkIsShowNotice looks the name up in a shared static list of screens that callers fill.
 */
package com.priritro.zsgj.service;

import android.content.Context;

import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.ContactModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.common.bean.Notice;
import com.priritro.zsgj.core.helper.UpdateLogHelper;
import com.priritro.zsgj.core.model.temp.NoticeHelper;
import com.priritro.zsgj.v50.log.HYLogUtil;

import java.util.ArrayList;
import java.util.List;

import support.json.my.JSON;

/**
 * 公告服务
 *
 */

public class NoticeService {
    private NoticeHelper noticeHelper;

    private static NoticeService mNoticeService;
    /**
     * Screen names matched by decWhereShow; in declaration order they map to show_module codes 0
     * (MAIN) through 7 (USER).
     */
    private static final String MAIN  = "MainActivity";
    private static final String BUS   = "BusActivity";
    private static final String BIKE  = "BikeMainActivity";
    private static final String SHOP  = "ShopMainActivity1";
    private static final String CAR_SERVICE  = "CarServiceActivity";
    private static final String EBIKE  = "EBikeLoginActivity";
    private static final String AIR  = "AirportActivity";
    private static final String USER = "UserActivity";

    /**
     * Cached notices; filled once by getNotices and replaced by updateNotice.
     */
    private ArrayList<Notice> allList;
    /**
     * Result list, rebuilt from scratch on each decWhereShow call.
     */
    private ArrayList<Notice> specList;

    //用于存放已经显示的activity
    public static ArrayList<String> activitis = new ArrayList<String>();

    private  NoticeService(){
        getNotices();
    }

    /**
     * Synchronized so concurrent first calls create a single instance, which loads the notice
     * cache in its constructor.
     */
    public synchronized static NoticeService getInstance() {
        if(mNoticeService == null)
            mNoticeService = new NoticeService();
        return mNoticeService;
    }

    /**
     * 申请公告资讯更新
     * @param context
     */
    public void checkNoticeUpdate(final Context context){
        // Reuses an existing helper and only builds one from the given context when none exists
        // yet.
        if (noticeHelper == null){
            noticeHelper = new NoticeHelper(context);
        }
        TXBaseRequest request = new TXBaseRequest(ContactModule.GET_NOTICE.getUrl());
        final int updateTime = UpdateLogHelper.getLastUpdateNoticeTime();
        HYLogUtil.v("开始检测公告更新 CREATE_TIME:"+String.format("create_time")+" updateTime:"+updateTime);
        // String.format with no arguments returns the key unchanged, so the request field is
        // create_time and holds the last saved update time.
        request.addData(String.format("create_time"), updateTime);

        request.setMainThreadCallback(new NetworkCallback(){
            @Override
            public void onSuccess(TXResponse response) {
                HYLogUtil.v("最新通知消息："+response);
                super.onSuccess(response);
                System.out.println("result："+response.getResult());
                // Notices stored here are not copied into allList; the cache changes only through
                // getNotices on first use or through updateNotice.
                if (response.getResult() != null){
                    List<Notice> news = JSON.parseArray(response.getResult(), Notice.class);
                    HYLogUtil.v("公告数量："+news.size());
                    // The maximum create time starts at the saved time, so an empty list keeps it.
                    // For create times 50 and 80, 80 is stored. It is saved before createAll writes
                    // the notices.
                    int mUpdateTime = updateTime;
                    for (Notice notice : news) {
                        mUpdateTime = Math.max(mUpdateTime, notice.getCreateTime());
                    }
                    UpdateLogHelper.setLastUpdateNoticeTime(mUpdateTime);
                    noticeHelper.createAll(news);

                }
            }
        });
        request.execute();
    }

    /**
     * 获取所有公告
     * @return
     */
    public List<Notice> getNotices(){
        // Loads only while the cache is null, so later calls return the same list; this also
        // rebuilds the helper from the application context.
        if (allList == null) {
            allList = new ArrayList<Notice>();
            noticeHelper = new NoticeHelper(AppContext.getContext());
            allList = (ArrayList<Notice>) noticeHelper.getAlertShowType();
        }
        return allList;
    }

    /**
     * 更新公告是否已读
     * @param notice
     */
    public void updateNotice(Notice notice){
        if (noticeHelper != null){
            noticeHelper.update(notice);
        }else {
            noticeHelper = new NoticeHelper(AppContext.getContext());
            noticeHelper.update(notice);
        }
        // Reloads the cache after writing, so the new read state shows up in later decWhereShow
        // results.
        allList = (ArrayList<Notice>) noticeHelper.getAlertShowType();
    }

    /**
     * 根据是否显示在当前activity进行分类
     * @param activityName
     */
    public ArrayList<Notice> decWhereShow(String activityName){
        // A null or unrecognized name returns an empty list. For example, "BusActivity" selects
        // code 1 and returns every cached notice whose show_module is 1.
        specList = new ArrayList<Notice>();
        if (activityName != null){
            if (activityName.equals(MAIN)) addNotice2Spec(0);
            else if (activityName.equals(BUS)) addNotice2Spec(1);
            else if (activityName.equals(BIKE)) addNotice2Spec(2);
            else if (activityName.equals(SHOP)) addNotice2Spec(3);
            else if (activityName.equals(CAR_SERVICE)) addNotice2Spec(4);
            else if (activityName.equals(EBIKE)) addNotice2Spec(5);
            else if (activityName.equals(AIR)) addNotice2Spec(6);
            else if (activityName.equals(USER)) addNotice2Spec(7);
        }
        return  specList;
    }

    private void addNotice2Spec(int showModule){
        // Iterates the cache that the constructor already loaded, so allList is set by the time
        // this runs.
        for (Notice notice : allList) {
            if (notice.getShow_module() == showModule) {
                specList.add(notice);
            }
        }
    }

    /**
     * 通过已显示的activity进行对比，当该activity已显示完，不再显示
     * @param activitName
     * @return
     */
    public boolean checkIsShowNotice(String activitName){
        System.out.println("activitis数量："+activitis.size());
        // Exact, case-sensitive string match against the static list; an empty list gives false.
        if (activitis.size() != 0){
            for (String activity: activitis){
                if (activity.equals(activitName)) return true;
            }
        }
        return false;
    }
}

/*
 * Wraps a NoticeHelper so callers can read, mark and delete stored notices through one shared
 * object.
 */
package com.priritro.zsgj.v50.notice;

import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.common.bean.Notice;
import com.priritro.zsgj.core.model.temp.NoticeHelper;

import java.util.ArrayList;
import java.util.List;

public class NoticeManager {
    private static NoticeManager mInstance;
    /**
     * The helper is built once from the application context when the manager is first created.
     */
    private NoticeHelper helper = new NoticeHelper(AppContext.getContext());

    public static NoticeManager getInstance() {
        if (mInstance == null) {
            mInstance = new NoticeManager();
        }
        return mInstance;
    }

    public List<Notice> getUnreadNotices() {
        return helper.getUnreadNotice();
    }

    /**
     * Returns whatever helper.getNoticeByType gives for that type; no read-state filter is applied
     * here.
     */
    public List<Notice> getUnreadNoticesByType(int  type){
        return helper.getNoticeByType(type);
    }

    public List<Notice> getAllNotices() {
        List<Notice> notice = helper.all();
        // A null from the helper becomes an empty list, so callers can iterate without a check;
        // the other getters pass the helper's result through unchanged.
        if (notice == null) return new ArrayList<>();
        return notice;
    }

    public boolean setRead(int notice_id) {
        Notice notice = helper.queryById(notice_id);
        notice.setIsRead(1);
        // True only when the update reports exactly one changed row.
        return helper.update(notice) == 1;
    }

    public void clearNotice(){
        helper.deleteAll();
    }

    public int deleteNoticeByType(int type){
        // Deletes by the "type" column and returns the helper's result count.
        return helper.deleteBy("type",type);
    }
}

/*
 * Queries stored notices by type, read state and show_type. Type codes 0 to 5 are exposed as
 * constants. The listing methods sort by create_time, newest first, except getAlertShowType.
 * getLastNoticeTime returns the newest create_time, or 1 when there is no notice.
 */
package com.priritro.zsgj.core.model.temp;

import android.content.Context;

import com.priritro.zsgj.base.db.helper.BaseDaoHelper;
import com.priritro.zsgj.common.bean.Notice;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class NoticeHelper extends BaseDaoHelper<Notice> {

    public NoticeHelper(Context context) {
        super(context);
    }

    /**
     * Values stored in the type column and passed to getNoticeByType, deleteNoticeByType and
     * getUnreadNoticeByType.
     */
    public static final int TYPE_BUS = 0;
    public static final int TYPE_BIKE = 1;
    public static final int TYPE_CAR = 2;
    public static final int TYPE_EBIKE = 3;
    public static final int TYPE_OTHER = 4;
    public static final int TYPE_SHOP = 5;

    public List<Notice> getNoticeByType(int type) {
        // Starts null and stays null on a SQL error, while the other list methods return an empty
        // list in that case.
        List<Notice> lists = null;
        try {
            lists = getDao().queryBuilder().orderBy("create_time", false).where().eq("type", type).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return lists;
    }

    public void deleteNoticeByType(int type) {
        // deleteBy is given the type column and the value, so every notice of this type is
        // targeted.
        deleteBy("type", type);
    }

    public int getLastNoticeTime() {
        Notice notice = null;
        try {
            // The newest notice of any type and read state sets the time.
            notice = getDao().queryBuilder().orderBy("create_time", false).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();

        }
        if (notice != null) {
            return notice.getCreateTime();
        } else {
            return 1;
        }
    }

    public List<Notice> getUnreadNotice() {
        List<Notice> list = new ArrayList<>();
        try {
            // is_read 0 marks unread notices; on error the empty list created above is returned.
            list = getDao().queryBuilder().orderBy("create_time", false).where().eq("is_read", 0).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    public List<Notice> getUnreadNoticeByType(int type) {
        List<Notice> lists;
        try {
            lists = getDao().queryBuilder().orderBy("create_time", false).where().eq("type", type).and().eq("is_read", 0).query();
        } catch (SQLException e) {
            e.printStackTrace();
            lists = new ArrayList<>();
        }
        return lists;
    }

    public List<Notice> getAlertShowType() {
        List<Notice> lists;
        try {
            // Selects unread notices whose show_type is 1, with no ordering applied.
            lists = getDao().queryBuilder().where().eq("show_type", 1).and().eq("is_read", 0).query();
        } catch (SQLException e) {
            e.printStackTrace();
            lists = new ArrayList<>();
        }
        return lists;
    }
}

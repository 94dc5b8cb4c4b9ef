/*
 * Stores feedback entries keyed by their time value and tracks replies and read state. Rows with
 * is_fb 1 are the replied ones. The two time getters return the newest such time, getUnread lists
 * replied rows not yet read, and setHasRead marks every replied row read. updateByTime inserts or
 * updates a row matched on the time column.
 */
package com.priritro.zsgj.core.model.temp;

import android.content.Context;

import com.priritro.zsgj.base.db.helper.BaseDaoHelper;
import com.priritro.zsgj.common.bean.Feedback;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FeedbackHelper extends BaseDaoHelper<Feedback> {

    public FeedbackHelper(Context context) {
        super(context);
    }

    public int getLastFBTime() {
        Feedback feedback = null;
        try {
            // Takes the newest replied row by time; 1 is returned when there is none or the query
            // fails.
            feedback = getDao().queryBuilder().orderBy("time", false).where().eq("is_fb", 1).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (feedback != null)
            return feedback.getTime();
        else
            return 1;
    }

    /**
     * Gives the same result as getLastFBTime, including the fallback value 1.
     */
    public int getFBTime() {
        Feedback feedback;
        try {
            feedback = getDao().queryBuilder().orderBy("time", false)
                    .where().eq("is_fb", 1)
                    .queryForFirst();
            if (feedback != null) {
                return feedback.getTime();
            } else {
                return 1;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 1;
    }

    public int updateByTime(Feedback feedback) {
        int s = 0;
        try {
            // Example: if two stored rows share the feedback's time, both get the new reply fields
            // and 2 is returned. If none match, the feedback is inserted and create's result is
            // returned.
            List<Feedback> feedbacks = getDao().queryBuilder().where().eq("time", feedback.getTime()).query();
            if (feedbacks != null && feedbacks.size() != 0) {
                UpdateBuilder<Feedback, Integer> builder = getDao().updateBuilder();
                // Only the reply fields are written; is_read and the other columns of matching
                // rows keep their values.
                builder.updateColumnValue("is_fb", feedback.getIsFB());
                builder.updateColumnValue("fb_content", feedback.getFbContent());
                builder.updateColumnValue("fb_time", feedback.getFbTime());
                builder.where().eq("time", feedback.getTime());
                s = builder.update();
            } else {
                s = create(feedback);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The resulting count, 0 after a SQL error, is also printed to standard output.
        System.out.println(s);
        return s;
    }

    public List<Feedback> getUnread() {
        List<Feedback> list;
        try {
            list = getDao().queryBuilder().where().eq("is_fb", 1).and().eq("is_read", 0).query();
            // A null query result becomes an empty list so callers can always iterate.
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    public int setHasRead() {
        UpdateBuilder<Feedback, Integer> builder = getDao().updateBuilder();
        int num = 0;
        try {
            // Only replied rows (is_fb 1) are touched. The return value is how many were updated,
            // and 0 on error.
            builder.where().eq("is_fb", 1);
            builder.updateColumnValue("is_read", 1);
            num = builder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return num;
    }
}

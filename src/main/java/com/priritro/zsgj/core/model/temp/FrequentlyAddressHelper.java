/*
 * Reads and removes saved frequent addresses by their tag column. getOtherAddress lists every row
 * with the tag, getAddress returns one of them, and delByTag deletes them all. On a SQL error the
 * list comes back empty, the single lookup null and the delete count 0.
 */
package com.priritro.zsgj.core.model.temp;

import android.content.Context;

import com.priritro.zsgj.base.db.helper.BaseDaoHelper;
import com.priritro.zsgj.common.bean.FrequentlyAddress;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FrequentlyAddressHelper extends BaseDaoHelper<FrequentlyAddress> {

    public FrequentlyAddressHelper(Context context) {
        super(context);
    }

    public List<FrequentlyAddress> getOtherAddress(String tag) {
        List<FrequentlyAddress> lists;
        try {
            // Uses the inherited dao field directly, while delByTag goes through getDao().
            QueryBuilder<FrequentlyAddress, Integer> queryBuilder  = dao.queryBuilder();
            Where<FrequentlyAddress, Integer> where = queryBuilder.where();
            where.eq("tag", tag);
            lists = where.query();
        } catch (SQLException e) {
            e.printStackTrace();
            lists = new ArrayList<>();
        }
        return lists;
    }

    public FrequentlyAddress getAddress(String tag) {
        FrequentlyAddress address;
        try {
            // Several rows may share a tag, and queryForFirst returns one of them with no ordering
            // applied; it returns null when none match.
            address = dao.queryBuilder().where().eq("tag", tag).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            address = null;
        }
        return address;
    }

    public int delByTag(String tag) {
        try {
            DeleteBuilder<FrequentlyAddress, Integer> builder = getDao().deleteBuilder();
            builder.where().eq("tag", tag);
            // Returns the number of rows removed, so 0 means no address had this tag.
            return builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }
}

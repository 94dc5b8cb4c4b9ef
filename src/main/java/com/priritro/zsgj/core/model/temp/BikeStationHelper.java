/*
 * Queries locally stored bike stations through a shared, lazily created instance. Name searches
 * use a SQL LIKE substring match. Nearby searches use the inherited nearby builder on the lat and
 * lng columns. Both queries return an empty list instead of throwing when the database call fails.
 */
package com.priritro.zsgj.core.model.temp;

import android.content.Context;

import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.db.helper.BaseDaoHelper;
import com.priritro.zsgj.common.bean.base.BikeStationBean;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BikeStationHelper extends BaseDaoHelper<BikeStationBean> {

    public BikeStationHelper(Context context) {
        super(context);
    }

    private static BikeStationHelper instance;

    /**
     * The instance is created on the first call with the application context and reused
     * afterwards; the public constructor still allows separate instances.
     */
    public static BikeStationHelper getInstance() {
        if (instance == null) {
            instance = new BikeStationHelper(AppContext.getContext());
        }
        return instance;
    }

    public List<BikeStationBean> queryByName(String text) {
        List<BikeStationBean> lists;
        try {
            // Example: text "park" becomes the pattern %park%, matching any name that contains it;
            // % or _ inside text also act as wildcards.
            lists = getDao().queryBuilder().where().like("name", "%" + text + "%" ).query();
        } catch (SQLException e) {
            e.printStackTrace();
            lists = new ArrayList<>();
        }
        return lists;
    }

    public List<BikeStationBean> queryNearyBy(double lat, double lng) {
        Where<BikeStationBean, Integer> builder = getNearbyBuilder(lat,lng,"lat","lng");
        // getNearbyBuilder may return null, which, like a query failure, yields an empty list.
        if(builder != null){
            try {
                return builder.query();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

}

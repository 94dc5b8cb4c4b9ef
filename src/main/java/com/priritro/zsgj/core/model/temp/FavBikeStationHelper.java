/*
 * Gives access to saved favourite bike stations; getAllFav returns every stored row through the
 * inherited all(), with no filter or ordering.
 */
package com.priritro.zsgj.core.model.temp;

import android.content.Context;

import com.priritro.zsgj.base.db.helper.BaseDaoHelper;
import com.priritro.zsgj.common.bean.FavBikeStation;

import java.util.List;

public class FavBikeStationHelper extends BaseDaoHelper<FavBikeStation>{

    public FavBikeStationHelper(Context context) {
        super(context);
    }

    public List<FavBikeStation> getAllFav(){
        return all();
    }
}

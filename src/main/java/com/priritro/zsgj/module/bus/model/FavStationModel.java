/*
 * Reads and deletes favourite stations, working by station name.
 */
package com.priritro.zsgj.module.bus.model;

import com.priritro.zsgj.base.model.BaseDBModel;
import com.priritro.zsgj.module.bus.bean.FavStation;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class FavStationModel extends BaseDBModel<FavStation> {
    /**
     * Maps each stored favourite to its name and gathers the names in stored order.
     * toBlocking().first() waits for the single list that toList emits, which is empty when there
     * are no favourites.
     */
    public List<String> getStationNames(){
        return Observable.from(all())
                .flatMap(new Func1<FavStation, Observable<String>>() {
                    @Override
                    public Observable<String> call(FavStation favStation) {
                        return Observable.just(favStation.getStationName());
                    }}).toList().toBlocking().first();
    }

    public void delete(String stationName){
        // Removes every favourite row with this station name.
        getDaoHelper().deleteBy("station_name",stationName);
    }
}

/*
 * Handles clicks on a station group row: it saves the row's station name and line description as a
 * favourite through FavStationModel and reports the outcome by toast, while the real-time request
 * is left to subclasses.
 */
package com.priritro.zsgj.module.bus.adapter.handler;

import android.view.View;

import com.priritro.zsgj.module.bus.bean.FavStation;
import com.priritro.zsgj.module.bus.bean.electronic.ElectronicStationBean;
import com.priritro.zsgj.module.bus.model.FavStationModel;

import k.daniel.android.util.ToastUtil;

import support.widget.listview.expand.binding.handler.BaseBindingEventHandler;

public abstract class BusStationExpendHandler extends BaseBindingEventHandler<ElectronicStationBean> {
    public abstract void onClickRequestReal(View view);

    public void onClickFavStation(View view) {
        FavStationModel model = new FavStationModel();
        ElectronicStationBean electronicStationBean = getDataBean();
        FavStation favStation = new FavStation();
        favStation.setStationName(electronicStationBean.getStationName());
        favStation.setLineName(electronicStationBean.getWayLineDescription());
        // A result above zero means a row was written; zero or less is reported to the user as the
        // station already being saved.
        if (model.create(favStation) > 0) {
            ToastUtil.show("收藏成功!");
        } else {
            ToastUtil.show("收藏失败,该线路站点已收藏!");
        }
    }

    public void onClickDelete(View view) {

    }
}

/*
 * Handles clicks on child rows of an expandable station list whose group data is an
 * ElectronicStationBean, acting on the DoubleLine at the current child position.
 */
package com.priritro.zsgj.module.bus.adapter.handler;

import android.view.View;

import com.priritro.zsgj.module.bus.bean.electronic.DoubleLine;
import com.priritro.zsgj.module.bus.bean.electronic.ElectronicStationBean;

import support.widget.listview.expand.binding.handler.BaseChildBindingEventHandler;

public abstract class BusStationChildExpendHandler extends BaseChildBindingEventHandler<ElectronicStationBean> {
    public void onClickChangeDirection(View view) {
        // The child at getChildPosition is cast to DoubleLine, so any other child type there
        // throws ClassCastException.
        DoubleLine doubleLine = (DoubleLine) getDataBean().getChildren().get(getChildPosition());
        doubleLine.changeDirection();
        // Subclasses supply the refresh so the flipped direction shows in the list; the detail
        // click below redraws nothing itself.
        refreshAdapter();
    }

    public void onClickShowRealDetail(View view) {
        DoubleLine doubleLine = (DoubleLine) getDataBean().getChildren().get(getChildPosition());
        doubleLine.showRealDetail();
    }

    public abstract void refreshAdapter();
}

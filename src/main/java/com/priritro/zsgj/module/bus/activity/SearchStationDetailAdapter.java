/*
 * Search-station adapter that adds nothing to BusStationExpendAdapter; it only passes the context
 * and the ElectronicStationBean list to the parent constructor.
 */
package com.priritro.zsgj.module.bus.activity;

import android.content.Context;

import com.priritro.zsgj.module.bus.adapter.BusStationExpendAdapter;
import com.priritro.zsgj.module.bus.bean.electronic.ElectronicStationBean;

import java.util.List;

/**
 * 搜索站点
 */
public class SearchStationDetailAdapter extends BusStationExpendAdapter{
    public SearchStationDetailAdapter(Context context, List<ElectronicStationBean> data) {
        super(context, data);
    }
}

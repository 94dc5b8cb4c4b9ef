/*
 * Binds a list of RouteLineAdapterBean items to rows inflated from layout_transit_route_item,
 * typed through BaseListBindingAdapter with TransitRouteDetailActivity.TransitEventHandler as the
 * row event handler. The constructor hands the context and list to the base class and keeps the
 * given TransferBean in a field of its own.
 */
package com.priritro.zsgj.module.bus.adapter;

import android.content.Context;

import com.priritro.zsgj.R;
import com.priritro.zsgj.databinding.LayoutTransitRouteItemBinding;
import com.priritro.zsgj.module.bus.activity.TransitRouteDetailActivity;
import com.priritro.zsgj.module.bus.bean.RouteLineAdapterBean;
import com.priritro.zsgj.module.bus.bean.TransferBean;

import java.util.List;

import support.widget.listview.binding.BaseListBindingAdapter;

public class TransitRouteBindingAdapter extends BaseListBindingAdapter<RouteLineAdapterBean, LayoutTransitRouteItemBinding,
        TransitRouteDetailActivity.TransitEventHandler> {
    private TransferBean transferBean;
    public TransitRouteBindingAdapter(Context context, List<RouteLineAdapterBean> datas, TransferBean transferBean) {
        super(context, datas);
        this.transferBean = transferBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_transit_route_item;
    }
}

/*
 * Recycler adapter that shows TxStationReal items in item_real_display rows, with row events typed
 * to RealDisplayActivity's handler; item binding comes entirely from the base class, and only the
 * layout is chosen here.
 */
package com.priritro.zsgj.module.bus.adapter;

import com.priritro.zsgj.R;
import com.priritro.zsgj.databinding.ItemRealDisplayBinding;
import com.priritro.zsgj.module.bus.activity.RealDisplayActivity;
import com.priritro.zsgj.module.bus.bean.TxStationReal;

import java.util.List;

import support.widget.listview.binding.BaseRecyclerListBindingAdapter;

/**
 * RealDisplay详细数据使用的adapter
 */
public class RealDisplayRecyclerAdapter extends BaseRecyclerListBindingAdapter<TxStationReal, ItemRealDisplayBinding, RealDisplayActivity.RealDisplayAdapterHandler> {
    public RealDisplayRecyclerAdapter(List<TxStationReal> mainDatas) {
        super(mainDatas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_real_display;
    }
}

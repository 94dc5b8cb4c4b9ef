/*
 * Flat-list counterpart of the expandable station adapter: one new_item_station_fragment row per
 * ElectronicStationBean, with no child rows and no expand state. Each row gets its bean from the
 * base class and this adapter for the shared canBeDelete flag.
 */
package com.priritro.zsgj.module.bus.adapter;

import android.content.Context;
import android.databinding.ObservableBoolean;

import com.priritro.zsgj.R;
import com.priritro.zsgj.databinding.NewItemStationFragmentBinding;
import com.priritro.zsgj.module.bus.adapter.handler.BusStationExpendHandler;
import com.priritro.zsgj.module.bus.bean.electronic.ElectronicStationBean;

import java.util.List;

import support.widget.listview.binding.BaseListBindingAdapter;
import support.widget.listview.expand.binding.holder.BindingHolder;

/**
 * 数据适配,定义UI,数据,逻辑的入口
 */
public class NewBusStationExpendAdapter extends BaseListBindingAdapter<ElectronicStationBean, NewItemStationFragmentBinding, BusStationExpendHandler> {
    public NewBusStationExpendAdapter(Context context, List<ElectronicStationBean> datas) {
        super(context, datas);
    }

    /**
     * Starts true; changing it through setCanBeDelete updates every bound row together.
     */
    ObservableBoolean canBeDelete = new ObservableBoolean(true);

    public ObservableBoolean getCanBeDelete() {
        return canBeDelete;
    }

    public void setCanBeDelete(boolean canBeDelete) {
        this.canBeDelete.set(canBeDelete);
    }

    @Override
    protected void setBeanToGroupBinding(int groupPosition, NewItemStationFragmentBinding binding) {
        // Base binding runs first, so the row already has its bean when the adapter is attached.
        super.setBeanToGroupBinding(groupPosition, binding);
        binding.setAdapter(this);
    }

    /**
     * Returns the base class's holder unchanged, so holder creation behaves exactly as in the
     * parent.
     */
    @Override protected BindingHolder<NewItemStationFragmentBinding, ElectronicStationBean, BusStationExpendHandler> getViewHolder(int position, NewItemStationFragmentBinding groupItem) {
        BindingHolder<NewItemStationFragmentBinding, ElectronicStationBean, BusStationExpendHandler> mainHolder = super.getViewHolder(position, groupItem);
        return mainHolder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_item_station_fragment;
    }
}

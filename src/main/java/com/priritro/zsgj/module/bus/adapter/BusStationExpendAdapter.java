/*
 * Expandable list adapter with one ElectronicStationBean per group row and line rows as its
 * children, both bound by the base class. Each group row also receives this adapter, so its layout
 * can read the shared isFav and canBeDelete flags. Expand and collapse events are copied into the
 * bean's showingChild flag, so the bean reflects what the list is showing.
 */
package com.priritro.zsgj.module.bus.adapter;

import android.content.Context;
import android.databinding.ObservableBoolean;

import com.priritro.zsgj.R;
import com.priritro.zsgj.databinding.ItemStationFragmentBinding;
import com.priritro.zsgj.databinding.ItemStationFragmentLineItemBinding;
import com.priritro.zsgj.module.bus.adapter.handler.BusStationChildExpendHandler;
import com.priritro.zsgj.module.bus.adapter.handler.BusStationExpendHandler;
import com.priritro.zsgj.module.bus.bean.electronic.ElectronicStationBean;

import java.util.List;

import support.widget.listview.expand.binding.BaseBindingExpendAdapter;

/**
 * 数据适配,定义UI,数据,逻辑的入口
 */
public class BusStationExpendAdapter extends BaseBindingExpendAdapter<ElectronicStationBean, ItemStationFragmentBinding, ItemStationFragmentLineItemBinding, BusStationExpendHandler, BusStationChildExpendHandler> {
    public BusStationExpendAdapter(Context context, List<ElectronicStationBean> datas) {
        super(context, datas);
    }

    /**
     * Shared by all rows, so one set() call updates every bound row; canBeDelete starts true and
     * isFav starts false.
     */
    ObservableBoolean canBeDelete = new ObservableBoolean(true);
    ObservableBoolean isFav = new ObservableBoolean(false);

    public ObservableBoolean getIsFav() {
        return isFav;
    }

    public void setIsFav(boolean isFav) {
        this.isFav.set(isFav);

    }

    public ObservableBoolean getCanBeDelete() {
        return canBeDelete;
    }

    public void setCanBeDelete(boolean canBeDelete) {
        this.canBeDelete.set(canBeDelete);
    }

    @Override
    protected void setBeanToGroupBinding(int groupPosition, ItemStationFragmentBinding binding) {
        // The base class binds the group bean first; this step only adds the adapter reference.
        super.setBeanToGroupBinding(groupPosition, binding);
        binding.setAdapter(this);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        // Copies the collapse into the bean after the base class has handled it; onGroupExpanded
        // below does the same for expanding.
        getGroup(groupPosition).setShowingChild(false);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        getGroup(groupPosition).setShowingChild(true);
    }

    @Override
    protected int getChildLayoutId(int groupPosition, int childPosition) {
        return R.layout.item_station_fragment_line_item;
    }

    @Override
    public int getGroupLayoutId(int groupPosition) {
        return R.layout.item_station_fragment;
    }
}

/*
 * Binds LineStationMap items into fav_item_list_real rows and gives each row both its item and
 * this adapter, so the layout can read the shared canBeDelete flag.
 */
package com.priritro.zsgj.module.bus.adapter;

import android.content.Context;
import android.databinding.ObservableBoolean;

import com.priritro.zsgj.R;
import com.priritro.zsgj.databinding.FavItemListRealBinding;
import com.priritro.zsgj.module.bus.bean.LineStationMap;
import com.priritro.zsgj.module.bus.fragment.BusRealFragment;

import java.util.List;

import support.widget.listview.binding.BaseListBindingAdapter;

/**
 * 数据适配,定义UI,数据,逻辑的入口
 */
public class BusRealAdapter extends BaseListBindingAdapter<LineStationMap, FavItemListRealBinding, BusRealFragment.ItemEventHandler> {

    public BusRealAdapter(Context context, List mainDatas, int favId) {
        super(context, mainDatas);
        mCurrentId = favId;
    }

    private int mCurrentId;
    /**
     * One observable flag shared by every row, starting true; a single setCanBeDelete call updates
     * all bound rows.
     */
    ObservableBoolean canBeDelete = new ObservableBoolean(true);

    public ObservableBoolean getCanBeDelete() {
        return canBeDelete;
    }

    public void setCanBeDelete(boolean canBeDelete) {
        this.canBeDelete.set(canBeDelete);
    }

    @Override
    protected void setBeanToGroupBinding(int position, FavItemListRealBinding groupItem) {
        groupItem.setAdapter(this);
        groupItem.setDataBean(getObject(position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fav_item_list_real;
    }
}

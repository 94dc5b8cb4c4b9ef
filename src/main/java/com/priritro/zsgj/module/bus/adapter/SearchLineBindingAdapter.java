/*
 * List adapter for line search results: each BusLine becomes an item_single_text row, with clicks
 * typed to SearchLineActivity's handler.
 */
package com.priritro.zsgj.module.bus.adapter;

import android.content.Context;

import com.priritro.zsgj.R;
import com.priritro.zsgj.databinding.ItemSingleTextBinding;
import com.priritro.zsgj.module.bus.bean.BusLine;
import com.priritro.zsgj.module.bus.search.SearchLineActivity;

import java.util.List;

import support.widget.listview.binding.BaseListBindingAdapter;

/**
 * 搜索线路的数据适配器
 */
public class SearchLineBindingAdapter extends BaseListBindingAdapter<BusLine, ItemSingleTextBinding, SearchLineActivity.ItemClickHandler> {


    public SearchLineBindingAdapter(Context context, List mDatas) {
        super(context, mDatas);
    }

    @Override
    protected void setBeanToGroupBinding(int position, ItemSingleTextBinding groupItem) {
        // Only the BusLine is set on the row; the row gets no reference to this adapter.
        groupItem.setBusLine(getObject(position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_single_text;
    }
}

/*
 * Recycler adapter that binds StationSearchBean results into item_station_search rows and
 * registers the row container and the delete icon as click targets.
 */
package com.priritro.zsgj.module.bus.adapter;

import com.priritro.zsgj.R;
import com.priritro.zsgj.databinding.ItemStationSearchBinding;
import com.priritro.zsgj.module.bus.bean.StationSearchBean;
import com.priritro.zsgj.module.bus.recycler.BaseBindingRecyclerListAdapter;

import java.util.List;

/**
 * 搜索站点的数据适配器
 */
public class SearchStationAdapter extends BaseBindingRecyclerListAdapter<StationSearchBean, ItemStationSearchBinding> {

    public SearchStationAdapter(List<StationSearchBean> mainDatas) {
        super(mainDatas);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        holder.getBinding().setBean(getObject(position));
        // Runs pending bindings at once, so a reused holder shows the new bean straight away
        // rather than the previous one.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int[] getBindClickIds() {
        return new int[]{
                R.id.ll_container,
                R.id.iv_delete
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_station_search;
    }
}

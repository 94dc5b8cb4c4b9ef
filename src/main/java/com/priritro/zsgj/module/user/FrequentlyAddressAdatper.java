/*
 * List adapter for "Other" saved places. Each row shows a FrequentlyAddress's name and address,
 * plus a delete icon. Clicks on that icon are passed to the base class, which reports them to the
 * activity's item click listener with the row.
 */
package com.priritro.zsgj.module.user;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.common.bean.FrequentlyAddress;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.List;

import support.widget.listview.BaseListAdapter;

/**
 * 常用地址adapter
 */
public class FrequentlyAddressAdatper extends BaseListAdapter<FrequentlyAddress> {

    public FrequentlyAddressAdatper(Context context, List<FrequentlyAddress> datas) {
        super(context, datas);
    }

    @Override
    public void onBindViewHolder(BaseListAdapter<FrequentlyAddress>.BaseViewHolder holder, int position) {
        CViewHolder cViewHolder = (CViewHolder) holder;
        // Looks the item up by the position stored on the holder, not by the position argument.
        FrequentlyAddress object = getObject(cViewHolder.position);
        cViewHolder.locationNameTextView.setText(object.getName());
        cViewHolder.addressTextView.setText(object.getAddress());
    }

    @Override
    public BaseListAdapter<FrequentlyAddress>.BaseViewHolder getViewHolder(View view) {
        return new CViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_frequently_address;
    }

    class CViewHolder extends BaseListAdapter<FrequentlyAddress>.BaseViewHolder {

        @ViewInject(R.id.tv_location_name)
        TextView locationNameTextView;
        @ViewInject(R.id.tv_location_address)
        TextView addressTextView;
        @ViewInject(R.id.iv_delete)
        ImageView deleteImageView;

        public CViewHolder(View view) {
            super(view);
        }

        /**
         * Overridden only so the click annotation can bind the delete icon; the base onClick does
         * the dispatch.
         */
        @Override
        @OnClick(R.id.iv_delete)
        public void onClick(View v) {
            super.onClick(v);
        }

    }
}

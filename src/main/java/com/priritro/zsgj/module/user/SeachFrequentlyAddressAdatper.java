/*
 * List adapter that shows the name and address of each FrequentlyAddress. The base adapter takes
 * the row layout from getLayoutId, gets holders from getViewHolder, and fills rows through
 * onBindViewHolder.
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

public class SeachFrequentlyAddressAdatper extends BaseListAdapter<FrequentlyAddress> {

    public SeachFrequentlyAddressAdatper(Context context, List<FrequentlyAddress> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because getViewHolder only ever creates CViewHolder.
        CViewHolder cViewHolder = (CViewHolder) holder;
        // Reads the item through holder.position rather than the position parameter.
        FrequentlyAddress item = getObject(holder.position);
        cViewHolder.locationNameTextView.setText(item.getName());
        cViewHolder.addressTextView.setText(item.getAddress());
    }

    class CViewHolder extends BaseViewHolder {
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
         * A tap on the delete icon is forwarded unchanged to the base holder's onClick, so any
         * delete handling comes from there.
         */
        @OnClick(R.id.iv_delete)
        @Override
        public void onClick(View v) {
            super.onClick(v);
        }
    }

    @Override
    public BaseViewHolder getViewHolder(View view) {
        return new CViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_seach_frequently_address;
    }

}

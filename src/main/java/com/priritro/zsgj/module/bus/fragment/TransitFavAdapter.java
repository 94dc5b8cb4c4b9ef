/*
 * Shows saved transfer requests as list rows with their start and end names. Delete icon taps go
 * through the base holder's click handling, and BusTransferFragment's item listener tells them
 * apart from row taps by the view id iv_delete_fav.
 */
package com.priritro.zsgj.module.bus.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.bean.TransferBean;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.List;

import support.widget.listview.BaseListAdapter;

public class TransitFavAdapter extends BaseListAdapter<TransferBean> {

    public TransitFavAdapter(Context context, List<TransferBean> mainDatas) {
        super(context, mainDatas);
    }

    @Override
    public BaseViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder{
        @ViewInject(R.id.tv_start_name)
        TextView startNameTextView;
        @ViewInject(R.id.tv_end_name)
        TextView endNameTextView;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Routes taps on the delete icon to the base onClick, so the item listener receives the
         * icon view.
         */
        @OnClick(R.id.iv_delete_fav)
        @Override
        public void onClick(View v) {
            super.onClick(v);
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder1, final int position) {
        ViewHolder holder = (ViewHolder) holder1;
        // The bean is looked up by the holder's stored position rather than by the position
        // argument.
        TransferBean transferBean=getObject(holder.position);
       holder.startNameTextView.setText(transferBean.getStartName());
       holder.endNameTextView.setText(transferBean.getEndName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fav_item_list_transfer;
    }
}

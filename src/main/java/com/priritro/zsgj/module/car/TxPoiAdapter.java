/*
 * Adapter for lists of nearby TxPoi rows. Each row shows the name and address, and the distance
 * when one was computed, and has go and favourite buttons. Clicks on those buttons are sent to the
 * base adapter's click handling so the owner's item listener can act on the row.
 */
package com.priritro.zsgj.module.car;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.bean.TxPoi;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.List;

import support.util.FormatUtil;
import support.widget.listview.BaseListAdapter;

public class TxPoiAdapter extends BaseListAdapter<TxPoi> {

    class ViewHolder extends BaseViewHolder {

        @ViewInject(R.id.tv_poi_name)
        TextView tv_poi_name;

        @ViewInject(R.id.tv_poi_address)
        TextView tv_poi_address;

        @ViewInject(R.id.tv_poi_distance)
        TextView tv_poi_distance;

        @ViewInject(R.id.tv_poi_go)
        TextView tv_go_there;

        @ViewInject(R.id.tv_poi_fav)
        TextView tv_fav_poi;


        /**
         * Both buttons go to the base handler, so the owner must tell them apart by view id.
         */
        @Override
        @OnClick({R.id.tv_poi_go,R.id.tv_poi_fav})
        public void onClick(View v) {
            super.onClick(v);
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public TxPoiAdapter(Context context, List<TxPoi> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder h, int position) {
        ViewHolder holder = (ViewHolder)h;
        // The row is looked up by the holder's stored position, not by the position argument.
        TxPoi poi = getObject(holder.position);
        holder.tv_poi_name.setText(poi.getName());
        holder.tv_poi_address.setText(poi.getAddress());
        // A distance of zero or less means none was computed, so the field is hidden. INVISIBLE
        // keeps its space, so rows stay aligned.
        if(poi.iDistance>0){
            holder.tv_poi_distance.setText(FormatUtil.getStringDistance(poi.iDistance));
            holder.tv_poi_distance.setVisibility(View.VISIBLE);
        }
        else {
            holder.tv_poi_distance.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tx_poi;
    }
}

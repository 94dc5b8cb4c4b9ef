/*
 * Shows service points in a list. onCreate builds the adapter over the current txPois list. The go
 * and fav buttons in each row pass the clicked point to the host activity's goThere or favThere.
 * setTxPois may arrive before onCreate; the list is then only stored and handed to the adapter
 * when the adapter is created.
 */
package com.priritro.zsgj.module.car;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.core.helper.Debug;
import com.priritro.zsgj.module.bus.bean.TxPoi;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import support.widget.listview.BaseListAdapter;

public class CarPoiListFragment extends CarBaseFragment {
    @ViewInject(R.id.lv_content)
    ListView lv_content;
    private TxPoiAdapter txPoiAdapter;
    private List<TxPoi> txPois = new ArrayList<>();

    @Override
    public void onCreate(Bundle onSaveInstance) {
        super.onCreate(onSaveInstance);
        Debug.logRuntime();
        setContentView(R.layout.layout_list);
        ViewUtils.inject(getContentView());
        txPoiAdapter = new TxPoiAdapter(getApplicationContext(), txPois);
        txPoiAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(BaseListAdapter adapter, int position, View v, Object object) {
                // The point is read from the adapter by position, so it matches the row that is
                // currently shown.
                TxPoi poi = (TxPoi) adapter.getObject(position);
                switch (v.getId()) {
                    case R.id.tv_poi_go:
                    getCarServiceBaseActivity().goThere(poi);
                        break;
                    case R.id.tv_poi_fav:
                        getCarServiceBaseActivity().favThere(poi);
                        break;
                }

            }
        });
        lv_content.setAdapter(txPoiAdapter);

    }

    public List<TxPoi> getTxPois() {
        return txPois;
    }

    @Override
    public void setTxPois(List<TxPoi> txPois) {
        this.txPois = txPois;
        if(txPoiAdapter!=null)
        txPoiAdapter.setMainDatas(txPois);
    }

}

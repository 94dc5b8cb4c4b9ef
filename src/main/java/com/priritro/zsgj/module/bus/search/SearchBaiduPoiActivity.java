/*
 * Lets the user search places by keyword and returns the chosen place's name and coordinates to
 * the calling screen. On create it disables automatic search, creates a PoiSearch that reports to
 * this activity, and shows an empty list. Each search shows a progress dialog and queries Baidu
 * POI in a fixed city. The callback dismisses the dialog and fills datas either with the places
 * found or with a single placeholder named errorHint. Tapping any entry other than the placeholder
 * puts NAME, LAT and LNG on the launch intent and finishes with RESULT_OK.
 */
package com.priritro.zsgj.module.bus.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BaseSearchActivity;
import com.priritro.zsgj.core.model.temp.FrequentlyAddressHelper;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import k.daniel.android.util.ProgressDialogHelper;
import k.daniel.android.util.log.SimpleLog;

import support.listener.DataListener;
import support.listener.DataSource;
import support.widget.listview.BaseListAdapter;

public class SearchBaiduPoiActivity extends BaseSearchActivity<PoiInfo> implements OnGetPoiSearchResultListener,
        TextWatcher, DataListener<List<PoiInfo>> {
    public static final String NAME = "name";
    /**
     * Used as the placeholder row's title, and checked in OnItemClick so that tapping that row
     * does nothing.
     */
    private String errorHint = "未检索到内容，请检查输入.";
    SimpleLog log = new SimpleLog(this);
    private PoiSearch mPoiSearch;
    private PoiCitySearchOption option;
    public static final int REQ_BAIDU_POI = 666;
    FrequentlyAddressHelper helper;

    @Override
    public void onCreate() {
        setAutoSearchEnable(false);//有了这个就可以实现不实时搜索了.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);

        helper = new FrequentlyAddressHelper(this.getApplicationContext());
        // Starts with an empty list, so no rows show until the first search returns.
        datas = new ArrayList<>();
        refreshData(datas);
    }


    @Override
    public void search(String keyword) {
//这是一个地点搜索
        ProgressDialogHelper.getInstance().showDialog();
        // Asks for at most 20 places per page, limited to the one city named here.
        mPoiSearch.searchInCity(new PoiCitySearchOption().city("呼和浩特").keyword(keyword)
                .pageCapacity(20));
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        ProgressDialogHelper.getInstance().dismiss();
        log.i("onGetPoiResult：" + result.error);
        // On any error the old rows are replaced by a single placeholder row that shows errorHint.
        if (result.error != SearchResult.ERRORNO.NO_ERROR) {
            datas = new ArrayList<>();
            PoiInfo failurePoiInfo = new PoiInfo();
            failurePoiInfo.name = errorHint;
            datas.add(failurePoiInfo);
            refreshData(datas);
        } else {
            datas = result.getAllPoi();
            refreshData(datas);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        log.i("onGetPoiDetailResult：");
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        log.i("onGetPoiDetailResult：");
    }

    @Override
    public BaseListAdapter<PoiInfo> getAapter() {
        return new PoiListAdapter(getApplicationContext(), datas);
    }

    @Override
    public void OnItemClick(BaseListAdapter adapter, int position, View view, Object data) {
        PoiInfo info = (PoiInfo) data;
        // Accepts any entry with a name other than the error placeholder; the chosen place's
        // coordinates then come from its location.
        if (info != null & info.name != null && !info.name.equals(errorHint)) {
//                setResult是给上一个Activity设置一个参数
            Intent intent = getIntent();
            intent.putExtra(NAME, info.name);
            intent.putExtra("LAT", info.location.latitude);
            intent.putExtra("LNG", info.location.longitude);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onCalled(DataSource source, List<PoiInfo> infos) {
        // A list from an outside data source replaces the rows as a whole.
        datas = infos;
        refreshData(datas);
        log.i("onNearbyDataChanged");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
//释放poi检索实例
        mPoiSearch.destroy();
    }

    class PoiListAdapter extends BaseListAdapter<PoiInfo> {
        public PoiListAdapter(Context context, List<PoiInfo> hostData) {
            super(context, hostData);
        }

        @Override
        public BaseViewHolder getViewHolder(View view) {
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            Holder h = (Holder) holder;
            PoiInfo poiInfo = getObject(h.position);
            h.title.setText(poiInfo.name);
            // A fixed label is put in front of the address; string concatenation turns a null
            // address into the text "null" after the label.
            h.address.setText("地址：" + poiInfo.address);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_baidu_poi;
        }

        class Holder extends BaseViewHolder {
            @ViewInject(R.id.tv_poi_title)
            TextView title;
            @ViewInject(R.id.tv_poi_address)
            TextView address;

            public Holder(View view) {
                super(view);
            }
        }

    }
}

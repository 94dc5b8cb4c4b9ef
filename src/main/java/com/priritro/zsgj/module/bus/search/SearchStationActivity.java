/*
 * Search screen for bus stations. On open it shows the saved search history, if there is any. A
 * search can start from the keyboard's search action, from the search button, or from a point
 * picked on the map. Each search first looks up matching station names in the local
 * BusStationModel and falls back to a Baidu POI search near lat/lng only when nothing matches.
 * Each finished search replaces the list and leaves history mode. The two ObservableBoolean flags
 * drive the layout through the binding, and lat/lng stay 0.0 until a map pick returns coordinates.
 */
package com.priritro.zsgj.module.bus.search;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.app.BaseBindingActivity;
import com.priritro.zsgj.databinding.ActivitySearchStationBinding;
import com.priritro.zsgj.module.bus.activity.SelectPointMapActivity;
import com.priritro.zsgj.module.bus.activity.StationSearchDetailActivity;
import com.priritro.zsgj.module.bus.adapter.SearchStationAdapter;
import com.priritro.zsgj.module.bus.bean.StationSearchBean;
import com.priritro.zsgj.module.bus.model.BusStationModel;
import com.priritro.zsgj.module.bus.model.SearchStationHistoryModel;
import com.priritro.zsgj.thirdparty.baidu.BaiduPOISearch;

import java.util.ArrayList;
import java.util.List;

import k.daniel.android.util.ProgressDialogHelper;
import k.daniel.android.util.StatusBarUtil;
import k.daniel.android.util.ToastUtil;

/**
 * 站点查询
 */
public class SearchStationActivity extends BaseBindingActivity<ActivitySearchStationBinding> {

    /**
     * Request code for the map point picker; onActivityResult checks only the result code, not
     * this value.
     */
    private static final int REQ_START = 123;
    private SearchStationAdapter adapter;
    private SearchStationHistoryModel historyModel;
    private double lat;
    private double lng;
    /**
     * Starts as an empty list, which the adapter is built on if there is no history; later
     * replaced by the history list or by search results.
     */
    List<StationSearchBean> datas = new ArrayList<>();
    /**
     * True while the list shows history entries; searchComplete clears it whenever it receives a
     * non-null result.
     */
    ObservableBoolean showingHistory = new ObservableBoolean(false);
    /**
     * Set after a search is submitted; cleared by the clear button and by most edits in the input
     * field.
     */
    ObservableBoolean showDeleteIcon = new ObservableBoolean(false);

    public ObservableBoolean isShowingHistory() {
        return showingHistory;
    }

    public void setShowingHistory(boolean showingHistory1) {
        showingHistory.set(showingHistory1);
    }

    public ObservableBoolean isShowDeleteIcon() {
        return showDeleteIcon;
    }

    public void setShowDeleteIcon(boolean showeIcon) {
        showDeleteIcon.set(showeIcon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes this activity to the layout binding, so changes to the two observable flags reach
        // the views.
        binding.setContainer(this);
        StatusBarUtil.setBarTextColor(this, true);

        historyModel = new SearchStationHistoryModel();
        // Only a non-empty history switches into history mode; otherwise datas stays the empty
        // list created with the field.
        if (historyModel.get() != null && historyModel.get().size() > 0) {
            datas = historyModel.get();
            setShowingHistory(true);
        }
        adapter = new SearchStationAdapter(datas);

        binding.lvSearchContent.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        binding.lvSearchContent.setAdapter(adapter);

        final SearchStationActivity that = this;

        // The clicked view's id picks the action: the whole row opens the station detail, and the
        // delete icon removes that entry from the saved history.
        adapter.setOnItemClickListener((view, bean, position) -> {
            switch (view.getId()) {
                case R.id.ll_container:
                    //点击的整个条目
                    StationSearchDetailActivity.showStationDetail(that, bean);
                    break;
                case R.id.iv_delete:
                    //删除条目
                    historyModel.deleteItem(bean);
                    adapter.notifyDataSetChanged();
                    break;
            }

        });


        binding.etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the delete icon when characters are removed or replaced (before != 0), or
                // when text changes anywhere past the first position. Example: typing the first
                // character into an empty field gives start 0 and before 0, so the icon is left
                // alone; typing a second character gives start 1, so it is hidden.
                if (before != 0 || start > 0) {
                    setShowDeleteIcon(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.etSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search; returning true consumes it, and any
                // other action returns false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch(binding.etSearchInput.getText().toString());
                    setShowDeleteIcon(true);
                    return true;
                }
                return false;
            }

        });

        binding.tvCancl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * setText("") also runs the TextWatcher; for non-empty text that already hides the icon, and
     * the explicit call also covers empty text.
     */
    public void onClickClear(View view) {
        binding.etSearchInput.setText("");
        setShowDeleteIcon(false);
    }

    public void onClickSearch(View view) {
        startSearch(binding.etSearchInput.getText().toString());
        setShowDeleteIcon(true);
    }

    public void onClickSelectSite(View view) {
        Intent mapIntent = new Intent(getApplicationContext(), SelectPointMapActivity.class);
        mapIntent.putExtra("MARKER_ICON", R.drawable.select_location_icon);
        startActivityForResult(mapIntent, REQ_START);
    }

    /**
     * The progress dialog shown here is dismissed in searchComplete, either right after the
     * synchronous local lookup or later from the Baidu callbacks. A Baidu request is sent only
     * when the local lookup returns no names.
     */
    private void startSearch(String key) {
        ProgressDialogHelper.getInstance().showDialog();

        BusStationModel model = new BusStationModel();
        List<String> stations = model.getByCondition(key);

        if (stations.size() > 0) {
            searchComplete(StationSearchBean.createByStationNames(stations));
        } else {
            searchFromBaidu(key);
        }

    }

    /**
     * A null list means the search failed: the dialog closes, but the current list and history
     * mode are left as they were.
     */
    public void searchComplete(List<StationSearchBean> datas) {
        ProgressDialogHelper.getInstance().dismissDialog();
        if (datas != null) {
            updateData(datas);
            setShowingHistory(false);
        }

    }

    /**
     * Searches around the stored lat/lng, which come from the last map pick or are 0.0 if nothing
     * was picked. On success the PoiInfo list is turned into beans. On error a toast is shown and
     * searchComplete(null) still closes the dialog.
     */
    private void searchFromBaidu(final String key) {
        BaiduPOISearch poiSearch = BaiduPOISearch.create();

        final SearchStationActivity activity = this;
        poiSearch.setOnSuccess((data) -> {
            final List<PoiInfo> startInfoList = data;
            activity.searchComplete(StationSearchBean.createByPOIs(startInfoList));
        });
        poiSearch.setOnError((error) -> {
            ToastUtil.show(error);
            activity.searchComplete(null);
        });
        poiSearch.doSearch(key, lat, lng);
    }

    /**
     * Replaces both the field and the adapter's data, so datas no longer refers to the history
     * list after a search.
     */
    public void updateData(List<StationSearchBean> datas) {
        this.datas = datas;
        adapter.setMainDatas(datas);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the list, input and coordinates unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        String markerName = data.getExtras().getString("name");
        lat = data.getExtras().getDouble("LAT");
        lng = data.getExtras().getDouble("LNG");
        // The list is emptied before the new search. If no name comes back, it stays empty, but
        // lat/lng are still stored for later Baidu searches.
        adapter.setMainDatas(new ArrayList<StationSearchBean>());

        if (markerName != null) {
            binding.etSearchInput.setText(markerName);
            // Puts the cursor at the end of the picked name. setText above runs the TextWatcher,
            // which can hide the icon, so the icon is shown again only after that.
            binding.etSearchInput.setSelection(markerName.length());
            setShowDeleteIcon(true);
            startSearch(markerName);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_station;
    }
}

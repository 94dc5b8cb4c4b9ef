/*
 * Filters bus lines by name as the user types and opens the real-time view for a tapped line. On
 * create it binds the search layout, takes its hint from the title extra, loads every line into
 * allBusLine, and shows them through a SearchLineBindingAdapter whose rows use ItemClickHandler.
 * Each text change reruns the name query and swaps the adapter's list. A tap records the line in
 * history before opening the real-time display.
 */
package com.priritro.zsgj.module.bus.search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.databinding.BaseActivitySearchBinding;
import com.priritro.zsgj.module.bus.activity.RealDisplayActivity;
import com.priritro.zsgj.module.bus.adapter.SearchLineBindingAdapter;
import com.priritro.zsgj.module.bus.bean.BusLine;
import com.priritro.zsgj.module.bus.model.BusLineModel;
import com.priritro.zsgj.module.bus.model.HistoryRealModel;

import java.util.ArrayList;

import support.executor.NThreadTask;
import support.widget.listview.expand.binding.handler.BaseBindingEventHandler;

/*
* @描述: 搜索定制视图 我们搜索的就是一个公交...
*
*/
public class SearchLineActivity extends BackActivity implements TextWatcher {
    private BaseActivitySearchBinding binding;
    private String seachHint;
    private SearchLineBindingAdapter adapter;
    private BusLineModel busLineModel;
    /**
     * Starts as an empty list, so the adapter has a list to show even before any lines are loaded.
     */
    private ArrayList<BusLine> allBusLine = new ArrayList<>();
    private ArrayList<BusLine> lines;
    HistoryRealModel historyRealModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.base_activity_search);
        binding.setContainer(this);
        seachHint = getIntent().getStringExtra("title");
        binding.etSearchInput.setHint(seachHint);
        busLineModel = new BusLineModel();
        historyRealModel = new HistoryRealModel();
        NThreadTask.quickDoInMainThread(() -> allBusLine = busLineModel.getAllLine());
        // The adapter holds the list object, not the field, so it sees the loaded lines only if
        // the load above has already assigned allBusLine.
        adapter = new SearchLineBindingAdapter(getApplicationContext(), allBusLine);
        adapter.setEventHandlerGetter(() -> new ItemClickHandler());
        binding.lvSearchContent.setAdapter(adapter);
        binding.etSearchInput.addTextChangedListener(this);
        binding.tvSearch.setVisibility(View.VISIBLE);
        // The button beside the input closes this screen instead of running a search.
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchLineActivity.this.finish();
            }
        });
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every change reruns the query with the whole current text, not just the part that
        // changed.
        search(s.toString());
    }

    public void search(String s) {
//提供实时搜索
        NThreadTask.quickDoInMainThread(() -> lines = busLineModel.getByConditionName(s));
        // Passes whatever lines holds once the call above has returned.
        adapter.setMainDatas(lines);
    }


    @Override
    public void afterTextChanged(Editable s) {
    }


    public class ItemClickHandler extends BaseBindingEventHandler<BusLine> {
        public void showLineInfo(View view) {
            BusLine model = getDataBean();
            // The history entry is written before the real-time screen opens; both calls take the
            // line's id and 0.
            historyRealModel.updateHistoryRecord(model.getId(), 0);
            RealDisplayActivity.showReal(SearchLineActivity.this,model.getId(),0);
        }

    }
}

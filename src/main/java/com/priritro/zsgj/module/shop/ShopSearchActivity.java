/*
 * Filters the shop's lottery items by one duration and one tag and shows the matches in a grid
 * that can load more. The caller passes both option lists, and the first option in each starts
 * checked. Each group gets a SearchItemCheckedChangeListener that keeps at most one of its boxes
 * checked. doSearch runs on every onStart and on each go tap, and reads the checked options' ids,
 * using 0 when a group has none checked. It passes the ids to ShopLotteryData only when they
 * differ from the previous search, then restarts the query.
 */
package com.priritro.zsgj.module.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.module.shop.data.DurationModel;
import com.priritro.zsgj.module.shop.data.ShopLotteryData;
import com.priritro.zsgj.module.shop.data.TagModel;
import com.priritro.zsgj.module.shop.model.ShopLotteryModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import support.widget.ViewContainer;
import support.widget.loadmore.GridViewWithHeaderAndFooter;
import support.widget.loadmore.LoadMoreGridViewContainer;

public class ShopSearchActivity extends BackActivity {

    public static final String KEY_SEARCH_PARAM_MODELS = "KEY_SEARCH_PARAM_MODELS ";
    public static final String KEY_SEARCH_PARAM_TAGS = "KEY_SEARCH_PARAM_TAGS";
    @ViewInject(R.id.vc_tag) ViewContainer<TagModel> vc_type;
    @ViewInject(R.id.vc_duration) ViewContainer<DurationModel> vc_duration;
    @ViewInject(R.id.shop_list_container) LinearLayout shop_list_container;
    @ViewInject(R.id.grid_view_with_header_and_footer) GridViewWithHeaderAndFooter gridView;
    @ViewInject(R.id.load_more_grid_view_container) LoadMoreGridViewContainer load_more_grid_view_container;

    List<DurationModel> durationModelList;
    List<TagModel> tagModelList;
    private ShopMainLotteryAdapter adapter;
    private ShopLotteryData shopLotteryData;
    private SearchItemCheckedChangeListener durationCheckdListener, tagCheckedListener;

    private List<ShopLotteryModel> datas = new ArrayList<ShopLotteryModel>();

    /**
     * Ids of the checked tag and duration; 0 stands for a group with nothing checked.
     */
    int tagId = 0;
    int durationId = 0;

    //用来比较当前查询条件是否改变.
    //每次点击时，lastId与当前Id作对比.
    //如果变化，那么重写初始化需要刷新时间和tag的id，否则不用处理.
    int lastTagId = -1, lastDurationId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_search);
        ViewUtils.inject(this);

        Intent intent = getIntent();
        // Both lists must be present and non-empty, because the first item of each is read below.
        durationModelList = (List<DurationModel>) intent.getSerializableExtra(KEY_SEARCH_PARAM_MODELS);
        tagModelList = (List<TagModel>) intent.getSerializableExtra(KEY_SEARCH_PARAM_TAGS);

        vc_duration.setItemLayout(R.layout.item_tag);
        // The first duration is marked as the default choice before the list goes to setTags.
        durationModelList.get(0).setDefaultChecked(true);
        vc_duration.setTags(durationModelList);
        // Built after setTags because it walks the views from getDataViewMap; each view's tag
        // holds its CheckBox.
        durationCheckdListener = new SearchItemCheckedChangeListener(vc_duration.getDataViewMap().values());

        vc_type.setItemLayout(R.layout.item_tag);
        tagModelList.get(0).setDefaultChecked(true);
        vc_type.setTags(tagModelList);
        tagCheckedListener = new SearchItemCheckedChangeListener(vc_type.getDataViewMap().values());

        adapter = new ShopMainLotteryAdapter(getApplicationContext(), datas);
        adapter.setLayoutId(R.layout.item_shop_search_info);
        // ShopLotteryData ties the adapter, grid, load-more container and list container together
        // for querying and paging.
        shopLotteryData = new ShopLotteryData(-1, adapter, gridView, load_more_grid_view_container, shop_list_container);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on first start and on every return to this screen. On the first run the last ids
        // are -1, so the current ids are always pushed.
        doSearch();
        shopLotteryData.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_go})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_go:
                //设置请求数据的参数，tab 和 时间 Id
                doSearch();
                break;
        }
    }

    private void doSearch() {
        Object temp = durationCheckdListener.getCheckedData();
        if (temp == null) {
            durationId = 0;
        } else {
            durationId = ((DurationModel) temp).getId();
        }

        Object temp1 = tagCheckedListener.getCheckedData();
        if (temp1 == null) {
            tagId = 0;
        } else {
            tagId = ((TagModel) temp1).getId();
        }

        // Example: if duration 3 and tag 0 were searched last and neither changed, the ids are not
        // set again but the query below still reruns.
        if (lastDurationId != durationId || lastTagId != tagId) {
            shopLotteryData.setTagAndDurationId(tagId, durationId);
        }
        // Runs on every search, whether or not the ids changed.
        shopLotteryData.initialQuery();

        lastDurationId = durationId;
        lastTagId = tagId;
    }

    /**
     * Makes a group of checkboxes behave like radio buttons, except that unchecking the checked
     * box leaves none checked, which getCheckedData reports as null.
     */
    class SearchItemCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        Collection<View> durationViewList;

        public SearchItemCheckedChangeListener(Collection<View> durationViewList) {
            this.durationViewList = durationViewList;
            for (View v : durationViewList) {
                CheckBox cb = (CheckBox) v.getTag();
                cb.setOnCheckedChangeListener(this);
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Each box's listener is removed around setChecked so clearing it does not re-enter
            // this method. The clicked box keeps whatever state it was given.
            for (View v : durationViewList) {
                CheckBox cb = (CheckBox) v.getTag();
                cb.setOnCheckedChangeListener(null);
                if (!cb.equals(buttonView)) {
                    cb.setChecked(false);
                }
                cb.setOnCheckedChangeListener(this);
            }
        }

        /**
         * Returns the data stored under tag_view_data on the first checked item's view, or null
         * when no box is checked.
         */
        public Object getCheckedData() {
            Object tag = null;
            for (View v : durationViewList) {
                CheckBox cb = (CheckBox) v.getTag();
                if (cb.isChecked()) {
                    tag = v.getTag(R.id.tag_view_data);
                    break;
                }
            }
            return tag;
        }
    }
}

/*
 * Pages a filtered list of exchange and lottery goods from the server into a list view. The
 * constructor sends adapter taps to the detail screen, links auto load-more to queryNextPage and
 * binds the adapter. initialQuery loads the first page once per filter and queryNextPage appends
 * further pages. setTagAndDurationId changes the filters and resets paging so the next
 * initialQuery reloads. pageNum, pageSize and total are overwritten from every successful reply.
 */
package com.priritro.zsgj.module.shop.data;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.priritro.zsgj.base.listener.Callback;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.ShopModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.TXProgressRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.module.shop.NetworkChecker;
import com.priritro.zsgj.module.shop.ShopLottoryDisplayActivity;
import com.priritro.zsgj.module.shop.model.ShopLotteryModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import k.daniel.android.util.ToastUtil;

import support.app.AppManager;
import support.json.android.JSONException;
import support.json.android.JSONObject;
import support.json.my.JSON;
import support.widget.listview.BaseListAdapter;
import support.widget.loadmore.LoadMoreContainer;
import support.widget.loadmore.LoadMoreContainerBase;
import support.widget.loadmore.LoadMoreHandler;

public class ShopLotteryData implements Serializable {

    /**
     * Values for the type parameter sent with each list request.
     */
    public static final int TYPE_ALL = -1;
    public static final int TYPE_EXC = 0;
    public static final int TYPE_LOT = 1;

    int type;

    /**
     * Server-reported paging state; pageNum is the index of the last loaded page, and all three
     * are 0 after reset.
     */
    protected int pageNum;// 页数 0开始
    protected int pageSize;// 每页行数
    protected int total;
    /**
     * Replaced by initialQuery and appended to by queryNextPage; the detail screen reads it
     * through this object.
     */
    protected List<ShopLotteryModel> datas = new ArrayList<>();

    /**
     * Set only once a first page with a nonzero total has loaded; until then initialQuery may send
     * its request again.
     */
    boolean hasInitial = false;

    int durationId;

    int tagId;

    AbsListView absListView;
    BaseListAdapter adapter;
    private LinearLayout shop_list_container;
    private LoadMoreContainerBase loadMoreContainer;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ShopLotteryData(int type, BaseListAdapter adapter, AbsListView absListView, LoadMoreContainerBase loadMoreContainer, LinearLayout shop_list_container) {
        this.type = type;
        this.absListView = absListView;
        this.adapter = adapter;
        this.shop_list_container = shop_list_container;

        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(BaseListAdapter adapter, int position, View v, Object o) {
                // Passes this object and the tapped index, so the detail screen works on the same
                // list.
                ShopLottoryDisplayActivity.showDetail(AppManager.getInstance().currentActivity(), ShopLotteryData.this, position);
            }
        });


        this.loadMoreContainer = loadMoreContainer;

        loadMoreContainer.useDefaultFooter();
        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                if (hasMoreData()) {
                    queryNextPage(new Callback<List<ShopLotteryModel>>() {
                        @Override
                        public void onCallback(List<ShopLotteryModel> object) {
                            ShopLotteryData.this.adapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    // With no page left the container is told the list is not empty and has no
                    // more data.
                    loadMoreContainer.loadMoreFinish(false, false);
                }
            }
        });
        loadMoreContainer.setAutoLoadMore(true);

        absListView.setAdapter(adapter);
    }

    public int getTagId() {
        return tagId;
    }

    public int getDurationId() {
        return durationId;
    }

    /**
     * Paging is reset but datas and the adapter are not, so old rows stay shown until the next
     * initialQuery succeeds.
     */
    public void setTagAndDurationId(int tagId, int durationId) {
        this.tagId = tagId;
        this.durationId = durationId;
        reset();
    }

    /**
     * Clearing hasInitial lets initialQuery run again, and pageNum 0 makes it ask for the first
     * page.
     */
    public void reset() {
        pageNum = 0;// 页数 0开始
        pageSize = 0;// 每页行数
        total = 0;
        hasInitial = false;
    }

    public boolean isHasInitial() {
        return hasInitial;
    }

    public void initialQuery() {
        // Skipped when a first page is already loaded or when NetworkChecker reports no
        // connection.
        if (!hasInitial && NetworkChecker.checkNetworkAndUpdateUI(shop_list_container, absListView)) {
            TXBaseRequest request = new TXProgressRequest(ShopModule.GET_EXCHANGE_LIST.getUrl());
            request.addData("type", type);
            request.addData("pageNum", pageNum);
            request.addData("credit_id", durationId);
            request.addData("tag_id", tagId);
            request.setMainThreadCallback(new NetworkCallback() {
                @Override
                public void onError(TXResponse result) {
                    super.onError(result);
                    loadMoreContainer.loadMoreError(0, result.getResultMsg());
                }

                @Override
                public void onSuccess(TXResponse result) {
                    super.onSuccess(result);
                    // An empty reply body changes nothing, so hasInitial stays false.
                    if (!TextUtils.isEmpty(result.getResult())) {
                        try {
                            JSONObject object = JSON.parseObject(result.getResult());
                            int count = object.getInt("count");
                            total = object.getInt("total");
                            pageSize = object.getInt("pageSize");
                            pageNum = object.getInt("pageNum");

                            String dataString = object.getString("data");
                            // With no matches, the adapter and datas are emptied.
                            // hasInitial stays false, so a later call queries again.
                            if (total == 0) {
                                datas = new ArrayList<>();
                                adapter.setMainDatas(datas);
                                ToastUtil.show("没有找到商品,换个条件试试看~.");
                            } else {
                                datas = JSON.parseArray(dataString, ShopLotteryModel.class);
                                adapter.setMainDatas(datas);
                                // Passes true as the second argument, so more pages are assumed
                                // here; each later scroll asks hasMoreData.
                                loadMoreContainer.loadMoreFinish(datas.isEmpty(), true);
                                hasInitial = true;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            request.execute();
        }
    }

    public boolean hasMoreData() {
        // Example: total 25 and pageSize 10 at pageNum 1 gives 25 > 20, so a third page is
        // fetched; at pageNum 2, 25 > 30 fails. After reset both are 0, which gives false.
        return total > (pageNum + 1) * pageSize;
    }

    public void queryNextPage(final Callback<List<ShopLotteryModel>> callback) {
        if (hasMoreData()) {
            TXBaseRequest request = new TXProgressRequest(ShopModule.GET_EXCHANGE_LIST.getUrl());
            // Asks for the page after the last loaded one; the reply's pageNum then becomes the
            // current page.
            request.addData("pageNum", pageNum + 1);
            request.addData("type", type);
            request.addData("credit_id", durationId);
            request.addData("tag_id", tagId);

            request.setMainThreadCallback(new NetworkCallback() {
                @Override
                public void onError(TXResponse result) {
                    super.onError(result);
                    loadMoreContainer.loadMoreError(0, result.getResultMsg());
                }

                @Override
                public void onSuccess(TXResponse result) {
                    super.onSuccess(result);
                    if (!TextUtils.isEmpty(result.getResult())) {
                        try {
                            JSONObject object = JSON.parseObject(result.getResult());
                            int count = object.getInt("count");
                            total = object.getInt("total");
                            pageSize = object.getInt("pageSize");
                            pageNum = object.getInt("pageNum");
                            String dataString = object.getString("data");

                            List<ShopLotteryModel> newDatas = JSON.parseArray(dataString, ShopLotteryModel.class);
                            // Appends in place to datas, the list last passed to the adapter; the
                            // caller's callback then notifies the adapter.
                            datas.addAll(newDatas);

                            // Passes whether the list is empty and whether another page remains,
                            // using the paging just read.
                            loadMoreContainer.loadMoreFinish(datas.isEmpty(), hasMoreData());

                            callback.onCallback(datas);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            request.execute();
        }
    }

    public void setDatas(List<ShopLotteryModel> datas) {
        // Replaces the list without passing it to the adapter.
        this.datas = datas;
    }

    public void notifyDataSetChanged() {
        // Notifies only after a first successful load and only when there is an adapter.
        if (hasInitial && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public List<ShopLotteryModel> getDatas() {
        return datas;
    }
}

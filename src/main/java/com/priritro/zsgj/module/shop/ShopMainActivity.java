/*
 * Shop home screen: a header holding the user's credit and shortcut buttons, above a load-more
 * grid of shop entries. onCreate adds the header to the grid, injects views from both the activity
 * and the header, and hands the adapter and containers to a ShopLotteryData that runs the queries.
 * Each onStart requests a credit refresh, shows the currently held credit, registers the credit
 * listener and reloads the list; onStop unregisters the listener. Clicks open other shop screens,
 * and the search and turntable screens open only after their setup data has been fetched and
 * parsed.
 */
package com.priritro.zsgj.module.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.app.BaseNoticeActivity;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.HelpUrl;
import com.priritro.zsgj.base.net.url.ShopModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.TXProgressRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.module.other.WebViewActivity;
import com.priritro.zsgj.module.shop.data.DurationModel;
import com.priritro.zsgj.module.shop.data.ShopCreditDataSource;
import com.priritro.zsgj.module.shop.data.ShopLotteryData;
import com.priritro.zsgj.module.shop.data.TagModel;
import com.priritro.zsgj.module.shop.model.ShopLotteryModel;
import com.priritro.zsgj.module.shop.model.TurntableGroupModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import support.json.android.JSONException;
import support.json.android.JSONObject;
import support.json.my.JSON;
import support.listener.DataListener;
import support.listener.DataSource;
import support.widget.loadmore.GridViewWithHeaderAndFooter;
import support.widget.loadmore.LoadMoreGridViewContainer;

public class ShopMainActivity extends BaseNoticeActivity {

	private ShopMainLotteryAdapter adapter;
	/**
	 * Backing list shared with the adapter, which is wired to ShopLotteryData in onCreate.
	 */
	private List<ShopLotteryModel> datas = new ArrayList<ShopLotteryModel>();
	@ViewInject(R.id.grid_view_with_header_and_footer)
	GridViewWithHeaderAndFooter gridView;
	@ViewInject(R.id.load_more_grid_view_container)
	LoadMoreGridViewContainer load_more_grid_view_container;
	ShopLotteryData shopLotteryData;
	@ViewInject(R.id.tv_my_credit)
	TextView tv_my_credit;
	@ViewInject(R.id.shop_list_container)
	LinearLayout shop_list_container;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_main);

		View headerView = getLayoutInflater()
				.inflate(R.layout.header_layout, null);
		gridView.addHeaderView(headerView);
		ViewUtils.inject(this);
		// Second injection pass finds views that live inside the inflated header rather than in
		// the activity layout.
		ViewUtils.inject(this, headerView);

		adapter = new ShopMainLotteryAdapter(getApplicationContext(), datas);
		shopLotteryData = new ShopLotteryData(0, adapter, gridView,
				load_more_grid_view_container, shop_list_container);
	}

	@Override
	public int getNoticeType() {
		return 5;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The text set next shows the credit held at this moment; the listener updates it when the
		// data source reports a new value.
		ShopCreditDataSource.getInstance().refreshCredit();

		tv_my_credit.setText(ShopCreditDataSource.getInstance().getCredit()
				+ "");
		ShopCreditDataSource.getInstance().registToDataSource(listener);
		// Runs on every onStart, so the list reloads each time the screen becomes visible again.
		shopLotteryData.initialQuery();
		shopLotteryData.notifyDataSetChanged();
	}

	@Override
	protected void onStop() {
		super.onStop();
		ShopCreditDataSource.getInstance().removeFromDataSource(listener);
	}

	private DataListener<Integer> listener = new DataListener<Integer>() {
		@Override
		public void onCalled(DataSource dataSource, Integer credit) {
			// Guards against a callback arriving before the credit view is bound.
			if (tv_my_credit != null) {
				tv_my_credit.setText(credit + "");
			}
		}
	};

	@OnClick({ R.id.tv_exchange_history, R.id.iv_search,
			R.id.tv_credit_rule, R.id.iv_go_lottery, R.id.iv_turn_table,
			R.id.ll_credit_detail, R.id.load_more_grid_view_container,
			R.id.load_more_grid_view_container })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_go_lottery:
			startActivity(new Intent(getApplicationContext(),
					ShopLotteryListActivity.class));
			break;

		case R.id.iv_search:
			// Fetches the search filter options, parses the credit_duration and tag arrays into
			// model lists and passes them as Serializable extras. The extra keys must match the
			// strings ShopSearchActivity reads exactly, including the trailing space in the first
			// key.
			TXBaseRequest qdRequest = new TXProgressRequest(
					ShopModule.GET_QUERY_DATA.getUrl());
			qdRequest.setMainThreadCallback(new NetworkCallback() {
				@Override
				public void onSuccess(TXResponse result) {
					super.onSuccess(result);
					if (!TextUtils.isEmpty(result.getResult())) {
						try {

							JSONObject data = JSON
									.parseObject(result.getResult());
							String durationString = data
									.getString("credit_duration");
							String tag = data.getString("tag");
							List<DurationModel> durationModelList = JSON
									.parseArray(durationString,
											DurationModel.class);
							List<TagModel> tagModelList = JSON.parseArray(tag,
									TagModel.class);
							Intent intent = new Intent(
									getApplicationContext(),
									ShopSearchActivity.class);
							intent.putExtra("KEY_SEARCH_PARAM_MODELS ",
									(Serializable) durationModelList);
							intent.putExtra("KEY_SEARCH_PARAM_TAGS",
									(Serializable) tagModelList);
							startActivity(intent);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			});
			qdRequest.execute();
			break;

		case R.id.tv_credit_rule:
			WebViewActivity.showWeb(this, HelpUrl.getUrl("Credit.html"), "积分任务");

			break;
		case R.id.tv_exchange_history:
			startActivity(new Intent(getApplicationContext(),
					ShopResultActivity.class));
			break;
		case R.id.iv_turn_table:
			// Fetches the turntable group and opens TurnTableActivity only when the body is
			// non-empty.
			TXBaseRequest request = new TXProgressRequest(
					ShopModule.GET_TURNTABLE.getUrl());
			request.setMainThreadCallback(new NetworkCallback() {
				@Override
				public void onSuccess(TXResponse result) {
					super.onSuccess(result);
					if (!TextUtils.isEmpty(result.getResult())) {
						TurntableGroupModel data = JSON.parseObject(
								result.getResult(), TurntableGroupModel.class);
						Intent intent = new Intent(getApplicationContext(),
								TurnTableActivity.class);
						intent.putExtra("TurntableGroup", data);
						startActivity(intent);
					}
				}
			});
			request.execute();
			break;

		case R.id.ll_credit_detail:
			startActivity(new Intent(getApplicationContext(),
					CreditDetailActivity.class));
			break;
		}
	}
}

/*
 * Shows the user's current credit total above a list of credit history entries. The total comes
 * from the shared ShopCreditDataSource singleton. It is read once in onStart and then kept current
 * by a listener that is registered in onStart and removed in onStop. The history is fetched once
 * in onCreate, and only when NetworkChecker reports a connection. The parsed array then replaces
 * the adapter's data on the main thread.
 */
package com.priritro.zsgj.module.shop;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.ShopModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.TXProgressRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.module.shop.data.ShopCreditDataSource;
import com.priritro.zsgj.module.shop.model.CreditDetailModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import support.json.my.JSON;
import support.listener.DataListener;
import support.listener.DataSource;
import support.util.DateFormatUtil;
import support.widget.listview.BaseListAdapter;

public class CreditDetailActivity extends BackActivity{

	@ViewInject(R.id.lv_credit_detail)
	ListView creditDetailListView;
	
	@ViewInject(R.id.tv_my_credit)
	TextView tv_my_credit;
	
	private CreditDetailAdapter adapter;
	
	private List<CreditDetailModel> datas = new ArrayList<>();
	
	@ViewInject(R.id.shop_list_container)
	LinearLayout shop_list_container;
	
	/**
	 * Receives credit changes from the data source while registered; the null check skips the
	 * update if the view has not been injected.
	 */
	private DataListener<Integer> listener = new DataListener<Integer>() {

		@Override
		public void onCalled(DataSource dataSource, Integer data) {
			if(tv_my_credit != null){
				tv_my_credit.setText("" + data);
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_credit_detail);
		ViewUtils.inject(this);
		// The adapter starts on the empty datas list; the fetched entries are handed over later
		// through setMainDatas.
		adapter = new CreditDetailAdapter(getApplicationContext(), datas);
		creditDetailListView.setAdapter(adapter);
		
		// When offline, the checker hides the list and changes the container background, and no
		// request is sent; nothing here retries later.
		if (NetworkChecker.checkNetworkAndUpdateUI(shop_list_container, creditDetailListView)) {

			TXBaseRequest request = new TXProgressRequest(ShopModule.GET_CREDIT_DETAIL.getUrl());
			request.setMainThreadCallback(new NetworkCallback() {
				@Override
				public void onSuccess(TXResponse result) {
					super.onSuccess(result);
					// A null or empty result body leaves the current list untouched.
					if (!TextUtils.isEmpty(result.getResult())) {
						// Reassigning datas does not change the list the adapter was built with,
						// so the new list has to be passed on explicitly in the next line.
						datas = JSON.parseArray(result.getResult(), CreditDetailModel.class);
						adapter.setMainDatas(datas);
					}
				}
			});
			request.execute();
		}
	}

	public class CreditDetailAdapter extends BaseListAdapter<CreditDetailModel>{

		public CreditDetailAdapter(Context context, List<CreditDetailModel> datas) {
			super(context, datas);
		}

		@Override
		public BaseViewHolder getViewHolder(View convertView) {
			return new CreditDetailHodler(convertView);
		}

		@Override
		public void onBindViewHolder(BaseViewHolder baseViewHolder,
				int position) {
			CreditDetailHodler creditDetailHodler = (CreditDetailHodler) baseViewHolder;
			
			CreditDetailModel c = (CreditDetailModel)getObject(position);
			
			// The stored time is in seconds; the long literal 1000l makes the product a long, so
			// 1500000000 seconds becomes 1500000000000 ms without int overflow.
			creditDetailHodler.date.setText(DateFormatUtil.timeToString(c.getTime()* 1000l, "yyyy-MM-dd HH:mm:ss"));
			creditDetailHodler.description.setText(c.getDescription());
			
			int score = c.getCredit_score();
			creditDetailHodler.credit.setText("" + score);
			// Only positive scores are green; zero and negative scores use the orange color
			// resource.
			if(score > 0){
				creditDetailHodler.credit.setTextColor(Color.GREEN);
			}
			else{
				creditDetailHodler.credit.setTextColor(CreditDetailActivity.this.getResources().getColor(R.color.color_orange));
			}
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_credit_detail;
		}

		class CreditDetailHodler extends BaseViewHolder{

			@ViewInject(R.id.tv_date)
			TextView date;
			
			@ViewInject(R.id.tv_description)
			TextView description;
			
			@ViewInject(R.id.tv_credit)
			TextView credit;
			
			public CreditDetailHodler(View convertView) {
				super(convertView);
			}
			
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Shows the cached total at once, then registers for changes; each registration here is
		// paired with the removal in onStop.
		tv_my_credit.setText("" + ShopCreditDataSource.getInstance().getCredit());
		ShopCreditDataSource.getInstance().registToDataSource(listener);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ShopCreditDataSource.getInstance().removeFromDataSource(listener);
	}
}

/*
 * Shows a paged list of shop lottery entries, each row with an icon, name, credit, remaining count
 * and a type badge. ShopLotteryData is built in onCreate from the adapter, the list view, the
 * load-more container and the outer container, and it runs the queries. The adapter only binds
 * rows. initialQuery runs in onCreate and again in every onStart, so the first display queries
 * twice. Each onStart then also calls notifyDataSetChanged.
 */
package com.priritro.zsgj.module.shop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.core.helper.ImageHelper;
import com.priritro.zsgj.module.shop.data.ShopLotteryData;
import com.priritro.zsgj.module.shop.model.ShopLotteryModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import support.widget.listview.BaseListAdapter;
import support.widget.loadmore.LoadMoreListViewContainer;

public class ShopLotteryListActivity extends BackActivity{

	@ViewInject(R.id.lv_pull_to_refresh)
	ListView lv_pull_to_refresh;

	@ViewInject(R.id.load_more_grid_view_container)
	LoadMoreListViewContainer load_more_grid_view_container;

	@ViewInject(R.id.shop_list_container)
    LinearLayout shop_list_container;
	
	private Adapter adapter;

	private List<ShopLotteryModel> datas = new ArrayList<>();
	
	private ShopLotteryData shopLotteryData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_lottery_list);
		ViewUtils.inject(this);
		
		// The same datas list is given to the adapter, and the adapter is given to
		// ShopLotteryData, which fills it.
		adapter = new Adapter(this.getApplicationContext(), datas);

        shopLotteryData = new ShopLotteryData(1, adapter
        		, lv_pull_to_refresh, load_more_grid_view_container, shop_list_container);
        shopLotteryData.initialQuery();
	}

	
	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every return to this activity, so the list is requeried each time it becomes
		// visible.
		shopLotteryData.initialQuery();
		shopLotteryData.notifyDataSetChanged();
	}

	class Adapter extends BaseListAdapter<ShopLotteryModel>{

		public Adapter(Context context, List<ShopLotteryModel> datas) {
			super(context, datas);
		}

		@Override
		public BaseViewHolder getViewHolder(View convertView) {
			return new Holder(convertView);
		}

		@Override
		public void onBindViewHolder(BaseViewHolder baseViewHolder,
				int position) {

			Holder holder = (Holder) baseViewHolder;
			ShopLotteryModel model = (ShopLotteryModel) getObject(position);
			
			// The icon and name come from the nested item, while the credit and remaining count
			// are read from the entry itself.
			ImageHelper.loadImage(holder.iv_icon, model.getItem().getIcon_url());
			holder.tv_name.setText(model.getItem().getName());
			holder.tv_credit.setText("" + model.getCredit());
			holder.tv_count.setText("" + model.getRemaining_count());
			// The null check allows item layouts without a type view; type 0 shows icon_exc and
			// any other value shows icon_lottery.
			if(holder.iv_type != null){
				if(model.getType() == 0)
					holder.iv_type.setImageResource(R.drawable.icon_exc);
				else
					holder.iv_type.setImageResource(R.drawable.icon_lottery);
			}
		}

		@Override
		public int getLayoutId() {
			return R.layout.shop_item_lottery_list;
		}

		/**
		 * The injected ids must exist in shop_item_lottery_list, the layout returned by
		 * getLayoutId.
		 */
		class Holder extends BaseViewHolder{
			
			@ViewInject(R.id.iv_icon)
			ImageView iv_icon;
			
			@ViewInject(R.id.tv_name)
			TextView tv_name;
			
			@ViewInject(R.id.tv_credit)
			TextView tv_credit;
			
			@ViewInject(R.id.tv_count)
			TextView tv_count;
			
			@ViewInject(R.id.iv_type)
			ImageView iv_type;

			public Holder(View convertView) {
				super(convertView);
			}
			
		}
	}
}

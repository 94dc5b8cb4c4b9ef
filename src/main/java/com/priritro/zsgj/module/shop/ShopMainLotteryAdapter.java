/*
 * Binds shop entries to grid cells: it sizes each icon from the screen width, loads the image with
 * a placeholder, fills the name, credit cost and remaining count, and sets a badge for exchange
 * (type 0) versus lottery when the cell layout has one. setLayoutId lets callers swap the cell
 * layout used by the base adapter.
 */
package com.priritro.zsgj.module.shop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.core.helper.ImageHelper;
import com.priritro.zsgj.module.shop.model.ShopLotteryModel;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

import k.daniel.android.util.DeviceInfoUtil;

import support.widget.listview.BaseListAdapter;

public class ShopMainLotteryAdapter extends BaseListAdapter<ShopLotteryModel> {

	public ShopMainLotteryAdapter(Context context, List<ShopLotteryModel> datas) {
		super(context, datas);
	}

	/**
	 * Can be replaced through setLayoutId; the iv_type null check in onBindViewHolder lets a
	 * layout without the badge view work.
	 */
	int layoutId = R.layout.item_shop_info;

	@Override
	public int getLayoutId() {
		return layoutId;
	}

	public void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}

	@Override
	public BaseViewHolder getViewHolder(View convertView) {
		return new ExchangeHolder(convertView);
	}

	@Override
	public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
		ExchangeHolder holder = (ExchangeHolder) baseViewHolder;
		ShopLotteryModel model = getObject(position);
		ViewGroup.LayoutParams params = holder.iv_icon.getLayoutParams();
		// Each cell is half the screen width minus 10 px, so two cells fit per row.
		params.width = DeviceInfoUtil.getscreenWidth(context) / 2 - 10;
		// Integer division runs before the multiply: 530 / 3 = 176, then 176 * 2 = 352.
		params.height = params.width / 3 * 2;
		holder.iv_icon.setLayoutParams(params);
		ImageHelper.loadImage(holder.iv_icon, model.getItem().getIcon_url(),
				R.drawable.loading288x160);
		holder.tv_name.setText(model.getItem().getName());
		holder.tv_credit.setText(model.getCredit() + "");
		holder.tv_count.setText(model.getRemaining_count() + "");
		if (holder.iv_type != null) {
			if (model.getType() == 0) {
				holder.iv_type.setImageResource(R.drawable.icon_exc);
			} else {
				holder.iv_type.setImageResource(R.drawable.icon_lottery);
			}
		}
	}

	class ExchangeHolder extends BaseListAdapter<ShopLotteryModel>.BaseViewHolder {

		@ViewInject(R.id.iv_icon)
		ImageView iv_icon;
		@ViewInject(R.id.tv_name)
		TextView tv_name;

		@ViewInject(R.id.tv_count)
		TextView tv_count;
		@ViewInject(R.id.tv_credit)
		TextView tv_credit;
		@ViewInject(R.id.iv_type)
		ImageView iv_type;

		public ExchangeHolder(View convertView) {
			super(convertView);
		}
	}

}

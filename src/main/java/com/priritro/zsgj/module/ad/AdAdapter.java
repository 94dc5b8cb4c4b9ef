/*
 * Supplies pages for an ad carousel, choosing for each position between a third-party banner
 * container and the base adapter's image view. For third-party ads, it inflates or reuses the
 * container layout and tags it with its position for the shared click listener. It then asks the
 * third-party displayer to fill the container, and the placeholder image is hidden when the
 * displayer calls back.
 */
package com.priritro.zsgj.module.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.priritro.zsgj.R;
import com.priritro.zsgj.common.bean.Ad;
import com.priritro.zsgj.thirdparty.admob.ThirdPartyAdDisplayer;

import java.util.List;

import support.ad.MyBasePagerAdapter;

/**
 * 广告轮播适配器
 *
 */
public class AdAdapter extends MyBasePagerAdapter<Ad>{

	public AdAdapter(Context context, List<Ad> ads) {
		super(context, ads);
	}

	@Override
	protected View newView(View convertView, int position) {
		if (ads.get(position).isThirdParty()) {
			//广告是第三方广告
			Log.d(TAG, "new ThirdParty View:" + position);
			// A reused convertView is cast to LinearLayout on the assumption that it was inflated
			// from layout_thirdparty_ad.
			LinearLayout contentView = (LinearLayout) (convertView == null ? LayoutInflater.from(context).inflate(R.layout.layout_thirdparty_ad, null) : convertView);
			FrameLayout thirdPartyContainer = (FrameLayout) contentView.findViewById(R.id.admob_containter);
			// The position tag lets the shared onClickListener tell which ad was tapped.
			thirdPartyContainer.setTag(R.id.tag_view_position, position);
			thirdPartyContainer.setOnClickListener(onClickListener);
			// context must be an Activity for this cast. The placeholder image is hidden on
			// callback whatever isSuccess holds.
			ThirdPartyAdDisplayer.initMainBannerAd((Activity) context, thirdPartyContainer, isSuccess -> {
				contentView.findViewById(R.id.admob_default_img).setVisibility(View.GONE);
			});
			return contentView;
		} else {//广告是图片
			Log.d(TAG, "new Image View:" + position);
			return super.newView(convertView, position);
		}
	}

}

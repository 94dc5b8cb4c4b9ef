/*
 * Shows one record's item details: name, struck-through price, description, notices, business name
 * and an image banner, all taken from a ShopResultModel passed in the intent. Other screens open
 * it through showDetail, which stores the model under KEY_RESULT_MODEL. Tapping the location icon
 * forwards the same model to ShopMapDetailActivity and names this class, so the map screen reads
 * the model as a ShopResultModel.
 */
package com.priritro.zsgj.module.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.module.shop.model.ShopResultModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import k.daniel.android.util.DeviceInfoUtil;

import support.ad.MyBanner;
import support.ad.MyBasePagerAdapter;

public class ShopResultDisplayActivity extends BackActivity {

    private static final String KEY_RESULT_MODEL = "KEY_RESULT_MODEL";
    @ViewInject(R.id.myBanner) MyBanner banner;
    @ViewInject(R.id.tv_name) TextView tv_name;
    @ViewInject(R.id.tv_price) TextView tv_price;
    @ViewInject(R.id.tv_item_description) TextView tv_item_description;
    @ViewInject(R.id.tv_get) TextView tv_get;
    @ViewInject(R.id.tv_tips) TextView tv_tips;
    @ViewInject(R.id.tv_business) TextView tv_business;
    @ViewInject(R.id.tv_total) TextView tv_total;
    @ViewInject(R.id.tv_count) TextView tv_count;
    @ViewInject(R.id.tv_credit) TextView tv_credit;
    @ViewInject(R.id.iv_icon) ImageView iv_icon;
    @ViewInject(R.id.tv_go) TextView tv_go;

    private DetailHolder holder;
    private ShopResultModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_result_display);
        holder = new DetailHolder();
        // The holder's fields are injected against the content view before holder.update uses
        // them.
        ViewUtils.inject(holder, getContentView());

        // Every following line reads this model, so the intent must carry one under
        // KEY_RESULT_MODEL.
        model = (ShopResultModel) getIntent().getSerializableExtra(KEY_RESULT_MODEL);

        holder.update(model);

        tv_name.setText(model.getItem().getName());
        tv_price.setText(model.getItem().getPrice() + "元");
        // setFlags replaces the paint's existing flags with the strike-through flag alone.
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_item_description.setText("" + model.getItem().getDescription());
        tv_get.setText("" + model.getItem().getGet_notice());
        tv_tips.setText("" + model.getItem().getTip());
        tv_business.setText("" + model.getBusiness().getName());

        MyBasePagerAdapter adapter = new MyBasePagerAdapter<>(getApplicationContext(), model.getItem().getDetailUrlModel());
        banner.setAdapter(adapter);

        // The banner is as wide as the screen and half as tall; a 1080 px wide screen gives a 1080
        // by 540 banner.
        int imageW = DeviceInfoUtil.getscreenWidth(getApplicationContext());
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = imageW;
        layoutParams.height = imageW / 2;
        banner.setLayoutParams(layoutParams);

    }

    /**
     * Entry point for other screens; the model must be Serializable to travel as an intent extra.
     */
    public static void showDetail(Activity activity, ShopResultModel resultModel) {
        Intent intent = new Intent(activity, ShopResultDisplayActivity.class);
        intent.putExtra(KEY_RESULT_MODEL, resultModel);
        activity.startActivity(intent);
    }

    @OnClick({R.id.iv_shop_lacation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shop_lacation:
                toShowLocationOnMap();

                break;
        }
    }

    private void toShowLocationOnMap() {
        Intent intent = new Intent(this, ShopMapDetailActivity.class);
        intent.putExtra(ShopMapDetailActivity.DATA_KEY, model);
        // This simple name makes ShopMapDetailActivity read DATA_KEY as a ShopResultModel.
        intent.putExtra(ShopMapDetailActivity.INTENT_FROM_NAME, ShopResultDisplayActivity.class.getSimpleName());
        startActivity(intent);
    }
}

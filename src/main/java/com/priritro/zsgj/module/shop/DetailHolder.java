/*
 * Fills a fixed set of injected TextViews with an item's description, pickup notice and tip, and
 * its business name, address, phone and description. It has two update overloads, one for a
 * lottery entry and one for a result entry. Both set every field the same way and differ only in
 * where the closed time is read: directly from the lottery model, or from the result's lottery
 * item. A closed time of 0 shows a fixed notice telling the user to ask the merchant instead of a
 * date. The views must be injected before update is called.
 */
package com.priritro.zsgj.module.shop;

import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.shop.model.ShopLotteryModel;
import com.priritro.zsgj.module.shop.model.ShopResultModel;
import com.lidroid.xutils.view.annotation.ViewInject;

import support.util.UnixTimeUtil;

public class DetailHolder {

    @ViewInject(R.id.tv_item_description)
    TextView tv_item_description;

    @ViewInject(R.id.tv_get)
    TextView tv_get;

    @ViewInject(R.id.tv_tips)
    TextView tv_tips;

    @ViewInject(R.id.tv_business)
    TextView tv_business;

    @ViewInject(R.id.tv_address)
    TextView tv_address;

    @ViewInject(R.id.tv_phone)
    TextView tv_phone;

    @ViewInject(R.id.tv_bussiness_description)
    TextView tv_bussiness_desription;

    @ViewInject(R.id.tv_closed_time)
    TextView tv_closed_time;

    /**
     * Prefixing with "" turns a null value into the text "null"; the business description alone is
     * set without it.
     */
    public void update(ShopLotteryModel model){

        tv_item_description.setText("" + model.getItem().getDescription());
        tv_get.setText("" + model.getItem().getGet_notice());
        tv_tips.setText("" + model.getItem().getTip());
        tv_business.setText("" + model.getBusiness().getName());
        tv_address.setText("" + model.getBusiness().getAddress());
        tv_phone.setText("" + model.getBusiness().getPhone());
        tv_bussiness_desription.setText(model.getBusiness().getDescription());
        // A closed time of 0 means no date is known; any other value is formatted by
        // UnixTimeUtil.toDate.
        if(model.getClosed_time() != 0){
            tv_closed_time.setText(UnixTimeUtil.toDate(model.getClosed_time()));
        }
        else{
            tv_closed_time.setText("请咨询商家了解详情");
        }

    }
    /**
     * Here the closed time comes from getLotteryItem, so that item must be non-null as well as the
     * item and business.
     */
    public void update(ShopResultModel model){

        tv_item_description.setText("" + model.getItem().getDescription());
        tv_get.setText("" + model.getItem().getGet_notice());
        tv_tips.setText("" + model.getItem().getTip());
        tv_business.setText("" + model.getBusiness().getName());
        tv_address.setText("" + model.getBusiness().getAddress());
        tv_phone.setText("" + model.getBusiness().getPhone());
        tv_bussiness_desription.setText(model.getBusiness().getDescription());
        if(model.getLotteryItem().getClosed_time() != 0){
            tv_closed_time.setText(UnixTimeUtil.toDate(model.getLotteryItem().getClosed_time()));
        }
        else{
            tv_closed_time.setText("请咨询商家了解详情");
        }

    }

}

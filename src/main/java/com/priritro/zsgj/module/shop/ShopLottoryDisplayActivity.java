/*
 * Shows one shop entry and lets the user redeem it for credit, either as a direct exchange (type
 * 0) or as a lottery draw (any other type). onCreate resolves the model, sends a browse log, sizes
 * the banner and fills the fields, then fetches the live remaining count. The action button's
 * label and enabled state are recomputed by updateUI whenever the count or the user's credit
 * changes. Credit changes arrive through a ShopCreditDataSource listener registered only between
 * onStart and onStop. The button opens a confirm dialog, and its callbacks refresh credit and
 * count and then show the outcome.
 */
package com.priritro.zsgj.module.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.DataStatingArea;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.base.core.DialogHelper;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.ShopModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.TXProgressRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.module.shop.data.ShopCreditDataSource;
import com.priritro.zsgj.module.shop.data.ShopLotteryData;
import com.priritro.zsgj.module.shop.model.ShopLotteryModel;
import com.priritro.zsgj.module.shop.model.ShopResultModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import k.daniel.android.util.DeviceInfoUtil;

import support.ad.MyBanner;
import support.ad.MyBasePagerAdapter;
import support.json.my.JSON;
import support.listener.DataListener;
import support.listener.DataSource;

/**
 * Detail screen for one shop entry. The entry is read from the KEY_LOTTERY intent extra, or else
 * from DataStatingArea, where showDetail(Activity, ShopLotteryData, int) stages it.
 */
public class ShopLottoryDisplayActivity extends BackActivity {

    @ViewInject(R.id.myBanner)
    MyBanner banner;

    @ViewInject(R.id.tv_name)
    TextView tv_name;
    @ViewInject(R.id.iv_icon)
    ImageView iv_icon;
    @ViewInject(R.id.tv_count)
    TextView tv_count;
    @ViewInject(R.id.tv_total)
    TextView tv_total;
    @ViewInject(R.id.tv_credit)
    TextView tv_credit;
    @ViewInject(R.id.tv_go)
    TextView tv_go;

    @ViewInject(R.id.tv_price)
    TextView tv_price;
    /**
     * Filled from the model on every updateUI call, alongside the fields of this activity.
     */
    private DetailHolder holder;
    private ShopLotteryModel model;

    /**
     * Keys into DataStatingArea that are written by the staging overload of showDetail and
     * consumed once in onCreate.
     */
    private static String KEY_LOTTERY_DATA = "KEY_LOTTERY_DATA";
    private static String KEY_POSITION = "KEY_POSITION";
    /**
     * Intent extra key used by the model overload of showDetail and by onCreate.
     */
    private static final String KEY_LOTTERY = "KEY_LOTTERY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_lottory_display);
        ViewUtils.inject(this);

        holder = new DetailHolder();
        ViewUtils.inject(holder, getContentView());

        // getExtras() is null when the activity was launched through the staging overload, which
        // puts no extras on the intent.
        Object extra = getIntent().getExtras() == null ? null : getIntent().getExtras().get(KEY_LOTTERY);
        if (extra != null) {
            model = (ShopLotteryModel) extra;
        } else {
            // getAndRemove empties the staging slots, so each staged pair serves exactly one
            // launch.
            ShopLotteryData shopLotteryData = (ShopLotteryData) DataStatingArea.getInstance().getAndRemove(
                    KEY_LOTTERY_DATA);
            int position = (Integer) DataStatingArea.getInstance().getAndRemove(KEY_POSITION);
            model = (ShopLotteryModel) shopLotteryData.getDatas().get(position);
            // Writing the model back into the intent lets a recreated activity, which receives the
            // same intent, take the extras branch instead of reading the now-empty staging area.
            getIntent().putExtra(KEY_LOTTERY, model);
        }

        log();
        // The banner pages come from the item's detail URL models.
        MyBasePagerAdapter adapter = new MyBasePagerAdapter<>(getApplicationContext(), model.getItem()
                .getDetailUrlModel());

        banner.setAdapter(adapter);
        // 设置banner的高16：8
        int screenWdith = DeviceInfoUtil.getscreenWidth(getApplicationContext());
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = screenWdith;
        // Height is half the width, so a 1080 px screen gives a 1080 x 540 banner.
        layoutParams.height = screenWdith * 8 / 16;
        banner.setLayoutParams(layoutParams);

        // First pass uses the count carried by the model; refreshRemainCount replaces it with the
        // server value when that request returns.
        updateUI();

        tv_name.setText(model.getItem().getName());
        tv_price.setText("¥" + model.getItem().getPrice() + "元");
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        refreshRemainCount();
    }

    private void toShowLocationOnMap() {
        Intent intent = new Intent(this, ShopMapDetailActivity.class);
        intent.putExtra("DATA_INTENT", model);
        intent.putExtra("INTENT_FROM_NAME", ShopLottoryDisplayActivity.class.getSimpleName());
        startActivity(intent);
    }

    /**
     * 从服务器获取当前剩余奖品数
     */
    private void refreshRemainCount() {
        // The response body is parsed as a bare integer, and Integer.parseInt throws
        // NumberFormatException if it is not numeric.
        TXBaseRequest request = new TXBaseRequest(ShopModule.getLotteryRemainCount.getUrl());
        request.addData("id", model.getId());

        request.setMainThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse result) {
                super.onSuccess(result);
                int count = Integer.parseInt(result.getResult());
                model.setRemaining_count(count);
                updateUI();
            }
        });
        request.execute();
    }

    /**
     * Fire-and-forget request that records the view with both the item id and the entry id; no
     * callback is set.
     */
    private void log() {
        TXBaseRequest request = new TXBaseRequest(ShopModule.putBrowseLog.getUrl());
        request.addData("item_id", model.getItem().getId());
        request.addData("lottery_id", model.getId());
        request.execute();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairing registration with onStart and onStop limits UI updates to the visible period and
        // stops the data source from referencing a stopped activity.
        ShopCreditDataSource.getInstance().registToDataSource(listener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ShopCreditDataSource.getInstance().removeFromDataSource(listener);
    }

    /**
     * The credit argument is not used; updateUI reads the current credit from ShopCreditDataSource
     * itself.
     */
    private DataListener<Integer> listener = new DataListener<Integer>() {
        @Override
        public void onCalled(DataSource dataSource, Integer credit) {
            updateUI();
        }
    };

    /**
     * Rules: if the remaining count is above 0, the label depends on type and the button is
     * enabled; otherwise it reads sold out and is disabled. A credit shortfall then overrides both
     * cases.
     */
    private void updateUI() {
        holder.update(model);
        tv_credit.setText(model.getCredit() + "");
        tv_count.setText(model.getRemaining_count() + "");
        tv_total.setText(model.getTotal_count() + "");
        tv_total.setText(model.getTotal_count() + "");

        if (model.getRemaining_count() > 0) {
            if (model.getType() == 0) {
                tv_go.setText("立即兑换");
            } else {
                tv_go.setText("立即抽奖");
            }
            tv_go.setEnabled(true);
        } else {
            tv_go.setText("已发完");
            tv_go.setEnabled(false);
        }

        // Runs last so it wins: with 50 credit, a cost of 100 and 3 remaining, the button ends up
        // disabled with the insufficient-credit label.
        if (ShopCreditDataSource.getInstance().getCredit() < model.getCredit()) {
            tv_go.setText("积分不足");
            tv_go.setEnabled(false);
        }
    }

    @OnClick({ R.id.iv_shop_lacation, R.id.tv_go })
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_shop_lacation:
            toShowLocationOnMap();
            break;
        case R.id.tv_go:
            doModel();
            break;
        }
    }

    /**
     * Builds a confirm dialog showing the cost and the current credit, then routes to doExchange
     * or doLottery by type. It is also reused by the lottery retry button, so every attempt is
     * confirmed again.
     */
    private void doModel() {
        // 弹出窗口进行是否兑换或抽奖。

        new DialogHelper(getApplicationContext());

        String title = null;
        String content = null;

        if (model.getType() == 0) {
            title = "积分兑换";
            content = "本次兑换将消耗您" + model.getCredit() + "积分." + "您当前共有"
                    + ShopCreditDataSource.getInstance().getCredit() + "积分.";
        } else {
            title = "积分抽奖";
            content = "本次抽奖将消耗您" + model.getCredit() + "积分." + "您当前共有"
                    + ShopCreditDataSource.getInstance().getCredit() + "积分.";
        }

        // The builder takes the activity rather than the application context because a dialog
        // needs an activity window to attach to.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title).setMessage(content)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (model.getType() == 0) {
                            doExchange();
                        } else {
                            doLottery();
                        }
                    }

                }).setNegativeButton("取消", null).create();
        dialog.show();
    }

    /**
     * Requests an exchange through a progress request. onCallback compares the result code with
     * 200 and hands the outcome to onExeReturn, which refreshes credit and count. onSuccess also
     * asks for a credit refresh, then parses the body to show the verify code.
     */
    private void doExchange() {
        TXBaseRequest request = new TXProgressRequest(ShopModule.doExchange.getUrl());
        request.addData("lottery_id", model.getId());
        request.setMainThreadCallback(new NetworkCallback() {

            @Override
            public void onCallback(TXResponse result) {
                super.onCallback(result);
                onExeReturn(result.getResultCode() == 200);
            }

            @Override
            public void onSuccess(TXResponse result) {
                super.onSuccess(result);
                ShopCreditDataSource.getInstance().refreshCredit();
                if (!TextUtils.isEmpty(result.getResult())) {
                    ShopResultModel shopResultModel = JSON.parseObject(result.getResult(), ShopResultModel.class);
                    // Only a parsed result of type 0 decrements the count and shows the code
                    // dialog; any other type shows nothing here.
                    if (shopResultModel.getType() == 0) {
                        reduceRemainCount();
                        String content = " 礼品兑换成功，请持兑换码到指定商家领取奖品。您可以在兑换记录中查看该奖品。" + "\n兑换码："
                                + shopResultModel.getVerifyCodeWithBlank();
                        AlertDialog dialog = new AlertDialog.Builder(ShopLottoryDisplayActivity.this).setTitle("兑换成功")
                                .setMessage(content).setPositiveButton("兑换记录", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Opens the redemption history screen.
                                        startActivity(new Intent(getApplicationContext(), ShopResultActivity.class));
                                    }

                                }).setNegativeButton("关闭", null).create();

                        dialog.show();
                    }
                }
            }
        });
        request.execute();
    }

    /**
     * Requests a draw with a custom progress message. A non-empty result body counts as a win and
     * shows the verify code; an empty body shows the miss dialog, whose retry button goes back
     * through doModel.
     */
    private void doLottery() {
        TXProgressRequest request = new TXProgressRequest(ShopModule.doLottery.getUrl());
        request.setDialogString("正在努力为您抽奖中，请稍后...");
        request.addData("lottery_id", model.getId());
        request.setMainThreadCallback(new NetworkCallback() {

            @Override
            public void onCallback(TXResponse result) {
                super.onCallback(result);
                onExeReturn(result.getResultCode() == 200);
            }

            @Override
            public void onSuccess(TXResponse result) {
                super.onSuccess(result);

                ShopCreditDataSource.getInstance().refreshCredit();

                if (!TextUtils.isEmpty(result.getResult())) {
                    ShopResultModel shopResultModel = JSON.parseObject(result.getResult(), ShopResultModel.class);
                    // Local decrement gives immediate feedback before the server count is fetched
                    // again.
                    reduceRemainCount();
                    String content = " 恭喜您抽到了" + model.getItem().getName() + "，请持兑换码到指定商家领取奖品。您可以在兑换记录中查看该奖品。"
                            + "\n兑换码：" + shopResultModel.getVerifyCodeWithBlank();
                    AlertDialog dialog = new AlertDialog.Builder(ShopLottoryDisplayActivity.this).setTitle("恭喜您中奖啦")
                            .setMessage(content).setPositiveButton("兑换记录", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(new Intent(getApplicationContext(), ShopResultActivity.class));
                                }

                            }).setNegativeButton("关闭", null).create();

                    dialog.show();
                } else {
                    String content = "太可惜了,竟然与大奖擦肩而过!";
                    AlertDialog dialog = new AlertDialog.Builder(ShopLottoryDisplayActivity.this).setTitle("未抽中")
                            .setMessage(content).setPositiveButton("再来一次", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    doModel();
                                }

                            }).setNegativeButton("关闭", null).create();

                    dialog.show();
                }
            }
        });
        request.execute();
    }

    /**
     * Decrements by one and redraws; for example, 1 becomes 0, which turns the button into the
     * disabled sold-out state.
     */
    private void reduceRemainCount() {
        model.setRemaining_count(model.getRemaining_count() - 1);
        updateUI();
    }

    /**
     * Runs the same credit refresh and count fetch whatever isSuccess holds.
     */
    private void onExeReturn(boolean isSuccess) {
        // 更新积分
        ShopCreditDataSource.getInstance().refreshCredit();
        refreshRemainCount();
    }

    /**
     * Passes the model directly as the KEY_LOTTERY intent extra.
     */
    public static void showDetail(Activity activity, ShopLotteryModel model) {
        Intent intent = new Intent(activity, ShopLottoryDisplayActivity.class);
        intent.putExtra(KEY_LOTTERY, model);
        activity.startActivity(intent);
    }

    /**
     * Stages the whole list data and the position in DataStatingArea instead of the intent;
     * onCreate picks the entry from the list's data by that position.
     */
    public static void showDetail(Activity activity, ShopLotteryData shopLotteryData, int position) {
        Intent intent = new Intent(activity, ShopLottoryDisplayActivity.class);
        DataStatingArea.getInstance().putData(KEY_LOTTERY_DATA, shopLotteryData);
        DataStatingArea.getInstance().putData(KEY_POSITION, position);
        activity.startActivity(intent);
    }
}

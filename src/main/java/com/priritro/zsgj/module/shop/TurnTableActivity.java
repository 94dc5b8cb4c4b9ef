/*
 * Runs an eight-cell prize wheel for the turntable group passed in the Intent. Tapping go sends a
 * draw request while a Handler steps a highlight from cell to cell. The wheel spins for at least
 * three seconds and halts when the highlight reaches the position the server returned, then shows
 * a result dialog. isLoading is shared by the activity and the helper; it blocks repeat draws and
 * leaving while a spin runs. The credit label follows ShopCreditDataSource through a listener
 * registered in onStart and removed in onStop.
 */
package com.priritro.zsgj.module.shop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.ShopModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.common.bean.Credit;
import com.priritro.zsgj.core.model.temp.CreditModelModel;
import com.priritro.zsgj.module.shop.data.ShopCreditDataSource;
import com.priritro.zsgj.module.shop.model.ShopResultModel;
import com.priritro.zsgj.module.shop.model.TurntableGroupModel;
import com.priritro.zsgj.module.shop.model.TurntableItemModel;
import com.priritro.zsgj.module.shop.model.TurntableResultModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import k.daniel.android.util.ToastUtil;
import k.daniel.android.util.network.NetworkUtil;

import support.json.my.JSON;
import support.listener.DataListener;
import support.listener.DataSource;

public class TurnTableActivity extends BackActivity {
    /**
     * Intent extra key under which the caller puts the serialized TurntableGroupModel that
     * onCreate reads.
     */
    public static final String TURNTABLE_GROUP = "TurntableGroup";
    @ViewInject(R.id.tv_go)
    TextView tv_go;
    @ViewInject(R.id.tv_description)
    TextView tv_description;
    @ViewInject(R.id.tv_need_credit)
    TextView tv_need_credit;
    @ViewInject(R.id.tv_credit)
    TextView tv_credit;

    private TurntableGroupModel data;

    /**
     * Layout ids of the eight cells in stepping order; index i is cell position i, which server
     * positions and default positions are compared against.
     */
    int[] ids = {R.id.tv_item_1, R.id.tv_item_2, R.id.tv_item_3, R.id.tv_item_4, R.id.tv_item_5, R.id.tv_item_6, R.id.tv_item_7, R.id.tv_item_8};
    TextView[] tvItems = new TextView[8];
    /**
     * Cell the wheel comes to rest on after a failed draw; stays 0 unless an item is flagged
     * default.
     */
    int defaultPosition = 0;

    /**
     * True from the go tap until the spin stops, fails, times out or the activity pauses.
     */
    boolean isLoading = false;

    /**
     * Receives credit pushes from ShopCreditDataSource; the null check covers a call arriving
     * before the views are injected.
     */
    private DataListener<Integer> listener = new DataListener<Integer>() {
        @Override
        public void onCalled(DataSource dataSource, Integer integer) {
            if (tv_credit != null) {
                tv_credit.setText("" + integer);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_turn_table);
        ViewUtils.inject(this);

        // Must follow setContentView so findViewById can resolve the cells.
        for (int i = 0; i < 8; i++) {
            tvItems[i] = (TextView) findViewById(ids[i]);
        }

        data = (TurntableGroupModel) getIntent().getSerializableExtra(TURNTABLE_GROUP);
        // Item i names cell i; cells past the item count keep whatever the layout gives them.
        for (int i = 0; i < data.getItem().size(); i++) {
            tvItems[i].setText(data.getItem().get(i).getName());
        }
        // If several items are flagged default, the last one wins.
        for (int i = 0; i < data.getItem().size(); i++) {
            if (data.getItem().get(i).isDefault()) {
                defaultPosition = data.getItem().get(i).getPosition();
            }
        }
        tv_description.setText(data.getDescription());
        tv_need_credit.setText("" + data.getNeed_credit());
        // Shows the cached credit at once; onStart repeats this and then subscribes for updates.
        tv_credit.setText("" + ShopCreditDataSource.getInstance().getCredit());
    }

    @Override
    protected void onStart() {
        super.onStart();
        tv_credit.setText("" + ShopCreditDataSource.getInstance().getCredit());
        // Paired with removal in onStop, so pushes reach the label only while the activity is
        // started.
        ShopCreditDataSource.getInstance().registToDataSource(listener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isLoading = false;
        // Cutting the message chain ends a running spin and clearing isLoading allows a new draw
        // on return; a late server reply can still set a target, but nothing steps toward it.
        helper.removeMessages(0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ShopCreditDataSource.getInstance().removeFromDataSource(listener);
    }


    @OnClick({R.id.iv_return, R.id.tv_go})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                onBackPressed();
                break;
            case R.id.tv_go:
                if (NetworkUtil.checkNet(AppContext.getContext())) {
                    if (!isLoading) {
                        // Set before the request so further taps during the spin do nothing.
                        isLoading = true;
                        // The wheel starts spinning before the request is sent, so it turns while
                        // the reply is awaited.
                        helper.start();

                        TXBaseRequest request = new TXBaseRequest(ShopModule.DO_TURNTABLE.getUrl());
                        request.addData("id", data.getId());
                        request.setMainThreadCallback(new NetworkCallback() {
                            @Override
                            public void onCallback(TXResponse result) {
                                super.onCallback(result);

                            }

                            @Override
                            public void onSuccess(TXResponse result) {
                                super.onSuccess(result);
                                TurntableResultModel resultModel = JSON.parseObject(result.getResult(), TurntableResultModel.class);
                                // Only sets the stop target; the handler honours it after three
                                // seconds have passed since start.
                                helper.stopAt(resultModel, result.getResultMsg());
                                ShopCreditDataSource.getInstance().refreshCredit();
                            }

                            @Override
                            public void onError(TXResponse result) {
                                super.onError(result);
                                ToastUtil.show(result.getResultMsg());
                                // Points the spin at the default cell and clears the result, so it
                                // stops there without a dialog.
                                helper.reset();
                            }

                            @Override
                            public void onNetworkError(VolleyError error) {
                                ToastUtil.show("网络请求错误，请稍后再试");
                                helper.reset();
                            }
                        });
                        request.execute();
                    }
                } else {
                    ToastUtil.show("请连接网络");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving is refused while a spin is in progress.
        if (isLoading) {
            ToastUtil.show("抽奖中,请稍候退出..");
        } else {
            super.onBackPressed();
        }
    }

    private void updateUserScore(Integer integer) {
        // Loads the stored Credit record, overwrites its credit field and saves it back.
        Credit credit = new CreditModelModel().get();
        credit.credit = integer;
        new CreditModelModel().setDataAndSave(credit);
    }

    @Override
    public void onDisConnect() {
        super.onDisConnect();
        // Only a running draw is redirected to the default cell; the toast shows either way.
        if (isLoading) {
            helper.reset();
        }
        ToastUtil.show(getApplicationContext(), "网络已断开");
    }


    /**
     * Created with the no-argument Handler constructor, so its messages run on the Looper of the
     * thread that builds the activity.
     */
    TurntableHelper helper = new TurntableHelper();

    /**
     * Drives the spin with message 0, which reschedules itself every 200 ms until the target cell
     * is reached or the timeout passes.
     */
    class TurntableHelper extends Handler {
        /**
         * TIME_MINI is the minimum spin in ms, TIME_OUT the point where the chain is cut, delay
         * the step interval; with 200 ms steps the wheel takes at least 15 steps and at most about
         * 50.
         */
        public static final int TIME_MINI = 3000;
        public static final int TIME_OUT = 10000;
        public static final int delay = 200;

        /**
         * Null means the stop shows no dialog, as after reset.
         */
        TurntableResultModel turntableResultModel;
        String stopMsg;

        long startTime = 0;

        /**
         * Index of the highlighted cell; during a spin only this cell is enabled.
         */
        int currentItem = 0;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 重复定时,直到某个条件终结
            removeMessages(0);

            tvItems[currentItem].setEnabled(false);
            currentItem++;
            // Wraps the index: from cell 7 it becomes 8, and 8 % 8 gives 0.
            currentItem %= tvItems.length;
            tvItems[currentItem].setEnabled(true);

            // Before three seconds the wheel keeps stepping even if it passes the target; after
            // that it halts the first time it lands on stopPosition. A target of -1 never matches,
            // so the chain runs on until the timeout.
            if (System.currentTimeMillis() - startTime >= TIME_MINI) {
                if (currentItem == stopPosition) {
                    // 手动停止.
                    isLoading = false;

                    stopPosition = -1;
                    showMessage();
                } else {
                    sendEmptyMessageDelayed(0, delay);
                }
            } else {
                sendEmptyMessageDelayed(0, delay);
            }

            // Runs after the reschedule above and cancels it; with no target the highlight stays
            // on whatever cell it reached and no dialog appears.
            if (System.currentTimeMillis() - startTime > TIME_OUT) {
                // 超时要手动停止
                removeMessages(0);
                isLoading = false;
            }

        }

        /**
         * A winning result shows the exchange code with a button to ShopResultActivity, a
         * non-winning one shows the server message, and a null result shows nothing; credit is
         * refreshed in every case.
         */
        public void showMessage() {
            if (turntableResultModel != null) {
                if (turntableResultModel.is_item()) {
                    String code = turntableResultModel.getCode();
                    String content = "恭喜您中奖了，请持兑换码到指定商家领取奖品。您可以在兑换记录中查看该奖品。\n兑换码：" + ShopResultModel.convert(code);

                    AlertDialog dialog = new AlertDialog.Builder(TurnTableActivity.this)
                            .setTitle("抽奖结果")
                            .setMessage(content)
                            .setPositiveButton("兑换记录", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(new Intent(getApplicationContext(), ShopResultActivity.class));
                                }
                            })
                            .setNegativeButton("关闭", null)
                            .create();
                    resetPosition(dialog);
                    dialog.show();
                } else {
                    String content = stopMsg;

                    AlertDialog dialog = new AlertDialog.Builder(TurnTableActivity.this)
                            .setTitle("抽奖结果")
                            .setMessage(content)
                            .setNegativeButton("关闭", null)
                            .create();
                    resetPosition(dialog);
                    dialog.show();

                }
            }
            ShopCreditDataSource.getInstance().refreshCredit();
        }

        /**
         * The dialog can only be closed by its buttons; on dismiss the highlight is cleared and
         * the wheel returns to cell 0.
         */
        private void resetPosition(AlertDialog dialog) {
            dialog.setCancelable(false);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    tvItems[currentItem].setEnabled(false);
                    currentItem = 0;
                }
            });
        }

        /**
         * Leaves the chain running: after the minimum time it halts quietly on the default cell,
         * since showMessage finds no result.
         */
        public void reset() {
            tvItems[currentItem].setEnabled(false);
            isLoading = false;
            turntableResultModel = null;
            stopAt(defaultPosition);
        }

        public void start() {
            tvItems[currentItem].setEnabled(false);
            currentItem = 0;
            // Clearing the target means the spin cannot stop until a server result or reset sets
            // one.
            stopPosition = -1;
            turntableResultModel = null;
            startTime = System.currentTimeMillis();
            sendEmptyMessageDelayed(0, delay);
        }

        /**
         * -1 means no target.
         */
        private int stopPosition = -1;

        public void stopAt(int position) {
            this.stopPosition = position;
        }

        public void stopAt(TurntableResultModel resultModel, String stopMsg) {
            // A null parsed result leaves the target at -1, so the spin runs until the timeout.
            if (resultModel != null) {
                turntableResultModel = resultModel;
                this.stopMsg = stopMsg;
                stopPosition = resultModel.getPosition();
            }
        }
    }
}

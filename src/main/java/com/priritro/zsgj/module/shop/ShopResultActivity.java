/*
 * Lists the user's lottery and redemption records, opens a record's detail when it is tapped, and
 * deletes several records at once. onCreate binds an adapter to an empty list. When NetworkChecker
 * allows it, onCreate fetches the records and hands the parsed ShopResultModel array to the
 * adapter on the main thread. The edit toggle puts the adapter in select mode, where each row's
 * checkbox writes into a boolean array that parallels the adapter's data. The go button collects
 * the checked records' ids and asks for confirmation. It then posts the ids to the delete endpoint
 * and, on success, removes those records from the adapter and leaves select mode.
 */
package com.priritro.zsgj.module.shop;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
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
import com.priritro.zsgj.core.helper.ImageHelper;
import com.priritro.zsgj.module.shop.model.ShopResultModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import k.daniel.android.util.ToastUtil;

import support.json.my.JSON;
import support.util.UnixTimeUtil;
import support.widget.listview.BaseListAdapter;

public class ShopResultActivity extends BackActivity {

    @ViewInject(R.id.lv_shop_result) ListView lv_shop_result;
    @ViewInject(R.id.shop_list_container) LinearLayout shop_list_container;
    @ViewInject(R.id.tv_go) TextView tv_go;
    @ViewInject(R.id.tv_delete_mode) TextView tv_delete_mode;

    private ShopResultAdapter adapter;

    /**
     * Replaced by the parsed server response rather than appended to.
     */
    private List<ShopResultModel> datas = new ArrayList<ShopResultModel>();

    /**
     * Flipped by each tap on tv_delete_mode to decide whether to enter or leave select mode.
     */
    boolean isDeleteMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_result);
        // Must follow setContentView so the @ViewInject fields and the @OnClick handler resolve
        // against the inflated layout.
        ViewUtils.inject(this);

        adapter = new ShopResultAdapter(this, datas);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(BaseListAdapter adapter, int position, View v, Object o) {
                // Reads from the adapter passed to the callback, so the position maps onto the
                // adapter's current data.
                ShopResultModel shopResultModel = (ShopResultModel) adapter.getObject(position);

                ShopResultDisplayActivity.showDetail(ShopResultActivity.this, shopResultModel);
            }
        });

        lv_shop_result.setAdapter(adapter);

        // The list request is made only when this check returns true.
        if (NetworkChecker.checkNetworkAndUpdateUI(shop_list_container, lv_shop_result)) {
            TXBaseRequest request = new TXProgressRequest(ShopModule.GET_MYLOTTERY_LIST.getUrl());
            request.setMainThreadCallback(new NetworkCallback() {
                @Override
                public void onSuccess(TXResponse result) {
                    super.onSuccess(result);
                    // An empty result leaves the list already shown unchanged.
                    if (!TextUtils.isEmpty(result.getResult())) {
                        datas = JSON.parseArray(result.getResult(), ShopResultModel.class);
                        // setMainDatas also reallocates the selection flags if select mode is
                        // active, keeping them the same length as the new data.
                        adapter.setMainDatas(datas);
                    }
                }
            });
            request.execute();
        }
    }

    @OnClick({R.id.tv_delete_mode, R.id.tv_go})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete_mode:
                // The first tap enters select mode, shows the cancel label and the go button; the
                // next tap leaves it through endSelect.
                isDeleteMode = !isDeleteMode;
                if (isDeleteMode) {
                    tv_delete_mode.setText("取消");
                    adapter.startSelect();
                    tv_go.setVisibility(View.VISIBLE);
                } else {
                    endSelect();
                }
                break;
            case R.id.tv_go:
                // getSelected always builds a new list, so with nothing checked the dialog still
                // appears and reports 0 records.
                final List<ShopResultModel> selects = adapter.getSelected();
                if (selects != null) {
                    // The ids are copied before the dialog opens; ids and selects are final so the
                    // dialog and network callbacks can capture them.
                    final int[] ids = new int[selects.size()];
                    for (int i = 0; i < selects.size(); i++) {
                        ids[i] = selects.get(i).getId();
                    }

                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setTitle("警告")
                            .setMessage("确认删除" + ids.length + "个兑换记录?删除后该记录将不再显示.")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    TXBaseRequest request = new TXProgressRequest(ShopModule.delMyLottery.getUrl());
                                    // The whole id array is sent under the single key "ids".
                                    request.addData("ids", ids);
                                    request.setMainThreadCallback(new NetworkCallback() {
                                        @Override
                                        public void onSuccess(TXResponse result) {
                                            super.onSuccess(result);
                                            ToastUtil.show(result.getResultMsg());
                                            // Removes the records captured when go was tapped
                                            // rather than re-reading the checkbox flags.
                                            adapter.delete(selects);
                                            endSelect();
                                        }
                                    });
                                    request.execute();
                                }
                            }).setNegativeButton("取消", null).create();
                    dialog.show();
                }

                break;
        }
    }

    /**
     * Restores the edit label, drops the adapter's selection flags and hides the go button.
     */
    private void endSelect() {
        tv_delete_mode.setText("编辑");
        adapter.endSelect();
        tv_go.setVisibility(View.GONE);
    }

    /**
     * Adds multi-select to the base list adapter: checks holds one flag per row while isSelectMode
     * is true and is null otherwise.
     */
    class ShopResultAdapter extends BaseListAdapter<ShopResultModel> {

        boolean isSelectMode = false;
        boolean[] checks;

        public ShopResultAdapter(Context context, List<ShopResultModel> datas) {
            super(context, datas);
        }

        @Override
        public BaseListAdapter<ShopResultModel>.BaseViewHolder getViewHolder(View convertView) {
            return new ShopResultHodler(convertView);
        }

        @Override
        public void setMainDatas(List<ShopResultModel> mainDatas) {
            // New data arriving in select mode gets a fresh all-false array of its own length, so
            // earlier selections are cleared.
            if (isSelectMode) {
                checks = new boolean[mainDatas.size()];
            }
            super.setMainDatas(mainDatas);
        }

        public void startSelect() {
            isSelectMode = true;
            // A new array starts every row unchecked; notifyDataSetChanged then redraws the rows
            // with their checkboxes visible.
            checks = new boolean[mainDatas.size()];

            notifyDataSetChanged();
        }

        public void endSelect() {
            isSelectMode = false;
            checks = null;

            notifyDataSetChanged();
        }

        public List<ShopResultModel> getSelected() {
            List<ShopResultModel> datas = new ArrayList<ShopResultModel>();
            // Flag i belongs to mainDatas item i, so this needs select mode, where checks is
            // non-null. Example: flags {false, true, true} over three records return the second
            // and third records.
            for (int i = 0; i < mainDatas.size(); i++) {
                if (checks[i]) {
                    datas.add(mainDatas.get(i));
                }
            }
            return datas;
        }

        /**
         * Same scan as getSelected but returns indexes; flags {false, true, true} give [1, 2].
         */
        public List<Integer> getSelectedPositions() {
            List<Integer> positions = new ArrayList<Integer>();
            for (int i = 0; i < mainDatas.size(); i++) {
                if (checks[i]) {
                    positions.add(i);
                }
            }
            return positions;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
            ShopResultHodler holder = (ShopResultHodler) baseViewHolder;
            ShopResultModel model = (ShopResultModel) getObject(position);

            holder.tv_code.setText(model.getVerifyCodeWithBlank());
            holder.tv_name.setText(model.getItem().getName());
            holder.tv_time.setText(UnixTimeUtil.toSimpleDate(model.getTime()));

            ImageHelper.loadImage(holder.iv_icon, model.getItem().getIcon_url());
            // A positive verify time marks the record as consumed, shown in the normal colour;
            // otherwise it is shown as unconsumed in orange.
            if (model.getVerify_time() > 0) {
                holder.tv_status.setText("使用情况:" + "已消费");
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.text_color_normal));
            } else {
                holder.tv_status.setText("使用情况:" + "未消费");
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_orange));
            }

            if (isSelectMode) {
                holder.cb.setVisibility(View.VISIBLE);
                // The tag carries this row's position, so the one shared listener knows which flag
                // to write.
                holder.cb.setTag(position);
                // The tag is set before setChecked. If a recycled checkbox still has the listener
                // attached, it writes the same value back into this row's own flag.
                if (checks[position]) {
                    holder.cb.setChecked(true);
                } else {
                    holder.cb.setChecked(false);
                }
                holder.cb.setOnCheckedChangeListener(listener);
            } else {
                holder.cb.setVisibility(View.GONE);
            }

            //显示当前是兑换还是抽奖
            if (holder.iv_type != null) {
                if (model.getType() == 1 || model.getType() == 2) {
                    holder.iv_type.setImageResource(R.drawable.icon_lottery);
                } else {
                    holder.iv_type.setImageResource(R.drawable.icon_exc);
                }
            }
        }

        /**
         * One instance is shared by every row and finds its row through the CheckBox tag set in
         * onBindViewHolder.
         */
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int position = (Integer) buttonView.getTag();
                checks[position] = isChecked;
            }
        };

        @Override
        public int getLayoutId() {
            return R.layout.shop_item_result;
        }

        /**
         * Fields are matched by the ViewInject ids in the shop_item_result row layout.
         */
        class ShopResultHodler extends BaseViewHolder {
            @ViewInject(R.id.tv_name) TextView tv_name;
            @ViewInject(R.id.iv_icon) ImageView iv_icon;
            @ViewInject(R.id.tv_code) TextView tv_code;
            @ViewInject(R.id.tv_status) TextView tv_status;
            @ViewInject(R.id.tv_time) TextView tv_time;
            @ViewInject(R.id.cb) CheckBox cb;
            @ViewInject(R.id.iv_type) ImageView iv_type;

            public ShopResultHodler(View convertView) {
                super(convertView);
            }
        }
    }
}

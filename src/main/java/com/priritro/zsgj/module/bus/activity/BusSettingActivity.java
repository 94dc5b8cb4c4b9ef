/*
 * Settings screen for the real-time bus display: auto-refresh on or off, the refresh interval, and
 * how many stops ahead to alert. Auto-refresh and the interval are written through
 * RealRefreshManager as soon as they change. The stop count is edited locally and saved to
 * RealAlertHelper only when confirm is tapped, which also closes the screen. A help icon opens an
 * anchored popup and dims the window until the popup is dismissed.
 */
package com.priritro.zsgj.module.bus.activity;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.base.core.RealAlertHelper;
import com.priritro.zsgj.databinding.BusFragmentSettingBinding;
import com.priritro.zsgj.module.Conven.view.ArrowRectangleView;

import support.util.ScreenUtil;

/**
 * 功能描述：设置
 */

public class BusSettingActivity extends BackActivity implements View.OnClickListener{

    private BusFragmentSettingBinding binding;
    private RealRefreshManager manager;
    private WindowManager.LayoutParams wlp;
    private int timeType = 2;
    /**
     * Index 0 is a placeholder, so refresh types 1 to 3 map directly to their radio ids: type 2
     * selects rb_time_2.
     */
    private int[] typeList = {0,R.id.rb_time_1,R.id.rb_time_2,R.id.rb_time_3};
    /**
     * Stops-ahead alert count; the plus and minus buttons keep it between 1 and 6.
     */
    private int purchaseNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.bus_fragment_setting);
        binding.setDataBean(this);
        manager = new RealRefreshManager();
        binding.cbAutoRefresh.setChecked(manager.getAutoRefresh());
        binding.cbAutoRefresh.setOnCheckedChangeListener((buttonView, isChecked) -> manager.setAutoRefresh(isChecked));
        purchaseNum = RealAlertHelper.getInstance().getStationAlert();
        timeType = manager.getRefreshTimeType();
        binding.timeRadioGroup.check(typeList[timeType]);
        binding.rbTime1.setOnClickListener(this);
        binding.rbTime2.setOnClickListener(this);
        binding.rbTime3.setOnClickListener(this);
        binding.tvNumAdd.setOnClickListener(this);
        binding.tvNumReduce.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.tvNum.setText(""+purchaseNum);
        binding.tvHintNum.setText("提前"+purchaseNum+"站");
        binding.ivHihtBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConvenientDialog(v);
            }
        });
    }
    
    private void showConvenientDialog(View v){
        View layout = View.inflate(this, R.layout.layout_realdisplay_setting_dialog, null);
        ArrowRectangleView mAr = (ArrowRectangleView) layout.findViewById(R.id.alv_content);
        //设置跟随视图
        mAr.setAnchor(v);

        //属性必须要设置，否则getMeasuredHeight和WIDTH不正确
        layout.measure(0,0);

        // The popup is created focusable and sized to its measured content.
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Below API 24 the popup drops down under the anchor, shifted left by the anchor's width;
        // from API 24 it is placed at explicit screen coordinates just below the anchor.
        if (Build.VERSION.SDK_INT < 24) {
            popupWindow.showAsDropDown(v,-v.getWidth(),0);
        }else {
            int[] iLocation = new int[2];
            v.getLocationOnScreen(iLocation);
            int x = iLocation[0];
            // When the anchor starts in the left half, x is negated: on a 1080 px wide screen an
            // anchor at x 300 gives -300, while an anchor at 700 keeps 700.
            if(x < ScreenUtil.getScreenWidth(this)/2){
                x = -x;
            }
            popupWindow.showAtLocation(getContentView(), Gravity.NO_GRAVITY,
                    x,iLocation[1]+v.getHeight());
        }
        // The dimming applied next is undone when the popup closes.
        popupWindow.setOnDismissListener(() -> setWindowAlpha(false));
        setWindowAlpha(true);
        // A tap anywhere on the popup content closes it.
        layout.setOnClickListener(v1 -> popupWindow.dismiss());

        // 使其聚集
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
    }

    /**
     * Fetches the window attributes once and reuses them; showing sets alpha to 0.2 with a 0.5 dim
     * behind, and hiding restores alpha 1 and clears the dim flag.
     */
    private void setWindowAlpha(boolean show){
        if(wlp == null){
            wlp = getWindow().getAttributes();
        }
        if(show){
            wlp.alpha = 0.2f;
            wlp.dimAmount = 0.5f;
            getWindow().setAttributes(wlp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }else{
            wlp.alpha = 1.0f;
            wlp.dimAmount = 0.0f;
            getWindow().setAttributes(wlp);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.rb_time_1:
                manager.cacheRefreshTimeType(1);
                break;
            case R.id.rb_time_2:
                manager.cacheRefreshTimeType(2);
                break;
            case R.id.rb_time_3:
                manager.cacheRefreshTimeType(3);
                break;
            case R.id.tv_num_add:
                // Increment stops at 6 and decrement stops at 1; both texts are updated together
                // so the count and the hint always match.
                if(purchaseNum < 6){
                    purchaseNum++;
                    binding.tvNum.setText(""+purchaseNum);
                    binding.tvHintNum.setText("提前"+purchaseNum+"站");
                }
                break;
            case R.id.tv_num_reduce:
                if(purchaseNum > 1){
                    purchaseNum--;
                    binding.tvNum.setText(""+purchaseNum);
                    binding.tvHintNum.setText("提前"+purchaseNum+"站");
                }
                break;
            case R.id.tv_confirm:
                // The only place the stop count is saved, so leaving by back discards any change
                // made with the buttons.
                RealAlertHelper.getInstance().setStationAlert(purchaseNum);
                finish();
                break;
        }
    }

}

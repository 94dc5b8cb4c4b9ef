/*
 * Base activity that adds a floating ad button to its subclasses. When the content is set, it
 * stores the subclass's simple name, looks up the optional floating ImageView and fetches the
 * floating-window ads from AdManager. onStart maps the name to a module number and picks an ad
 * whose module value contains that number. It then loads that ad's image, or hides the button if
 * there is no ad. Tapping the button opens a full-screen popup with the ad's clickUrl image and
 * dims the window; tapping the popup closes it and restores the window.
 */
package com.priritro.zsgj.base.core;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.common.bean.Ad;
import com.priritro.zsgj.core.helper.ImageHelper;
import com.priritro.zsgj.service.AdManager;

import java.util.List;

/**
 * 功能描述:弹出广告
 */
public class PopupAdActivity extends BackActivity {
    /**
     * These are compared with getSimpleName(), so renaming a subclass cuts it off from its ad
     * slot.
     */
    private static final String MAIN = "MainActivity";
    private static final String USER = "UserActivity";
    private static final String BUS = "BusActivity";
    private static final String BIKE = "BikeMainActivity";
    private static final String REAL_DISPLAY = "RealDisplayActivity";
    private static final String EBIKE = "EBikeLoginActivity";
    private static final String SHOP = "ShopMainActivity1";

    private static final String AIR = "AirportActivity";
    private static final String CAR_CHILDPOI_PAGE = "NearbyPOIActivity";
    private static final String CAR_CHILDA_PAGE = "AnnualSurveyPOIActivity";
    private static final String CAR_SERVICE = "CarServiceActivity";

    private String currentActivity;
    private View contentView;
    private ImageView ivSuspendAd;
    private WindowManager.LayoutParams wlp;
    private List<Ad> fwAds;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // getClass() gives the runtime subclass, so this is the concrete activity's name, not
        // PopupAdActivity.
        currentActivity = this.getClass().getSimpleName();
        ivSuspendAd = (ImageView) this.findViewById(R.id.iv_suspend_window);
        contentView = this.getContentView();
        fwAds = AdManager.getInstance(this).getFloatWindow();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //悬浮广告
        if (ivSuspendAd != null) {
            final Ad fwAd = getCurrentAd(currentActivity);
            if (fwAd != null) {
                ImageHelper.loadGif(this, fwAd.getUrl(), ivSuspendAd, R.drawable.nmt_float_btn_1);
                ivSuspendAd.setOnClickListener(v -> showSuspendAd(fwAd));
            } else {
                ivSuspendAd.setVisibility(View.GONE);
            }
        }

    }

    private void showSuspendAd(Ad suspendAd) {
        // Without a clickUrl the tap does nothing. The clickUrl is loaded as an image into the
        // popup, not opened as a link.
        if (suspendAd.getClickUrl() == null) {
            return;
        }

        View popupView = View.inflate(this, R.layout.layout_popup_ad, null);
        ImageView ivAd = (ImageView) popupView.findViewById(R.id.iv_ad_susp);
        ImageHelper.loadGif(this, suspendAd.getClickUrl(), ivAd, R.drawable.nmt_float_loading);

        PopupWindow popupWindow = new PopupWindow(popupView);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // The popup is anchored to the content view and fills the screen because of the
        // MATCH_PARENT sizes above.
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);

        popupView.setOnClickListener(v -> {
            popupWindow.dismiss();
            setWindowAlpha(false);
        });

        // The dim is applied after the popup is shown and is undone only by the popup's click
        // listener.
        setWindowAlpha(true);
    }

    /**
     * activity透明度设置
     *
     * @param isTran 透明或不透明
     */
    private void setWindowAlpha(boolean isTran) {
        // Window attributes are fetched once and cached. Both branches change that same object
        // before writing it back.
        if (wlp == null) {
            wlp = getWindow().getAttributes();
        }
        if (isTran) {
            wlp.alpha = 0.5f;
            wlp.dimAmount = 0.5f;
            getWindow().setAttributes(wlp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            wlp.alpha = 1f;
            wlp.dimAmount = 0f;
            getWindow().setAttributes(wlp);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    private Ad getCurrentAd(String currentActivity) {
        // 8 is the default for a null or unmatched name. For example, BusActivity and
        // RealDisplayActivity both map to 1. The non-short-circuit | evaluates both equals calls
        // but gives the same result as ||.
        int num = 8;
        if (currentActivity != null) {
            if (MAIN.equals(currentActivity)) {
                num = 0;
            } else if (BUS.equals(currentActivity) | REAL_DISPLAY.equals(currentActivity)) {
                num = 1;
            } else if (BIKE.equals(currentActivity)) {
                num = 2;
            } else if (SHOP.equals(currentActivity)) {
                num = 3;
            } else if (CAR_CHILDA_PAGE.equals(currentActivity) | CAR_CHILDPOI_PAGE.equals(currentActivity)) {
                num = 4;
            } else if (EBIKE.equals(currentActivity)) {
                num = 5;
            } else if (AIR.equals(currentActivity)) {
                num = 6;
            } else if (USER.equals(currentActivity)) {
                num = 7;
            }
        }
        return getFwAd(num);
    }


    private Ad getFwAd(int num) {
        Ad ad = null;
        if (fwAds != null && fwAds.size() > 0) {
            for (Ad ad1 : fwAds) {
                // Later matches overwrite earlier ones, so the last matching ad in the list wins.
                // A null or empty list, or no match, returns null, and onStart then hides the
                // button.
                if (ad1.getAdShowModule().contains(String.valueOf(num))) {
                    ad = ad1;
                }
            }
        }
        return ad;
    }
}

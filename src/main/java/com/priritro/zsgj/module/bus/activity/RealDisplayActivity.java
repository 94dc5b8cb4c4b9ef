/*
 * Shows live arrival data for one station of one bus line and refreshes it on demand and, when
 * enabled, on a timer. The launch extras LINE_ID and STATION_NO are read on a worker thread in
 * onFirstStart and resolved to a BusLineStation. That object goes to changeBusLine, which fills
 * the horizontal station list, requests real-time data and picks a banner ad for the station.
 * RealModel results come back through a callback that drops answers for any line or station other
 * than the current one, and onRealReturn then binds up to three buses on the main thread.
 * busLineStation is the shared state that clicks, station switches, direction reversal and reports
 * all read, so most actions assume a line has been loaded first.
 */
package com.priritro.zsgj.module.bus.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.core.PopupAdActivity;
import com.priritro.zsgj.base.core.RealAlertHelper;
import com.priritro.zsgj.base.db.helper.BaseDaoHelper;
import com.priritro.zsgj.base.db.helper.DaoHolder;
import com.priritro.zsgj.base.net.url.HelpUrl;
import com.priritro.zsgj.common.bean.Ad;
import com.priritro.zsgj.core.cache.TXCommonCacheManager;
import com.priritro.zsgj.core.helper.ImageHelper;
import com.priritro.zsgj.databinding.ActivityRealDisplayBinding;
import com.priritro.zsgj.module.Conven.bean.WaitingRoomBean;
import com.priritro.zsgj.module.Conven.bean.WaitingStationBean;
import com.priritro.zsgj.module.Conven.model.WaitingRoomModel;
import com.priritro.zsgj.module.Conven.model.WaitingStationModel;
import com.priritro.zsgj.module.Conven.view.ArrowRectangleView;
import com.priritro.zsgj.module.bus.BusDataHelper;
import com.priritro.zsgj.module.bus.adapter.RealDisplayRecyclerAdapter;
import com.priritro.zsgj.module.bus.bean.BusLine;
import com.priritro.zsgj.module.bus.bean.BusLineStation;
import com.priritro.zsgj.module.bus.bean.RealDetailBean;
import com.priritro.zsgj.module.bus.bean.TxBusStation;
import com.priritro.zsgj.module.bus.bean.TxStationReal;
import com.priritro.zsgj.module.bus.dialog.AnimUtil;
import com.priritro.zsgj.module.bus.model.BusErrorReportModel;
import com.priritro.zsgj.module.bus.model.BusLineStationModel;
import com.priritro.zsgj.module.bus.model.FavRealModel;
import com.priritro.zsgj.module.bus.model.RealModel;
import com.priritro.zsgj.module.other.OtherWebActivity;
import com.priritro.zsgj.module.other.WebViewActivity;
import com.priritro.zsgj.service.AdManager;
import com.priritro.zsgj.thirdparty.admob.ThirdPartyAdConfigBean;
import com.priritro.zsgj.thirdparty.admob.ThirdPartyAdConfigUtil;
import com.priritro.zsgj.thirdparty.admob.ThirdPartyAdDisplayer;
import com.priritro.zsgj.v50.bus.BusCodeDataSource;
import com.priritro.zsgj.v50.log.HYLogUtil;

import java.util.ArrayList;
import java.util.List;

import k.daniel.android.util.PopupDialog;
import k.daniel.android.util.ToastUtil;

import support.executor.NThreadTask;
import support.util.ScreenUtil;
import support.widget.listview.expand.binding.handler.BaseChildBindingEventHandler;

/**
 * 显示某一站车辆的实时情况，可动态刷新…
 */
public class RealDisplayActivity extends PopupAdActivity {


    public final static String STATION_NO = "stationNo";  // 当前的站点编号
    public final static String LINE_ID = "lineId"; //当前的线路Id
    /**
     * Used as Message.what for the car start messages built in resetAnim and reStartAnim.
     */
    private static final int CAR_ANIM_START = 30;
    BaseDaoHelper<BusLine> busLineHelper;
    BusDataHelper busDataHelper;
    ActivityRealDisplayBinding binding;
    RealDisplayRecyclerAdapter realDisplayAdapter;
    BusLineStation busLineStation;
    RealModel<RealDetailBean> realModel;
    /**
     * Set to this instance in onCreate.
     */
    public static RealDisplayActivity RealDisplayActivityCurrent;
    private PopupWindow mPopupWindow;
    private LinearLayoutManager layoutManager;
    private int mScreenWidth;
    private BusLineStationModel busLineStationModel;
    /**
     * Epoch second of the last real-time request. It is static, so the one-request-per-second
     * limit in requestRealInfo is shared by every instance.
     */
    private static int lastRefreshRealTime;
    /**
     * Request code 0x65; onActivityResult acts only on results that carry this code and a non-null
     * Intent.
     */
    public static int intentCode = 0x65;

    private static final String KEY_REALDISPLAY = "realDisplay";
    /**
     * Cleared in onDestroy; resetAnim reads it to decide whether a change of ad restarts the car
     * animation.
     */
    private boolean isRuning = true;
    /**
     * True until the first resetAnim call, which clears it.
     */
    private boolean isFirstStart = true;
    private ObjectAnimator carStartAnim;
    private ObjectAnimator carEndAnim;
    private Ad currentAd;
    private boolean isAnimEnd = false;

    private RealRefreshManager realRefreshManager;
    private WaitingRoomModel roomModel;
    private WaitingStationModel wsModel;

    private WindowManager.LayoutParams wlp;
    /**
     * Two guide images that showFunctionGudie shows in order; position indexes into this array.
     */
    private int[] guides = {R.drawable.bug_detail_guide_1, R.drawable.bug_detail_guide_2,};
    private int position;
    private CountDownTimer countDownTimer;
    /**
     * Set when reverseCurrentLine switches direction; resetAnim clears it when there is neither an
     * ad nor an animator.
     */
    private boolean isReverLine = false;

    private static final long DURATION = 500;
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;

    /**
     * bgAlpha holds the window alpha last applied by toggleBright; bright records which direction
     * the next toggle animates.
     */
    private float bgAlpha = 1f;
    private boolean bright = false;
    /**
     * 15 * 1000 = 15,000 milliseconds.
     */
    public static int DELAY = 15 * 1000;
    private AnimUtil animUtil;
    private Ad tempAd;

    /**
     * Bus ads loaded from the cache in onCreate; getBusAd filters this list by station name.
     */
    private List<Ad> busAds= new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_real_display);
        binding.setContainer(this);
        // The ads are read once here, so later station changes filter this snapshot instead of
        // reading the cache again.
        busAds = TXCommonCacheManager.getInstance().getBusAds();
        RealDisplayActivityCurrent = this;
        this.mPopupWindow = new PopupWindow(this);
        animUtil = new AnimUtil();
        // requestInfo only toggles the pay-code icon, so it can run before any line is loaded.
        requestInfo();
        realRefreshManager = new RealRefreshManager();

        int w = getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = binding.ivRealAdContainer.getLayoutParams();
        // The banner height is 21.3% of the display width. For example, a 1080 px wide display
        // gives (int)(1080 * 0.213) = 230 px.
        layoutParams.height = (int) ((double)w * 0.213);
        binding.ivRealAdContainer.setLayoutParams(layoutParams);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        try {
            HYLogUtil.v("收到新的Intent请求");
            // Uses the same line lookup for a relaunch with new extras. busLineStationModel must
            // already exist, and only the worker task of onFirstStart creates it. Failures such as
            // a missing line id are printed, and the current line stays on screen.
            readLineInfoFromIntent(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFirstStart() {
        super.onFirstStart();
        isFirstStart = true;

        // The model callback and the adapter are built on the main thread before the worker runs,
        // because changeBusLine, reached from readLineInfoFromIntent, writes to the adapter and
        // calls realModel.
        this.initialModels();
        this.initialListView();
        NThreadTask.create()
                .setWorkThreadTask(() -> {
                    this.busDataHelper = BusDataHelper.getInstance(this.getApplicationContext());
                    this.busLineHelper = DaoHolder.getDaoHelper(BusLine.class);
                    this.busLineStationModel = new BusLineStationModel();
                    readLineInfoFromIntent(getIntent());

                })
                .setOnError(e -> {
                    // Any failure in the worker, including the missing-line exception, closes the
                    // activity with that exception's message.
                    this.exitActivityWithMessage(e.getMessage());
                }).execute();

    }


    private void readLineInfoFromIntent(Intent intent) throws Exception {
        // A missing LINE_ID reads as 0 and throws; a missing STATION_NO defaults to 3. If the
        // model finds nothing, changeBusLine ignores the null and the screen keeps its previous
        // line.
        int lineId = intent.getIntExtra(LINE_ID, 0);
        int stationNo = intent.getIntExtra(STATION_NO, 3);
        if (lineId == 0) {
            throw new Exception("未知的线路信息");
        }

        BusLineStation find = this.busLineStationModel.find(lineId, stationNo);
        this.changeBusLine(find);
    }

    private void initialListView() {

        this.layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.gvReal.setLayoutManager(layoutManager);

        this.realDisplayAdapter = new RealDisplayRecyclerAdapter(new ArrayList<>());

        // Each bound row gets a new inner handler, so its click methods can reach this activity's
        // line state and switch stations.
        this.realDisplayAdapter.setEventHandlerGetter(() -> this.new RealDisplayAdapterHandler());
        binding.gvReal.setAdapter(this.realDisplayAdapter);
    }


    private void initialModels() {
        this.realModel = new RealModel<>(RealDetailBean.class);
        this.realModel.setOnComplete(bean -> {
            // Each answer is compared with the line and station that are current when it arrives.
            // A reply for a station the user has already left is dropped, so a slow response
            // cannot overwrite newer data.
            if (bean.getLineId() == getCurrentLineId() &&
                    bean.getStationNo() == getCurrentStationNo()) {
                onRealReturn(bean);
            }
        });

        getContentView().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // mScreenWidth is recomputed on every global layout pass.
            mScreenWidth = ScreenUtil.getScreenWidth(RealDisplayActivity.this);
        });
    }

    private int getCurrentLineId() {
        // Falls back to 10 when no line has been loaded yet.
        return (this.busLineStation != null) ? this.busLineStation.getBusLine().getId() : 10;
    }


    @Override
    protected void onStart() {
        super.onStart();

        wsModel = new WaitingStationModel();
        roomModel = new WaitingRoomModel();
        // The guide appears only when both this versioned flag and the runInfo preference read in
        // showFunctionGudie still allow it.
        if (isNeedShowGuide("IS_FIRST_REAL_DISPALAY_VERSION", "tx.is_need_show_dispaly_guide")) {
            this.showFunctionGudie();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();

        HYLogUtil.v("回到实查询页面");
        // Auto-refresh is a setting held by realRefreshManager. When it is on, a new timer is
        // built on each resume and calls requestRealInfo, and onPause cancels that timer so no
        // refresh runs while the page is hidden.
        if (realRefreshManager.getAutoRefresh()) {
            countDownTimer = realRefreshManager.createCountDownTimer(() -> {
                requestRealInfo();
            });
            countDownTimer.start();

            HYLogUtil.v("开启定时刷新实时数据");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        HYLogUtil.v("离开时实查询页面");
        if (countDownTimer != null) {
            countDownTimer.cancel();
            HYLogUtil.v("取消定时刷新实时数据");
        }
    }

    private void showFunctionGudie() {

        final SharedPreferences preGuide = getSharedPreferences("runInfo", Context.MODE_PRIVATE);
        // The preference defaults to true, so a new install sees the guide once. The flag is
        // written false right after the overlay is added, not when the overlay is dismissed.
        if (preGuide.getBoolean(KEY_REALDISPLAY, true)) {
            final ImageView view = new ImageView(this);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setImageResource(guides[position]);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setOnClickListener(v -> {
                // Each tap advances one image. With two guides, the first tap shows image 2 and
                // the second tap removes the overlay.
                position++;
                if (position < guides.length) {
                    view.setImageResource(guides[position]);
                } else {
                    binding.flConter.removeView(view);
                }
            });
            binding.flConter.addView(view);
            setHasShowGuide("IS_FIRST_REAL_DISPALAY_VERSION", "tx.is_need_show_dispaly_guide");

            SharedPreferences.Editor editor = preGuide.edit();
            editor.putBoolean(KEY_REALDISPLAY, false);
            editor.commit();
        }
    }

    public void requestInfo() {
        if (BusCodeDataSource.getInstance().get().isIsEnable()) {
            binding.ivPayCode.setVisibility(View.VISIBLE);
        } else {
            binding.ivPayCode.setVisibility(View.GONE);
        }

    }

    public void changeBusLine(BusLineStation bus) {
        // A null lookup result leaves the current line untouched.
        if (bus == null)
            return;

        this.busLineStation = bus;
        binding.setBusLineStation(bus);
        //滚动到选中的站点
        final List<TxStationReal> stationReals = bus.getStationReals();
        // Posted to the main thread because this method can run on the onFirstStart worker. The
        // loop does not stop at the first match, so the last entry flagged as selected decides the
        // scroll position.
        NThreadTask.quickDoInMainThread(() -> {
            for (int i = 0; i < stationReals.size(); i++) {
                if (stationReals.get(i).isSelected()) {
                    binding.gvReal.scrollToPosition(i);
                }
            }
        });
        // The adapter gets the new station list before the real-time request, so the reply in
        // onRealReturn refreshes rows for this line.
        realDisplayAdapter.setMainDatas(bus.getStationReals());

        requestRealInfo();
        // The ad is chosen by the name of the selected station.
        showBusAd(bus.getBusStation().getStationName());

    }

    //重新调整位置
    private void moveToBestPostion() {
        // The adapter index is taken as twice the station number. Past index 12, the list scrolls
        // so that the station sits 10 items in. For example, station 8 gives 16 and scrolls to 16
        // - 10 = 6, while stations up to 6 leave the list where it is.
        int carPosition = this.getCurrentStationNo() * 2;

        if (carPosition > 12) {
            int selectedPosition = 12 - 2;

            NThreadTask.quickDoInMainThread(() -> {
                binding.gvReal.scrollToPosition(carPosition - selectedPosition);
            });
        }
    }

    /**
     * 当实时数据返回时调用，在主线程更新界面
     *
     * @param realBean 实时数据
     */
    public void onRealReturn(RealDetailBean realBean) {
        //更新
        NThreadTask.create().setMainThreadTask(() -> {


            // Slots 0, 1 and 2 are the first three approaching buses. Each slot gets its own flag,
            // description and time binding, and a zero getRealBus for a slot shows that slot's
            // no-bus placeholder below.
            binding.setIsBus1(realBean.getIsBus(0));
            binding.setIsBus2(realBean.getIsBus(1));
            binding.setIsBus3(realBean.getIsBus(2));
            binding.setRealDescription(realBean.getRealDescription2(0));
            binding.setRealDescription2(realBean.getRealDescription2(1));
            binding.setRealDescription3(realBean.getRealDescription2(2));
            binding.setIsRealDescriptionTime(realBean.getIsBusRealTime(0));
            binding.setIsRealDescriptionTime2(realBean.getIsBusRealTime(1));
            binding.setIsRealDescriptionTime3(realBean.getIsBusRealTime(2));
            binding.setRealDescriptionTime(realBean.getBusRealTime(0));
            binding.setRealDescriptionTime2(realBean.getBusRealTime(1));
            binding.setRealDescriptionTime3(realBean.getBusRealTime(2));
            // The bean is attached to the current line before the adapter is refreshed from
            // getStationReals.
            busLineStation.setRealBean(realBean);

            realDisplayAdapter.setMainDatas(busLineStation.getStationReals());
            System.out.println("站点1：" + realBean.getRealDescription2(0));
            System.out.println("站点2：" + realBean.getIsBusRealTime(0));
            // With a nonzero bus count, the summary gives the minutes to the nearest bus and the
            // number of buses heading here, for example 3 minutes and 2 buses. Otherwise it shows
            // the no-bus text.
            if (realBean.getOneBusSize() > 0) {
                binding.tvLatelyBusDetails.setText("最近的车还有" + realBean.getOneTime() + "分钟到达·有"+realBean.getOneBusSize()+"辆车向本站驶来");
            } else {
                binding.tvLatelyBusDetails.setText("暂无车辆驶来");
            }
            //第一辆车
          if (realBean.getRealBus(0) == 0) {
                //无车
                binding.rlNoBus.setVisibility(View.VISIBLE);
            } else {
                binding.rlNoBus.setVisibility(View.GONE);
            }
            //第二辆车
            if (realBean.getRealBus(1) == 0) {
                //无车
                binding.rlNoBus1.setVisibility(View.VISIBLE);
            } else {
                binding.rlNoBus1.setVisibility(View.GONE);
            }

            //第三辆车
            if (realBean.getRealBus(2) == 0) {
                //无车
                binding.rlNoBus2.setVisibility(View.VISIBLE);
            } else {
                binding.rlNoBus2.setVisibility(View.GONE);
            }

        }).execute();
    }

    private void changeStation(TxBusStation stationBean) {
        HYLogUtil.v("切换站点为:"+stationBean.getStationName());
        // Moves within the same line by station name. It then repeats the refresh steps of
        // changeBusLine and adds a scroll, without reloading the line.
        this.busLineStation.trySwitchByStationName(stationBean.getStationName());
        realDisplayAdapter.setMainDatas(busLineStation.getStationReals());
        //设置站点的名字，通过数据驱动的方式，设置这样才能自动的刷新~
        binding.setStationBean(stationBean);
        requestRealInfo();

        moveToBestPostion();
        showBusAd(stationBean.getStationName());

    }

    public void onClick(View v) {

        // Bound from the layout through setContainer(this). Most cases read busLineStation and so
        // assume a line has been loaded.
        switch (v.getId()) {
            case R.id.ll_icon_area:

                Intent intent = new Intent(this, BusStationLineListActivity.class);
                intent.putExtra("StationName", this.busLineStation.getBusStation().getStationName());
                this.startActivity(intent);
                break;
            case R.id.tv_more_btn:

                showDialog(this.busLineStation.getBusLine().getLineName(),
                        this.busLineStation.getBusLine().getPrice(),
                        this.busLineStation.getBusLine().getLineCommont());
                break;
            case R.id.ll_refresh:
                this.requestRealInfo();
                break;
            case R.id.ll_map:
                //显示地图
                this.showLineInMap();
                break;
            case R.id.ll_add:
                // Opening the menu dims the window; the menu's dismiss listener calls toggleBright
                // again to undo the dimming.
                showPop();
                toggleBright();
                break;
            case R.id.ll_fav:

                this.favCurrentStation();

                break;
            case R.id.iv_reverse:
                this.reverseCurrentLine();
                break;
            case R.id.iv_pay_code:
                // Opens the pay-code page at the URL from BusCodeDataSource, the same source whose
                // enabled flag decides whether this button is visible.
                OtherWebActivity.showOtherWeb(this, BusCodeDataSource.getInstance().get().getUrl());
                break;
            default:
                break;
        }
    }

    private void showPop() {
        // The menu view is inflated on every call, so its listeners and the alert selection state
        // are bound again each time.
        mPopupWindow.setContentView(LayoutInflater.from(this).inflate(R.layout.pop_add, null));

        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);

        // Shown below the add button, shifted 100 px to the left.
        mPopupWindow.showAsDropDown(binding.llAdd, -100, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleBright();
            }
        });


        TextView alert = (TextView) mPopupWindow.getContentView().findViewById(R.id.ll_alert);
        LinearLayout upload = (LinearLayout) mPopupWindow.getContentView().findViewById(R.id.ll_upload_error);
        LinearLayout setting = (LinearLayout) mPopupWindow.getContentView().findViewById(R.id.ll_setting);
        LinearLayout report = (LinearLayout) mPopupWindow.getContentView().findViewById(R.id.ll_bus_help);
        LinearLayout shiming = (LinearLayout) mPopupWindow.getContentView().findViewById(R.id.ll_shiming);

        // The alert item is drawn selected when an alert is already set.
        alert.setSelected(RealAlertHelper.getInstance().hasSetAlert());
        alert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                addRealAlert();
            }
        });
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                reportError();
            }
        });
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                startActivity(new Intent(RealDisplayActivity.this,BusSettingActivity.class));
            }
        });
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                WebViewActivity.showWeb(RealDisplayActivity.this, HelpUrl.getUrl("BusHelp.html"), "公交指南");
            }
        });
        shiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                WebViewActivity.showWeb(RealDisplayActivity.this, HelpUrl.getgetBaseZsqcUrl("showCardHelp"), "市民卡指南");
            }
        });
    }


    private void backgroundAlpha(float bgAlpha)
    {
        // Applies the alpha to the whole activity window, not only to the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void toggleBright(){
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                // Progress runs from 0.7 to 1. When bright is false, the value is mirrored as 1.7
                // - progress, so alpha falls from 1.0 to 0.7 and the window dims. When bright is
                // true, alpha rises from 0.7 to 1.0. The end listener flips bright, so the open
                // call and the dismiss call alternate.
                bgAlpha = bright ? progress : 1.7f - progress;
                backgroundAlpha(bgAlpha);
            }
        });
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                bright = !bright;
            }
        });
        animUtil.startAnimator();
    }

    public void showLineInMap() {
        RealDisplayMapActivity.showLineInMap(this, this.busLineStation.toLineStationMap());
    }

    public void addRealAlert() {
        RealAlertHelper.getInstance().setAlert(this.busLineStation.toLineStationMap());
    }


    //切换线路方向
    public void reverseCurrentLine() {
        try {
            int reverseLineId = this.busLineStation.getBusLine().getReverseLineId();
            // A positive reverse id names the opposite direction. That line is loaded from station
            // 0 and then moved to the station with the same name, so the user stays at the same
            // stop. Zero or less marks a loop line, and only a toast is shown.
            if (reverseLineId > 0) {
                BusLineStation find = this.busLineStationModel.find(reverseLineId, 0);
                find.trySwitchByStationName(this.busLineStation.getBusStation().getStationName());
                this.isReverLine = true;
                this.changeBusLine(find);

            } else {
                //环线
                ToastUtil.show(this.getApplicationContext(), "该线路是环线");
            }
        } catch (Exception e) {
            // Failures such as a missing reverse line are printed, and the current line is kept.
            System.out.println("切换方向" + e.getMessage());
        }
    }

    private void requestRealInfo() {
        try {
            HYLogUtil.v("requestRealInfo");

            // Requests are limited to one per wall-clock second. After a request at second 1000,
            // any call still within second 1000 gives an interval of 0 and is skipped; the next
            // request is allowed at second 1001.
            int currentRealRequestTime = (int) (System.currentTimeMillis() / 1000);
            int intervalTime = currentRealRequestTime - lastRefreshRealTime;
            if (intervalTime > 0) {
                //同一秒内只请求一次
                this.realModel.requestReal(this.getCurrentLineId(), this.getCurrentStationNo());
                lastRefreshRealTime = currentRealRequestTime;
            } else {
                HYLogUtil.v("实时请求过快,本次暂不请求,上次请求:" + lastRefreshRealTime);
            }

        } catch (Exception e) {
            // Errors from the request are shown as a toast rather than thrown.
            ToastUtil.show(e.getMessage());
        }

    }

    private void favCurrentStation() {
        int lineId = this.getCurrentLineId();
        int stationNo = this.getCurrentStationNo();

        FavRealModel favRealModel = new FavRealModel();

        favRealModel.fav(lineId, stationNo);
    }

    public void onClickShowLineComment(View view) {
        View v = View.inflate(this, R.layout.line_info_dialog, null);
        // Fallback text built from the first and last departure times and the price; it is used
        // when the line comment is empty.
        String defInfo = "首：" + this.busLineStation.getBusLine().getStartTime() + " 末：" + this.busLineStation.getBusLine().getEndTime() + " 票价：" + this.busLineStation.getBusLine().getPrice();
        String info = TextUtils.isEmpty(this.busLineStation.getBusLine().getLineCommont()) ? defInfo : this.busLineStation.getBusLine().getLineCommont();
        PopupDialog dialog = PopupDialog.create(this, this.busLineStation.getBusLine().getLineName(), info, "关闭", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }, "", null, false, false, false);

        dialog.show();
    }

    /**
     * Entry point that starts this screen with the two extras readLineInfoFromIntent reads.
     */
    public static void showReal(Activity activity, int lineId, int stationNo) {
        Intent intent = new Intent(activity, RealDisplayActivity.class);
        intent.putExtra(LINE_ID, lineId);
        intent.putExtra(STATION_NO, stationNo);
        activity.startActivity(intent);
    }

    public void reportError() {
        Intent intent = new Intent(this, ReportBusErrorActivity.class);
        // Uses the same extra keys as showReal, carrying the current line and station.
        intent.putExtra(LINE_ID, this.getCurrentLineId());
        intent.putExtra(STATION_NO, this.getCurrentStationNo());
        this.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // resetAnim reads this flag.
        this.isRuning = false;
    }

    private int getCurrentStationNo() {
        // Unlike getCurrentLineId, there is no fallback here, so callers need a loaded line.
        return this.busLineStation.getBusStation().getStationNo();
    }

    private void showBusAd(final String stationName) {
        // Runs on the main thread because changeBusLine, which calls it, may run on the
        // onFirstStart worker.
        NThreadTask.quickDoInMainThread(() -> {
            List<Ad> busAds = getBusAd(stationName);
            // The app's own ads take priority: when any cached ad lists this station, the own
            // banner container is shown. Only category 7 ads set the image, and when several
            // match, each one overwrites the previous, so the last one is shown.
            if (busAds != null && busAds.size() > 0) {
                binding.llAdBg.setVisibility(View.VISIBLE);
                binding.flRealAdContainer.setVisibility(View.VISIBLE);
                binding.rlAdMobContainer.setVisibility(View.GONE);
                for (Ad tempbaseAd : busAds) {
                    if (tempbaseAd.getCategoryId() == 7) {
                        setBusAdPic(tempbaseAd, binding.ivRealAdContainer, R.drawable.default_banner_ad);
                    }
                }
            } else {
                // Without a station ad, the third-party config for slot 7 decides. Status 1 clears
                // the container and loads a new third-party banner; any other status hides both
                // containers.
                ThirdPartyAdConfigBean config = ThirdPartyAdConfigUtil.getConfig(7);
                //判断admob开启
                if (config.getStatus() == 1) {
                    binding.rlAdMobContainer.setVisibility(View.VISIBLE);
                    binding.flRealAdMobContainer.removeAllViews();
                    binding.flRealAdContainer.setVisibility(View.GONE);
                    //显示admob广告
                    ThirdPartyAdDisplayer.initBusBanner(RealDisplayActivity.this, binding.flRealAdMobContainer, config.getShowClose());
                } else {
                    binding.rlAdMobContainer.setVisibility(View.GONE);
                    binding.flRealAdContainer.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 设置底部广告展示图
     */
    private void setBusAdPic(final Ad tempbaseAd, ImageView imageView, int detailDefaultId) {
        // An ad_corner value of 0 hides the corner tip; any other value shows it.
        if (tempbaseAd.getAd_corner() == 0) {
            binding.ivRealAdTips.setVisibility(View.GONE);
        } else {
            binding.ivRealAdTips.setVisibility(View.VISIBLE);
        }
        ImageHelper.loadGif(this, tempbaseAd.getUrl(), imageView, detailDefaultId);

        // The click listener is replaced on every call, so a tap always opens the ad set last.
        imageView.setOnClickListener((v) -> {
            AdManager.showAd(tempbaseAd);
        });

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void resetAnim(Ad tempbaseAd) {
        // Compares the previous ad with the new one. Going from an ad to none restarts only while
        // running. Going from none to an ad, or to an ad with a different id, always restarts.
        // Keeping the same id restarts only when not running.
        if (this.currentAd != null && tempbaseAd == null) {
            //由有广告到没有广告
            if (this.isRuning) {
                reStartAnim();
            }
        } else if (this.currentAd == null && tempbaseAd != null) {
            //由没有广告到有广告
            reStartAnim();
        } else if (this.currentAd != null && tempbaseAd != null && this.currentAd.getId() != tempbaseAd.getId()) {
            //由一个广告到不同广告
            reStartAnim();
        } else if (this.currentAd != null && tempbaseAd != null && tempbaseAd.getId() == this.currentAd.getId()) {
            //由一个广告到相同广告
            if (!this.isRuning) {
                reStartAnim();
            }

        } else if (this.currentAd == null && tempbaseAd == null) {
            //两者都是无广告状态
            if (this.isReverLine && this.carStartAnim == null && this.carEndAnim == null) {
                this.isReverLine = false;
                Message message = new Message();
                message.what = this.CAR_ANIM_START;
            }
            if (this.isFirstStart) {
                Message message = new Message();
                message.what = this.CAR_ANIM_START;
            }
        }

        // Whatever branch ran, the first-start flag is cleared, and the new ad becomes the
        // reference for the next comparison.
        this.isFirstStart = false;
        this.currentAd = tempbaseAd;

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void reStartAnim() {

        // When either animator already exists, the call only sets isAnimEnd, and only the first
        // time.
        if (this.carStartAnim == null && this.carEndAnim == null) {

            Message message = new Message();
            message.what = this.CAR_ANIM_START;

        } else if (this.carStartAnim != null || this.carEndAnim != null) {
            if (!this.isAnimEnd) {
                this.isAnimEnd = true;

            }
        }
    }


    public List<Ad> getBusAd(String stationName) {
        List<Ad> ads = new ArrayList<>();
        // Station lists are comma-separated and compared exactly. For example, "A,B" matches "B"
        // but not "b", and "A, B" yields " B", which does not match "B". A name listed twice adds
        // the ad twice. A null or empty cache gives an empty list, never null.
        if (busAds != null && busAds.size() > 0) {
            for (Ad ad : busAds) {
                if (ad.getStations() != null && ad.getStations().length() > 0) {
                    String[] names = ad.getStations().split(",");
                    for (int i = 0; i < names.length; i++) {
                        if (names[i].equals(stationName)) {
                            ads.add(ad);
                        }
                    }
                }
            }
        }
        return ads;
    }


    private void showConvenientDialog(TxBusStation stationBean, final View anchor) {
        // Only the first waiting-station entry for the station's room id is used to find the room.
        // Without an entry or a room, nothing is shown.
        final List<WaitingStationBean> waiStationByRoomId = wsModel.getWaiStationByRoomId(stationBean.getWaitingRoomId());

        if (waiStationByRoomId != null && waiStationByRoomId.size() > 0) {
            final WaitingRoomBean con = roomModel.getConById(waiStationByRoomId.get(0).getRoomId());
            if (con != null) {
                View contentView = View.inflate(this, R.layout.layout_realdisplay_con_dialog, null);
                TextView wait_name = (TextView) contentView.findViewById(R.id.tv_wait_name);
                TextView wait_address = (TextView) contentView.findViewById(R.id.tv_wait_address);
                TextView wait_phone = (TextView) contentView.findViewById(R.id.tv_wait_phone);
                ImageView btnConven = (ImageView) contentView.findViewById(R.id.iv_btn_conven);
                wait_name.setText("此站智慧候车室:" + con.getName());
                wait_address.setText("地址:" + con.getAddress());
                wait_phone.setText("电话:" + con.getPhone());
                ArrowRectangleView dialogAlv = (ArrowRectangleView) contentView.findViewById(R.id.alv_content);
                dialogAlv.setAnchor(anchor);


                // Measures with both specs at 0, which is MeasureSpec.UNSPECIFIED, so the content
                // takes its natural size.
                contentView.measure(0, 0);

                final PopupWindow pw = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                // Before API 24, the popup drops down shifted left by the anchor width. From API
                // 24 on, it is placed by screen position. An anchor in the left half, for example
                // at x 200 on a 1080 px screen, gives an xOff of -200, and one in the right half
                // gives an xOff equal to its x. The height is the screen height minus the anchor's
                // visible bottom, so the popup fills the space below the anchor.
                if (Build.VERSION.SDK_INT < 24) {
                    pw.showAsDropDown(anchor, -anchor.getWidth(), 0);
                } else {
                    int[] location = new int[2];
                    anchor.getLocationOnScreen(location);
                    int xOff;
                    if (location[0] < ScreenUtil.getScreenWidth(this) / 2) {
                        xOff = -location[0];
                    } else {
                        xOff = location[0];
                    }
                    Rect rect = new Rect();
                    anchor.getGlobalVisibleRect(rect);
                    pw.setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
                    pw.showAtLocation(anchor, Gravity.NO_GRAVITY, xOff, location[1] + anchor.getHeight());
                }
                pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setWindowAlpha(false);
                    }
                });
                // The dismiss listener set just above undoes this dimming.
                setWindowAlpha(true);
                contentView.setOnClickListener((View v) -> {
                    pw.dismiss();
                });
                pw.setBackgroundDrawable(new ColorDrawable(0));
                pw.setFocusable(true);
                btnConven.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //防止地址未返回等未知情况
                        if (con.getUrl() != null && con.getUrl().trim().length() > 0) {
                            WebViewActivity.showWeb(RealDisplayActivity.this, con.getUrl(), con.getName());
                        }
                        pw.dismiss();
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for intentCode that carry data are used. The returned serializable line
        // replaces busLineStation and is passed to changeBusLine to reload the screen.
        if (data != null && requestCode == intentCode) {
            busLineStation = (BusLineStation) data.getSerializableExtra("busLineStation");
            changeBusLine(busLineStation);
        }
    }

    private void setWindowAlpha(boolean show) {
        // The attributes are fetched once and reused, so showing and hiding edit the same object.
        // Showing sets alpha 0.2 with a 0.5 dim; hiding restores alpha 1 and clears the dim flag.
        if (wlp == null) {
            wlp = getWindow().getAttributes();
        }
        if (show) {
            wlp.alpha = 0.2f;
            wlp.dimAmount = 0.5f;
            getWindow().setAttributes(wlp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            wlp.alpha = 1f;
            wlp.dimAmount = 0.0f;
            getWindow().setAttributes(wlp);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * Per-row click handler created by the adapter; getDataBean returns the row's TxStationReal.
     */
    public class RealDisplayAdapterHandler extends BaseChildBindingEventHandler<TxStationReal> {
        //报错
        public void onClickRealArea(View v) {
            View inflate = View.inflate(RealDisplayActivity.this, R.layout.pop_bus_error, null);
            final PopupWindow popupWindow = new PopupWindow(inflate);
            RealDisplayActivity.this.getWindowManager().getDefaultDisplay().getHeight();
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(RealDisplayActivity.this.getResources(), (Bitmap) null));

            TextView ok_btn = (TextView) inflate.findViewById(R.id.tv_ok_btn);
            TextView no_ok_btn = (TextView) inflate.findViewById(R.id.tv_no_ok_btn);
            TextView tv_time = (TextView) inflate.findViewById(R.id.tv_time);
            TextView tv_no = (TextView) inflate.findViewById(R.id.tv_no);
            // When more than one vehicle is at this point, all vehicle names are listed; otherwise
            // the single name is shown.
            int realCount = this.getDataBean().getRealCount();
            if (realCount > 1) {
                String lineNames = this.getDataBean().getLineNames();
                tv_no.setText("车辆自编号：" + lineNames);
            } else {
                String lineName = this.getDataBean().getLineName();
                tv_no.setText("车辆自编号：" + lineName);
            }
            String realTime = this.getDataBean().getRealTime();
            tv_time.setText("车辆上传数据时间：" + realTime);

            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            no_ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    // The no button files a ghost-vehicle report with the row's error description
                    // and the current line and station.
                    BusErrorReportModel busErrorReportModel = new BusErrorReportModel();
                    String realErrorDescription = RealDisplayAdapterHandler.this.getDataBean().getRealErrorDescription();
                    busErrorReportModel.reportGhost(realErrorDescription, getCurrentLineId(), getCurrentStationNo());
                }
            });
            // Shown centred over the root frame layout.
            popupWindow.showAtLocation((View) RealDisplayActivity.this.findViewById(R.id.fl_conter), Gravity.CENTER, 0, 0);

        }

        //点击切换站点
        public void onClickContainer(View v) {
            // Only station rows switch stations; taps on other rows are ignored.
            boolean isStation = this.getDataBean().isStation();
            if (isStation) {
                TxBusStation station = this.getDataBean().getStation();
                RealDisplayActivity.this.changeStation(station);
            }
        }

        //点击智慧候车
        public void onClickConvenient(View v) {
            TxBusStation station = this.getDataBean().getStation();
            showConvenientDialog(station, v);
            // After opening the dialog, the tap is also reported to WaitingStationModel with the
            // room id and 1.
            wsModel.waitingRoomClick(getDataBean().getStation().getWaitingRoomId(),1);
        }
    }

}

/*
 * Base activity that passes each lifecycle callback on to subscribers of lifeStateDataSource and
 * tracks a coarse ActivityState in mState. onCreate inflates the subclass layout, hooks the
 * activity into network-change notifications and AppManager, and builds a NoticeDialog keyed by
 * the concrete class name. onDestroy broadcasts DESTROY, runs the optional onDistoryAction and
 * then releaseResources, which undoes those registrations. onStart also refreshes ads and decides
 * whether to check the notice dialog. Helpers read and write per-version guide flags in the
 * "runInfo" preferences, and two popup helpers show full-width dialogs 60% of the screen tall.
 */
package com.priritro.zsgj.base.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.LifeState;
import com.priritro.zsgj.base.view.AutofitTextView;
import com.priritro.zsgj.service.AdManager;
import com.priritro.zsgj.service.NoticeService;
import com.lidroid.xutils.ViewUtils;
import com.tencent.stat.StatService;

import k.daniel.android.util.ToastUtil;
import k.daniel.android.util.component.AppInfoUtil;

import support.app.AppManager;
import support.executor.functions.Action0;
import support.executor.functions.FunctionCaller;
import support.listener.DataSource;
import support.netstat.NetChangeObserver;
import support.netstat.NetWorkUtil;
import support.netstat.NetworkStateReceiver;

/**
 * 状态管理的基类
 *
 */

public class StateActivity extends FragmentActivity {

    /**
     * NULL before onCreate, INITIALING after it, RUNNING from each onStart, IN_PAUSE from each
     * onPause.
     */
    public enum ActivityState {
        NULL, INITIALING, RUNNING, IN_PAUSE
    }

    protected NoticeService noticeService;
    protected NoticeDialog noticeDialog;

    /**
     * Kept in a field so releaseResources can remove the same instance that onCreate registered.
     */
    NetChangeObserver netChangeObserver;

    /**
     * Optional hook run during onDestroy, before resources are released.
     */
    Action0 onDistoryAction;

    public DataSource<LifeState> getLifeStateDataSource() {
        return lifeStateDataSource;
    }

    DataSource<LifeState> lifeStateDataSource = new DataSource<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A getLayout of 0 means the subclass sets its own content; otherwise the layout is set
        // here and its annotated views are injected.
        if (getLayout() != 0) {
            setContentView(getLayout());
            ViewUtils.inject(this);
        }

        // Subscribers hear CREATE after the layout is in place, so they can already reach its
        // views.
        lifeStateDataSource.callAll(LifeState.CREATE);
        mState = ActivityState.INITIALING;

        // Forwards connection changes to the overridable onConnect and onDisConnect hooks.
        netChangeObserver = new NetChangeObserver() {
            @Override
            public void onConnect(NetWorkUtil.NetType type) {
                StateActivity.this.onConnect(type);
            }

            @Override
            public void onDisConnect() {
                StateActivity.this.onDisConnect();
            }
        };
        NetworkStateReceiver.registerObserver(netChangeObserver);
        NetworkStateReceiver.registerNetworkStateReceiver(this);
        AppManager.getInstance().addActivity(this);
        // The simple class name is both the NoticeDialog key and the value that onStart compares
        // against "BusActivity".
        currentActivity=StateActivity.this.getClass().getSimpleName();
        noticeDialog=new NoticeDialog(this,currentActivity);

    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Re-injects views whenever the content view changes, which also covers subclasses that
        // return 0 from getLayout and call setContentView themselves.
        ViewUtils.inject(this);
    }

    protected View getContentView() {
        // Finds the android.R.id.content frame that holds the activity layout, reached through the
        // window's decor view.
        ViewGroup mContentView = (ViewGroup) getWindow().getDecorView();
        return mContentView.findViewById(android.R.id.content);
    }

    protected int getLayout() {
        return 0;
    }

    public void onConnect(NetWorkUtil.NetType type) {

    }

    public void onDisConnect() {

    }

    boolean isFirstStart = true;

    @Override
    protected void onStart() {
        super.onStart();

        // onFirstStart runs once per instance, on the first onStart only, before START is
        // broadcast.
        if (isFirstStart) {
            onFirstStart();
            isFirstStart = false;
        }

        lifeStateDataSource.callAll(LifeState.START);
        // mState becomes RUNNING here rather than in onResume, so after onPause it stays IN_PAUSE
        // until the next onStart.
        mState = ActivityState.RUNNING;
        AdManager.getInstance(getApplicationContext()).checkAdFresh();
        SharedPreferences perferences = getSharedPreferences("runInfo", MODE_PRIVATE);
        boolean isShowFunctionGuide = perferences.getBoolean("isShowFunctionGuide",true);
        // The notice check is skipped only for BusActivity while isShowFunctionGuide is still
        // true, which is the default when unset; every other case runs it.
        if(currentActivity.equals("BusActivity")&&isShowFunctionGuide){
        }else {
            noticeDialog.checkNeedShow();
        }
    }

    /**
     * Returns true only when the manifest meta-data named by metaDateKey is a true Boolean and the
     * preference under runKey plus the current version name is true or unset. A null or false meta
     * value gives false.
     */
    protected boolean isNeedShowGuide(String runKey, String metaDateKey) {
        Context context = AppContext.getContext();
        SharedPreferences perferences = context.getSharedPreferences("runInfo", MODE_PRIVATE);
        String midianName = metaDateKey;
        Boolean value = (Boolean) AppInfoUtil.getMetaData(context, midianName);
        if (value != null && value) {
            System.out.println("true");
            // Appending the version name makes the flag apply per app version, so a new version
            // name starts again from the default true.
            return perferences.getBoolean(runKey + AppInfoUtil.getVersionName(AppContext.getContext()), true);
        }
        System.out.println("false");
        return false;
    }

    public void setHasShowGuide(String runKey, String metaDateKey) {
        Context context = AppContext.getContext();
        SharedPreferences perferences = context.getSharedPreferences("runInfo", MODE_PRIVATE);
        String midianName = metaDateKey;
        Boolean value = (Boolean) AppInfoUtil.getMetaData(context, midianName);
        SharedPreferences.Editor editor = perferences.edit();
        // IS_FRIST_START is cleared on every call, whatever the meta-data says.
        editor.putBoolean("IS_FRIST_START", false);
        if (value != null) {
            if (value) {
                // Only a true meta-data flag marks the version-specific guide key as shown,
                // matching the check in isNeedShowGuide.
                editor.putBoolean(runKey + AppInfoUtil.getVersionName(AppContext.getContext()), false);
            }
        }
        // commit writes synchronously, so a later isNeedShowGuide call sees the new value.
        editor.commit();

    }

    private AutofitTextView tvTitle;
    private TextView tvBusTitle, tvContent;
    private Button btnNext;
    private String currentActivity;

    public void onFirstStart() {

    }

    /**
     * Fills the shared tvTitle, tvContent and btnNext fields, which showMapDialog uses right after
     * this returns.
     */
    private void initDialogMapView(final AlertDialog dialog) {
        final View notice = View.inflate(this, R.layout.layout_map_hint_dialog, null);
        tvTitle = (AutofitTextView) notice.findViewById(R.id.tv_notice_title);
        tvContent = (TextView) notice.findViewById(R.id.tv_notice_content);
        btnNext = (Button) notice.findViewById(R.id.btn_notice_next);

        //内容填充

        tvTitle.setText("实时公交服务说明");
        tvContent.setText("1.图版实时公交数据说明\n"
                + "掌上青城地图版实时公交服务的线路、站点等基础信息由百度地图提供，"
                + "线路、站点信息可能与公交实际运行状态存在不一致或延迟等误差，"
                + "掌上青城对第三方百度地图及其数据内容不提供任何担保或保证。\n"
                + "掌上青城实时公交地图服务仅供参考，"
                + "请不要以此作为您出行或行驶的唯一依据，"
                + "在您出行或行驶时以实际的交通路况为准，"
                + "严格遵守相关法律法规和交通规则。\n \n"
                + "2.联系我们\n "
                + "掌上青城实时公交地图服务尚在试用阶段，"
                + "使用情况基本稳定。"
                + "如果您在使用时遇到问题，"
                + "或者对我们有任何意见建议，"
                + "您可以通过如下方式向我们反馈：\n"
                + "打开掌上青城-点击个人中心-点击意见反馈，"
                + "进行意见反馈。"
                + "我们将关注您的问题并尽快与您联系。\n\n"
                + "3.解释权\n"
                + "掌上青城在法律法规许可的范围内对本用户服务享有最终解释权。");

        //设置弹窗不消失
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before setContentView so that its window exists to take the custom
        // view and the size changes below.
        dialog.show();
        dialog.setContentView(notice);

        //取出窗口属性
        Window window = dialog.getWindow();
        //取出屏幕信息
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Height is 60% of the display and width is the full display width; a 1920-pixel-tall
        // screen gives a height of 1152.
        layoutParams.height = (int) (defaultDisplay.getHeight() * 0.6);
        layoutParams.width = defaultDisplay.getWidth();
        //设置窗口属性
        window.setAttributes(layoutParams);
    }

    /**
     * Works like initDialogMapView but uses the bus layout and also fills tvBusTitle, putting the
     * fare label in front of the price.
     */
    private void initDialogBusView(final AlertDialog dialog, String title, String price, String content) {
        final View notice = View.inflate(this, R.layout.layout_bus_hint_dialog, null);
        tvTitle = (AutofitTextView) notice.findViewById(R.id.tv_notice_title);
        tvBusTitle = (TextView) notice.findViewById(R.id.tv_notice_bus);
        tvContent = (TextView) notice.findViewById(R.id.tv_notice_content);
        btnNext = (Button) notice.findViewById(R.id.btn_notice_next);

        //内容填充
        tvTitle.setText(title);
        tvBusTitle.setText("票价：" + price);
        tvContent.setText(content);

        //设置弹窗不消失
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setContentView(notice);

        //取出窗口属性
        Window window = dialog.getWindow();
        //取出屏幕信息
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = (int) (defaultDisplay.getHeight() * 0.6);
        layoutParams.width = defaultDisplay.getWidth();
        //设置窗口属性
        window.setAttributes(layoutParams);

    }

    /**
     * 实时公交dialog
     */
    public void showMapDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(AppManager.getInstance().currentActivity(), R.style.dialog).create();
        initDialogMapView(dialog);

        // btnNext must be read after initDialogMapView, because that call assigns it for this
        // dialog.
        btnNext.setOnClickListener(view -> {
            dialog.dismiss();

        });
        dialog.setOnDismissListener(di -> {

        });
    }

    /**
     * 带票价的公交提示dialog
     */
    public void showDialog(String title, String price, String content) {
        // Builds the dialog on AppManager's current activity rather than on this instance, using
        // the dialog style.
        final AlertDialog dialog = new AlertDialog.Builder(AppManager.getInstance().currentActivity(), R.style.dialog).create();
        initDialogBusView(dialog, title, price, content);

        // Relies on initDialogBusView having just reassigned btnNext, so the button belongs to
        // this dialog.
        btnNext.setOnClickListener(view -> {
            dialog.dismiss();

        });
        dialog.setOnDismissListener(di -> {

        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifeStateDataSource.callAll(LifeState.RESUME);
        //统计
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifeStateDataSource.callAll(LifeState.PAUSE);
        mState = ActivityState.IN_PAUSE;
        // StatService pause and resume calls bracket each visible period for the statistics
        // service.
        StatService.onPause(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        lifeStateDataSource.callAll(LifeState.STOP);
    }

    @Override
    protected void onDestroy() {
        Log.d("", getClass().getSimpleName());
        // Order matters: subscribers and onDistoryAction run while the activity is still
        // registered, then releaseResources detaches it before the framework's onDestroy.
        lifeStateDataSource.callAll(LifeState.DESTROY);
        FunctionCaller.call(onDistoryAction);
        releaseResources();
        super.onDestroy();
    }

    ActivityState mState = ActivityState.NULL;

    public boolean isRunning() {
        return mState == ActivityState.RUNNING;
    }


    public ActivityState getState() {
        return mState;
    }

    /**
     * 在子类的Activity里面释放资源
     */
    @CallSuper
    public void releaseResources() {
        // Overrides must call super, as @CallSuper asks, or the network observer and receiver stay
        // registered and AppManager keeps the activity.
        NetworkStateReceiver.removeRegisterObserver(netChangeObserver);
        NetworkStateReceiver.unRegisterNetworkStateReceiver(this);
        AppManager.getInstance().finishActivity(this);
    }

    protected void exitActivityWithMessage(String msg) {
        // The toast is shown before finish, so the message still appears while the activity
        // closes.
        ToastUtil.show(msg);
        finish();
    }

    public Action0 getOnDistoryAction() {
        return onDistoryAction;
    }

    public void setOnDistoryAction(Action0 onDistoryAction) {
        // Replaces any earlier action, since only one is kept.
        this.onDistoryAction = onDistoryAction;
    }
}

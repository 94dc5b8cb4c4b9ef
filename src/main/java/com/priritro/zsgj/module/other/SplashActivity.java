/*
 * Runs the app's launch screen. Once the privacy check passes, init asks for runtime permissions,
 * and afterPermissionCheck then starts services, shows either a third-party splash ad or one of
 * the app's own ads, and warns when there is no network. The own ad is picked in rotation by open
 * count. Every exit path ends in jumpToNextPage, which opens the guide or the main screen and
 * finishes this activity. onResume and onPause decide when a return to this screen should jump on
 * at once. The own-ad path runs on a CountDownTimer that the user can skip and that onPause
 * cancels.
 */
package com.priritro.zsgj.module.other;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.core.InitialHelper;
import com.priritro.zsgj.common.bean.Ad;
import com.priritro.zsgj.core.cache.TXCommonCacheManager;
import com.priritro.zsgj.core.helper.ImageHelper;
import com.priritro.zsgj.databinding.ActivitySplashBinding;
import com.priritro.zsgj.service.AdManager;
import com.priritro.zsgj.service.PrivacyHelper;
import com.priritro.zsgj.thirdparty.admob.ThirdPartyAdConfigBean;
import com.priritro.zsgj.thirdparty.admob.ThirdPartyAdConfigUtil;
import com.priritro.zsgj.thirdparty.admob.ThirdPartyAdDisplayer;
import com.priritro.zsgj.v50.log.HYLogUtil;
import com.tencent.android.tpush.XGPushManager;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import k.daniel.android.util.component.AppInfoUtil;
import k.daniel.android.util.listener.DataListenerInMT;
import k.daniel.android.util.network.NetworkUtil;
import k.daniel.android.util.permissionhelper.PermissionHelper;

import support.listener.DataSource;
import support.util.CollectionUtil;

public class SplashActivity extends FragmentActivity {
    private static final int ONEAD = 10;
    private static final int TWOAD = 9;
    private static final int NOAD = 8;
    private static final int ANIM_TRAN_UP_ALPHA = 1;
    private static final int ANIM_TRAN_DOWN_ALPHA = 2;
    private static final int ANIM_TRAN_LEFT_ALPHA = 3;
    private static final int ANIM_TRAN_RIGHT_ALPHA = 4;
    private static final int ANIM_SCALE_ALPHA = 5;

    /**
     * Tick interval of the countdown in milliseconds, so the close label updates once per second.
     */
    private static final int DELAY_COUNT_DOWN = 1000;
    /**
     * Seconds the own ad stays up; showZsqcSplashAd replaces it with the ad's show time, or with 4
     * when that is 0.
     */
    private int adOneDownTime = 2;
    public static final int DELAY_MILLIS = 4000;

    private ActivitySplashBinding splashBinding;

    /**
     * Stays true until a resume happens after permissions were checked. Once false, the next
     * onResume jumps straight on, which is how returning from an ad page or from system settings
     * leaves the splash.
     */
    private boolean isFirstStart = true;//判断是否应用首次启动
    private boolean permissionChecked = false;
    private List<Ad> splashAds = new ArrayList<>();
    private boolean adCloseFlag = false;
    private AlertDialog dialog;

    private Animation mAnimation;
    /**
     * 123 matches no case in finish, so no custom transition is applied until initAdAnim sets a
     * value.
     */
    private int mAnimType = 123;

    private int adTwoDownTime  = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //如果协议状态已确认则继续处理,否则弹出协议提示框
        PrivacyHelper.autoCheck(this, (agreed) -> {
            // Everything else waits for this callback, so no layout or binding exists before the
            // privacy step completes.
            init();
        });

    }

    private void init() {
        HYLogUtil.v("Spalsh onCreate");
        //去掉状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // splashBinding is first assigned here; showSplashAd and the ad code depend on it, so this
        // must run before afterPermissionCheck.
        splashBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);


        // When the push SDK returns a result for this start and the activity is not the root of
        // its task, the splash closes at once instead of running on top of the existing task.
        if (XGPushManager.onActivityStarted(this) != null) {
            if (!isTaskRoot()) {
                SplashActivity.this.finish();
                return;
            }
        }

        HYLogUtil.v("开始应用授权检测");

        //应用动态权限
        if (Build.VERSION.SDK_INT >= 23) {
            AndPermission.with(this)
                    .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .onGranted(permissions -> {
                        HYLogUtil.v("授权完成");
                        // Failures after the grant are only logged, so the splash can stay on
                        // screen without a jump.
                        try {
                            afterPermissionCheck();
                        } catch (Exception e) {
                            HYLogUtil.v(e);
                        }
                    })
                    .onDenied(permissions -> {
                        HYLogUtil.v("用户拒绝利用授权,退出应用");
                        Toast.makeText(this, "您已拒绝应用必须使用的权限,应用将无法正常运行", Toast.LENGTH_SHORT).show();
                        finish();
                    }).start();
        } else {
            HYLogUtil.v("低版本，无需授权");
            afterPermissionCheck();
        }
    }

    protected void afterPermissionCheck() {
        // Read by onResume to decide when isFirstStart may turn false.
        permissionChecked = true;
        //初始化监听器
        InitialHelper.initialService(getApplicationContext());

        //第三方广告权限预检查
        ThirdPartyAdDisplayer.checkPermission(this);

        //显示开屏广告
        showSplashAd();

        // The dialog appears on top of the ad already showing and cannot be cancelled, so the user
        // must either enter the app or open system settings. Coming back from settings resumes the
        // activity, and with isFirstStart false it jumps on.
        if (!NetworkUtil.checkNet(getApplicationContext())) {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
            dialog = new AlertDialog.Builder(this)
                    .setTitle("网络异常")
                    .setMessage("检测到网络异常，为了您正常使用本软件，请设置网络.")
                    .setNegativeButton("进入程序", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            //跳转到下一页
                            jumpToNextPage();
                        }
                    })
                    .setPositiveButton("设置网络", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intentPosition = new Intent(Settings.ACTION_SETTINGS);
                            SplashActivity.this.startActivity(intentPosition);
                        }
                    }).create();
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Opens the guide when isNeedShowGuide says so, otherwise the main screen; either way this
     * activity finishes, which also plays the exit transition.
     */
    private void jumpToNextPage(){
        if (isNeedShowGuide()) {
            Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void showSplashAd() {
        Ad ad = getShowAd();
        //id为0代表当前显示的是第三方广告,直接显示第三方广告
        if (ad.getId() == 0) {
            // Both own image views are hidden so only the ad container shows. A failed third-party
            // ad jumps at once; a closed one marks the jump ready and checks whether the activity
            // is resumed.
            splashBinding.ivSplash.setVisibility(View.GONE);
            splashBinding.ivSplashAd2.setVisibility(View.GONE);
            ThirdPartyAdDisplayer.initSpalsh(this, splashBinding.admobContainter, action -> {
                if (action.equals("onADFailed")) {
                    SplashActivity.this.jumpToNextPage();
                } else if (action.equals("onADClick")) {
                    // A click only marks the jump as ready; the jump itself comes from
                    // checkThirdPartyAdJump when onResume runs after the user returns.
                    thirdPartyAdReadyJump = true;
                } else if (action.equals("onAdClose")) {
                    thirdPartyAdReadyJump = true;
                    checkThirdPartyAdJump();
                }
            });
        } else {
            // Wrapped in a one-item list because showZsqcSplashAd takes a list for the binding.
            List<Ad> oneAd = new ArrayList<>();
            oneAd.add(ad);
            showZsqcSplashAd(oneAd);
        }
    }

    private boolean thirdPartyAdNeedJump;
    private boolean thirdPartyAdReadyJump;

    /**
     * Jumps only when both the resumed flag (set in onResume, cleared in onPause) and the ad-done
     * flag are set, so a close that arrives while paused waits for the next resume.
     */
    private void checkThirdPartyAdJump() {
        if (thirdPartyAdNeedJump && thirdPartyAdReadyJump) {
            jumpToNextPage();
        }
    }

    /**
     * 当前应该显示的广告
     */
    private Ad getShowAd() {
        // The fetched list is copied below, so adding the third-party placeholders never changes
        // splashAds.
        splashAds = AdManager.getInstance(this).getSplashAd();
        int count = TXCommonCacheManager.getInstance().getOpenCount();
        //广告配置文件
        ThirdPartyAdConfigBean adConfig = ThirdPartyAdConfigUtil.getConfig(1);

        List<Ad> list = new ArrayList<>(splashAds);
        // With no own ads, a blank Ad is the only entry and the third-party ad always shows.
        // Otherwise an enabled config inserts a blank entry first for position 0 or last for
        // position 10, and any other position adds none.
        if(list.size()==0){
            list.add(0,new Ad());
        }else{
            if (adConfig.isEnable()) {
                if (adConfig.getPosition() == 0) {
                    list.add(0,new Ad());
                }else if(adConfig.getPosition() == 10){
                    list.add(new Ad());
                }
            }
        }

        // Rotation by launch count: two own ads plus a placeholder at position 0 give 3 entries,
        // so count 7 gives index 1, the first own ad, and the stored count becomes 8.
        int size = list.size();
        int index = count % size;
        TXCommonCacheManager.getInstance().setOpenCount(count + 1);
        HYLogUtil.i("启动屏", "当前广告数量为:" + size + "打开次数:" + count + " 当前显示广告"+list.get(index).getId());
        return list.get(index);
    }

    /**
     * 展示掌上青城自有的启动广告
     */
    private void showZsqcSplashAd(List<Ad> splashAds) {
        // The ad is taken before sorting; with the single-item list from showSplashAd the order
        // cannot change.
        Ad ad = splashAds.get(0);
        //广告排序
        Collections.sort(splashAds, (first, second) -> first.getPosition() - second.getPosition());

        splashBinding.setAds(splashAds);

        HYLogUtil.v("显示掌上青城自有广告");
        //显示底部图片
        splashBinding.ivBottom.setVisibility(View.VISIBLE);
        HYLogUtil.v("一条广告ID：" + ad.getId());
        // The page transition type is always 0 here, which sets mAnimType to 4, so finish uses the
        // right-side transitions.
        initAdAnim(ad.getAdAnimType(), 0);
        adOneDownTime = ad.getAdShowTime() == 0 ? 4 : ad.getAdShowTime();
        adCloseFlag = true;
        ImageHelper.loadGif(AppContext.getContext(), ad.getImageUrl(), splashBinding.ivSplashAd, R.drawable.zsqc_splash);

        //显示倒计时
        splashBinding.tvCountDown.setText("关闭\n" + adOneDownTime);

        //显示角标
        if (ad.getAd_corner() == 0) {
            splashBinding.ivAdIcon.setVisibility(View.GONE);
        } else {
            splashBinding.ivAdIcon.setVisibility(View.VISIBLE);
        }

        // Runs for adOneDownTime seconds, and each tick shows the remaining whole seconds rounded
        // down, e.g. 2500 ms left shows 2.
        countDownTimer = new CountDownTimer(adOneDownTime * 1000, DELAY_COUNT_DOWN) {
            @Override
            public void onTick(long millisUntilFinished) {
                splashBinding.tvCountDown.setText("关闭\n" + (int) millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // When time runs out the app moves on without user action.
                SplashActivity.this.jumpToNextPage();
            }
        };
        countDownTimer.start();

        //跳转至主页面
        splashBinding.tvCountDown.setOnClickListener((v) -> {
            // Cancelling first keeps onFinish from calling jumpToNextPage a second time.
            countDownTimer.cancel();
            this.jumpToNextPage();
        });

        //广告点击
        splashBinding.ivSplashAd.setOnClickListener((v) -> {
            HYLogUtil.v("启动屏广告被点击:" + ad.getId());
            // If this opens another screen, the pause cancels the countdown, and the following
            // resume jumps on.
            AdManager.showAd(ad);
        });
    }




    /**
     * Maps the ad's animation type to mAnimation and the page type to mAnimType, which finish
     * reads. Types 0 and 5 share a branch, and values outside 0 to 5 leave the previous setting.
     */
    private void initAdAnim(int animType, int pageAnimType) {
        switch (animType) {
            case 0:
            case 5:
                mAnimation = AnimationUtils.loadAnimation(this, R.anim.splash_ad_exit_right);
                break;
            case ANIM_TRAN_UP_ALPHA:
                mAnimation = AnimationUtils.loadAnimation(this, R.anim.splash_ad_exit_down);
                break;
            case ANIM_TRAN_DOWN_ALPHA:
                mAnimation = AnimationUtils.loadAnimation(this, R.anim.splash_ad_exit_scalealpha);
                break;
            case ANIM_TRAN_LEFT_ALPHA:
                mAnimation = AnimationUtils.loadAnimation(this, R.anim.splash_ad_exit_up);
                break;
            case ANIM_TRAN_RIGHT_ALPHA:
                mAnimation = AnimationUtils.loadAnimation(this, R.anim.splash_ad_exit_left);
                break;
            default:
                break;
        }
        // Page types map to the constants that finish checks, e.g. 1 gives 2 (down transition) and
        // 3 gives 1 (up transition).
        switch (pageAnimType) {
            case 0:
            case 5:
                mAnimType = 4;
                break;
            case ANIM_TRAN_UP_ALPHA:
                mAnimType = 2;
                break;
            case ANIM_TRAN_DOWN_ALPHA:
                mAnimType = 5;
                break;
            case ANIM_TRAN_LEFT_ALPHA:
                mAnimType = 1;
                break;
            case ANIM_TRAN_RIGHT_ALPHA:
                mAnimType = 3;
                break;
            default:
                break;
        }
    }


    /**
     * 判断是否显示引导
     */
    public boolean isNeedShowGuide() {
        // Reads the "runInfo" preferences; when nothing is stored under the first-start key, it
        // counts as a first start.
        Context context = AppContext.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("runInfo", 0);
        //当前启动是首次启动,显示向导
        if (sharedPreferences.getBoolean("IS_FRIST_START", true)) {
            return true;
        }

        //应用是否每次版本都需要显示向导
        Object isNeedShowGuide = AppInfoUtil.getMetaData(context, "tx.is_need_show_guide");
        // The per-version key, made by appending the version name to its prefix, is consulted only
        // when the manifest meta-data is a true Boolean. A missing key again defaults to showing
        // the guide.
        if (isNeedShowGuide != null && (Boolean) isNeedShowGuide) {
            //返回每次版本都需要显示向导下的结果.
            boolean flag = sharedPreferences.getBoolean("IS_FIRST_START_VERSION" + AppInfoUtil.getVersionName(AppContext.getContext()), true);
            return flag;
        }
        return false;
    }

    CountDownTimer countDownTimer = null;

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the splash, for an ad page or settings, stops the countdown so it cannot jump in
        // the background. Clearing the resumed flag makes a third-party close wait for onResume.
        if (countDownTimer != null) {
            HYLogUtil.v("跳出启动页,取消倒计时");
            countDownTimer.cancel();
        }
        thirdPartyAdNeedJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        HYLogUtil.v("onResume");
        //进入应用后不直接进行页面跳转，而在权限检测之后进行
        if (!isFirstStart) {//非首次启动
            HYLogUtil.v("应用非首次进入Splash,进行页面跳转");
            jumpToNextPage();
            return;
        }
        // On the first resume, isFirstStart turns false only if permissions were already checked.
        // Otherwise it stays true, so a resume caused by the permission prompt does not skip the
        // ad.
        isFirstStart = !permissionChecked;

        // Marks the screen as resumed and completes a third-party jump that is already marked
        // ready.
        thirdPartyAdNeedJump = true;
        checkThirdPartyAdJump();
    }

    // 广告数据回调
    DataListenerInMT<AdManager> adChangeListener = new DataListenerInMT<AdManager>() {
        @Override
        public void onCalledInMainThread(DataSource ds, AdManager data) {
            if (splashBinding.ivSplash == null | splashBinding.ivSplashAd == null) return;
            List<Ad> proofAd = data.getSplashAd();
            if (proofAd != null) {
                if (!CollectionUtil.isEqual(proofAd, splashAds)) {
                }
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Keeps the network dialog from staying attached after the activity stops.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed so the splash cannot be left without going through jumpToNextPage.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so that requests made through PermissionHelper also receive their
        // answers.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void finish() {
        // The transition is overridden right after super.finish so it applies to this exit.
        // mAnimType 4 from initAdAnim picks the right-side pair, while the default 123 leaves the
        // system animation.
        super.finish();
        //针对不同启动页，设置不同退场效果
        switch (mAnimType) {
            case ANIM_TRAN_UP_ALPHA:
                overridePendingTransition(R.anim.activity_up_enter, R.anim.activity_up_exit);
                break;
            case ANIM_TRAN_DOWN_ALPHA:
                overridePendingTransition(R.anim.activity_down_enter, R.anim.activity_down_exit);
                break;
            case ANIM_TRAN_LEFT_ALPHA:
                overridePendingTransition(R.anim.activity_left_enter, R.anim.activity_left_exit);
                break;
            case ANIM_TRAN_RIGHT_ALPHA:
                overridePendingTransition(R.anim.activity_right_enter, R.anim.activity_right_exit);
                break;
            case ANIM_SCALE_ALPHA:
                overridePendingTransition(R.anim.activity_scalealpha_enter, R.anim.activity_scalealpha_exit);
                break;
            default:
                break;
        }
    }


}

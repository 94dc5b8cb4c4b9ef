// Stand-in for the ADMobGen ad SDK (not served): an empty splash view; no ads, so loading reports failure.
package cn.admob.admobgensdk.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import cn.admob.admobgensdk.ad.listener.ADMobGenSplashAdListener;
import cn.admob.admobgensdk.common.ADMobGenSDK;

public class ADMobGenSplashView extends FrameLayout {

    private ADMobGenSplashAdListener listener;

    public ADMobGenSplashView(Activity activity, double heightRatio) {
        super(activity);
    }

    public void setListener(ADMobGenSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onADFailed(ADMobGenSDK.noAdReason());
            }
        });
    }
}

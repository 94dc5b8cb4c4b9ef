// Stand-in for the ADMobGen ad SDK (not served): an empty banner view; no ads, so loading reports failure.
package cn.admob.admobgensdk.ad.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import cn.admob.admobgensdk.ad.listener.ADMobGenBannerAdListener;
import cn.admob.admobgensdk.common.ADMobGenSDK;

public class ADMobGenBannerView extends FrameLayout {

    private boolean showClose;
    private boolean gdt2;
    private ADMobGenBannerAdListener listener;

    public ADMobGenBannerView(Activity activity, int index) {
        super(activity);
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public void setGdt2(boolean gdt2) {
        this.gdt2 = gdt2;
    }

    public void setListener(ADMobGenBannerAdListener listener) {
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

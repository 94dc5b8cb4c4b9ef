// Stand-in for the ADMobGen ad SDK (not served): an information ad request; no ads, so loading reports failure.
package cn.admob.admobgensdk.ad.information;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.admob.admobgensdk.ad.listener.SimpleADMobGenInformationAdListener;
import cn.admob.admobgensdk.common.ADMobGenSDK;

public class ADMobGenInformation {

    private boolean showClose;
    private SimpleADMobGenInformationAdListener listener;

    public ADMobGenInformation(Activity activity, int type, int index) {
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public void setListener(SimpleADMobGenInformationAdListener listener) {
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

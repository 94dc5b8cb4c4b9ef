// Stand-in for the ADMobGen ad SDK (not served): information (native) ad events, each optional.
package cn.admob.admobgensdk.ad.listener;

import cn.admob.admobgensdk.ad.information.IADMobGenInformation;

public abstract class SimpleADMobGenInformationAdListener {
    public void onADReceiv(IADMobGenInformation ad) {
    }

    public void onADExposure(IADMobGenInformation ad) {
    }

    public void onADClick(IADMobGenInformation ad) {
    }

    public void onADFailed(String msg) {
    }

    public void onADClose(IADMobGenInformation ad) {
    }
}

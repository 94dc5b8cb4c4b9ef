// Stand-in for the ADMobGen ad SDK (not served): splash ad events.
package cn.admob.admobgensdk.ad.listener;

public interface ADMobGenSplashAdListener {
    void onADExposure();

    void onADReceiv();

    void onADFailed(String msg);

    void onADClick();

    void onAdClose();
}

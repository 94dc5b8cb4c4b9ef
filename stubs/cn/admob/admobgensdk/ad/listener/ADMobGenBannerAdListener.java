// Stand-in for the ADMobGen ad SDK (not served): banner ad events.
package cn.admob.admobgensdk.ad.listener;

public interface ADMobGenBannerAdListener {
    void onADExposure();

    void onADFailed(String msg);

    void onADReceiv();

    void onADClick();

    void onAdClose();
}

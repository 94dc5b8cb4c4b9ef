// Stand-in for the ADMobGen ad SDK (not served): one received information ad.
package cn.admob.admobgensdk.ad.information;

import android.view.View;

public interface IADMobGenInformation {
    View getInformationAdView();

    void render();
}

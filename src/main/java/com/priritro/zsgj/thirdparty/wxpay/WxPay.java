/*
 * Starts a WeChat Pay payment from a JSON string of order fields. The shared WeChat API object in
 * AppContext is created and registered on first use. A PayReq is then filled from the JSON and
 * sent, and any failure is logged and shown to the user as a toast.
 */
package com.priritro.zsgj.thirdparty.wxpay;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.priritro.zsgj.base.core.AppContext;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import support.app.AppManager;
import support.json.android.JSONObject;

public class WxPay extends AppCompatActivity {

    /**
     * 微信appkey
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * 微信支付
     *
     * @param data
     */
    public static void wxPay(String data) {
        try {

            // The API object lives in AppContext, so later calls reuse it. It is built against the
            // activity AppManager reports as current.
            if (AppContext.wxApi==null) {
                //初始化微信
                AppContext.wxApi = WXAPIFactory.createWXAPI(AppManager.getInstance().currentActivity(), WX_APP_ID);
                AppContext.wxApi.registerApp(WX_APP_ID);
                System.out.println("注册微信");
            }

            // The JSON keys are lowercase, e.g. partnerid and noncestr; malformed JSON or a
            // missing key throws into the catch below, and no request is sent.
            JSONObject json = new JSONObject(data);
            PayReq req = new PayReq();
            req.appId = WX_APP_ID;
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");
            System.out.println("111:" + req.partnerId + req.prepayId + req.nonceStr + req.timeStamp + req.packageValue);
            AppContext.wxApi.sendReq(req);

        } catch (Exception e) {
            Log.e("PAY_GET", "异常：" + e.getMessage());
            Toast.makeText(AppManager.getInstance().currentActivity(), "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}

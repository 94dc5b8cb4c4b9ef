/*
 * Starts a payment through the SDK's PayTask on a new worker thread and hands the result map back
 * through a static Handler. aliPay builds the task against whatever activity AppManager reports as
 * current, waits on payV2, then posts a message tagged SDK_PAY_FLAG. handleMessage wraps the map
 * in PayResult, stores the result text in the static resultInfo and shows a success or failure
 * toast. resultInfo is shared static state, overwritten by each completed payment.
 */
package com.priritro.zsgj.thirdparty.alipay;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import support.app.AppManager;

public class AliPayActivity  extends AppCompatActivity{
    // 支付结果消息标识
    private static final int SDK_PAY_FLAG = 1;
    //结果
    public static String resultInfo;
    //handler
    @SuppressLint("HandlerLeak")
    public static Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    System.out.println("resultInfo:"+resultInfo);
                    // 判断resultStatus 为"9000"则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(AppManager.getInstance().currentActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(AppManager.getInstance().currentActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };
    public static void aliPay(final String orderInfo){

        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask needs an activity, and payV2 is a synchronous call, which is why this
                // runs on its own thread rather than the caller's.
                PayTask alipay = new PayTask(AppManager.getInstance().currentActivity());
                Map<String, String> result = alipay.payV2(orderInfo,true);
                System.out.println("msp:"+result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Posting to mHandler moves the result onto the handler's thread, where the toasts
                // are shown.
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }
}

/*
 * Gates app start on privacy consent, stored as one boolean in shared preferences whose file name
 * and key are both PRIVACY_ACCEPT. autoCheck reads the stored choice through hasConfirmPrivacy and
 * either reports acceptance at once or shows the dialog from showPrivacyDialog. Agreeing stores
 * true through onAgree and calls the callback with true. Refusing stores false through onRefuse
 * and schedules the app to exit a second later, without calling the callback. The other numbered
 * dialog methods and WebviewDialog build alternative layouts of the same consent text.
 */
package com.priritro.zsgj.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.v50.log.HYLogUtil;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.mob.MobSDK;
import com.mob.OperationCallback;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import support.executor.functions.Action1;

public class PrivacyHelper {
    /**
     * Used both as the preferences file name and as the key inside it; changing this value makes
     * every earlier stored answer unreachable, so users would be asked again.
     */
    public static final String PRIVACY_ACCEPT = "PRIVACY_ACCEPT_1";


    /**
     * Wraps an AlertDialog built in the constructor with the Holo light dialog theme on every SDK
     * level. The annotated fields are xUtils view bindings and stay null until an injection call
     * binds them to a view holding those ids, so addContent depends on that binding having
     * happened.
     */
    public static class WebviewDialog {

        @ViewInject(R.id.ll_content)
        private LinearLayout ll_content;

        @ViewInject(R.id.tv_bt_cancel)
        private TextView tv_bt_cancel;

        @ViewInject(R.id.tv_bt_confirm)
        private TextView tv_bt_confirm;
        @ViewInject(R.id.tv_notice_title)
        private TextView tv_title;


        private final AlertDialog alertDialog;
        Activity activity;

        public WebviewDialog(Activity activity) {
            this.activity = activity;
            AlertDialog.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(activity, android.R.style.Theme_Holo_Light_Dialog);

            } else {
                builder = new AlertDialog.Builder(activity, android.R.style.Theme_Holo_Light_Dialog);
            }
            alertDialog = builder.create();
        }

        @OnClick({R.id.tv_bt_confirm, R.id.tv_bt_cancel})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_bt_cancel:
                    break;
                case R.id.tv_bt_confirm:
                    break;
            }
        }

        public void addContent(View htmlText) {
            ll_content.addView(htmlText);
        }

        public void show() {
            alertDialog.show();
        }
    }


    /**
     * 自动检测并展示弹窗
     * @param activity
     * @param callback
     */
    public static void autoCheck(Activity activity,  Action1<Boolean> callback){
        // When consent is already stored, the callback receives true immediately and no dialog
        // appears.
        if (!hasConfirmPrivacy(activity)) {
            showPrivacyDialog(activity, callback);
        } else {
            callback.call(true);
        }
    }

    /**
     * 拒绝后保存状态，并延时退出应用
     * @param activity
     */
    public static void onRefuse(Context activity){
        // Mode 0 is private mode. apply writes asynchronously, so the false value is committed in
        // the background while the exit timer runs.
        SharedPreferences sysPre = activity.getSharedPreferences(PrivacyHelper.PRIVACY_ACCEPT, 0);
        SharedPreferences.Editor preeditor = sysPre.edit();
        preeditor.putBoolean(PrivacyHelper.PRIVACY_ACCEPT, false);
        preeditor.apply();
        // The no-argument Handler binds to the calling thread's looper, so this must be called on
        // a thread that has one, such as the main thread; the exit runs 1000 ms later.
        Handler handler = new Handler();
        Runnable runnable = new Runnable(){
            @Override
            public void run() {
                AppContext.getContext().exitApp();
            }
        };
        handler.postDelayed(runnable, 1000L);
    }

    /**
     * 同意后保存状态
     * @param activity
     */
    public static void onAgree(Context activity){
        SharedPreferences sysPre = activity.getSharedPreferences(PrivacyHelper.PRIVACY_ACCEPT, 0);
        SharedPreferences.Editor preeditor = sysPre.edit();
        preeditor.putBoolean(PrivacyHelper.PRIVACY_ACCEPT, true);
        preeditor.apply();
    }

    /**
     * 判断是否已经同意协议
     * @param activity
     * @return
     */
    public static boolean hasConfirmPrivacy(Context activity){
        SharedPreferences sysPre = activity.getSharedPreferences(PrivacyHelper.PRIVACY_ACCEPT, 0);
        // A missing key and a stored false both return false, so a user who refused is shown the
        // dialog again on the next check.
        if(sysPre.contains(PrivacyHelper.PRIVACY_ACCEPT)){
            return sysPre.getBoolean(PrivacyHelper.PRIVACY_ACCEPT, false);
        }
        return false;
    }
    /**
     * 隐私协议弹出窗
     */
    public static void showPrivacyDialog4(Activity activity, Action1<Boolean> callback) {
        // Material dialog variant that shows the consent text as HTML content below a plain title.
        new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
                .title("隐私协议")
                .content(Html.fromHtml("<div style='font-size:13px'>欢迎使用“掌上青城APP”！<br>在您使用掌上青城服务前，请认真阅读并同意<a href='http://app.example/public/index.php/law/showContent/id/3'>《隐私政策》</a>，以了解我们收集和使用您个人信息时的处理规则。<br>我们将按业界成熟的安全标准，采取相应的的安全保护措施来保护您的个人信息。</div>"))
                .positiveText("同意")
                .negativeText("关闭并退出")
                .onNegative((dialog, which) -> {
                    System.out.println("privacyDialog onNegative");
                }).onPositive((dialog, which) -> {
            System.out.println("privacyDialog onPositive");
        }).show();
    }
    /**
     * 隐私协议弹出窗
     */
    public static void showPrivacyDialog3(Activity activity, Action1<Boolean> callback) {
        // Plain TextView variant: Html.fromHtml turns the markup into styled text. Agreeing calls
        // the callback before storing consent.
        TextView htmlText = new TextView(activity);
        htmlText.setText(Html.fromHtml("<h1 style='color:black'>隐私协议</h1><div>欢迎使用“掌上青城APP”！<br>在您使用掌上青城服务前，请认真阅读并同意<a href='http://app.example/public/index.php/law/showContent/id/3'>《隐私政策》</a>，以了解我们收集和使用您个人信息时的处理规则。<br>我们将按业界成熟的安全标准，采取相应的的安全保护措施来保护您的个人信息。</div>"));
        new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
                .customView(htmlText, false)
                .positiveText("同意")
                .negativeText("关闭并退出")
                .onNegative((dialog, which) -> {
                    System.out.println("privacyDialog onNegative");
                    onRefuse(activity);
                }).onPositive((dialog, which) -> {
            System.out.println("privacyDialog onPositive");
            callback.call(true);
            onAgree(activity);
        }).show();
    }
    /**
     * 隐私协议弹出窗
     */
    public static void showPrivacyDialog2(Activity activity, Action1<Boolean> callback) {
        // Same flow as showPrivacyDialog3, except that the HtmlTextView renders the markup itself.
        HtmlTextView htmlText = new HtmlTextView(activity);
        htmlText.setHtml("<h1 style='color:black'>隐私协议</h1><div>欢迎使用“掌上青城APP”！<br>在您使用掌上青城服务前，请认真阅读并同意<a href='http://app.example/public/index.php/law/showContent/id/3'>《隐私政策》</a>，以了解我们收集和使用您个人信息时的处理规则。<br>我们将按业界成熟的安全标准，采取相应的的安全保护措施来保护您的个人信息。</div>"
                );
        new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
                .customView(htmlText, false)
                .positiveText("同意")
                .negativeText("关闭并退出")
                .onNegative((dialog, which) -> {
                    System.out.println("privacyDialog onNegative");
                   onRefuse(activity);
                }).onPositive((dialog, which) -> {
                        System.out.println("privacyDialog onPositive");
                callback.call(true);
                    onAgree(activity);
                }).show();
    }
    /**
     * 隐私协议弹出窗
     * 标题正常显示文字
     */
    public static void showPrivacyDialog(Activity context,  Action1<Boolean> callback) {
        // Variant used by autoCheck; its text also links to the push SDK's own privacy terms.
        HtmlTextView htmlText = new HtmlTextView(context);
        htmlText.setHtml("<div>欢迎使用“掌上青城APP”！" +
                "<br>在您使用掌上青城服务前，请认真阅读并同意<a href='http://app.example/public/index.php/law/showContent/id/3'>《隐私政策》</a>，以了解我们收集和使用您个人信息时的处理规则。" +
                "<br>为了实现推送消息功能，我们使用了MobTech的Mobpush产品，此产品的隐私策略条款，可以参考<a href='http://www.mob.com/about/policy'>MobTech隐私协议</a>" +
                "<br>我们将按业界成熟的安全标准，采取相应的的安全保护措施来保护您的个人信息。</div>");
        // Padding is in pixels: 60 on the left, top and right, and none at the bottom so the
        // buttons sit close to the text.
        htmlText.setPadding(60,60,60,0);

        AlertDialog.Builder builder;
        // Material light dialog theme on Lollipop and later, Holo light before it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog);
        } else {
            builder = new AlertDialog.Builder(context, android.R.style.Theme_Holo_Light_Dialog);
        }
        builder.setView(htmlText);
        // Not cancelable, so back or an outside tap cannot close it; the user must pick one of the
        // two buttons.
        builder.setCancelable(false);
        builder.setTitle("隐私协议");
        builder.setPositiveButton("同意", (dialog, which) -> {
            System.out.println("privacyDialog onPositive");
            // The consent result is reported to MobSDK first. Any exception from that call is
            // printed and ignored, so consent is still stored and the callback still runs.
            try {
                MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
                    public void onComplete(Void data) {
                        HYLogUtil.d("隐私协议授权结果提交：成功");
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        HYLogUtil.d("隐私协议授权结果提交：失败");
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
            // Stored before the callback runs, so code in the callback already sees
            // hasConfirmPrivacy return true.
            onAgree(context);

            callback.call(true);
        });
        builder.setNegativeButton("关闭并退出", (dialog, which) -> {
            // Refusing stores false and exits the app after one second; the callback is not
            // called.
            onRefuse(context);
        });
        builder.create().show();


    }
    /**
     * 隐私协议弹出窗
     */
    public static void showPrivacyDialog5(Activity context, Action1<Boolean> callback) {
        // Builds the consent text without the push SDK paragraph and shows it inside
        // WebviewDialog, whose addContent relies on ll_content having been bound.
        HtmlTextView htmlText = new HtmlTextView(context);
        htmlText.setHtml("<div>欢迎使用“掌上青城APP”！" +
                "<br>在您使用掌上青城服务前，请认真阅读并同意<a href='http://app.example/public/index.php/law/showContent/id/3'>《隐私政策》</a>，以了解我们收集和使用您个人信息时的处理规则。" +
                "<br>我们将按业界成熟的安全标准，采取相应的的安全保护措施来保护您的个人信息。</div>");
        htmlText.setPadding(60,60,60,0);
        WebviewDialog webviewDialog = new WebviewDialog(context);
        webviewDialog.addContent(htmlText);
        webviewDialog.show();

    }
}

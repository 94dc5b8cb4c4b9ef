/*
 * Builds dialogs in two ways. An instance inflates a custom layout, and ViewUtils injects the
 * annotated TextViews and binds onClick to the confirm and cancel buttons. The setters then fill
 * in the text, and show() displays the dialog. The static methods build standard AlertDialogs on
 * whichever activity AppManager reports as current.
 */
package com.priritro.zsgj.base.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.ref.WeakReference;

import support.app.AppManager;
import support.util.WeakReferenceUtils;

/**
 * 功能描述:弹窗
 */
public class DialogHelper {

    String title = "";
    String content = "";

    @ViewInject(R.id.tv_notice_title)
    private TextView tv_title;
    @ViewInject(R.id.tv_notice_content)
    private TextView tv_content;
    @ViewInject(R.id.tv_bt_confirm)
    private TextView tv_bt_confirm;
    @ViewInject(R.id.tv_bt_cancel)
    private TextView tv_bt_cancel;

    //点击监听
    View.OnClickListener onConfirmClickListener;
    private AlertDialog dialog;

    /**
     * 初始化参数 和控件
     */
    public DialogHelper(Context context) {
        View view = View.inflate(context, R.layout.layout_shop_dialog, null);
        // Injection must run before setTitle or setContent. Until ViewUtils fills them, the
        // annotated TextViews are null and the @OnClick method is not bound.
        ViewUtils.inject(this, view);


        dialog = new AlertDialog.Builder(context).setView(view).create();

        dialog.setContentView(view);

    }


    public void setTitle(String title) {
        this.title = title;
        tv_title.setText(title);
    }

    public void setContent(String content) {
        this.content = content;
        tv_content.setText(content);
    }

    public View.OnClickListener getOnConfirmClickListener() {
        return onConfirmClickListener;
    }

    public void setOnConfirmClickListener(View.OnClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Confirm only calls the listener and leaves the dialog open, so the listener has to close it
     * if that is needed. With a null listener, confirm does nothing. Cancel closes the dialog only
     * while it is showing.
     */
    @OnClick({R.id.tv_bt_confirm, R.id.tv_bt_cancel})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_bt_confirm: //点击确认
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onClick(v);
                }
                break;
            case R.id.tv_bt_cancel:
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                break;
        }

    }


    public static void showDownload(DialogInterface.OnClickListener onClickListener) {
        // The current activity is wrapped in a weak reference and read straight back to build the
        // dialog. The negative button has no listener, so it only closes the dialog.
        WeakReference activityWeakReference = WeakReferenceUtils.makeReference(AppManager.getInstance().currentActivity());
        AlertDialog alertDialog = new AlertDialog.Builder((Context) WeakReferenceUtils.getReferenceValue(activityWeakReference)).setTitle("有新版本")
                .setNegativeButton("下次再说", null)
                .setPositiveButton("更新", onClickListener).create();
        alertDialog.show();

    }


    /**
     * 提示对话框
     */
    public static void show(String title, String msg,
                            DialogInterface.OnClickListener onCancelListener,
                            DialogInterface.OnClickListener onConfirmListener) {
        // The dialog attaches to whatever activity AppManager reports as current. It should be
        // called on the UI thread while an activity is in front.
        Activity activity = AppManager.getInstance().currentActivity();
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton("取消", onCancelListener)
                .setPositiveButton("确定", onConfirmListener)
                .create();
        alertDialog.show();
    }

    /**
     * 对话框
     */
    public static void show(String title, String megs,
                            String positiveBt, String negativeBt,
                            DialogInterface.OnClickListener onCancelListener,
                            DialogInterface.OnClickListener onConfirmListener) {

        // Works like the method above, but the caller supplies both button labels. Labels are
        // passed positive then negative, while listeners are passed cancel then confirm.
        Activity activity = AppManager.getInstance().currentActivity();
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(megs)
                .setNegativeButton(negativeBt, onCancelListener)
                .setPositiveButton(positiveBt, onConfirmListener)
                .create();
        alertDialog.show();
    }

}

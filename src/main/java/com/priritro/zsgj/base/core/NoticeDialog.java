/*
 * Shows a page's pending notices one at a time, with Previous, Next and confirm buttons.
 * checkNeedShow asks NoticeService whether the page has already shown its notices. If not, it gets
 * the list, reverses it and opens the dialog. Each notice shown on open or after Next or confirm
 * is marked read and saved through updateNotice. When the dialog is dismissed, the page name is
 * added to NoticeService.activitis. currentIndex is instance state that is never reset, so each
 * instance should show only one dialog.
 */
package com.priritro.zsgj.base.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.view.AutofitTextView;
import com.priritro.zsgj.common.bean.Notice;
import com.priritro.zsgj.service.NoticeService;
import com.priritro.zsgj.v50.log.HYLogUtil;

import java.util.ArrayList;
import java.util.Collections;

import support.util.DateFormatUtil;

public class NoticeDialog {
    private final NoticeService noticeService;

    Activity activity;
    String currentActivity;

    private AutofitTextView tvTitle;
    private TextView tvContent;
    private TextView tvDate;
    private Button btnPre;
    private Button btnNext;
    private Button btnCon;

    /**
     * This index is shared by all button handlers and is never reset. Showing a second dialog from
     * the same instance would start at the old position.
     */
    private int currentIndex = 0;

    public NoticeDialog(Activity activity, String currentActivity) {
        this.activity = activity;
        this.currentActivity = currentActivity;
        noticeService = NoticeService.getInstance();
    }

    public void checkNeedShow() {
        if (!noticeService.checkIsShowNotice(currentActivity)) {
            ArrayList<Notice> notices = noticeService.decWhereShow(currentActivity);
            // Reverses the service's list in place, so the dialog opens on the notice that the
            // service returned last.
            Collections.reverse(notices);
            if (notices.size() != 0) {
                HYLogUtil.v("当前页面" + currentActivity + "有需要展示的公告");
                HYLogUtil.v(notices);
                showDialogNotice(notices);
            } else {
                HYLogUtil.v("当前页面" + currentActivity + "没有需要展示的公告");
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void showDialogNotice(ArrayList<Notice> noticeList) {
        HYLogUtil.v("显示公告对话框:" + noticeList.size());
        // initDialogView builds the views and shows the dialog before the button listeners below
        // are attached.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        initDialogView(noticeList, dialog);
        btnNext.setOnClickListener(v -> {
            // Example with 3 notices at index 1: Next moves to 2 and enables Previous. The second
            // check then disables Next because 2 equals size - 1.
            if (currentIndex < noticeList.size() - 1) {
                currentIndex++;
                btnPre.setEnabled(true);
            }
            if (currentIndex == noticeList.size() - 1) {
                currentIndex = noticeList.size() - 1;
                btnNext.setEnabled(false);
            }
            updateDialogText(noticeList);

            // Marks the newly shown notice as read. Previous needs no such step, since every
            // earlier notice was marked when it was first shown.
            noticeList.get(currentIndex).setIsRead(1);
            noticeService.updateNotice(noticeList.get(currentIndex));
        });
        btnPre.setOnClickListener(v -> {
            if (currentIndex >= 1) {
                currentIndex = currentIndex - 1;
                btnNext.setEnabled(true);
            }
            if (currentIndex == 0) {
                btnPre.setEnabled(false);
            }
            updateDialogText(noticeList);
        });
        btnCon.setOnClickListener(v -> {
            noticeList.get(currentIndex).setIsRead(1);
            noticeService.updateNotice(noticeList.get(currentIndex));
            // Dismissing here also triggers the dismiss listener below.
            dialog.dismiss();
        });

        dialog.setOnDismissListener(dialogInterface -> {
            // This runs on every dismissal, including cancel, so the page is recorded even if the
            // user never pressed confirm.
            NoticeService.activitis.add(currentActivity);
        });
    }

    private void updateDialogText(ArrayList<Notice> noticeList) {
        tvTitle.setText(noticeList.get(currentIndex).getTitle());
        tvContent.setText(noticeList.get(currentIndex).getContent());
        // release_time is multiplied by 1000L to turn it into milliseconds. The long literal
        // prevents int overflow: 1,600,000,000 × 1000 is far above the int maximum of about 2.1
        // billion.
        tvDate.setText(DateFormatUtil.timeToString(noticeList.get(currentIndex).getRelease_time() * 1000L, "yyyy/MM/dd HH:mm"));
    }

    private void initDialogView(ArrayList<Notice> noticeList, AlertDialog dialog) {
        View v = View.inflate(activity, R.layout.layout_notice_dialog, null);
        tvTitle = (AutofitTextView) v.findViewById(R.id.tv_notice_title);
        tvContent = (TextView) v.findViewById(R.id.tv_notice_content);
        tvDate = (TextView) v.findViewById(R.id.tv_notice_date);
        btnPre = (Button) v.findViewById(R.id.btn_notice_pre);
        btnNext = (Button) v.findViewById(R.id.btn_notice_next);
        btnCon = (Button) v.findViewById(R.id.btn_notice_cancel);

        // With one notice, both navigation buttons are hidden but still take up their space.
        if (noticeList.size() == 1) {
            btnNext.setVisibility(View.INVISIBLE);
            btnPre.setVisibility(View.INVISIBLE);
        }

        updateDialogText(noticeList);

        noticeList.get(currentIndex).setIsRead(1);
        noticeService.updateNotice(noticeList.get(currentIndex));

        //按钮状态设置
        if (noticeList.size() > 1) {
            // With several notices, Previous starts disabled because the index is 0.
            btnPre.setEnabled(false);
        } else {
            btnNext.setEnabled(true);
        }

        // The content view is set after show(), once the dialog's window exists, so it replaces
        // the dialog's default content.
        dialog.show();
        dialog.setContentView(v);

        Window window = dialog.getWindow();
        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高

        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // For example, a 1920 px tall screen gives a height of 1152 px, and the width is the full
        // screen width.
        p.height = (int) (d.getHeight() * 0.6); // 高度设置为屏幕的0.6
        p.width = (int) (d.getWidth()); // 宽度设置为屏幕宽度
        window.setAttributes(p);
    }
}

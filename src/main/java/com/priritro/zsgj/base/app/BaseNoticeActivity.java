/*
 * isShowNoticeIcon asks NoticeManager for this screen's unread notices, stores the result in the
 * observable so bound views update, and also returns it.
 */
package com.priritro.zsgj.base.app;

import android.databinding.ObservableBoolean;

import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.common.bean.Notice;
import com.priritro.zsgj.v50.notice.NoticeManager;

import java.util.List;

/**
 * Screen of one notice type (getNoticeType). isShowNoticeIcon sets hasUnreadNotice to whether
 * notices of that type are still unread, e.g. for an unread mark in the title bar.
 */
public abstract class BaseNoticeActivity extends BackActivity {

    private final ObservableBoolean hasUnreadNotice = new ObservableBoolean(false);

    public abstract int getNoticeType();

    public ObservableBoolean getHasUnreadNotice() {
        return hasUnreadNotice;
    }

    public boolean isShowNoticeIcon() {
        hasUnreadNotice.set(countUnread(NoticeManager.getInstance().getUnreadNoticesByType(getNoticeType())) > 0);
        return hasUnreadNotice.get();
    }

    /**
     * A null list counts as 0, and only isRead == 0 counts as unread. For example, isRead values
     * [0, 1, 0] give 2, so the flag becomes true.
     */
    private static int countUnread(List<Notice> notices) {
        int count = 0;
        if (notices != null) {
            for (Notice notice : notices) {
                if (notice.getIsRead() == 0) {
                    count++;
                }
            }
        }
        return count;
    }
}

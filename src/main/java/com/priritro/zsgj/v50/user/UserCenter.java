/*
 * Answers questions about the current user by reading the cached User from UserDataSource and
 * unread notices from NoticeManager. It also opens the user, login and unread-notice web pages by
 * name.
 */
package com.priritro.zsgj.v50.user;

import com.priritro.zsgj.common.bean.Notice;
import com.priritro.zsgj.v50.notice.NoticeManager;

import java.util.List;

import k.daniel.android.util.plus.PlusWebViewActivity;

public class UserCenter {
    private static UserCenter mInstance;

    public static UserCenter getInstance() {
        if (mInstance == null) {
            mInstance = new UserCenter();
        }
        return mInstance;
    }

    public User getUser() {
        return UserDataSource.getInstance().get();
    }

    /**
     * Local unread notices take priority; the server's unread_count is used only when there are
     * none. Example: 3 local unread returns 3; 0 local with unread_count 5 returns 5; no user
     * returns 0.
     */
    public int getUnread() {
        User user = UserDataSource.getInstance().get();
        List<Notice> notices = NoticeManager.getInstance().getUnreadNotices();
        if (notices != null && notices.size() > 0) {
            return notices.size();
        }
        return user == null ? 0 : user.getUnread_count();
    }

    public boolean hasLogin() {
        User user = UserDataSource.getInstance().get();
        // A user counts as logged in only when a cached User exists and has a non-empty phone.
        return user == null ? false : user.hasPhone();
    }

    public boolean hasSign() {
        User user = UserDataSource.getInstance().get();
        return user == null ? false : user.hasSign();
    }

    /**
     * Opens the web page registered under the name "UserCenter"; the two methods below do the same
     * for "Login" and "NoticeUnread".
     */
    public void toUserCenter() {
        PlusWebViewActivity.startWeb("UserCenter");
    }

    public void toLogin() {
        PlusWebViewActivity.startWeb("Login");
    }

    public void toNoticeUnread() {
        PlusWebViewActivity.startWeb("NoticeUnread");
    }

}

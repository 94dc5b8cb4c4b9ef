/*
 * Keeps one integer, the last update-notice time, in the "TXUpdateLog" preference store under the
 * NoticeUP key. A read returns 1 when nothing is stored, and clean removes the key.
 */
package com.priritro.zsgj.core.helper;

import com.priritro.zsgj.base.core.AppContext;

import k.daniel.android.util.sp.SPObject;

public class UpdateLogHelper {

    public static final String NOTICE_UP = "NoticeUP";

    public static int getLastUpdateNoticeTime() {
        return (int) getSP().read(NOTICE_UP, 1);
    }

    public static void setLastUpdateNoticeTime(int time) {
        getSP().writeCommit(NOTICE_UP, time);
    }

    public static void clean() {
        getSP().clean(NOTICE_UP);
    }

    /**
     * A new SPObject is built on every call; none is kept between calls.
     */
    private static SPObject getSP() {
        return new SPObject(AppContext.getContext(), "TXUpdateLog");
    }
}

// Stand-in for XG push (not served): a notification that was opened (action 0) or cleared (action 2).
package com.tencent.android.tpush;

public class XGPushClickedResult {
    public static final long NOTIFACTION_CLICKED_TYPE = 0L;
    public static final long NOTIFACTION_DELETED_TYPE = 2L;

    private final long actionType;
    private final String title;
    private final String content;

    public XGPushClickedResult(long actionType, String title, String content) {
        this.actionType = actionType;
        this.title = title;
        this.content = content;
    }

    public long getActionType() {
        return actionType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

/*
 * Shared base for the selectors. It holds the web callback and the activity, answers the callback
 * at most once through onResultReturn or onSelectCancel, and clears it afterwards.
 * onActivityResult routes RESULT_OK results to the subclass's readDataFromIntent and treats
 * everything else as a cancel.
 */
package com.priritro.zsgj.v50.x5web.media_selector;

import android.app.Activity;
import android.content.Intent;
import android.webkit.ValueCallback;

import com.priritro.zsgj.v50.log.HYLogUtil;

public abstract class MediaSelectorImpl implements MediaSelectorInf {
    /**
     * At most one callback is pending at a time. After it is answered it is set to null, so a
     * later result or cancel is only logged.
     */
    protected ValueCallback callback;
    Activity activity;

    public MediaSelectorImpl(Activity activity) {
        this.activity = activity;
    }

    public ValueCallback getCallback() {
        return callback;
    }

    public void setCallback(ValueCallback callback) {
        HYLogUtil.v("设置浏览器回调");
        // An older pending callback is answered with null before it is replaced, so its caller is
        // never left without a reply.
        if (this.callback != null) {
            HYLogUtil.v("存在旧的浏览器回调,销毁旧回调");
            this.callback.onReceiveValue(null);
            this.callback = null;
        }
        this.callback = callback;
    }

    public void onResultReturn(Object value) {
        if (callback != null) {
            HYLogUtil.v("完成媒体文件选择");
            callback.onReceiveValue(value);
            callback = null;
        } else {
            HYLogUtil.v("浏览器回调为空");
        }
    }

    public void onSelectCancel() {
        if (callback != null) {
            HYLogUtil.v("取消媒体文件选择");
            callback.onReceiveValue(null);
            callback = null;
        } else {
            HYLogUtil.v("浏览器回调为空");
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // A non-OK result never reaches readDataFromIntent, so subclasses only ever see RESULT_OK
        // there.
        if(resultCode==Activity.RESULT_OK){
            readDataFromIntent(requestCode, resultCode, data);
        } else {
            HYLogUtil.v("Select Media Cancel");
            onSelectCancel();
        }

        // Always returns false, whatever the request code.
        return false;
    }

    protected abstract void readDataFromIntent(int requestCode, int resultCode, Intent data);

    /**
     * By default, parameters are ignored; subclasses that need them override this.
     */
    @Override
    public void addSelectParams(int key, Object params) {
    }
}

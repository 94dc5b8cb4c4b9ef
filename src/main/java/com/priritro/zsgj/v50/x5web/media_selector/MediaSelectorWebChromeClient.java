/*
 * Connects the WebView's file-chooser hooks to a MediaSelectorImpl. Every entry point, old or new,
 * registers the browser callback on the selector and then starts selection. The API 21+ entry
 * point also passes the FileChooserParams first.
 */
package com.priritro.zsgj.v50.x5web.media_selector;

import android.annotation.TargetApi;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.priritro.zsgj.v50.log.HYLogUtil;

public class MediaSelectorWebChromeClient extends WebChromeClient {
    MediaSelectorImpl selector;

    /**
     * This must be called before the page opens a file chooser, because each entry point below
     * dereferences selector.
     */
    public void setMediaSelector(MediaSelectorImpl selector) {
        this.selector = selector;
    }

    public void openFileChooser(ValueCallback<Uri> callback) {
        selector.setCallback(callback);
        selector.selectMedia();
    }

    public void openFileChooser(ValueCallback<Uri> callback, String s) {
        selector.setCallback(callback);
        selector.selectMedia();
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> callback, String s, String s2) {
        HYLogUtil.v("For Android 4.0 - 5.0 openFileChooser");
        selector.setCallback(callback);
        selector.selectMedia();
    }

    @TargetApi(21)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        HYLogUtil.v("For Android > 5.0 onShowFileChooser");

        selector.setCallback(filePathCallback);
        // The parameters are added before selectMedia so that a GallerySelector, or a
        // CameraGallerySelector's buffer, has them when the intent is built.
        selector.addSelectParams(MediaSelectorInf.KEY_FileChooserParams, fileChooserParams);
        selector.selectMedia();
        // Returning true tells the WebView that filePathCallback will be invoked later by the
        // selector.
        return true;
    }


}

// Stand-in for ShareSDK onekeyshare (not served): no share services; show() reports the share as cancelled.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {

    /** The action code a share reports. */
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener callback;
    private String title;
    private String text;
    private String url;
    private String titleUrl;
    private String imagePath;
    private String imageUrl;

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /** No platform can be picked, so the user's share ends as a cancel. */
    public void show(Context context) {
        if (callback != null) {
            callback.onCancel(new Platform("none"), ACTION_SHARE);
        }
    }
}

/*
 * Builds ShareSDK one-key share dialogs from a ShareContent. Both entry points, one taking loose
 * fields and one using the app's cached share content, funnel into showShare(Activity, listener,
 * ShareContent). That method fills the dialog and shows it. It shows nothing when the content is
 * null or when no local image can be found.
 */
package k.daniel.android.util;

import android.app.Activity;
import android.text.TextUtils;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.priritro.zsgj.base.core.enviroment.FileEnvironment;
import com.priritro.zsgj.common.bean.ShareContent;
import com.priritro.zsgj.core.cache.TXCommonCacheManager;

public class OneKeyShareUtil {

    public static void showShare(Activity activity, PlatformActionListener platformActionListener, String title, String content, String url, String imgUrl) {

        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(title);
        shareContent.setText(content);
        shareContent.setUrl(url);
        shareContent.setImgUrl(imgUrl);

        showShare(activity, platformActionListener, shareContent);
    }

    public static void showApp(Activity activity, PlatformActionListener platformActionListener) {

        // Cached content wins; the built-in fallback has no image URL, so it always falls back to
        // the local share image.
        ShareContent shareContent = TXCommonCacheManager.getInstance().getShareContent();

        if (shareContent == null) {
            shareContent = new ShareContent();
            shareContent.setTitle("掌上青城震撼发布");
            shareContent.setText("新版本上市了，速来体验吧！方便快捷出行，首选掌上青城");
            shareContent.setUrl("http://eqxiu.com/s/BoJ9WYd4");
        }

        showShare(activity, platformActionListener, shareContent);
    }

    public static void showShare(Activity activity, PlatformActionListener platformActionListener, ShareContent shareContent) {
        OnekeyShare oks = new OnekeyShare();

        oks.setCallback(platformActionListener);

        // Null content shows nothing.
        if (shareContent != null) {
            // 标题的内容
            oks.setTitle(shareContent.getTitle());
            // text是分享文本，所有平台都需要这个字段
            oks.setText(shareContent.getText());

            oks.setUrl(shareContent.getUrl());
            // The same URL serves as both the share link and the title link.
            oks.setTitleUrl(shareContent.getUrl());

            // With no image URL, a local file path is used instead; if that lookup throws, a toast
            // is shown and the dialog is not opened.
            if (TextUtils.isEmpty(shareContent.getImgUrl())) {
                String imagePath = null;
                try {
                    imagePath = FileEnvironment.getShareImagePath();
                } catch (Exception e) {
                    ToastUtil.show("无法找到分享图片，分享失败");
                    return;
                }
                oks.setImagePath(imagePath);
            } else {

                oks.setImageUrl(shareContent.getImgUrl());
            }

            oks.show(activity);
        }

    }
}

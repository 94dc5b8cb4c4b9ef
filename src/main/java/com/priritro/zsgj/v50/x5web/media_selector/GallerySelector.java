/*
 * Picks a file from the system chooser. Below API 21 it sends a plain GET_CONTENT intent for any
 * type and returns one Uri. From API 21 it uses the WebView's FileChooserParams, which must arrive
 * through addSelectParams before selectMedia. The result is then parsed into a Uri array. The
 * request code decides which parsing is applied.
 */
package com.priritro.zsgj.v50.x5web.media_selector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebChromeClient;

public class GallerySelector extends MediaSelectorImpl{
    /**
     * This is set only through addSelectParams on API 21+ and read by createIntent in selectMedia,
     * so it must be supplied first.
     */
    WebChromeClient.FileChooserParams fileChooserParams;

    private final static int REQUEST_FILE_CHOOSER_CODE_BELLOW_5 = 101;
    public final static int REQUEST_SELECT_FILE_CODE = 100;

    public GallerySelector(Activity activity) {
        super(activity);
    }

    @Override
    public void selectMedia() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //新建一个intent对象
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            //指定intet过滤条件
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            //指定所有类型，或指定拍照所返回的类型，如video、image
            intent.setType("*/*");
            //调用系统文件选择器
            activity.startActivityForResult(Intent.createChooser(intent, "File Browser"), REQUEST_FILE_CHOOSER_CODE_BELLOW_5);
        } else {
            try {
                Intent intent = fileChooserParams.createIntent();
                activity.startActivityForResult(intent, REQUEST_SELECT_FILE_CODE);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void readDataFromIntent(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_FILE_CHOOSER_CODE_BELLOW_5:
                //低于5.0的处理
                onResultReturn(data == null || resultCode != Activity.RESULT_OK ? null : data.getData());
                break;
            case REQUEST_SELECT_FILE_CODE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // parseResult turns the result into a Uri array or null, matching the
                    // ValueCallback<Uri[]> given to onShowFileChooser.
                    onResultReturn(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void addSelectParams(int key, Object value) {
        // Keys other than KEY_FileChooserParams are ignored. Below API 21 this key is ignored as
        // well.
        if (key == MediaSelectorInf.KEY_FileChooserParams) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                fileChooserParams = (WebChromeClient.FileChooserParams) value;
            }
        }
    }

}

/*
 * Shows a bottom sheet with album, camera and cancel options and hands the actual selection to a
 * GallerySelector or CameraSelector. The web callback and any keyed parameters are held here until
 * the user picks a source. setRealSelector then moves both to the chosen selector, starts it, and
 * closes the sheet. realSelector is the shared state: it is set by a pick, read by the dismiss
 * listener and by the result and cancel paths, and cleared once a result or cancel has been passed
 * on.
 */
package com.priritro.zsgj.v50.x5web.media_selector;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.v50.log.HYLogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 多途径选取媒体文件
 * with lambda
 */
public class CameraGallerySelector extends MediaSelectorImpl{
    /**
     * A new dialog is built on every selectMedia call, so this field always refers to the most
     * recent sheet.
     */
    private BottomSheetDialog selectPicDialog;

    CameraSelector cameraSelector;
    GallerySelector gallerySelector;
    public CameraGallerySelector(Activity activity) {
        super(activity);
        cameraSelector = new CameraSelector(activity);
        gallerySelector = new GallerySelector(activity);
    }

    public final static int INITIAL = 0;
    public final static int SELECTING = 1;

    MediaSelectorImpl realSelector;

    @Override
    public void selectMedia() {

        // This is reset at the start of each round, so the dismiss listener can tell whether a
        // source was picked in this round.
        realSelector = null;
        selectPicDialog = new BottomSheetDialog(activity, R.style.Dialog_NoTitle);
        selectPicDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                HYLogUtil.v("对话框取消");
                // setRealSelector also dismisses the sheet, so this listener runs after a pick
                // too. The null check keeps a real pick from being reported as a cancel; only
                // back, outside-tap or the cancel button reach onSelectCancel.
                if (realSelector == null) {
                    onSelectCancel();
                }
            }
        });

        View resultView = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_select_pictrue, null);
        TextView selectPictureAlbum = resultView.findViewById(R.id.tv_select_pictrue_album);
        TextView selectPictureCarema = resultView.findViewById(R.id.tv_select_pictrue_camera);
        TextView selectPictureCancel = resultView.findViewById(R.id.tv_select_pictrue_cancel);

        CameraGallerySelector selector = this;
        selectPictureAlbum.setOnClickListener(v -> {
            HYLogUtil.v("选择相册选取");
            selector.setRealSelector(selector.gallerySelector);
        });

        selectPictureCarema.setOnClickListener(v -> {
            HYLogUtil.v("选择相机选取");
            selector.setRealSelector(selector.cameraSelector);
        });

        selectPictureCancel.setOnClickListener(v -> {
            HYLogUtil.v("选择取消");
            selector.selectPicDialog.dismiss();
        });


        selectPicDialog.setContentView(resultView);
        selectPicDialog.show();
    }

    public void setRealSelector(MediaSelectorImpl selector) {
        realSelector = selector;
        // The delegate's own setCallback answers with null any callback it was still holding
        // before it takes this one.
        realSelector.setCallback(getCallback());
        // hand the callback over without invoking it
        callback = null;
        // The buffered parameters must reach the delegate before its selectMedia runs, because on
        // API 21+ GallerySelector builds its intent from the KEY_FileChooserParams value.
        for (int key: paramsMap.keySet()) {
            realSelector.addSelectParams(key, paramsMap.get(key));
        }
        // The buffer is emptied so parameters from this round do not leak into the next one.
        paramsMap = new HashMap<>();
        realSelector.selectMedia();

        // realSelector is already set when the dialog is dismissed here, so the dismiss listener
        // does not cancel.
        selectPicDialog.dismiss();
    }

    @Override
    protected void readDataFromIntent(int requestCode, int resultCode, Intent data) {
        // When no source was picked, the result is only logged and no callback is answered.
        if (realSelector != null) {
            realSelector.readDataFromIntent(requestCode, resultCode, data);
            realSelector = null;
        } else {
            HYLogUtil.v("多途径媒体选择状态出错");
        }
    }


    Map<Integer, Object> paramsMap = new HashMap<>();
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void addSelectParams(int key, Object value) {
        paramsMap.put(key, value);
    }

    @Override
    public void onSelectCancel() {
        // Parameters are dropped on cancel as well, so a cancelled round leaves nothing behind for
        // the next one.
        paramsMap = new HashMap<>();
        if (realSelector != null) {
            realSelector.onSelectCancel();
            realSelector = null;
        } else {
            super.onSelectCancel();
        }
    }

}

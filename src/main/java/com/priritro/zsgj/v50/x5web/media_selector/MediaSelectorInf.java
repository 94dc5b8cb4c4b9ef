/*
 * Contract for media selectors: start a selection, receive activity results, and accept keyed
 * parameters.
 */
package com.priritro.zsgj.v50.x5web.media_selector;

import android.content.Intent;

public interface MediaSelectorInf {

    /**
     * 发起多媒体选择UI
     */
    void selectMedia();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    int KEY_FileChooserParams = 216;
    void addSelectParams(int key, Object params);

}

/*
 * Callback contract that receives one string tag from JavaScript.
 */
package com.priritro.zsgj.module.picc;

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String tag);
}

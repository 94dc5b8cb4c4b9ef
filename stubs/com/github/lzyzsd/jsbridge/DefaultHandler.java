// Stand-in for JsBridge (not served): answers messages sent without a handler name by echoing their data.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            // Echoes the data back, whereas JsBridge's DefaultHandler answers with a fixed reply.
            function.onCallBack(data);
        }
    }
}

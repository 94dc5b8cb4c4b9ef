// Stand-in for JsBridge (not served): a handler the page (or Java) calls by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}

/*
 * Stand-in for JsBridge's BridgeHandler (com.github.lzyzsd.jsbridge), which is not served: a
 * native handler the page's JavaScript calls with data; it answers through the function.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}

/*
 * Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd.jsbridge), which is not served. A
 * WebView with a bridge over its JavaScript interface:
 * - when a page has loaded, it gets window.WebViewJavascriptBridge, with
 *   callHandler(name, data, callback) to call a native handler (registerHandler; names without a
 *   handler go to setDefaultHandler's) and get its answer in callback, send(data, callback) to
 *   call the default handler, and registerHandler(name, function(data, respond)) for handlers
 *   that native code calls;
 * - callHandler(name, data, function) calls such a page handler and hands its answer to function.
 * The native side is the JavaScript interface "WebViewJavascriptBridgeNative": send(handlerName,
 * data, callbackId) and reply(callbackId, data). Handlers and answers run on the main thread.
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String NATIVE_NAME = "WebViewJavascriptBridgeNative";

    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},handlers={},seq=0;"
            + "function str(d){return d==null?'':String(d);}"
            + "var bridge={"
            + "callHandler:function(name,data,callback){var id='';"
            + "if(callback){id='cb_'+(++seq);callbacks[id]=callback;}"
            + NATIVE_NAME + ".send(str(name),str(data),id);},"
            + "send:function(data,callback){bridge.callHandler('',data,callback);},"
            + "registerHandler:function(name,handler){handlers[name]=handler;},"
            + "_reply:function(id,data){var c=callbacks[id];if(c){delete callbacks[id];c(data);}},"
            + "_call:function(name,data,id){var h=handlers[name];"
            + "var respond=function(r){if(id){" + NATIVE_NAME + ".reply(id,str(r));}};"
            + "if(h){h(data,respond);}else{respond('');}}"
            + "};"
            + "window.WebViewJavascriptBridge=bridge;"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=bridge;document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> pendingCallbacks = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private long callSeq;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeBridge(), NATIVE_NAME);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                evaluateJavascript(BRIDGE_JS, null);
            }
        });
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /**
     * The handler for the page's calls that name no registered handler.
     */
    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /**
     * Calls the page's handler registered under handlerName; its answer goes to callBack.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String callbackId = "";
        if (callBack != null) {
            callbackId = "native_" + (++callSeq);
            pendingCallbacks.put(callbackId, callBack);
        }
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._call("
                + JSONObject.quote(handlerName) + "," + JSONObject.quote(data == null ? "" : data) + ","
                + JSONObject.quote(callbackId) + ");", null);
    }

    /**
     * What the page's JavaScript reaches; it runs each call on the main thread.
     */
    public class NativeBridge {

        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(() -> {
                BridgeHandler handler = handlers.get(handlerName);
                if (handler == null) {
                    handler = defaultHandler;
                }
                if (handler == null) {
                    return;
                }
                handler.handler(data, answer -> {
                    if (callbackId != null && !callbackId.isEmpty()) {
                        evaluateJavascript("WebViewJavascriptBridge._reply(" + JSONObject.quote(callbackId) + ","
                                + JSONObject.quote(answer == null ? "" : answer) + ");", null);
                    }
                });
            });
        }

        @JavascriptInterface
        public void reply(final String callbackId, final String data) {
            mainHandler.post(() -> {
                CallBackFunction callBack = pendingCallbacks.remove(callbackId);
                if (callBack != null) {
                    callBack.onCallBack(data);
                }
            });
        }
    }
}

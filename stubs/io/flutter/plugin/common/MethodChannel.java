/*
 * Stand-in for Flutter's MethodChannel (io.flutter.plugin.common), which is not served: a named
 * channel on a messenger. setMethodCallHandler receives the calls sent to the channel; invokeMethod
 * (native to Dart) finds no Dart code here and is only logged.
 */
package io.flutter.plugin.common;

import android.util.Log;

public class MethodChannel {

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }

    public void invokeMethod(String method, Object arguments) {
        Log.d("MethodChannel", name + ": invokeMethod " + method + " " + arguments);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /**
     * The answer to one method call.
     */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}

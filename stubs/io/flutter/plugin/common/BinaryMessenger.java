/*
 * Stand-in for Flutter's BinaryMessenger (io.flutter.plugin.common), which is not served. With no
 * Dart code here, it links channels to their native handlers by name: a method call sent to a
 * channel (what the Dart side does on a device) reaches the handler set on it.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /**
     * Sets (or, with null, removes) the handler of the channel.
     */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /**
     * Delivers a method call to the channel's handler; its answer goes to result. A channel
     * without a handler answers notImplemented.
     */
    void send(String channel, MethodCall call, MethodChannel.Result result);
}

/*
 * Stand-in for Flutter's FlutterEngine (io.flutter.embedding.engine), which is not served (its
 * engine is native code): holds the messenger the app's channels use.
 */
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {

    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}

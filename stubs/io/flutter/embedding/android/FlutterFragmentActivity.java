/*
 * Stand-in for Flutter's FlutterFragmentActivity (io.flutter.embedding.android), which is not
 * served (it hosts native Flutter UI). A FragmentActivity that makes a FlutterEngine when created
 * and hands it to configureFlutterEngine, where the app sets up its channels; its content is an
 * empty view, as no Dart UI runs here.
 */
package io.flutter.embedding.android;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragmentActivity extends FragmentActivity {

    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        flutterEngine = new FlutterEngine();
        configureFlutterEngine(flutterEngine);
    }

    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
    }

    /**
     * The engine made in onCreate; null before.
     */
    @Nullable
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}

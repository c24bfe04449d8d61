/*
 * Stand-in for AndPermission 1.x's AppActivityTarget (com.yanzhenjie.permission.target): an
 * activity as the Target, which gets the result in its onActivityResult.
 */
package com.yanzhenjie.permission.target;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AppActivityTarget implements Target {

    private final Activity activity;

    public AppActivityTarget(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}

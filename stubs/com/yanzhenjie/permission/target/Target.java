/*
 * Stand-in for AndPermission 1.x's Target (com.yanzhenjie.permission.target): what starts the
 * settings screen and gets its result back.
 */
package com.yanzhenjie.permission.target;

import android.content.Context;
import android.content.Intent;

public interface Target {

    Context getContext();

    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);
}

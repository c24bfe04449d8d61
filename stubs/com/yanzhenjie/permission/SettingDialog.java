/*
 * Stand-in for AndPermission 1.x's settings dialog (com.yanzhenjie.permission): asks the user to
 * grant the permissions in the app's settings screen and opens it for a result with the request
 * code.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class SettingDialog {

    private final AlertDialog.Builder builder;

    SettingDialog(final Activity activity, final int requestCode) {
        builder = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle("权限提示")
                .setMessage("所需权限已被拒绝，请在设置中开启后再试。")
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, requestCode);
                })
                .setNegativeButton("取消", null);
    }

    public void show() {
        builder.show();
    }
}

/*
 * Stand-in for AndPermission 1.x's rationale dialog (com.yanzhenjie.permission): tells the user
 * why the permissions are asked for again, then resumes the request or cancels it.
 */
package com.yanzhenjie.permission;

import android.app.AlertDialog;
import android.content.Context;

public class RationaleDialog {

    private final AlertDialog.Builder builder;

    RationaleDialog(Context context, final Rationale rationale) {
        builder = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("权限提示")
                .setMessage("该功能需要您授予相关权限，是否继续？")
                .setPositiveButton("继续", (dialog, which) -> rationale.resume())
                .setNegativeButton("取消", (dialog, which) -> rationale.cancel());
    }

    public void show() {
        builder.show();
    }
}

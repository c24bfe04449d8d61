/*
 * Stand-in for AndPermission 1.x (com.yanzhenjie.permission), which is not used here (it brings
 * the old support library). Requests go through the platform's permission request and result;
 * the dialogs are plain platform AlertDialogs.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import java.util.List;

public class AndPermission {

    private AndPermission() {
    }

    public static Request with(Activity activity) {
        return new Request(activity);
    }

    /**
     * Whether one of these denied permissions was denied for good ("don't ask again"), so that
     * asking again shows nothing and only the settings screen can grant it.
     */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> deniedPermissions) {
        for (String permission : deniedPermissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A dialog that sends the user to the app's settings screen, whose return reaches the
     * activity's onActivityResult with this request code.
     */
    public static SettingDialog defaultSettingDialog(Activity activity, int requestCode) {
        return new SettingDialog(activity, requestCode);
    }

    /**
     * A dialog that explains the request and then resumes or cancels it.
     */
    public static RationaleDialog rationaleDialog(Context context, Rationale rationale) {
        return new RationaleDialog(context, rationale);
    }
}

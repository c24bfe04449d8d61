/*
 * Stand-in for AndPermission 1.x's PermissionListener (com.yanzhenjie.permission): the outcome of a
 * request, with the request code it was made with.
 */
package com.yanzhenjie.permission;

import java.util.List;

public interface PermissionListener {

    /** All the permissions asked for are granted. */
    void onSucceed(int requestCode, List<String> grantPermissions);

    /** Some of them are denied; the list holds those. */
    void onFailed(int requestCode, List<String> deniedPermissions);
}

/*
 * Stand-in for AndPermission 1.x's RationaleListener (com.yanzhenjie.permission): asked to explain
 * a request for permissions the user has denied before, and to resume or cancel it.
 */
package com.yanzhenjie.permission;

public interface RationaleListener {

    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}

/*
 * Stand-in for AndPermission 1.x's SettingService (com.yanzhenjie.permission): opens the app's
 * permission settings (execute) or gives up on them (cancel).
 */
package com.yanzhenjie.permission;

public interface SettingService {

    void execute();

    void cancel();
}

/*
 * Implements the permission library's SettingService by opening this app's system details screen
 * through the given Target. The Target's onActivityResult then receives the stored requestCode
 * when the user comes back.
 */
package cn.selmemex.onlineexam.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.yanzhenjie.permission.SettingService;
import com.yanzhenjie.permission.target.Target;

/**
 * 打开本应用的权限设置页面，返回时以requestCode回到onActivityResult
 */
public class SettingExecutor implements SettingService {

    private Target target;
    private int requestCode;

    public SettingExecutor(Target target, int requestCode) {
        this.target = target;
        this.requestCode = requestCode;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" scheme with this app's own package name points the details screen at this
        // app.
        intent.setData(Uri.fromParts("package", target.getContext().getPackageName(), null));
        target.startActivityForResult(intent, requestCode);
    }

    /**
     * execute opens nothing beforehand, so there is nothing for cancel to undo.
     */
    @Override
    public void cancel() {
    }
}

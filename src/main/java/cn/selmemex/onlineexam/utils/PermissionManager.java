/*
 * Checks and requests runtime permissions with callbacks. requestPermissions answers at once when
 * every permission is already granted; otherwise it stores the listener under the request code and
 * asks the system. The Activity must pass its onRequestPermissionsResult to the static method
 * here, which takes that listener out and reports success only if every result is granted.
 * Listeners sit in a static map shared by all callers.
 */
package cn.selmemex.onlineexam.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 运行时权限的检查与申请，结果由Activity.onRequestPermissionsResult转交过来
 */
public class PermissionManager {

    // 读写存储权限
    public static final String[] PERMISSION_READ_WRITE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static PermissionManager sInstance;

    // 按请求码保存等待结果的监听
    private static final SparseArray<OnPermissionListener> sListeners = new SparseArray<>();

    private PermissionManager() {
    }

    /**
     * Lazily creates one shared instance on the first call.
     */
    public static PermissionManager getInstance() {
        if (sInstance == null) {
            sInstance = new PermissionManager();
        }
        return sInstance;
    }

    /**
     * 权限是否全部已授予
     */
    public boolean checkPermissions(Activity activity, String[] permissions) {
        // Returns false at the first permission not granted; an empty array counts as all granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请权限；已全部授予时直接回调成功
     */
    public void requestPermissions(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
        if (checkPermissions(activity, permissions)) {
            if (listener != null) {
                listener.onPermissionSuccess();
            }
            return;
        }
        // A second request with the same code replaces the listener still waiting under it.
        sListeners.put(requestCode, listener);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * 权限申请结果，交给该请求码的监听
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes with no stored listener, including results already delivered, are ignored.
        OnPermissionListener listener = sListeners.get(requestCode);
        if (listener == null) {
            return;
        }
        // Removing the listener before calling back means each one fires at most once per request.
        sListeners.remove(requestCode);
        // An empty result means the request was interrupted, which counts as not granted.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            listener.onPermissionSuccess();
        } else {
            listener.onPermissionFail();
        }
    }

    public interface OnPermissionListener {
        void onPermissionSuccess();

        void onPermissionFail();
    }
}

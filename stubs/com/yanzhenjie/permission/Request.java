/*
 * Stand-in for AndPermission 1.x's permission request (com.yanzhenjie.permission). start() checks
 * which of the permissions are not granted yet; if some are, it asks the rationale listener first
 * when the user has denied them before, then asks the platform for them. The listener gets
 * onSucceed or onFailed with the request code.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Request {

    private final Activity activity;
    private int requestCode;
    private final List<String> permissions = new ArrayList<>();
    private PermissionListener listener;
    private RationaleListener rationaleListener;

    Request(Activity activity) {
        this.activity = activity;
    }

    public Request requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Request permission(String[]... permissionGroups) {
        for (String[] group : permissionGroups) {
            Collections.addAll(permissions, group);
        }
        return this;
    }

    public Request callback(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public Request rationale(RationaleListener rationaleListener) {
        this.rationaleListener = rationaleListener;
        return this;
    }

    public void start() {
        final List<String> notGranted = new ArrayList<>();
        boolean deniedBefore = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                notGranted.add(permission);
                deniedBefore |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (notGranted.isEmpty()) {
            deliver(Collections.<String, Boolean>emptyMap());
        } else if (deniedBefore && rationaleListener != null) {
            rationaleListener.showRequestPermissionRationale(requestCode, new Rationale() {
                @Override
                public void cancel() {
                    deliver(Collections.<String, Boolean>emptyMap());
                }

                @Override
                public void resume() {
                    ask(notGranted);
                }
            });
        } else {
            ask(notGranted);
        }
    }

    private void ask(List<String> notGranted) {
        String[] asked = notGranted.toArray(new String[0]);
        if (!(activity instanceof ComponentActivity)) {
            // Without a result registry the result goes to the activity's own
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, asked, requestCode);
            return;
        }
        final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
        launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register(
                "AndPermission#" + requestCode + "#" + System.identityHashCode(this),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher.get(0).unregister();
                    deliver(result);
                }));
        launcher.get(0).launch(asked);
    }

    /**
     * A permission counts as granted if the result grants it, or, when the result does not name
     * it, if it is granted already.
     */
    private void deliver(Map<String, Boolean> result) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            boolean granted = result.containsKey(permission)
                    ? Boolean.TRUE.equals(result.get(permission))
                    : ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                denied.add(permission);
            }
        }
        if (listener == null) {
            return;
        }
        if (denied.isEmpty()) {
            listener.onSucceed(requestCode, new ArrayList<>(permissions));
        } else {
            listener.onFailed(requestCode, denied);
        }
    }
}

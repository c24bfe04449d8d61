/*
 * Stand-in for AndPermission 1.x's Permission (com.yanzhenjie.permission), which is not used here
 * (it brings the old support library): the permission groups the app asks for.
 */
package com.yanzhenjie.permission;

import android.Manifest;

public final class Permission {

    public static final String[] CAMERA = {Manifest.permission.CAMERA};

    public static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private Permission() {
    }
}

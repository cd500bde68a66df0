// Stands in for XXPermissions' Permission constants (com.hjq.permissions), which no registry serves: the
// Android permission names the app asks for by constant.
package com.hjq.permissions;

import android.Manifest;

public final class Permission {

    public static final String CAMERA = Manifest.permission.CAMERA;

    private Permission() {
    }
}

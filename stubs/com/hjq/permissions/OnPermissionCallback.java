// Stands in for XXPermissions' OnPermissionCallback (com.hjq.permissions), which no registry serves: the answer
// to XXPermissions.request(). onGranted gets the granted permissions (allGranted when none was refused); onDenied
// gets the refused ones (doNotAskAgain when the system will not ask again, so only the settings page can grant).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}

/* Stand-in for XXPermissions' result callback (com.hjq.permissions.OnPermissionCallback); the app passes lambdas. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);
}

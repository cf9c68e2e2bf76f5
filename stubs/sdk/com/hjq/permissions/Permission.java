/*
 * Stand-in for XXPermissions' permission name constants (com.hjq.permissions.Permission); only the one the app
 * reads.
 */
package com.hjq.permissions;

public final class Permission {
    public static final String WRITE_EXTERNAL_STORAGE = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private Permission() {
    }
}

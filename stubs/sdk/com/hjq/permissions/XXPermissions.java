/*
 * Stand-in for XXPermissions (com.hjq.permissions), which is served only by JitPack. Asks Android's real permission
 * state (ContextCompat.checkSelfPermission) and requests the missing permissions through the activity's result
 * registry. Only the members the app calls.
 */
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private static int requests;
    private final Fragment fragment;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public XXPermissions permission(String[]... groups) {
        for (String[] group : groups) permissions.addAll(Arrays.asList(group));
        return this;
    }

    public static boolean isGranted(Context context, String[] names) {
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Calls onGranted with the granted permissions and whether they are all of the asked ones; nothing if none is. */
    @SuppressWarnings("unchecked")
    public void request(OnPermissionCallback callback) {
        FragmentActivity activity = fragment.requireActivity();
        String[] asked = permissions.toArray(new String[0]);
        if (isGranted(activity, asked)) {
            callback.onGranted(permissions, true);
            return;
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("XXPermissions#" + requests++,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    List<String> granted = new ArrayList<>();
                    for (String name : asked) if (Boolean.TRUE.equals(result.get(name))) granted.add(name);
                    if (!granted.isEmpty()) callback.onGranted(granted, granted.size() == asked.length);
                });
        launcher[0].launch(asked);
    }
}

/*
 * Hooks the denied branch of the permission library's request flow. The caller's callback hears of
 * the denial first. Then, if the activity can still show UI, a dialog names the missing
 * permissions, and its confirm button opens this app's system settings page. getPermissionNames
 * turns raw permission strings into short labels, with duplicates dropped, and joins them for that
 * message.
 */
package com.evbero.showme.android.util.permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.evbero.showme.android.dialog.TipsPermissionDialog;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Permission request hooks for XXPermissions. The request itself and the granted path keep the
 * library's behaviour; when something is denied, the callback is told and a dialog explains
 * which permissions are missing and offers the app's settings page.
 */
public class PermissionInterceptor implements IPermissionInterceptor {

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                        boolean doNotAskAgain, OnPermissionCallback callback) {
        // The callback runs before the activity check, so the caller learns of the denial even
        // when no dialog can be shown.
        if (callback != null) {
            callback.onDenied(deniedPermissions, doNotAskAgain);
        }
        // A finishing or destroyed activity cannot host the dialog, so in that case the method
        // stops after the callback.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        String info = "使用该功能需要" + getPermissionNames(deniedPermissions) + "权限，请在设置中开启后重试。";
        // Only ConfirmClick is overridden here; it opens the system details page for this package
        // so the user can grant the permissions there.
        new TipsPermissionDialog(activity, "权限申请说明", info, new TipsPermissionDialog.Click() {
            @Override
            public void ConfirmClick() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package scheme URI selects this app's own entry on the details page.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            }
        }).show();
    }

    /**
     * Readable names of the denied permissions, for example "相机、存储".
     */
    private static String getPermissionNames(List<String> permissions) {
        // LinkedHashSet drops repeated labels but keeps first-seen order, so fine and coarse
        // location together yield a single location label.
        Set<String> names = new LinkedHashSet<>();
        if (permissions != null) {
            for (String permission : permissions) {
                // These are substring tests taken in this order, so a name containing both
                // LOCATION and BLUETOOTH gets the location label. Unmatched names fall back to the
                // text after the last dot, e.g. android.permission.RECORD_AUDIO gives
                // RECORD_AUDIO.
                if (permission.contains("LOCATION")) {
                    names.add("定位");
                } else if (permission.contains("BLUETOOTH")) {
                    names.add("蓝牙");
                } else if (permission.contains("CAMERA")) {
                    names.add("相机");
                } else if (permission.contains("STORAGE") || permission.contains("MEDIA")) {
                    names.add("存储");
                } else {
                    names.add(permission.substring(permission.lastIndexOf('.') + 1));
                }
            }
        }
        // Labels are joined with the enumeration comma and nothing is added after the last one;
        // null or empty input gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (String name : names) {
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append(name);
        }
        return builder.toString();
    }
}

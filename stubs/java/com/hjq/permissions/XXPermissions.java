/* Stand-in for XXPermissions 13-18 (com.github.getActivity:XXPermissions, not served): only the members this app calls. */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Checks permissions with ContextCompat.checkSelfPermission and asks for the missing ones through
 * the activity (a fragment without a view), passing each step through the interceptor.
 */
public final class XXPermissions {
    private static final IPermissionInterceptor DEFAULT_INTERCEPTOR = new IPermissionInterceptor() {
    };

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();
    private IPermissionInterceptor mInterceptor;

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.getActivity());
    }

    public XXPermissions permission(String permission) {
        if (permission != null && !mPermissions.contains(permission)) {
            mPermissions.add(permission);
        }
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        for (String p : permissions) {
            permission(p);
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        IPermissionInterceptor interceptor = mInterceptor != null ? mInterceptor : DEFAULT_INTERCEPTOR;
        Activity activity = findActivity(mContext);
        if (activity == null || activity.isFinishing() || mPermissions.isEmpty()) {
            return;
        }
        List<String> permissions = Collections.unmodifiableList(new ArrayList<>(mPermissions));
        if (isGranted(activity, permissions.toArray(new String[0]))) {
            interceptor.grantedPermissionRequest(activity, permissions, permissions, true, callback);
            interceptor.finishPermissionRequest(activity, permissions, true, callback);
            return;
        }
        interceptor.launchPermissionRequest(activity, permissions, callback);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) {
            // Each name is tested with checkSelfPermission alone; the library tests special
            // permissions such as MANAGE_EXTERNAL_STORAGE through their own system calls.
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

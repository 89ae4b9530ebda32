/* Stand-in for XXPermissions 13-18 (com.github.getActivity:XXPermissions, not served): only the members this app calls. */
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

/**
 * Steps of a request that an app may take over: before asking (for instance to explain why), on the
 * result, and at the end. The defaults ask the system and pass the result to the callback.
 */
public interface IPermissionInterceptor {

    /** Called when some permission is not granted yet; the default asks the system at once. */
    default void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        PermissionFragment.launch(activity, allPermissions, this, callback);
    }

    default void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                                          boolean allGranted, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onGranted(grantedPermissions, allGranted);
        }
    }

    default void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                         boolean doNotAskAgain, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, doNotAskAgain);
        }
    }

    /** Called last; skipRequest: everything was granted already, the system was not asked. */
    default void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest,
                                         OnPermissionCallback callback) {
    }
}

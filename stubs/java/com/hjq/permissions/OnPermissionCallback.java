/* Stand-in for XXPermissions 13-18 (com.github.getActivity:XXPermissions, not served): only the members this app calls. */
package com.hjq.permissions;

import java.util.List;

/** The result of a request: the granted permissions (all: every one asked for), and the denied ones. */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    /** never: at least one of them was denied for good ("don't ask again"). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}

// Replacement for XXPermissions (OnPermissionCallback), written for this project.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The granted permissions; all is true when every requested one was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** The denied permissions; never is true when the system will not ask the user again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}

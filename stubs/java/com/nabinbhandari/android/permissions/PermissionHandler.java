// Stand-in for the Permissions library (com.nabinbhandari.android.permissions, not served): the
// callback of Permissions.check.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {

    /** Every permission asked for is held. */
    public abstract void onGranted();

    /** Some are not held; deniedPermissions lists them. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}

/*
 * Checks through the support library whether one runtime permission is granted, so callers behave
 * the same before and after runtime permissions.
 */
package com.zennora.booster.simulated.wifi;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {

    /**
     * True when the permission is granted to the app.
     */
    public static boolean hasPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}

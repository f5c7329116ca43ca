/*
 * Opens another app by package name with up to two fallbacks: the app's launch intent if it has
 * one, else a market: view intent, else the same details page on the store's website.
 */
package com.zennora.booster.simulated.wifi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class AppLauncher {

    /**
     * Starts the installed app, or opens its store page: a market: link, and the store's web page
     * when nothing handles that link.
     */
    public static void openApp(Activity activity, String packageName) {
        // Null when the package is not installed or has no launcher activity, which sends the call
        // on to the store.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            activity.startActivity(launch);
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}

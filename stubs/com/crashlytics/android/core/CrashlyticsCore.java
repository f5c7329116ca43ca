// Stand-in for the Crashlytics crash reporter (com.crashlytics.android), which no registry here
// serves: log lines go to the Android log; nothing is sent.
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {
    /**
     * Crashlytics keeps such lines for crash reports without printing them; this stub only prints.
     */
    public void log(String message) {
        Log.i("Crashlytics", message);
    }
}

/*
 * Relays every broadcast it receives to onScanResultsAvailable on the activity it was built with,
 * ignoring the intent's contents; the activity registers it in onResume and unregisters it in
 * onPause.
 */
package com.zennora.booster.simulated;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands each SCAN_RESULTS_AVAILABLE_ACTION broadcast to the activity.
 */
class ScanResultsReceiver extends BroadcastReceiver {
    final MainActivity activity;

    ScanResultsReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.onScanResultsAvailable();
    }
}

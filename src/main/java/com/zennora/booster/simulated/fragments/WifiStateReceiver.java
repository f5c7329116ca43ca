/*
 * Any broadcast it is registered for, whatever its intent, makes the wrapped BoosterFragment rerun
 * refreshConnection; the tests expect it registered for network state changes only while resumed.
 */
package com.zennora.booster.simulated.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes the booster's connection views on each network state change.
 */
class WifiStateReceiver extends BroadcastReceiver {
    final BoosterFragment fragment;

    WifiStateReceiver(BoosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.refreshConnection();
    }
}

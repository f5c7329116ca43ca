/*
 * Contract the host activity fulfils for BoosterFragment: it hands out the WifiManager and an
 * application context, registers the fragment's receiver and refreshes on request.
 */
package com.zennora.booster.simulated.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

public interface WifiHost {
    WifiManager getWifiManager();

    void registerWifiReceiver(BroadcastReceiver receiver, IntentFilter intentFilter);

    void unregisterWifiReceiver(BroadcastReceiver receiver);

    void refresh();

    Context getAppContext();
}

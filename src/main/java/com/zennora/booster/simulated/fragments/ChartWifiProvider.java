/*
 * Supplies the chart's warning controller with a WifiManager by asking the fragment's host at call
 * time, so it needs the fragment attached.
 */
package com.zennora.booster.simulated.fragments;

import android.net.wifi.WifiManager;

import com.zennora.booster.simulated.wifi.WifiManagerProvider;

class ChartWifiProvider implements WifiManagerProvider {
    final ChartFragment fragment;

    ChartWifiProvider(ChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public WifiManager getWifiManager() {
        return fragment.host.getWifiManager();
    }
}

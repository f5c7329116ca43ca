/*
 * Adapts a NetworkListFragment to the WifiManagerProvider interface, so code that takes a provider
 * gets the manager from that fragment's host.
 */
package com.zennora.booster.simulated.fragments;

import android.net.wifi.WifiManager;

import com.zennora.booster.simulated.wifi.WifiManagerProvider;

class NetworkListWifiProvider implements WifiManagerProvider {
    final NetworkListFragment fragment;

    NetworkListWifiProvider(NetworkListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public WifiManager getWifiManager() {
        // Read through the fragment's host on every call rather than stored.
        return this.fragment.host.getWifiManager();
    }
}

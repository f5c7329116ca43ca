/*
 * Hands WifiWarningController and its button listener a WifiManager on demand; both skip Wi-Fi
 * calls when no provider was given.
 */
package com.zennora.booster.simulated.wifi;

import android.net.wifi.WifiManager;

public interface WifiManagerProvider {
    WifiManager getWifiManager();
}

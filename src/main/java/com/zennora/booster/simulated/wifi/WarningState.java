/*
 * Selects what WifiWarningController shows: the network list, or a warning for no networks, Wi-Fi
 * off or denied permission.
 */
package com.zennora.booster.simulated.wifi;

enum WarningState {
        NETWORKS_AVAILABLE, NO_NETWORKS, WIFI_DISABLED, PERMISSION_DENIED
    }

package com.zennora.booster.simulated.fragments;

import com.zennora.booster.simulated.wifi.ScanHistory;

/**
 * A WifiHost that also hands out the scan history.
 */
public interface FragmentHost extends WifiHost {
    ScanHistory getScanHistory();
}

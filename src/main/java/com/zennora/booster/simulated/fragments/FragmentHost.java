package com.zennora.booster.simulated.fragments;

import com.zennora.booster.simulated.wifi.ScanResult2;

/**
 * A WifiHost that also hands out the scan service.
 */
public interface FragmentHost extends WifiHost {
    ScanResult2 getScanService();
}
